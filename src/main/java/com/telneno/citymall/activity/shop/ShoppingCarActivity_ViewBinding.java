/*
 * Connects ShoppingCarActivity to its layout by looking up each required view by id and casting it
 * into the activity's fields. Clicks on the select-all icon, the edit label and the pay button are
 * all routed to onViewClicked. unbind undoes this once, nulling the fields and removing the
 * listeners.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View shopCarCheckView;

  private View tvBarMoreView;

  private View shopCarPayView;

  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted text to
    // name the field.
    target.shopCarGoodList = Utils.findRequiredViewAsType(source, R.id.shopCarGoodList, "field 'shopCarGoodList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopCarCheck, "field 'shopCarCheck' and method 'onViewClicked'");
    target.shopCarCheck = Utils.castView(view, R.id.shopCarCheck, "field 'shopCarCheck'", ImageView.class);
    shopCarCheckView = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, on top of
    // the check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopCarMoney = Utils.findRequiredViewAsType(source, R.id.shopCarMoney, "field 'shopCarMoney'", TextView.class);
    target.shopCarMoneyLayout = Utils.findRequiredViewAsType(source, R.id.shopCarMoneyLayout, "field 'shopCarMoneyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_more, "field 'tvBarMore' and method 'onViewClicked'");
    target.tvBarMore = Utils.castView(view, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    tvBarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCarPay, "field 'shopCarPay' and method 'onViewClicked'");
    target.shopCarPay = Utils.castView(view, R.id.shopCarPay, "field 'shopCarPay'", TextView.class);
    shopCarPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarGoodList = null;
    target.shopCarCheck = null;
    target.shopCarMoney = null;
    target.shopCarMoneyLayout = null;
    target.tvBarMore = null;
    target.shopCarPay = null;

    // The listeners are removed so these views no longer call back into the activity.
    shopCarCheckView.setOnClickListener(null);
    shopCarCheckView = null;
    tvBarMoreView.setOnClickListener(null);
    tvBarMoreView = null;
    shopCarPayView.setOnClickListener(null);
    shopCarPayView = null;
  }
}
