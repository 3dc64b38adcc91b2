/*
 * Looks up the tab strip and pager by id under a root view and assigns them to a
 * Zhuanran7Activity, then sets them to null on unbind. The one-argument form uses the window's
 * decor view as the root, so it needs the content view set first. unbind is valid only once.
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

public class Zhuanran7Activity_ViewBinding implements Unbinder {
  private Zhuanran7Activity target;

  @UiThread
  public Zhuanran7Activity_ViewBinding(Zhuanran7Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran7Activity_ViewBinding(Zhuanran7Activity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or the view is of another type.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran7Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, calling unbind again throws instead of touching the activity.
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
