/*
 * Binds the two RecyclerView fields of ShopGoodTypeFragment from a root view and clears them on
 * unbind.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopGoodTypeFragment_ViewBinding implements Unbinder {
    private ShopGoodTypeFragment target;

    public ShopGoodTypeFragment_ViewBinding(ShopGoodTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or has another view
        // type.
        target.goodTypeList = Utils.findRequiredViewAsType(source, R.id.goodTypeList, "field 'goodTypeList'", RecyclerView.class);
        target.goodTypeGoodList = Utils.findRequiredViewAsType(source, R.id.goodTypeGoodList, "field 'goodTypeGoodList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopGoodTypeFragment target = this.target;
        // A binding can be released only once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodTypeList = null;
        target.goodTypeGoodList = null;
    }
}
