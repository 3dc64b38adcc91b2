/*
 * Binds the GridView promotionList to PromotionListActivity and sends clicks on promotionConfirm
 * to onViewClicked through a DebouncingOnClickListener, which drops a click that follows another
 * too closely. The confirm view has no field, so its view is kept here for unbind to detach the
 * listener.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  private View promotionConfirmView;

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    target.promotionList = Utils.findRequiredViewAsType(source, R.id.promotionList, "field 'promotionList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.promotionConfirm, "method 'onViewClicked'");
    promotionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target has already been cleared.
    this.target = null;

    target.promotionList = null;

    promotionConfirmView.setOnClickListener(null);
    promotionConfirmView = null;
  }
}
