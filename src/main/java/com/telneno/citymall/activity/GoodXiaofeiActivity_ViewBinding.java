/*
 * Finds the tab layout and the pager under a root view and assigns them to GoodXiaofeiActivity's
 * fields. unbind nulls both fields, and a second unbind call throws IllegalStateException.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class GoodXiaofeiActivity_ViewBinding implements Unbinder {
  private GoodXiaofeiActivity target;

  public GoodXiaofeiActivity_ViewBinding(GoodXiaofeiActivity target) {
    // The decor view is the root here, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodXiaofeiActivity_ViewBinding(GoodXiaofeiActivity target, View source) {
    this.target = target;

    target.shopMainTab = Utils.findRequiredViewAsType(source, R.id.shopMainTab, "field 'shopMainTab'", TabLayout.class);
    target.vgAttention = Utils.findRequiredViewAsType(source, R.id.vg_attention, "field 'vgAttention'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodXiaofeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopMainTab = null;
    target.vgAttention = null;
  }
}
