/*
 * Binds PromotionActivity's views by id and routes clicks on the QR code, the poster button and
 * the more-posters button to onViewClicked. The poster button has no field; its view, like the
 * other two clicked views, is kept only so unbind can remove the listener. Each listener is a
 * DebouncingOnClickListener, which drops a click that follows another too closely. tv_copy is
 * bound as a field only, and the activity sets its listener.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View promotionErWmView;

  private View btPostView;

  private View btPostMoreView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // The decor view is the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView; the message names the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.promotionErWm, "field 'promotionErWm' and method 'onViewClicked'");
    target.promotionErWm = Utils.castView(view, R.id.promotionErWm, "field 'promotionErWm'", ImageView.class);
    promotionErWmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.promotionName = Utils.findRequiredViewAsType(source, R.id.promotionName, "field 'promotionName'", TextView.class);
    target.promotionId = Utils.findRequiredViewAsType(source, R.id.promotionId, "field 'promotionId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_post_more, "field 'bt_post_more' and method 'onViewClicked'");
    target.bt_post_more = Utils.castView(view, R.id.bt_post_more, "field 'bt_post_more'", TextView.class);
    btPostMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promotionLayout2 = Utils.findRequiredViewAsType(source, R.id.promotionLayout2, "field 'promotionLayout2'", RelativeLayout.class);
    target.promotionLayout2_img = Utils.findRequiredViewAsType(source, R.id.promotionLayout2_img, "field 'promotionLayout2_img'", ImageView.class);
    target.scrollViewkj = Utils.findRequiredViewAsType(source, R.id.scrollViewkj, "field 'scrollViewkj'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_post, "method 'onViewClicked'");
    btPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionErWm = null;
    target.tvCopy = null;
    target.promotionName = null;
    target.promotionId = null;
    target.bt_post_more = null;
    target.promotionLayout2 = null;
    target.promotionLayout2_img = null;
    target.scrollViewkj = null;

    // Listeners are removed so these views no longer hold the activity through the captured target
    // after unbind.
    promotionErWmView.setOnClickListener(null);
    promotionErWmView = null;
    btPostMoreView.setOnClickListener(null);
    btPostMoreView = null;
    btPostView.setOnClickListener(null);
    btPostView = null;
  }
}
