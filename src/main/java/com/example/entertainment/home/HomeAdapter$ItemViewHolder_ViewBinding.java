/*
 * Fills the image, time and title fields of a HomeAdapter item holder from views in the item
 * layout, and clears them again on unbind.
 */
package com.example.entertainment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.entertainment.R;

public class HomeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ItemViewHolder target;

  @UiThread
  public HomeAdapter$ItemViewHolder_ViewBinding(HomeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has
    // another type, so the item layout must contain all three ids.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field 'iv'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call fails at the
    // null check above.
    this.target = null;

    target.iv = null;
    target.time = null;
    target.title = null;
  }
}
