/*
 * Binds the activity's single ViewPager field from its layout and nulls it again on unbind. The
 * one-argument constructor searches the window's decor view. unbind throws if the bindings were
 * already cleared.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ZczrmingxiActivity_ViewBinding implements Unbinder {
    private ZczrmingxiActivity target;

    @UiThread
    public ZczrmingxiActivity_ViewBinding(ZczrmingxiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZczrmingxiActivity_ViewBinding(ZczrmingxiActivity target, View source) {
        this.target = target;

        target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZczrmingxiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.myBbPager = null;
    }
}
