/*
 * Attaches click listeners to the logo and the three text buttons. Each listener passes the
 * clicked view to onViewClicked, so the activity can switch on its ID. Each view is kept in a
 * field only so unbind can detach its listener, and no view is assigned to the activity itself.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class StartLoginActivity_ViewBinding implements Unbinder {
  private StartLoginActivity target;

  /**
   * Kept so unbind can remove the listener; the activity holds no field for this view.
   */
  private View startLoginLogoView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvStartView;

  public StartLoginActivity_ViewBinding(StartLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartLoginActivity_ViewBinding(final StartLoginActivity target, View source) {
    this.target = target;

    View view;
    // The message names the handler method, so a missing ID shows which binding failed.
    view = Utils.findRequiredView(source, R.id.startLoginLogo, "method 'onViewClicked'");
    startLoginLogoView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is only checked and cleared here, since no activity fields were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    startLoginLogoView.setOnClickListener(null);
    startLoginLogoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
