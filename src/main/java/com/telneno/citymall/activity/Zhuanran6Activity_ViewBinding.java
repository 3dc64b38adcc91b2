/*
 * Stores the tab strip and pager found under a root view into a Zhuanran6Activity and nulls them
 * again on unbind. With no root given, it searches the window's decor view, which requires the
 * content view to be set. After the first unbind the target is gone, so a second call throws.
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

public class Zhuanran6Activity_ViewBinding implements Unbinder {
  private Zhuanran6Activity target;

  @UiThread
  public Zhuanran6Activity_ViewBinding(Zhuanran6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran6Activity_ViewBinding(Zhuanran6Activity target, View source) {
    this.target = target;

    // Requires the id to be present under source and of the given class, and the quoted name
    // appears in the failure.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference here makes a later unbind hit the null check above.
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
