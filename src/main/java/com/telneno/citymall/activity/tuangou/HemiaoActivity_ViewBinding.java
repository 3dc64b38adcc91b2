/*
 * Fills the HemiaoActivity view fields by looking up each id in a source view and casting it to
 * the field's type. unbind clears the same fields so the activity no longer holds those views.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class HemiaoActivity_ViewBinding implements Unbinder {
  private HemiaoActivity target;

  @UiThread
  public HemiaoActivity_ViewBinding(HemiaoActivity target) {
    // Defaults the source to the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HemiaoActivity_ViewBinding(HemiaoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted field name goes into that error
    // message.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
    target.rwDayRecycler = Utils.findRequiredViewAsType(source, R.id.rwDayRecycler, "field 'rwDayRecycler'", RecyclerView.class);
    target.renwuqingkua = Utils.findRequiredViewAsType(source, R.id.renwuqingkua, "field 'renwuqingkua'", Button.class);
    // weblayout is a plain View, so no cast is needed.
    target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HemiaoActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
    target.zonghe = null;
    target.xiaofeijifenlayout = null;
    target.rwDayRecycler = null;
    target.renwuqingkua = null;
    target.weblayout = null;
  }
}
