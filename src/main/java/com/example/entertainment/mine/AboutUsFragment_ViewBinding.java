/*
 * Implements Unbinder for AboutUsFragment. The constructor finds the about and email TextViews in
 * source and assigns them to the fragment's fields; it throws if either is missing. unbind clears
 * those fields again.
 */
package com.example.entertainment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.entertainment.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.about, "field 'tvAbout'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.tvEmail = null;
  }
}
