/*
 * ButterKnife-style binder for ShopGoodTypeoneFragment. The constructor finds goodTypeGoodList in
 * the source view as a RecyclerView and stores it on the target; unbind clears that field and the
 * target reference.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopGoodTypeoneFragment_ViewBinding implements Unbinder {
    private ShopGoodTypeoneFragment target;

    public ShopGoodTypeoneFragment_ViewBinding(ShopGoodTypeoneFragment target, View source) {
        this.target = target;

        target.goodTypeGoodList = Utils.findRequiredViewAsType(source, R.id.goodTypeGoodList, "field 'goodTypeGoodList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopGoodTypeoneFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.goodTypeGoodList = null;
    }
}
