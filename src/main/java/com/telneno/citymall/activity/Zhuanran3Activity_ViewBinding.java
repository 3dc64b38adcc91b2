/*
 * Finds the tab strip and pager by id under a root view and stores them in a Zhuanran3Activity's
 * fields, then clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. unbind works once, and a second call
 * throws.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class Zhuanran3Activity_ViewBinding implements Unbinder {
  private Zhuanran3Activity target;

  @UiThread
  public Zhuanran3Activity_ViewBinding(Zhuanran3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran3Activity_ViewBinding(Zhuanran3Activity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the named class, or the lookup fails with the quoted field
    // name.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran3Activity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
