/*
 * Connects and disconnects CommItemViewHolder's image view and two text views. The constructor
 * looks each one up by id in the row view, and unbind drops them again.
 */
package com.example.entertainment.comm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.entertainment.R;

public class CommItemViewHolder_ViewBinding implements Unbinder {
  private CommItemViewHolder target;

  @UiThread
  public CommItemViewHolder_ViewBinding(CommItemViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type. The quoted field
    // name is used in the failure message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field 'iv'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommItemViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.time = null;
    target.title = null;
  }
}
