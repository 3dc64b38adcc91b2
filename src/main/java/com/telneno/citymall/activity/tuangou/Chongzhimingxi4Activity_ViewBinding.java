/*
 * Binds the four ButterKnife fields of Chongzhimingxi4Activity. The constructor finds each
 * required view by id and stores it in the activity. unbind nulls the same fields and rejects a
 * second call.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi4Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi4Activity target;

  public Chongzhimingxi4Activity_ViewBinding(Chongzhimingxi4Activity target) {
    // With no source view given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Chongzhimingxi4Activity_ViewBinding(Chongzhimingxi4Activity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view is not of the requested class.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi4Activity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the activity's fields.
    this.target = null;

    target.myBbPager = null;
    target.myBbToday = null;
    target.xiaofeijifenlayout = null;
    target.myBbCzStar = null;
  }
}
