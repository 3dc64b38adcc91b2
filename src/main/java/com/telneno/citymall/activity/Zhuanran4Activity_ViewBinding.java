/*
 * Binds the tab strip and pager of a Zhuanran4Activity by id from a root view and clears them on
 * unbind. Without an explicit root, the window's decor view is searched, which needs the content
 * view set first. The held target is dropped on unbind, so only the first call succeeds and a
 * later one throws IllegalStateException.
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

public class Zhuanran4Activity_ViewBinding implements Unbinder {
  private Zhuanran4Activity target;

  @UiThread
  public Zhuanran4Activity_ViewBinding(Zhuanran4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhuanran4Activity_ViewBinding(Zhuanran4Activity target, View source) {
    this.target = target;

    // The lookup requires each id to exist under source with the given class, and names the field
    // when it fails.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuanran4Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
