/*
 * Connects OrderShipmentsActivity to its layout: orderShipWlName is both a bound field and a click
 * target, orderShipWlNum is a plain field, and orderShipWlBt only forwards clicks. Both clicks go
 * to target.onViewClicked through butterknife's debouncing listener. The two clickable views are
 * kept so unbind can remove their listeners before clearing every reference.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class OrderShipmentsActivity_ViewBinding implements Unbinder {
  private OrderShipmentsActivity target;

  private View view7f090a57;

  private View view7f090a56;

  public OrderShipmentsActivity_ViewBinding(OrderShipmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderShipmentsActivity_ViewBinding(final OrderShipmentsActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the listener. castView then checks that the
    // view is a TextView and fails with the quoted description otherwise.
    view = Utils.findRequiredView(source, R.id.orderShipWlName, "field 'orderShipWlName' and method 'onViewClicked'");
    target.orderShipWlName = Utils.castView(view, R.id.orderShipWlName, "field 'orderShipWlName'", TextView.class);
    view7f090a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderShipWlNum = Utils.findRequiredViewAsType(source, R.id.orderShipWlNum, "field 'orderShipWlNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.orderShipWlBt, "method 'onViewClicked'");
    view7f090a56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderShipmentsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderShipWlName = null;
    target.orderShipWlNum = null;

    view7f090a57.setOnClickListener(null);
    view7f090a57 = null;
    view7f090a56.setOnClickListener(null);
    view7f090a56 = null;
  }
}
