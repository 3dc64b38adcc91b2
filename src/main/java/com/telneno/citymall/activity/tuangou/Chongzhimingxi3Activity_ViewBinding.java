/*
 * Connects Chongzhimingxi3Activity's ButterKnife fields to views. The constructor looks up each
 * required view by id in the source view and assigns it to the matching field. unbind clears those
 * fields and may run only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi3Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi3Activity target;

  /**
   * Without an explicit source view, the whole window's decor view is searched.
   */
  public Chongzhimingxi3Activity_ViewBinding(Chongzhimingxi3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Chongzhimingxi3Activity_ViewBinding(Chongzhimingxi3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is absent
    // or the view has another type; zonghe is bound to R.id.myBbToday.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'zonghe'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi3Activity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first stops the binder from holding on to the activity after unbinding.
    this.target = null;

    target.myBbPager = null;
    target.zonghe = null;
    target.xiaofeijifenlayout = null;
  }
}
