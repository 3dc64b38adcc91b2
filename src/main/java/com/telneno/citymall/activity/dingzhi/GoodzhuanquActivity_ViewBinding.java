/*
 * Butter Knife binding that fills GoodzhuanquActivity's three annotated view fields from the
 * layout and clears them again on unbind.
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

public class GoodzhuanquActivity_ViewBinding implements Unbinder {
    private GoodzhuanquActivity target;

    @UiThread
    public GoodzhuanquActivity_ViewBinding(GoodzhuanquActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodzhuanquActivity_ViewBinding(GoodzhuanquActivity target, View source) {
        this.target = target;

        // A required lookup: a missing id fails here with an exception naming the field, instead
        // of leaving the field null.
        target.shopMainTab = Utils.findRequiredViewAsType(source, R.id.shopMainTab, "field 'shopMainTab'", TabLayout.class);
        target.tapviewlayouttype = Utils.findRequiredView(source, R.id.tapviewlayouttype, "field 'tapviewlayouttype'");
        target.vgAttention = Utils.findRequiredViewAsType(source, R.id.vg_attention, "field 'vgAttention'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodzhuanquActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopMainTab = null;
        target.tapviewlayouttype = null;
        target.vgAttention = null;
    }
}
