/*
 * Binds the @BindView fields of OrderVipActivity to views found by id, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root,
 * and both constructors are marked for the UI thread. Each lookup goes through
 * findRequiredViewAsType, which fails when an id is missing or its view has another type, quoting
 * the field description in the message. Click listeners are not set here; the activity attaches
 * them itself.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class OrderVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the binding as cleared.
   */
  private OrderVipActivity target;

  @UiThread
  public OrderVipActivity_ViewBinding(OrderVipActivity target) {
    // The decor view holds the whole window, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVipActivity_ViewBinding(OrderVipActivity target, View source) {
    this.target = target;

    // Every field is required, so the layout must contain all sixteen ids for binding to succeed.
    target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", TabLayout.class);
    target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
    target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
    target.mydaijinquan = Utils.findRequiredViewAsType(source, R.id.mydaijinquan, "field 'mydaijinquan'", TextView.class);
    target.jinxzorder = Utils.findRequiredViewAsType(source, R.id.jinxzorder, "field 'jinxzorder'", TextView.class);
    target.diyaedu = Utils.findRequiredViewAsType(source, R.id.diyaedu, "field 'diyaedu'", TextView.class);
    target.zong_amt = Utils.findRequiredViewAsType(source, R.id.zong_amt, "field 'zong_amt'", TextView.class);
    target.zanting_amt = Utils.findRequiredViewAsType(source, R.id.zanting_amt, "field 'zanting_amt'", TextView.class);
    target.dengdai_amt = Utils.findRequiredViewAsType(source, R.id.dengdai_amt, "field 'dengdai_amt'", TextView.class);
    target.exchange_beans_amt = Utils.findRequiredViewAsType(source, R.id.exchange_beans_amt, "field 'exchange_beans_amt'", TextView.class);
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_headPic, "field 'mIvHeadPic'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.tv_shefne = Utils.findRequiredViewAsType(source, R.id.tv_shefne, "field 'tv_shefne'", TextView.class);
    target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds its views; a second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.myOrderTabLayout = null;
    target.myOrderPager = null;
    target.myBbJingY = null;
    target.myBbToday = null;
    target.myBbCzStar = null;
    target.mydaijinquan = null;
    target.jinxzorder = null;
    target.diyaedu = null;
    target.zong_amt = null;
    target.zanting_amt = null;
    target.dengdai_amt = null;
    target.exchange_beans_amt = null;
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.tv_shefne = null;
    target.tv_dengji = null;
  }
}
