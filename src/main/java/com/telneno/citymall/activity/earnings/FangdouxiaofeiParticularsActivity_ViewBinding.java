/*
 * Assigns the tab layout and pager of FangdouxiaofeiParticularsActivity from a layout by id, and
 * nulls them on unbind. The one-argument constructor looks in the window's decor view, which holds
 * the views only after setContentView. A missing id or a view of the wrong type throws during
 * binding, and unbind must not be called twice.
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

public class FangdouxiaofeiParticularsActivity_ViewBinding implements Unbinder {
  private FangdouxiaofeiParticularsActivity target;

  @UiThread
  public FangdouxiaofeiParticularsActivity_ViewBinding(FangdouxiaofeiParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangdouxiaofeiParticularsActivity_ViewBinding(FangdouxiaofeiParticularsActivity target,
      View source) {
    this.target = target;

    target.withdrawRecordTab = Utils.findRequiredViewAsType(source, R.id.withdrawRecordTab, "field 'withdrawRecordTab'", TabLayout.class);
    target.withdrawRecordPager = Utils.findRequiredViewAsType(source, R.id.withdrawRecordPager, "field 'withdrawRecordPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangdouxiaofeiParticularsActivity target = this.target;
    // If bindings were already cleared, target is null and this throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordTab = null;
    target.withdrawRecordPager = null;
  }
}
