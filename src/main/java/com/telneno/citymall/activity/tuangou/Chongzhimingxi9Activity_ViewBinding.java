/*
 * Binds the four view fields of Chongzhimingxi9Activity by id and nulls them on unbind. The
 * one-argument constructor uses the window decor view as its root, so every required view must
 * already be in the window when it runs.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi9Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi9Activity target;

  @UiThread
  public Chongzhimingxi9Activity_ViewBinding(Chongzhimingxi9Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chongzhimingxi9Activity_ViewBinding(Chongzhimingxi9Activity target, View source) {
    this.target = target;

    // Any missing or wrongly typed view throws, with the field name in the message.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi9Activity target = this.target;
    // A null target means unbind already ran, so the error stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
    target.myBbToday = null;
    target.xiaofeijifenlayout = null;
    target.myBbCzStar = null;
  }
}
