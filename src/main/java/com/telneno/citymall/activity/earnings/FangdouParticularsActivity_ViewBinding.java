/*
 * Binds FangdouParticularsActivity's tab layout and view pager by id under the window's decor
 * view, and nulls both on unbind. A second unbind call throws because the target is already null.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class FangdouParticularsActivity_ViewBinding implements Unbinder {
  private FangdouParticularsActivity target;

  public FangdouParticularsActivity_ViewBinding(FangdouParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FangdouParticularsActivity_ViewBinding(FangdouParticularsActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view is not the expected class, so the
    // layout must contain both views.
    target.withdrawRecordTab = Utils.findRequiredViewAsType(source, R.id.withdrawRecordTab, "field 'withdrawRecordTab'", TabLayout.class);
    target.withdrawRecordPager = Utils.findRequiredViewAsType(source, R.id.withdrawRecordPager, "field 'withdrawRecordPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FangdouParticularsActivity target = this.target;
    // Clearing the target before the fields makes unbind a single-use call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordTab = null;
    target.withdrawRecordPager = null;
  }
}
