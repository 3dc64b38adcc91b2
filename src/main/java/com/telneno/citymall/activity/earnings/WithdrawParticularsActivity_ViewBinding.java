/*
 * Connects WithdrawParticularsActivity to its layout by looking up the tab strip and the pager by
 * id and storing them in the activity's fields. unbind clears those fields once and throws
 * IllegalStateException if called again.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class WithdrawParticularsActivity_ViewBinding implements Unbinder {
  private WithdrawParticularsActivity target;

  @UiThread
  public WithdrawParticularsActivity_ViewBinding(WithdrawParticularsActivity target) {
    // Views are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawParticularsActivity_ViewBinding(WithdrawParticularsActivity target, View source) {
    this.target = target;

    target.withdrawRecordTab = Utils.findRequiredViewAsType(source, R.id.withdrawRecordTab, "field 'withdrawRecordTab'", TabLayout.class);
    target.withdrawRecordPager = Utils.findRequiredViewAsType(source, R.id.withdrawRecordPager, "field 'withdrawRecordPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawParticularsActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordTab = null;
    target.withdrawRecordPager = null;
  }
}
