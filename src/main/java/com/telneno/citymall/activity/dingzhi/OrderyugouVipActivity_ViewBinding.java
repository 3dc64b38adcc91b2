/*
 * Connects the views of an OrderyugouVipActivity layout to that activity's fields, and later
 * releases them. The one-argument constructor passes the window's decor view as the root to
 * search. The two-argument constructor then looks up every field by id. Each lookup fails at once
 * if a view is missing or has the wrong class. The unbind method clears the stored target before
 * nulling the fields, so a second call throws instead of running again.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class OrderyugouVipActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value here means the bindings have already
   * been cleared.
   */
  private OrderyugouVipActivity target;

  public OrderyugouVipActivity_ViewBinding(OrderyugouVipActivity target) {
    // The decor view covers the whole activity window, so every lookup can find its view, but the
    // content layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderyugouVipActivity_ViewBinding(OrderyugouVipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class, and the quoted
    // text names the field in that error message; every field listed here is therefore required in
    // the layout.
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
    target.ggyugouimg = Utils.findRequiredViewAsType(source, R.id.ggyugouimg, "field 'ggyugouimg'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.tv_shefne = Utils.findRequiredViewAsType(source, R.id.tv_shefne, "field 'tv_shefne'", TextView.class);
    target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
    target.daojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderyugouVipActivity target = this.target;
    // Reading the target into a local and then nulling the field makes this a one-shot call: a
    // repeat unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view tree, so the views
    // can be collected once the activity is gone.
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
    target.ggyugouimg =null;
    target.mTvNickname = null;
    target.tv_shefne = null;
    target.tv_dengji = null;
    target.daojishi = null;
  }
}
