/*
 * Butter Knife binding for KeyongActivity: the constructor finds the six annotated views under a
 * root view and stores them in the activity's fields, and unbind releases them once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class KeyongActivity_ViewBinding implements Unbinder {
  private KeyongActivity target;

  public KeyongActivity_ViewBinding(KeyongActivity target) {
    // Falls back to the window's decor view as the root, so it finds views only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public KeyongActivity_ViewBinding(KeyongActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in the message.
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
    target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
    target.myLeijiStar = Utils.findRequiredViewAsType(source, R.id.myLeijiStar, "field 'myLeijiStar'", TextView.class);
    target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", TabLayout.class);
    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KeyongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.myBbToday = null;
    target.myBbCzStar = null;
    target.myBbJingY = null;
    target.myLeijiStar = null;
    target.myBbTabLayout = null;
    target.myBbPager = null;
  }
}
