/*
 * Butter Knife binding for the transfer page. The constructors look up the tab layout and the
 * pager in the given root view and assign them to the activity's fields. unbind clears both fields
 * and the stored target.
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

public class Zhuanran9Activity_ViewBinding implements Unbinder {
  private Zhuanran9Activity target;

  @UiThread
  public Zhuanran9Activity_ViewBinding(Zhuanran9Activity target) {
    // Without an explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran9Activity_ViewBinding(Zhuanran9Activity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran9Activity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
