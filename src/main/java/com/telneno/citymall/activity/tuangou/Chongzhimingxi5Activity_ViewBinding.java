/*
 * Binds Chongzhimingxi5Activity's five ButterKnife fields, the pager and the four text views, to
 * views found by id. unbind sets those fields back to null and can succeed only once per binder.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi5Activity_ViewBinding implements Unbinder {
  private Chongzhimingxi5Activity target;

  public Chongzhimingxi5Activity_ViewBinding(Chongzhimingxi5Activity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public Chongzhimingxi5Activity_ViewBinding(Chongzhimingxi5Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType reports the quoted field name when the id is missing or the view's
    // type does not match, so a layout without these ids fails here rather than later.
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
    target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
    target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
  }

  @Override
  public void unbind() {
    Chongzhimingxi5Activity target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder releases the activity before nulling its fields.
    this.target = null;

    target.myBbPager = null;
    target.myBbToday = null;
    target.myBbCzStar = null;
    target.myBbJingY = null;
    target.xiaofeijifenlayout = null;
  }
}
