/*
 * Binds EvaSuccessActivity's orderSuccessMoney field and routes clicks on orderSuccessLook and
 * orderSuccessShop through DebouncingOnClickListener to the shared onViewClicked, which tells them
 * apart by view id. The one-argument constructor uses the window decor view as root. unbind clears
 * the field and both listeners, and throws on a repeat call because target is already null.
 */
package com.telneno.citymall.activity.eva;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class EvaSuccessActivity_ViewBinding implements Unbinder {
  private EvaSuccessActivity target;

  private View orderSuccessLookView;

  private View orderSuccessShopView;

  public EvaSuccessActivity_ViewBinding(EvaSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaSuccessActivity_ViewBinding(final EvaSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or is not a TextView.
    target.orderSuccessMoney = Utils.findRequiredViewAsType(source, R.id.orderSuccessMoney, "field 'orderSuccessMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderSuccessLook, "method 'onViewClicked'");
    orderSuccessLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderSuccessShop, "method 'onViewClicked'");
    orderSuccessShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSuccessMoney = null;

    orderSuccessLookView.setOnClickListener(null);
    orderSuccessLookView = null;
    orderSuccessShopView.setOnClickListener(null);
    orderSuccessShopView = null;
  }
}
