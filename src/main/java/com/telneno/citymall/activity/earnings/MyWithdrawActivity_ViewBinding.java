/*
 * Binds the tab layout and the NoScrollViewPager of MyWithdrawActivity by id and nulls them on
 * unbind. Binding throws early if either view is missing from the layout or has another type, and
 * a second unbind throws IllegalStateException.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  private MyWithdrawActivity target;

  @UiThread
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    // The window's decor view is the search root, and it contains these views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target, View source) {
    this.target = target;

    target.withdrawTab = Utils.findRequiredViewAsType(source, R.id.withdrawTab, "field 'withdrawTab'", TabLayout.class);
    target.withdrawPager = Utils.findRequiredViewAsType(source, R.id.withdrawPager, "field 'withdrawPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawTab = null;
    target.withdrawPager = null;
  }
}
