/*
 * Wires the views of Chongzhimingxi7Activity into its fields and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Unbind must follow binding, and only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi7Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi7Activity target;

  @UiThread
  public Chongzhimingxi7Activity_ViewBinding(Chongzhimingxi7Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chongzhimingxi7Activity_ViewBinding(Chongzhimingxi7Activity target, View source) {
    this.target = target;

    // Each lookup finds the view by id, casts it to the stated class and throws when it is absent
    // or of another type; note that zonghe takes the myBbToday view.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'zonghe'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi7Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
    target.zonghe = null;
    target.xiaofeijifenlayout = null;
  }
}
