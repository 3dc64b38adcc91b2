/*
 * Looks up two required views in the activity's layout, stores them in its fields, and nulls them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * unbind works only once; a second call throws.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Yejiinfotivity_ViewBinding implements Unbinder {
    private Yejiinfotivity target;

    @UiThread
    public Yejiinfotivity_ViewBinding(Yejiinfotivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Yejiinfotivity_ViewBinding(Yejiinfotivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // field name appears in that error.
        target.yejilayout = Utils.findRequiredViewAsType(source, R.id.yejilayout, "field 'yejilayout'", LinearLayout.class);
        target.coutenttv = Utils.findRequiredViewAsType(source, R.id.coutenttv, "field 'coutenttv'", TextView.class);
    }

    @Override
    public void unbind() {
        Yejiinfotivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yejilayout = null;
        target.coutenttv = null;
    }
}
