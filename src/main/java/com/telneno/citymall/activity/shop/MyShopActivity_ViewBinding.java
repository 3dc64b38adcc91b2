/*
 * Connects a MyShopActivity to its dashboard layout. The constructor first fills the activity's
 * eleven bound fields by id and type. It then gives twelve clickable views a debounced listener
 * that passes the clicked view to target.onViewClicked, and that method picks the action by view
 * id. The twelve clickable views have no field in the activity, so this binding keeps each one in
 * a private field. unbind nulls the activity fields and removes every listener. It may be called
 * only once.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other eleven View fields have the
   * same role.
   */
  private View myShopStoreView;

  private View myShopGoodView;

  private View myShopOrderView;

  private View myShopHaveView;

  private View myShopMessageView;

  private View withdrawDetailTxView;

  private View withdrawDetailMxView;

  private View myShopTopNumLayout1View;

  private View myShopTopNumLayout2View;

  private View myShopTopNumLayout3View;

  private View myShopTopNumLayout4View;

  private View withdrawtixianMxView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not the requested
    // class, and the quoted text names the field in that message.
    target.myShopTopNum1 = Utils.findRequiredViewAsType(source, R.id.myShopTopNum1, "field 'myShopTopNum1'", TextView.class);
    target.myShopTopNum2 = Utils.findRequiredViewAsType(source, R.id.myShopTopNum2, "field 'myShopTopNum2'", TextView.class);
    target.myShopTopNum3 = Utils.findRequiredViewAsType(source, R.id.myShopTopNum3, "field 'myShopTopNum3'", TextView.class);
    target.myShopTopNum4 = Utils.findRequiredViewAsType(source, R.id.myShopTopNum4, "field 'myShopTopNum4'", TextView.class);
    target.withdrawMoneyTotal = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyTotal, "field 'withdrawMoneyTotal'", TextView.class);
    target.withdrawMoneyToday = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyToday, "field 'withdrawMoneyToday'", TextView.class);
    target.withdrawMoneyAmt = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyAmt, "field 'withdrawMoneyAmt'", TextView.class);
    target.withdrawMoneyTi = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyTi, "field 'withdrawMoneyTi'", TextView.class);
    target.withdrawStarTi = Utils.findRequiredViewAsType(source, R.id.withdrawStarTi, "field 'withdrawStarTi'", TextView.class);
    target.myShopInfoName = Utils.findRequiredViewAsType(source, R.id.myShopInfoName, "field 'myShopInfoName'", TextView.class);
    target.myShopInfoHead = Utils.findRequiredViewAsType(source, R.id.myShopInfoHead, "field 'myShopInfoHead'", ImageView.class);
    // The click-only views are fetched untyped, because only setOnClickListener is called on them;
    // the description names the method, for the error message.
    view = Utils.findRequiredView(source, R.id.myShopStore, "method 'onViewClicked'");
    myShopStoreView = view;
    // Every listener passes the clicked view itself, so onViewClicked can switch on its id; a new
    // clickable id needs both a block here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopGood, "method 'onViewClicked'");
    myShopGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopOrder, "method 'onViewClicked'");
    myShopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pattern is the same for each id: fetch, remember in a field for unbind, then attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.myShopHave, "method 'onViewClicked'");
    myShopHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopMessage, "method 'onViewClicked'");
    myShopMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawDetailTx, "method 'onViewClicked'");
    withdrawDetailTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawDetailMx, "method 'onViewClicked'");
    withdrawDetailMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four counter blocks are separate clickable views from the myShopTopNum text views bound
    // above.
    view = Utils.findRequiredView(source, R.id.myShopTopNumLayout1, "method 'onViewClicked'");
    myShopTopNumLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopTopNumLayout2, "method 'onViewClicked'");
    myShopTopNumLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopTopNumLayout3, "method 'onViewClicked'");
    myShopTopNumLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShopTopNumLayout4, "method 'onViewClicked'");
    myShopTopNumLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawtixianMx, "method 'onViewClicked'");
    withdrawtixianMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    // A null target means unbind already ran; throwing keeps the clearing below from running twice
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, leaving no bound view
    // reachable through the activity.
    target.myShopTopNum1 = null;
    target.myShopTopNum2 = null;
    target.myShopTopNum3 = null;
    target.myShopTopNum4 = null;
    target.withdrawMoneyTotal = null;
    target.withdrawMoneyToday = null;
    target.withdrawMoneyAmt = null;
    target.withdrawMoneyTi = null;
    target.withdrawStarTi = null;
    target.myShopInfoName = null;
    target.myShopInfoHead = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise a view that outlives the activity would keep it reachable.
    myShopStoreView.setOnClickListener(null);
    myShopStoreView = null;
    myShopGoodView.setOnClickListener(null);
    myShopGoodView = null;
    myShopOrderView.setOnClickListener(null);
    myShopOrderView = null;
    myShopHaveView.setOnClickListener(null);
    myShopHaveView = null;
    myShopMessageView.setOnClickListener(null);
    myShopMessageView = null;
    withdrawDetailTxView.setOnClickListener(null);
    withdrawDetailTxView = null;
    withdrawDetailMxView.setOnClickListener(null);
    withdrawDetailMxView = null;
    myShopTopNumLayout1View.setOnClickListener(null);
    myShopTopNumLayout1View = null;
    myShopTopNumLayout2View.setOnClickListener(null);
    myShopTopNumLayout2View = null;
    myShopTopNumLayout3View.setOnClickListener(null);
    myShopTopNumLayout3View = null;
    myShopTopNumLayout4View.setOnClickListener(null);
    myShopTopNumLayout4View = null;
    withdrawtixianMxView.setOnClickListener(null);
    withdrawtixianMxView = null;
  }
}
