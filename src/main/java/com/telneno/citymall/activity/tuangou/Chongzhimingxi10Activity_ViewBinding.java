/*
 * Fills Chongzhimingxi10Activity's three bound fields from its window and nulls them on unbind. No
 * listeners are attached here because the activity wires its own click, and a second unbind throws
 * IllegalStateException.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Chongzhimingxi10Activity_ViewBinding implements Unbinder {
    private Chongzhimingxi10Activity target;

    @UiThread
    public Chongzhimingxi10Activity_ViewBinding(Chongzhimingxi10Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Chongzhimingxi10Activity_ViewBinding(Chongzhimingxi10Activity target, View source) {
        this.target = target;

        target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
        // The field zonghe is found under the id myBbToday, matching the @BindView on the
        // activity.
        target.zonghe = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'zonghe'", TextView.class);
        target.xiaofeijifenlayout = Utils.findRequiredViewAsType(source, R.id.xiaofeijifenlayout, "field 'xiaofeijifenlayout'", TextView.class);
    }

    @Override
    public void unbind() {
        Chongzhimingxi10Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeat call is caught by the check above.
        this.target = null;

        target.myBbPager = null;
        target.zonghe = null;
        target.xiaofeijifenlayout = null;
    }
}
