/*
 * Connects ReturnGoodsDetailActivity to its layout. The constructor finds each view by id, stores
 * the typed views in the activity's fields and attaches a debouncing click listener to seven
 * views, each forwarding to onViewClicked. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind clears every activity field and listener and
 * may be called only once. Binding must happen after the layout is set, because each lookup
 * requires its view to exist.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private ReturnGoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; there is one such field for each clickable view.
   */
  private View view7f09013a;

  private View view7f090b73;

  private View view7f090a45;

  private View view7f090a3b;

  private View view7f090dea;

  private View view7f0909fd;

  private View view7f090267;

  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsDetailActivity_ViewBinding(final ReturnGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so the layout and the fields must stay in step.
    target.returngoodsyuanyin = Utils.findRequiredViewAsType(source, R.id.returngoodsyuanyin, "field 'returngoodsyuanyin'", TextView.class);
    target.returngoodprice = Utils.findRequiredViewAsType(source, R.id.returngoodprice, "field 'returngoodprice'", TextView.class);
    target.returngoodtime = Utils.findRequiredViewAsType(source, R.id.returngoodtime, "field 'returngoodtime'", TextView.class);
    target.returngoodsid = Utils.findRequiredViewAsType(source, R.id.returngoodsid, "field 'returngoodsid'", TextView.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    target.goodsimg = Utils.findRequiredViewAsType(source, R.id.goodsimg, "field 'goodsimg'", ImageView.class);
    target.orderDetailGoodName = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodName, "field 'orderDetailGoodName'", TextView.class);
    target.orderDetailGoodTag = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodTag, "field 'orderDetailGoodTag'", TextView.class);
    target.orderReturnState = Utils.findRequiredViewAsType(source, R.id.orderReturnState, "field 'orderReturnState'", TextView.class);
    // chongxinshenqing is both a field and a click target, so the view is found once, cast for the
    // field and reused for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.chongxinshenqing, "field 'chongxinshenqing' and method 'onViewClicked'");
    target.chongxinshenqing = Utils.castView(view, R.id.chongxinshenqing, "field 'chongxinshenqing'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onViewClicked, which tells the views apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.orderRetrninfo = Utils.findRequiredViewAsType(source, R.id.orderRetrninfo, "field 'orderRetrninfo'", TextView.class);
    target.orderRetrnjieshi = Utils.findRequiredViewAsType(source, R.id.orderRetrnjieshi, "field 'orderRetrnjieshi'", TextView.class);
    target.returnWancheng_layout = Utils.findRequiredViewAsType(source, R.id.returnWancheng_layout, "field 'returnWancheng_layout'", LinearLayout.class);
    target.returninfo_layout = Utils.findRequiredViewAsType(source, R.id.returninfo_layout, "field 'returninfo_layout'", LinearLayout.class);
    target.orderRetrnzjine = Utils.findRequiredViewAsType(source, R.id.orderRetrnzjine, "field 'orderRetrnzjine'", TextView.class);
    target.retrun_wanchengState = Utils.findRequiredViewAsType(source, R.id.retrun_wanchengState, "field 'retrun_wanchengState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returnTianxieid, "field 'returnTianxieid' and method 'onViewClicked'");
    target.returnTianxieid = Utils.castView(view, R.id.returnTianxieid, "field 'returnTianxieid'", TextView.class);
    view7f090b73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The next views are click targets only and have no field in the activity, so only this object
    // holds them.
    view = Utils.findRequiredView(source, R.id.orderDetailShop, "method 'onViewClicked'");
    view7f090a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetailKefu, "method 'onViewClicked'");
    view7f090a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // updatereturnshenqin is bound here as well, matching its listing in the activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.updatereturnshenqin, "method 'onViewClicked'");
    view7f090dea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nogetinHistory, "method 'onViewClicked'");
    view7f0909fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onViewClicked'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnGoodsDetailActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so reads after unbind see
    // null.
    target.returngoodsyuanyin = null;
    target.returngoodprice = null;
    target.returngoodtime = null;
    target.returngoodsid = null;
    target.orderid = null;
    target.goodsimg = null;
    target.orderDetailGoodName = null;
    target.orderDetailGoodTag = null;
    target.orderReturnState = null;
    target.chongxinshenqing = null;
    target.orderRetrninfo = null;
    target.orderRetrnjieshi = null;
    target.returnWancheng_layout = null;
    target.returninfo_layout = null;
    target.orderRetrnzjine = null;
    target.retrun_wanchengState = null;
    target.returnTianxieid = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090b73.setOnClickListener(null);
    view7f090b73 = null;
    view7f090a45.setOnClickListener(null);
    view7f090a45 = null;
    view7f090a3b.setOnClickListener(null);
    view7f090a3b = null;
    view7f090dea.setOnClickListener(null);
    view7f090dea = null;
    view7f0909fd.setOnClickListener(null);
    view7f0909fd = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
