/*
 * Binds the sliding tab strip and the view pager from the collect layout into the activity's
 * fields, and sets them to null on unbind. The one-argument constructor searches the activity's
 * decor view. A missing view or a wrong type makes binding fail. A second unbind throws
 * IllegalStateException, because the target reference is cleared on the first call.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // The decor view is the root searched for the two ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mRechargeVg = Utils.findRequiredViewAsType(source, R.id.vg, "field 'mRechargeVg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mRechargeVg = null;
  }
}
