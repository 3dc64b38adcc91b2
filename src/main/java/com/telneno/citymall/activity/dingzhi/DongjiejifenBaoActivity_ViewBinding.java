/*
 * Looks up the three views that DongjiejifenBaoActivity annotates with @BindView by their IDs,
 * assigns them to its fields, and sets them back to null in unbind. The one-argument constructor
 * searches the activity's whole decor view, while the two-argument one searches any root it is
 * given.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;

public class DongjiejifenBaoActivity_ViewBinding implements Unbinder {
    private DongjiejifenBaoActivity target;

    @UiThread
    public DongjiejifenBaoActivity_ViewBinding(DongjiejifenBaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DongjiejifenBaoActivity_ViewBinding(DongjiejifenBaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this ID or the view is not of
        // the given class, naming the field in the message.
        target.myOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.myOrderTabLayout, "field 'myOrderTabLayout'", TabLayout.class);
        target.myOrderPager = Utils.findRequiredViewAsType(source, R.id.myOrderPager, "field 'myOrderPager'", ViewPager.class);
        target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind call hits the null
        // check and throws instead of running again.
        DongjiejifenBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myOrderTabLayout = null;
        target.myOrderPager = null;
        target.zonghe = null;
    }
}
