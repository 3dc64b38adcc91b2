/*
 * Looks up the activity's history list and service layout by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnNegotinHistoryActivity_ViewBinding implements Unbinder {
    private ReturnNegotinHistoryActivity target;

    public ReturnNegotinHistoryActivity_ViewBinding(ReturnNegotinHistoryActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnNegotinHistoryActivity_ViewBinding(ReturnNegotinHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, naming the
        // field in the message.
        target.orderAffirmList = Utils.findRequiredViewAsType(source, R.id.orderAffirmList, "field 'orderAffirmList'", RecyclerView.class);
        target.kefulayout = Utils.findRequiredViewAsType(source, R.id.kefulayout, "field 'kefulayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReturnNegotinHistoryActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderAffirmList = null;
        target.kefulayout = null;
    }
}
