/*
 * Base row holder for the comm list. Subclasses fill their views in bind from a CommBean and an
 * index, and click callbacks report an item id.
 */
package com.example.entertainment.comm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommViewHolder extends RecyclerView.ViewHolder {
    //  点击监听
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public CommViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 处理数据
     * @param news
     * @param index
     */
    public abstract void bind(CommBean news,int index);

}
