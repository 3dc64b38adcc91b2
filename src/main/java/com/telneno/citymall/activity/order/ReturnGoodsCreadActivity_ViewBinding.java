/*
 * Connects ReturnGoodsCreadActivity to its layout by looking up six views under a root and
 * assigning them to the activity's fields. Clicks on returntype and bt_ok go to
 * target.onViewClicked through butterknife's debouncing listener. returntype is fetched once and
 * used as both field and click target, while bt_ok is kept only for its listener. Each required
 * lookup throws if the view is missing or of the wrong type, naming the field in the message.
 * unbind clears all six fields, detaches both listeners and refuses a second call.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnGoodsCreadActivity_ViewBinding implements Unbinder {
  private ReturnGoodsCreadActivity target;

  private View view7f090b7e;

  private View view7f0900c9;

  public ReturnGoodsCreadActivity_ViewBinding(ReturnGoodsCreadActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsCreadActivity_ViewBinding(final ReturnGoodsCreadActivity target, View source) {
    this.target = target;

    View view;
    target.et_returnprice = Utils.findRequiredViewAsType(source, R.id.et_returnprice, "field 'et_returnprice'", TextView.class);
    // A single lookup feeds both the returntype field and its click listener, and castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.returntype, "field 'returntype' and method 'onViewClicked'");
    target.returntype = Utils.castView(view, R.id.returntype, "field 'returntype'", TextView.class);
    view7f090b7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnstring = Utils.findRequiredViewAsType(source, R.id.returnstring, "field 'returnstring'", EditText.class);
    target.orderDetailGoodList = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodList, "field 'orderDetailGoodList'", RecyclerView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.feedBackNum = Utils.findRequiredViewAsType(source, R.id.feedBackNum, "field 'feedBackNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnGoodsCreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching released views.
    this.target = null;

    target.et_returnprice = null;
    target.returntype = null;
    target.returnstring = null;
    target.orderDetailGoodList = null;
    target.recycle_view = null;
    target.feedBackNum = null;

    view7f090b7e.setOnClickListener(null);
    view7f090b7e = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
