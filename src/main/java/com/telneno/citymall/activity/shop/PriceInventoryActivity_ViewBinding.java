/*
 * Connects PriceInventoryActivity to its layout. The constructor finds the recycler and switch
 * views by id and assigns them to the activity's fields, then sends clicks on the bulk-fill and
 * confirm buttons to onViewClicked through ButterKnife's DebouncingOnClickListener. unbind undoes
 * all of this and may run only once.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * 商品定价和库存录入
 */
public class PriceInventoryActivity_ViewBinding implements Unbinder {
  private PriceInventoryActivity target;

  private View priceMoreView;
  private View priceConfirmView;

  public PriceInventoryActivity_ViewBinding(PriceInventoryActivity target) {
    // Binds against the activity's decor view, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PriceInventoryActivity_ViewBinding(final PriceInventoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing or the view has
    // another type.
    target.priceRecycler = Utils.findRequiredViewAsType(source, R.id.priceRecycler, "field 'priceRecycler'", RecyclerView.class);
    target.priceSwitch = Utils.findRequiredViewAsType(source, R.id.priceSwitch, "field 'priceSwitch'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.priceMore, "method 'onViewClicked'");
    priceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceConfirm, "method 'onViewClicked'");
    priceConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceInventoryActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceRecycler = null;
    target.priceSwitch = null;

    // Listeners are detached so the buttons no longer call into the activity.
    priceMoreView.setOnClickListener(null);
    priceMoreView = null;
    priceConfirmView.setOnClickListener(null);
    priceConfirmView = null;
  }
}
