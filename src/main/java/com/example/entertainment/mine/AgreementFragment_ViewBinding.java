/*
 * Implements Unbinder for AgreementFragment. The constructor finds the agreement TextView and the
 * exit and confirm views in source. It stores the two buttons in fields and gives each a
 * DebouncingOnClickListener that forwards to onViewClicked, so both buttons share one handler that
 * switches on the view id. unbind detaches both listeners, clears every reference, and throws if
 * called twice.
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

public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  private View view7f0801ae;

  private View view7f0801ad;

  @UiThread
  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0801ae = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // exit or confirm reaches onViewClicked once.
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
    AgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;

    // Removing the listeners keeps the views from holding the fragment after unbinding.
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
