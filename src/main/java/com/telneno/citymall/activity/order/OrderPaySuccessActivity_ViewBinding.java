/*
 * Connects OrderPaySuccessActivity to its layout by looking up orderSuccessMoney and the two
 * buttons under a root view. Each button click goes to target.onViewClicked through butterknife's
 * debouncing listener. The button views are kept in fields so unbind can detach their listeners;
 * unbind then drops every reference and throws IllegalStateException if it is called a second
 * time.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View view7f090a59;

  private View view7f090a5b;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.orderSuccessMoney = Utils.findRequiredViewAsType(source, R.id.orderSuccessMoney, "field 'orderSuccessMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderSuccessLook, "method 'onViewClicked'");
    view7f090a59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderSuccessShop, "method 'onViewClicked'");
    view7f090a5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSuccessMoney = null;

    view7f090a59.setOnClickListener(null);
    view7f090a59 = null;
    view7f090a5b.setOnClickListener(null);
    view7f090a5b = null;
  }
}
