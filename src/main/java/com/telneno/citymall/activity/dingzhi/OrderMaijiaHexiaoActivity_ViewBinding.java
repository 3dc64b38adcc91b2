/*
 * Butter Knife binding for OrderMaijiaHexiaoActivity: it fills the tab layout and pager fields
 * from the decor view and nulls them on unbind.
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

public class OrderMaijiaHexiaoActivity_ViewBinding implements Unbinder {
    private OrderMaijiaHexiaoActivity target;

    @UiThread
    public OrderMaijiaHexiaoActivity_ViewBinding(OrderMaijiaHexiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMaijiaHexiaoActivity_ViewBinding(OrderMaijiaHexiaoActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view has another
        // type.
        target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", SlidingTabLayout.class);
        target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMaijiaHexiaoActivity target = this.target;
        // Guards against a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myOrderTabLayout = null;
        target.myOrderPager = null;
    }
}
