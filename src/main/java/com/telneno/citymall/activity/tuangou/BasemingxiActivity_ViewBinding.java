/*
 * Binds the activity's myBbPager field to the view with that id, found under the window's decor
 * view by default or under a given root view. It clears the field again on unbind.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class BasemingxiActivity_ViewBinding implements Unbinder {
  private BasemingxiActivity target;

  public BasemingxiActivity_ViewBinding(BasemingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasemingxiActivity_ViewBinding(BasemingxiActivity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BasemingxiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
