/*
 * Finds MyBaoBiaoActivity's four header text views, tab layout and pager in a root view and
 * assigns them to its fields. By default the root is the window's decor view. Every lookup is
 * required, so a missing id or a view of the wrong type fails with the quoted field name before
 * the activity uses any of them. unbind nulls every field it set and may run only once. A second
 * call throws IllegalStateException because the target is already gone.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class MyBaoBiaoActivity_ViewBinding implements Unbinder {
  private MyBaoBiaoActivity target;

  @UiThread
  public MyBaoBiaoActivity_ViewBinding(MyBaoBiaoActivity target) {
    // The window's decor view is searched, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaoBiaoActivity_ViewBinding(MyBaoBiaoActivity target, View source) {
    this.target = target;

    // The order of lookups does not matter. Each one targets a separate field and fails on its own
    // id.
    target.myBbCount = Utils.findRequiredViewAsType(source, R.id.myBbCount, "field 'myBbCount'", TextView.class);
    target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaoBiaoActivity target = this.target;
    // Nulling the target on the first call is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the activity finds null, so code running after
    // unbind must not touch the views.
    target.myBbCount = null;
    target.myBbJingY = null;
    target.myBbToday = null;
    target.myBbCzStar = null;
    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
