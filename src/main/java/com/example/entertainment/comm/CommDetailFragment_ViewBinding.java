/*
 * Connects CommDetailFragment's list and refresh fields to its layout, and clears them when the
 * view goes away. The constructor must run before the fields are used, and unbind may run only
 * once for each binding.
 */
package com.example.entertainment.comm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.entertainment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of CommDetailFragment by id, and throws if any of them is missing from the layout.
 */
public class CommDetailFragment_ViewBinding implements Unbinder {
  private CommDetailFragment target;

  @UiThread
  public CommDetailFragment_ViewBinding(CommDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // the wrong class. The list's id is home_recyclerView, which this layout shares with the other
    // list screens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommDetailFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding destroyed views after its view is gone.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
