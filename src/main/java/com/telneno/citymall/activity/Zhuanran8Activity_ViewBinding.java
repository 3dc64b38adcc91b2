/*
 * Assigns the tab strip and pager of a Zhuanran8Activity from views found by id under a root, and
 * clears both fields on unbind. When only the activity is passed, the window's decor view is the
 * root, which needs the content view set. unbind succeeds once and then throws.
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

public class Zhuanran8Activity_ViewBinding implements Unbinder {
  private Zhuanran8Activity target;

  @UiThread
  public Zhuanran8Activity_ViewBinding(Zhuanran8Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran8Activity_ViewBinding(Zhuanran8Activity target, View source) {
    this.target = target;

    // Each lookup requires a view of the stated class at that id, and the failure names the field.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran8Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the bindings as cleared for the check above.
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
