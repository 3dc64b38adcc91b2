/*
 * Assigns the tab layout, the tapviewlayouttype view and the pager of Goodzhuanqu3Activity from a
 * root view by ID, and clears those fields in unbind. With one argument, the root is the
 * activity's decor view.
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

public class Goodzhuanqu3Activity_ViewBinding implements Unbinder {
    private Goodzhuanqu3Activity target;

    @UiThread
    public Goodzhuanqu3Activity_ViewBinding(Goodzhuanqu3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Goodzhuanqu3Activity_ViewBinding(Goodzhuanqu3Activity target, View source) {
        this.target = target;

        target.shopMainTab = Utils.findRequiredViewAsType(source, R.id.shopMainTab, "field 'shopMainTab'", TabLayout.class);
        // tapviewlayouttype is declared as a plain View, so it is fetched with findRequiredView
        // and no type check.
        target.tapviewlayouttype = Utils.findRequiredView(source, R.id.tapviewlayouttype, "field 'tapviewlayouttype'");
        // The field vgAttention is bound from ID vg_attention; construction throws if that ID is
        // missing or is not a ViewPager.
        target.vgAttention = Utils.findRequiredViewAsType(source, R.id.vg_attention, "field 'vgAttention'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Goodzhuanqu3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the null check.
        this.target = null;

        target.shopMainTab = null;
        target.tapviewlayouttype = null;
        target.vgAttention = null;
    }
}
