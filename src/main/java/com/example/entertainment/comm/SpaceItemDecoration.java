/*
 * Adds even spacing around list rows. Every row gets space on its left, right and bottom, and only
 * the first row also gets it on top.
 */
package com.example.entertainment.comm;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean ignoreTop;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(int space,boolean ignoreTop) {
        this.space = space;
        this.ignoreTop = ignoreTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view,
                               RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Add top margin only for the first item to avoid double space between items
        if (!ignoreTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
