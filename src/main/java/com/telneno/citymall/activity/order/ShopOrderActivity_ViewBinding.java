/*
 * Binds ShopOrderActivity's search box, rank text, tab layout and pager from its layout by id, and
 * on unbind sets those four fields back to null so the activity no longer holds the views.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class ShopOrderActivity_ViewBinding implements Unbinder {
    private ShopOrderActivity target;

    public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderActivity_ViewBinding(ShopOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws when its view is missing or has another type, naming the field it was
        // meant for.
        target.shopOrderSearch = Utils.findRequiredViewAsType(source, R.id.shopOrderSearch, "field 'shopOrderSearch'", EditText.class);
        target.shopOrderRank = Utils.findRequiredViewAsType(source, R.id.shopOrderRank, "field 'shopOrderRank'", TextView.class);
        target.shopOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.shopOrderTabLayout, "field 'shopOrderTabLayout'", TabLayout.class);
        target.shopOrderPager = Utils.findRequiredViewAsType(source, R.id.shopOrderPager, "field 'shopOrderPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopOrderActivity target = this.target;
        // The target is cleared on the first unbind, so any repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopOrderSearch = null;
        target.shopOrderRank = null;
        target.shopOrderTabLayout = null;
        target.shopOrderPager = null;
    }
}
