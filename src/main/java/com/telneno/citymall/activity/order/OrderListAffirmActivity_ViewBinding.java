/*
 * Backs the order confirmation screen's view fields and its two clicks, the address row and the
 * submit button, which both end in the activity's onViewClicked. The constructor has to run after
 * the layout is in place, because each lookup is required and raises an error when its id is
 * missing. The binder holds the activity until unbind, which nulls every field, detaches both
 * listeners and marks itself cleared, so it can run only once.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Binds the activity's view fields and its two click handlers from a root view. unbind releases
 * them.
 */
public class OrderListAffirmActivity_ViewBinding implements Unbinder {
  private OrderListAffirmActivity target;

  /**
   * Kept so unbind can still reach the address row and detach its listener after the target is
   * released.
   */
  private View orderAffirmLayoutView;

  private View orderAffirmSubmitView;

  public OrderListAffirmActivity_ViewBinding(OrderListAffirmActivity target) {
    // The decor view is the root of the whole window, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListAffirmActivity_ViewBinding(final OrderListAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.orderAffirmNull = Utils.findRequiredViewAsType(source, R.id.orderAffirmNull, "field 'orderAffirmNull'", TextView.class);
    target.orderAffirmNick = Utils.findRequiredViewAsType(source, R.id.orderAffirmNick, "field 'orderAffirmNick'", TextView.class);
    target.orderAffirmAddress = Utils.findRequiredViewAsType(source, R.id.orderAffirmAddress, "field 'orderAffirmAddress'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.orderAffirmAddressLayout = Utils.findRequiredViewAsType(source, R.id.orderAffirmAddressLayout, "field 'orderAffirmAddressLayout'", LinearLayout.class);
    target.orderAffirmRecycler = Utils.findRequiredViewAsType(source, R.id.orderAffirmRecycler, "field 'orderAffirmRecycler'", RecyclerView.class);
    target.orderAffirmFreight = Utils.findRequiredViewAsType(source, R.id.orderAffirmFreight, "field 'orderAffirmFreight'", TextView.class);
    target.orderAffirmMessage = Utils.findRequiredViewAsType(source, R.id.orderAffirmMessage, "field 'orderAffirmMessage'", EditText.class);
    target.orderAffirmMoney = Utils.findRequiredViewAsType(source, R.id.orderAffirmMoney, "field 'orderAffirmMoney'", TextView.class);
    // The description text names the handler in the error raised if the address row is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.orderAffirmLayout, "method 'onViewClicked'");
    orderAffirmLayoutView = view;
    // The listener passes the tapped view on unchanged, so onViewClicked tells the address row
    // from the submit button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderAffirmSubmit, "method 'onViewClicked'");
    orderAffirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAffirmActivity target = this.target;
    // A null target is the cleared marker: it is nulled before anything else, so a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAffirmNull = null;
    target.orderAffirmNick = null;
    target.orderAffirmAddress = null;
    target.orderAddress = null;
    target.orderAffirmAddressLayout = null;
    target.orderAffirmRecycler = null;
    target.orderAffirmFreight = null;
    target.orderAffirmMessage = null;
    target.orderAffirmMoney = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold callbacks that reach the activity.
    orderAffirmLayoutView.setOnClickListener(null);
    orderAffirmLayoutView = null;
    orderAffirmSubmitView.setOnClickListener(null);
    orderAffirmSubmitView = null;
  }
}
