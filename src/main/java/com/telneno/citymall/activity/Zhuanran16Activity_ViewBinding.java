/*
 * Looks up the activity's tab strip and pager by id and stores them in its fields, then clears
 * those fields on unbind, which may run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class Zhuanran16Activity_ViewBinding implements Unbinder {
  private Zhuanran16Activity target;

  public Zhuanran16Activity_ViewBinding(Zhuanran16Activity target) {
    // Uses the window's decor view as the search root, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Zhuanran16Activity_ViewBinding(Zhuanran16Activity target, View source) {
    this.target = target;

    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    Zhuanran16Activity target = this.target;
    // A second call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
