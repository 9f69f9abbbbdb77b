/*
 * Implements Unbinder for CachedClearFragment. The constructor finds the prompt TextView and the
 * exit and confirm views in source. It keeps the two buttons in fields and routes both through a
 * DebouncingOnClickListener to onViewClicked, which switches on the view id. unbind detaches the
 * listeners, clears every reference, and throws if called twice.
 */
package com.example.entertainment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.entertainment.R;

public class CachedClearFragment_ViewBinding implements Unbinder {
  private CachedClearFragment target;

  private View view7f0801ae;

  private View view7f0801ad;

  @UiThread
  public CachedClearFragment_ViewBinding(final CachedClearFragment target, View source) {
    this.target = target;

    View view;
    // fragment_cached_clear must contain tv_agreement, tv_exit and tv_confirm, because
    // findRequiredView throws when any of them is missing.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CachedClearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;

    // Removing the listeners keeps the buttons from holding the fragment after unbinding.
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
