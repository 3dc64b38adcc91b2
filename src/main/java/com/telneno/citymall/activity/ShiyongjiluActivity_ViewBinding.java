/*
 * Connects ShiyongjiluActivity's two view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and unbind may run
 * only once.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class ShiyongjiluActivity_ViewBinding implements Unbinder {
  private ShiyongjiluActivity target;

  public ShiyongjiluActivity_ViewBinding(ShiyongjiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiyongjiluActivity_ViewBinding(ShiyongjiluActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view is not of the requested type, and names the field in
    // the message.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ShiyongjiluActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
