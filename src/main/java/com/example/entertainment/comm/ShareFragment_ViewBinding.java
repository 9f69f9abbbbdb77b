/*
 * Wires the six buttons in ShareFragment's layout to its onViewClick. The constructor finds each
 * required view in source, keeps it in its own field, and sets a debouncing click listener that
 * forwards the tapped view. unbind reverses this by detaching each listener, so the views no
 * longer reach the fragment through the listener. Calling unbind twice throws.
 */
package com.example.entertainment.comm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.entertainment.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Each view field exists only so that unbind can later clear that view's click listener.
   */
  private View view2131231066;

  private View view2131231071;

  private View view2131231067;

  private View view2131231068;

  private View view2131231069;

  private View view2131231070;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound method and is used in the failure message if the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.share_cancel, "method 'onViewClick'");
    view2131231066 = view;
    // DebouncingOnClickListener ignores taps that follow another tap too closely, so a quick
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onViewClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_moment, "method 'onViewClick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClick'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'onViewClick'");
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'onViewClick'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so a second call to unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, because each listener holds the fragment
    // through target.
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
  }
}
