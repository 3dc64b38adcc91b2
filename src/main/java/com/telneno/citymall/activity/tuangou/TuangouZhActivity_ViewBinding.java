/*
 * Fills eighteen view fields of TuangouZhActivity from the given root view and nulls the same
 * eighteen on unbind. Seventeen are looked up with a checked type: fifteen TextViews, the
 * TabLayout myBbTabLayout and the ViewPager myBbPager. chongzhilayout is taken as a plain View.
 * Every lookup is required, so a layout missing one of these ids throws during construction, and
 * the fields after it stay unset.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class TuangouZhActivity_ViewBinding implements Unbinder {
  private TuangouZhActivity target;

  public TuangouZhActivity_ViewBinding(TuangouZhActivity target) {
    // Uses the window decor view as the root, which covers the whole activity layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TuangouZhActivity_ViewBinding(TuangouZhActivity target, View source) {
    this.target = target;

    target.myBbCount = Utils.findRequiredViewAsType(source, R.id.myBbCount, "field 'myBbCount'", TextView.class);
    target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
    target.mydaijinquan = Utils.findRequiredViewAsType(source, R.id.mydaijinquan, "field 'mydaijinquan'", TextView.class);
    target.shengyuzhongbei = Utils.findRequiredViewAsType(source, R.id.shengyuzhongbei, "field 'shengyuzhongbei'", TextView.class);
    target.xiaohuizong = Utils.findRequiredViewAsType(source, R.id.xiaohuizong, "field 'xiaohuizong'", TextView.class);
    target.huanlequan = Utils.findRequiredViewAsType(source, R.id.huanlequan, "field 'huanlequan'", TextView.class);
    target.rongyuzhi = Utils.findRequiredViewAsType(source, R.id.rongyuzhi, "field 'rongyuzhi'", TextView.class);
    target.xiaofeijifen = Utils.findRequiredViewAsType(source, R.id.xiaofeijifen, "field 'xiaofeijifen'", TextView.class);
    // tongburuylayout is cast to TextView, so its id must name a TextView or a subclass in the
    // layout, or binding throws.
    target.tongburuylayout = Utils.findRequiredViewAsType(source, R.id.tongburuylayout, "field 'tongburuylayout'", TextView.class);
    target.qwwuanyizhi = Utils.findRequiredViewAsType(source, R.id.qwwuanyizhi, "field 'qwwuanyizhi'", TextView.class);
    target.cankaojia = Utils.findRequiredViewAsType(source, R.id.cankaojia, "field 'cankaojia'", TextView.class);
    target.zhongbeihengding = Utils.findRequiredViewAsType(source, R.id.zhongbeihengding, "field 'zhongbeihengding'", TextView.class);
    target.zhongbeizuoricc = Utils.findRequiredViewAsType(source, R.id.zhongbeizuoricc, "field 'zhongbeizuoricc'", TextView.class);
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", TabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    // findRequiredView checks only that the view is present, not its type, since the field is a
    // plain View.
    target.chongzhilayout = Utils.findRequiredView(source, R.id.chongzhilayout, "field 'chongzhilayout'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as used.
    TuangouZhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to these views, so the activity must
    // not use them after unbind.
    target.myBbCount = null;
    target.myBbJingY = null;
    target.myBbToday = null;
    target.myBbCzStar = null;
    target.mydaijinquan = null;
    target.shengyuzhongbei = null;
    target.xiaohuizong = null;
    target.huanlequan = null;
    target.rongyuzhi = null;
    target.xiaofeijifen = null;
    target.tongburuylayout = null;
    target.qwwuanyizhi = null;
    target.cankaojia = null;
    target.zhongbeihengding = null;
    target.zhongbeizuoricc = null;
    target.myBbTabLayout = null;
    target.myBbPager = null;
    target.chongzhilayout = null;
  }
}
