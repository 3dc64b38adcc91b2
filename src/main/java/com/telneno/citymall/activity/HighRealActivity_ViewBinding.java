/*
 * Binds highRealTitle and routes clicks on the highRealStart view to onViewClicked through a
 * debouncing listener. That view is kept in view7f0902db so unbind can detach the listener. unbind
 * clears target first, so a second call throws instead of working on already-cleared fields.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class HighRealActivity_ViewBinding implements Unbinder {
    private HighRealActivity target;

    private View view7f0902db;

    public HighRealActivity_ViewBinding(HighRealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HighRealActivity_ViewBinding(final HighRealActivity target, View source) {
        this.target = target;

        View view;
        target.highRealTitle = Utils.findRequiredViewAsType(source, R.id.highRealTitle, "field 'highRealTitle'", TextView.class);
        // The description string names the method this view serves and appears in the exception if
        // the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.highRealStart, "method 'onViewClicked'");
        view7f0902db = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap starts one permission check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HighRealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highRealTitle = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
    }
}
