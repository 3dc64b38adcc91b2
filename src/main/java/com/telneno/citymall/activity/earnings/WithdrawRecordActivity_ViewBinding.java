/*
 * Connects WithdrawRecordActivity to its layout by looking up the tab strip, the amount text and
 * the pager by id and storing them in the activity's fields. unbind clears all three once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // With no root given, lookups start at the window's decor view, which requires the content
    // view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.withdrawRecordTab = Utils.findRequiredViewAsType(source, R.id.withdrawRecordTab, "field 'withdrawRecordTab'", TabLayout.class);
    target.withdrawRecordMoney = Utils.findRequiredViewAsType(source, R.id.withdrawRecordMoney, "field 'withdrawRecordMoney'", TextView.class);
    target.withdrawRecordPager = Utils.findRequiredViewAsType(source, R.id.withdrawRecordPager, "field 'withdrawRecordPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A null target means unbind has already run, so repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordTab = null;
    target.withdrawRecordMoney = null;
    target.withdrawRecordPager = null;
  }
}
