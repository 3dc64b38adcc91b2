/*
 * Binds the single myBbPager field of ChongzhimingxiActivity from a root view, defaulting to the
 * window decor view, and clears it on unbind.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ChongzhimingxiActivity_ViewBinding implements Unbinder {
  private ChongzhimingxiActivity target;

  @UiThread
  public ChongzhimingxiActivity_ViewBinding(ChongzhimingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhimingxiActivity_ViewBinding(ChongzhimingxiActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks myBbPager or if that view is not a ViewPager.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChongzhimingxiActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
