/*
 * Finds the tab layout and pager of DongjiemingxiActivity by ID when constructed and sets those
 * fields back to null in unbind. The one-argument constructor uses the activity's decor view as
 * the search root.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class DongjiemingxiActivity_ViewBinding implements Unbinder {
    private DongjiemingxiActivity target;

    @UiThread
    public DongjiemingxiActivity_ViewBinding(DongjiemingxiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DongjiemingxiActivity_ViewBinding(DongjiemingxiActivity target, View source) {
        this.target = target;

        target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", TabLayout.class);
        // Construction throws if the layout has no ViewPager under R.id.myBbPager, with the field
        // name in the message.
        target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DongjiemingxiActivity target = this.target;
        // Throws on a second unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myOrderTabLayout = null;
        target.myBbPager = null;
    }
}
