/*
 * Assigns the activity's five view fields, namely three counters, the tab strip and the pager,
 * from its layout, and nulls them in unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. Each lookup throws if a view is
 * missing or has the wrong type. unbind works once, and later calls throw.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class ZichaninfoActivity2_ViewBinding implements Unbinder {
    private ZichaninfoActivity2 target;

    @UiThread
    public ZichaninfoActivity2_ViewBinding(ZichaninfoActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZichaninfoActivity2_ViewBinding(ZichaninfoActivity2 target, View source) {
        this.target = target;

        // The three TextViews bound first are the counters that ZichaninfoActivity2 gives its
        // custom font.
        target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
        target.myBbCzStar = Utils.findRequiredViewAsType(source, R.id.myBbCzStar, "field 'myBbCzStar'", TextView.class);
        target.myBbJingY = Utils.findRequiredViewAsType(source, R.id.myBbJingY, "field 'myBbJingY'", TextView.class);
        target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", TabLayout.class);
        target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZichaninfoActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind fail fast instead of clearing
        // the fields again.
        this.target = null;

        target.myBbToday = null;
        target.myBbCzStar = null;
        target.myBbJingY = null;
        target.myBbTabLayout = null;
        target.myBbPager = null;
    }
}
