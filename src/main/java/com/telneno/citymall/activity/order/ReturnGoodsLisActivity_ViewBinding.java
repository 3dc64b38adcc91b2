/*
 * Attaches ReturnGoodsLisActivity's list field. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up orderAffirmList under the given root and fails if it
 * is missing or not a RecyclerView. unbind clears the field and the stored target, and a second
 * unbind throws.
 */
package com.telneno.citymall.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnGoodsLisActivity_ViewBinding implements Unbinder {
    private ReturnGoodsLisActivity target;

    public ReturnGoodsLisActivity_ViewBinding(ReturnGoodsLisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsLisActivity_ViewBinding(ReturnGoodsLisActivity target, View source) {
        this.target = target;

        target.orderAffirmList = Utils.findRequiredViewAsType(source, R.id.orderAffirmList, "field 'orderAffirmList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReturnGoodsLisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderAffirmList = null;
    }
}
