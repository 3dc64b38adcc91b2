/*
 * Looks up realSuccessName and realSuccessId in the given root view and assigns them to the
 * activity; findRequiredViewAsType throws if either id is missing or the view is not a TextView.
 * unbind nulls both fields and can run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class HighRealedActivity_ViewBinding implements Unbinder {
    private HighRealedActivity target;

    public HighRealedActivity_ViewBinding(HighRealedActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public HighRealedActivity_ViewBinding(HighRealedActivity target, View source) {
        this.target = target;

        target.realSuccessName = Utils.findRequiredViewAsType(source, R.id.realSuccessName, "field 'realSuccessName'", TextView.class);
        target.realSuccessId = Utils.findRequiredViewAsType(source, R.id.realSuccessId, "field 'realSuccessId'", TextView.class);
    }

    @Override
    public void unbind() {
        HighRealedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realSuccessName = null;
        target.realSuccessId = null;
    }
}
