/*
 * Assigns the activity's publicRecycler from the layout, throwing if the id is missing or is not a
 * RecyclerView, and unbind nulls it again.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReportReasonActivity_ViewBinding implements Unbinder {
    private ReportReasonActivity target;

    public ReportReasonActivity_ViewBinding(ReportReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportReasonActivity_ViewBinding(ReportReasonActivity target, View source) {
        this.target = target;

        target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportReasonActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicRecycler = null;
    }
}
