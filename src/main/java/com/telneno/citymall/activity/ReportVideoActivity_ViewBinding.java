/*
 * Connects the four annotated view fields of ReportVideoActivity to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * Each id is resolved with the view type given. unbind drops its target reference first, so a
 * second call throws.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReportVideoActivity_ViewBinding implements Unbinder {
    private ReportVideoActivity target;

    public ReportVideoActivity_ViewBinding(ReportVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportVideoActivity_ViewBinding(ReportVideoActivity target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a missing or wrongly typed view is reported
        // under that field.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", EditText.class);
        target.feedBackNum = Utils.findRequiredViewAsType(source, R.id.feedBackNum, "field 'feedBackNum'", TextView.class);
        target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.et_advice = null;
        target.feedBackNum = null;
        target.publicRecycler = null;
    }
}
