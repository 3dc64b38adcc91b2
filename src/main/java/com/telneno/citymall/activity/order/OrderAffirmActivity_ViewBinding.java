/*
 * Connects OrderAffirmActivity's annotated fields and its click handler to views in its layout.
 * The constructor looks up each view by id as a required view of the declared type. It then
 * attaches a debouncing listener to the address row, minus, plus and submit views, and each
 * listener forwards to onViewClicked. The four clickable views are kept in fields so that unbind
 * can detach their listeners. unbind clears every bound field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class OrderAffirmActivity_ViewBinding implements Unbinder {
  private OrderAffirmActivity target;

  /**
   * These clickable views are stored only so that unbind can remove their listeners.
   */
  private View view2131298844;

  private View view2131298854;

  private View view2131298852;

  private View view2131298857;

  /**
   * Uses the activity window's decor view as the search root, so the content view must be set
   * before binding.
   */
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAffirmActivity_ViewBinding(final OrderAffirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view is not of the
    // stated class, and the error names the field.
    target.orderAffirmNull = Utils.findRequiredViewAsType(source, R.id.orderAffirmNull, "field 'orderAffirmNull'", TextView.class);
    target.orderAffirmNick = Utils.findRequiredViewAsType(source, R.id.orderAffirmNick, "field 'orderAffirmNick'", TextView.class);
    target.orderAffirmAddress = Utils.findRequiredViewAsType(source, R.id.orderAffirmAddress, "field 'orderAffirmAddress'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.orderAffirmAddressLayout = Utils.findRequiredViewAsType(source, R.id.orderAffirmAddressLayout, "field 'orderAffirmAddressLayout'", LinearLayout.class);
    target.orderAffirmImg = Utils.findRequiredViewAsType(source, R.id.orderAffirmImg, "field 'orderAffirmImg'", ImageView.class);
    target.orderAffirmName = Utils.findRequiredViewAsType(source, R.id.orderAffirmName, "field 'orderAffirmName'", TextView.class);
    target.orderAffirmAPrice = Utils.findRequiredViewAsType(source, R.id.orderAffirmAPrice, "field 'orderAffirmAPrice'", TextView.class);
    target.orderAffirmStarLayout = Utils.findRequiredViewAsType(source, R.id.orderAffirmStarLayout, "field 'orderAffirmStarLayout'", LinearLayout.class);
    target.orderAffirmStar = Utils.findRequiredViewAsType(source, R.id.orderAffirmStar, "field 'orderAffirmStar'", TextView.class);
    target.orderAffirmTag = Utils.findRequiredViewAsType(source, R.id.orderAffirmTag, "field 'orderAffirmTag'", TextView.class);
    target.orderAffirmNumMax = Utils.findRequiredViewAsType(source, R.id.orderAffirmNumMax, "field 'orderAffirmNumMax'", TextView.class);
    target.orderAffirmNum = Utils.findRequiredViewAsType(source, R.id.orderAffirmNum, "field 'orderAffirmNum'", TextView.class);
    target.orderAffirmFreight = Utils.findRequiredViewAsType(source, R.id.orderAffirmFreight, "field 'orderAffirmFreight'", TextView.class);
    target.orderAffirmMessage = Utils.findRequiredViewAsType(source, R.id.orderAffirmMessage, "field 'orderAffirmMessage'", EditText.class);
    target.orderAffirmMoney = Utils.findRequiredViewAsType(source, R.id.orderAffirmMoney, "field 'orderAffirmMoney'", TextView.class);
    // Each listener passes the clicked view along, and onViewClicked switches on its id, so all
    // four views share one handler.
    view = Utils.findRequiredView(source, R.id.orderAffirmLayout, "method 'onViewClicked'");
    view2131298844 = view;
    // This debouncing runs before the activity's own ListenerUtils double-click check, and both
    // must pass for a click to act.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderAffirmNumX, "method 'onViewClicked'");
    view2131298854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderAffirmNumD, "method 'onViewClicked'");
    view2131298852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderAffirmSubmit, "method 'onViewClicked'");
    view2131298857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAffirmActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAffirmNull = null;
    target.orderAffirmNick = null;
    target.orderAffirmAddress = null;
    target.orderAddress = null;
    target.orderAffirmAddressLayout = null;
    target.orderAffirmImg = null;
    target.orderAffirmName = null;
    target.orderAffirmAPrice = null;
    target.orderAffirmStarLayout = null;
    target.orderAffirmStar = null;
    target.orderAffirmTag = null;
    target.orderAffirmNumMax = null;
    target.orderAffirmNum = null;
    target.orderAffirmFreight = null;
    target.orderAffirmMessage = null;
    target.orderAffirmMoney = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
    view2131298854.setOnClickListener(null);
    view2131298854 = null;
    view2131298852.setOnClickListener(null);
    view2131298852 = null;
    view2131298857.setOnClickListener(null);
    view2131298857 = null;
  }
}
