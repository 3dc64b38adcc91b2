/*
 * Fills a Zhuanran5Activity's tab strip and pager fields by looking up their ids under a root
 * view, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, so it is used after the content view exists. unbind throws if called a second time.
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

public class Zhuanran5Activity_ViewBinding implements Unbinder {
  private Zhuanran5Activity target;

  @UiThread
  public Zhuanran5Activity_ViewBinding(Zhuanran5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran5Activity_ViewBinding(Zhuanran5Activity target, View source) {
    this.target = target;

    // Lookup fails, naming the field, if the id is missing or the view has another class.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
