/*
 * Adapter base class with a single row layout. Each row is inflated from the layout id given to
 * the constructor, and each bind passes the row's item and position to the subclass's onUpdate.
 * The row count is the size of the current list.
 */
package com.example.entertainment.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout; subclasses fill each row in onUpdate.
 */
public abstract class BaseRecyclerviewAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> implements IAdapter<T> {

    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * Starts as an empty list, so the adapter shows no rows before setData.
     */
    private List<T> data = new ArrayList<>();

    public BaseRecyclerviewAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * Keeps the caller's list rather than a copy, and requests no redraw; later changes to that
     * list show up on the next bind.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getLayoutResId(T item, int viewType) {
        return layoutId;
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No item exists yet at creation, so null is passed; the base getLayoutResId ignores both
        // arguments anyway.
        return new BaseAdapterHelper(inflater.inflate(getLayoutResId(null, viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
