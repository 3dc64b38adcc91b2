/*
 * Binds the activity's tab strip and pager fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. The fields are unset
 * until a binding is constructed, so one has to be constructed before initAllMembersView reads
 * them.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class Zhuanran22Activity_ViewBinding  implements Unbinder {
    private Zhuanran22Activity target;

    public Zhuanran22Activity_ViewBinding(Zhuanran22Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Zhuanran22Activity_ViewBinding(Zhuanran22Activity target, View source) {
        this.target = target;

        // Each lookup requires a view of this id and type; the quoted field name describes a
        // failed lookup.
        target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
        target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        Zhuanran22Activity target = this.target;
        // target is nulled by the first unbind, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds the views.
        target.myBbTabLayout = null;
        target.myBbPager = null;
    }
}
