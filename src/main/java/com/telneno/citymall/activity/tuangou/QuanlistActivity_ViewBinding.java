/*
 * Butter Knife binding that assigns QuanlistActivity's one annotated view, the pager, and clears
 * it on unbind.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class QuanlistActivity_ViewBinding implements Unbinder {
  private QuanlistActivity target;

  public QuanlistActivity_ViewBinding(QuanlistActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QuanlistActivity_ViewBinding(QuanlistActivity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuanlistActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
