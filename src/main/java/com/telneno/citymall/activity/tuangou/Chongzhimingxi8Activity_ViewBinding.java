/*
 * Connects Chongzhimingxi8Activity's three view fields to its layout and later releases them.
 * Without a root argument, the decor view of the activity window is searched.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi8Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi8Activity target;

  @UiThread
  public Chongzhimingxi8Activity_ViewBinding(Chongzhimingxi8Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chongzhimingxi8Activity_ViewBinding(Chongzhimingxi8Activity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or points to another class, so the layout must contain all
    // three views; zonghe is filled from the myBbToday id.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'zonghe'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi8Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
    target.zonghe = null;
    target.xiaofeijifenlayout = null;
  }
}
