/*
 * Binds and clears the activity's myBbPager field. The constructors look up R.id.myBbPager in the
 * given view, which is the window's decor view by default, and fail if it is missing or is not a
 * ViewPager.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class QuanyizhiMingxiActivity_ViewBinding implements Unbinder {
  private QuanyizhiMingxiActivity target;

  public QuanyizhiMingxiActivity_ViewBinding(QuanyizhiMingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuanyizhiMingxiActivity_ViewBinding(QuanyizhiMingxiActivity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuanyizhiMingxiActivity target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
