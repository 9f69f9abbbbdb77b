/*
 * Holds one row view for BaseRecyclerviewAdapter and looks up child views by id each time they are
 * needed.
 */
package com.example.entertainment.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row of a BaseRecyclerviewAdapter and finds its views by id.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    public BaseAdapterHelper(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The return type is inferred by the caller; a view of another class fails with
     * ClassCastException where it is assigned.
     */
    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * Returns this so that several setText calls can be chained on one row.
     */
    public BaseAdapterHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
