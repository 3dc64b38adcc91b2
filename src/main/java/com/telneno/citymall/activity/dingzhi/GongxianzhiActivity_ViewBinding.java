/*
 * Fills the tab layout, pager and total text view of GongxianzhiActivity from a root view by ID,
 * and sets them back to null in unbind. The one-argument constructor searches the activity's decor
 * view.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class GongxianzhiActivity_ViewBinding implements Unbinder {
    private GongxianzhiActivity target;

    @UiThread
    public GongxianzhiActivity_ViewBinding(GongxianzhiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GongxianzhiActivity_ViewBinding(GongxianzhiActivity target, View source) {
        this.target = target;

        target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", TabLayout.class);
        target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
        // Throws if the view with ID zonghe is absent or is not a TextView.
        target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GongxianzhiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails the null check above rather than
        // clearing the fields again.
        this.target = null;

        target.myOrderTabLayout = null;
        target.myOrderPager = null;
        target.zonghe = null;
    }
}
