/*
 * Connects ShoppingCarFragment's view fields to views found by id in the inflated layout, and
 * routes taps on the title button, the action button and the select-all row to onViewClicked.
 * unbind clears the fields and listeners again, and a second call throws because the target is
 * already cleared.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * ButterKnife.bind in the fragment creates an instance of this class.
 */
public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  private View tvBarMoreView;
  private View shopCarPayView;
  private View shopCarChecklayoutView;

  /**
   * Each view is looked up as required, so a missing id or wrong type fails here. The description
   * string names the field in the error.
   */
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    target.shopCarGoodList = Utils.findRequiredViewAsType(source, R.id.shopCarGoodList, "field 'shopCarGoodList'", RecyclerView.class);
    target.shopCarCheck = Utils.findRequiredViewAsType(source, R.id.shopCarCheck, "field 'shopCarCheck'", ImageView.class);
    target.shopCarMoney = Utils.findRequiredViewAsType(source, R.id.shopCarMoney, "field 'shopCarMoney'", TextView.class);
    target.shopCarMoneyLayout = Utils.findRequiredViewAsType(source, R.id.shopCarMoneyLayout, "field 'shopCarMoneyLayout'", LinearLayout.class);
    target.goodssc = Utils.findRequiredViewAsType(source, R.id.goodssc, "field 'goodssc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_more, "field 'tvBarMore' and method 'onViewClicked'");
    target.tvBarMore = Utils.castView(view, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    tvBarMoreView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked, on top of
    // the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCarPay, "field 'shopCarPay' and method 'onViewClicked'");
    target.shopCarPay = Utils.castView(view, R.id.shopCarPay, "field 'shopCarPay'", TextView.class);
    shopCarPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The select-all row has no field, only the click route, so it is kept just to clear its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.shopCarChecklayout, "method 'onViewClicked'");
    shopCarChecklayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // The target is nulled first, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarGoodList = null;
    target.shopCarCheck = null;
    target.shopCarMoney = null;
    target.shopCarMoneyLayout = null;
    target.goodssc = null;
    target.tvBarMore = null;
    target.shopCarPay = null;
    target.iv_back = null;

    // Listeners are removed from the stored views so the views no longer reference the fragment.
    tvBarMoreView.setOnClickListener(null);
    tvBarMoreView = null;
    shopCarPayView.setOnClickListener(null);
    shopCarPayView = null;
    shopCarChecklayoutView.setOnClickListener(null);
    shopCarChecklayoutView = null;
  }
}
