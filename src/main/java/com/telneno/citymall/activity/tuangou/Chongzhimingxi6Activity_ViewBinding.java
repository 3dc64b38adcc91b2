/*
 * Generated ButterKnife binder for Chongzhimingxi6Activity. It looks up the pager and two text
 * views by id, stores them in the activity's fields, and clears them once on unbind.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi6Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi6Activity target;

  public Chongzhimingxi6Activity_ViewBinding(Chongzhimingxi6Activity target) {
    // The decor view is used as the search root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public Chongzhimingxi6Activity_ViewBinding(Chongzhimingxi6Activity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    // The field named zonghe is bound to R.id.myBbToday; a missing or mistyped view fails with the
    // quoted field name.
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'zonghe'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi6Activity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder keeps no reference to the activity.
    this.target = null;

    target.myBbPager = null;
    target.zonghe = null;
    target.xiaofeijifenlayout = null;
  }
}
