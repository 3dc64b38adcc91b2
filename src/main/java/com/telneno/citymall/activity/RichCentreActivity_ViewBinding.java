/*
 * Binds the richCentreWeb container of RichCentreActivity to the view with that id, looking in the
 * window decor view by default, and clears it on unbind. A second unbind throws because the target
 * reference is already null.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class RichCentreActivity_ViewBinding implements Unbinder {
    private RichCentreActivity target;

    public RichCentreActivity_ViewBinding(RichCentreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RichCentreActivity_ViewBinding(RichCentreActivity target, View source) {
        this.target = target;

        // The container must be a LinearLayout, since AgentWeb is attached inside it.
        target.richCentreWeb = Utils.findRequiredViewAsType(source, R.id.richCentreWeb, "field 'richCentreWeb'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RichCentreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.richCentreWeb = null;
    }
}
