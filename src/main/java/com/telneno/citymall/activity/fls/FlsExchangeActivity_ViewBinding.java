/*
 * Acts as a ButterKnife Unbinder for FlsExchangeActivity. It looks up the tab layout and the
 * ViewPager with id vg when constructed, and sets both fields back to null on unbind.
 */
package com.telneno.citymall.activity.fls;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class FlsExchangeActivity_ViewBinding implements Unbinder {
  private FlsExchangeActivity target;

  public FlsExchangeActivity_ViewBinding(FlsExchangeActivity target) {
    // With no root given, both lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FlsExchangeActivity_ViewBinding(FlsExchangeActivity target, View source) {
    this.target = target;

    target.flsTabLayout = Utils.findRequiredViewAsType(source, R.id.flsTabLayout, "field 'flsTabLayout'", TabLayout.class);
    // The view with id vg is stored in the mRechargeVg field and must be a ViewPager.
    target.mRechargeVg = Utils.findRequiredViewAsType(source, R.id.vg, "field 'mRechargeVg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FlsExchangeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flsTabLayout = null;
    target.mRechargeVg = null;
  }
}
