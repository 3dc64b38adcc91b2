/*
 * Connects ShopPaymentActivity to its layout. The constructor assigns the progress-header image
 * and text, the price text and both payment check boxes to the activity's fields. It routes clicks
 * on the Alipay row, the WeChat row and the pay button to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind clears those fields and listeners and may run only once.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * 缴纳保证金
 */
public class ShopPaymentActivity_ViewBinding implements Unbinder {
  private ShopPaymentActivity target;

  private View shopPaymentZfbView;
  private View shopPaymentWxView;
  private View shopPaymentPayBtView;

  public ShopPaymentActivity_ViewBinding(ShopPaymentActivity target) {
    // Binds against the decor view, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPaymentActivity_ViewBinding(final ShopPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the layout lacks the id or the view has
    // another type.
    target.shopRgtTopImg4 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopImg4, "field 'shopRgtTopImg4'", ImageView.class);
    target.shopRgtTopText4 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopText4, "field 'shopRgtTopText4'", TextView.class);
    target.shopPaymentPrice = Utils.findRequiredViewAsType(source, R.id.shopPaymentPrice, "field 'shopPaymentPrice'", TextView.class);
    target.shopPaymentZfbBox = Utils.findRequiredViewAsType(source, R.id.shopPaymentZfbBox, "field 'shopPaymentZfbBox'", CheckBox.class);
    target.shopPaymentWxBox = Utils.findRequiredViewAsType(source, R.id.shopPaymentWxBox, "field 'shopPaymentWxBox'", CheckBox.class);
    View view;
    // Click listeners go on the rows, not the check boxes; the activity sets the boxes itself in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.shopPaymentZfb, "method 'onViewClicked'");
    shopPaymentZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopPaymentWx, "method 'onViewClicked'");
    shopPaymentWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopPaymentPayBt, "method 'onViewClicked'");
    shopPaymentPayBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPaymentActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRgtTopImg4 = null;
    target.shopRgtTopText4 = null;
    target.shopPaymentPrice = null;
    target.shopPaymentZfbBox = null;
    target.shopPaymentWxBox = null;

    // Each clickable view's listener is detached before its reference is dropped, so the views no
    // longer call into the activity.
    shopPaymentZfbView.setOnClickListener(null);
    shopPaymentZfbView = null;
    shopPaymentWxView.setOnClickListener(null);
    shopPaymentWxView = null;
    shopPaymentPayBtView.setOnClickListener(null);
    shopPaymentPayBtView = null;
  }
}
