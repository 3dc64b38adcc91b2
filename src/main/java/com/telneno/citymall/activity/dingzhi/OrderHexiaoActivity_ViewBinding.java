/*
 * Butter Knife binding that fills OrderHexiaoActivity's tab layout and pager from its layout and
 * clears both on unbind.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class OrderHexiaoActivity_ViewBinding implements Unbinder {
    private OrderHexiaoActivity target;

    @UiThread
    public OrderHexiaoActivity_ViewBinding(OrderHexiaoActivity target) {
        // Searches for the views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHexiaoActivity_ViewBinding(OrderHexiaoActivity target, View source) {
        this.target = target;

        // Required lookups: a missing id, or a view of another type, fails here with an exception
        // naming the field.
        target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", SlidingTabLayout.class);
        target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHexiaoActivity target = this.target;
        // Unbinding twice throws, because the first unbind nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myOrderTabLayout = null;
        target.myOrderPager = null;
    }
}
