/*
 * Implements Unbinder for MineFragment. The constructor looks up each row in source and keeps it
 * in its own field, so unbind can later detach it. Each row's clicks are routed through a
 * DebouncingOnClickListener to the fragment's single click handler. After unbind every listener is
 * removed, and a second unbind throws.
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

/**
 * Wires the four menu rows to onViewClicked. Only mine_aboutUs is also kept in a field, tvAboutUs.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f08010b;

  private View view7f08010c;

  private View view7f08010e;

  private View view7f08010d;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing
    // mine_aboutUs view reports both uses. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.mine_aboutUs, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.mine_aboutUs, "field 'tvAboutUs'", TextView.class);
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agreement, "method 'onViewClicked'");
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binding order does not matter, because each listener forwards the clicked view and
    // onViewClicked chooses by id.
    view = Utils.findRequiredView(source, R.id.mine_private, "method 'onViewClicked'");
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clear, "method 'onViewClicked'");
    view7f08010d = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referencing the fragment even if
    // the steps below fail.
    this.target = null;

    // The field is nulled so the fragment does not keep a destroyed view.
    target.tvAboutUs = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
  }
}
