/*
 * Binds the single pager field of OrderVipmingxiActivity to the myBbPager view, searching the
 * window's decor view when no root is given, and clears it on unbind.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class OrderVipmingxiActivity_ViewBinding implements Unbinder {
  private OrderVipmingxiActivity target;

  @UiThread
  public OrderVipmingxiActivity_ViewBinding(OrderVipmingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVipmingxiActivity_ViewBinding(OrderVipmingxiActivity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVipmingxiActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
