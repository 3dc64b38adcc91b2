/*
 * Fills the activity's tab layout, pager and grid fields with views found under a root view, which
 * defaults to the window's decor view. unbind clears those fields.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class QujilulistActivity_ViewBinding implements Unbinder {
  private QujilulistActivity target;

  public QujilulistActivity_ViewBinding(QujilulistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QujilulistActivity_ViewBinding(QujilulistActivity target, View source) {
    this.target = target;

    // A "required" lookup fails with an exception if the id is absent or the view has another
    // type, rather than leaving the field null.
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", TabLayout.class);
    target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
    target.qulistlistview = Utils.findRequiredViewAsType(source, R.id.qulistlistview, "field 'qulistlistview'", GridView.class);
  }

  @Override
  public void unbind() {
    QujilulistActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbTabLayout = null;
    target.myOrderPager = null;
    target.qulistlistview = null;
  }
}
