/*
 * Callback contract for a generic adapter: choose a layout for each item, then bind it.
 */
package com.example.entertainment.recyclerview;

public interface IAdapter<T> {
    int getLayoutResId(T item, int viewType);
    void onUpdate(BaseAdapterHelper helper, T item, int position);
}
