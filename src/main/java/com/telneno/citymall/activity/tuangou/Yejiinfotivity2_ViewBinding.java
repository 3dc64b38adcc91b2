/*
 * Butter Knife view binding for Yejiinfotivity2. The constructor looks up the list container and
 * the five summary text views under the given root and assigns them to the activity's fields.
 * unbind sets them back to null and can be called only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Yejiinfotivity2_ViewBinding implements Unbinder {
    private Yejiinfotivity2 target;

    public Yejiinfotivity2_ViewBinding(Yejiinfotivity2 activity) {
        // The window's decor view is the search root, so every id in the window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    public Yejiinfotivity2_ViewBinding(Yejiinfotivity2 target, View source) {
        this.target = target;


        // findRequiredViewAsType throws when an id is missing or has a different view class, so a
        // layout mismatch shows up at bind time.
        target.jianglilayout = Utils.findRequiredViewAsType(source, R.id.jianglilayout, "field 'jianglilayout'", LinearLayout.class);
        target.bili_amt = Utils.findRequiredViewAsType(source, R.id.bili_amt, "field 'bili_amt'", TextView.class);
        target.bili_name = Utils.findRequiredViewAsType(source, R.id.bili_name, "field 'bili_name'", TextView.class);
        target.jiangjin_amt = Utils.findRequiredViewAsType(source, R.id.jiangjin_amt, "field 'jiangjin_amt'", TextView.class);
        target.jiangjin_name = Utils.findRequiredViewAsType(source, R.id.jiangjin_name, "field 'jiangjin_name'", TextView.class);
        target.jinxzorder = Utils.findRequiredViewAsType(source, R.id.jinxzorder, "field 'jinxzorder'", TextView.class);
    }

    @Override
    public void unbind() {
        Yejiinfotivity2 target = this.target;
        // Clearing target first makes a repeated unbind throw this exception instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.jianglilayout = null;

        target.bili_amt = null;
        target.bili_name = null;
        target.jiangjin_amt = null;
        target.jiangjin_name = null;
        target.jinxzorder = null;

    }
}
