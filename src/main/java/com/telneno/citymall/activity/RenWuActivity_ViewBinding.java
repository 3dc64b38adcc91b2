/*
 * Binds RenWuActivity's views in one pass. Thirteen views are looked up and assigned to activity
 * fields. Nine views get debounced click listeners that all call the activity's one onViewClicked
 * method with the clicked view. Only renwuqingkua is both a field and a click source. The other
 * eight clickable views exist on the activity only as listeners and are held here so unbind can
 * detach them. The bindings last until unbind, which clears every field and listener and rejects a
 * second call.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class RenWuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind and used as the already-unbound marker.
     */
    private RenWuActivity target;
    /**
     * References to the nine click sources, needed solely to call setOnClickListener(null) on them
     * in unbind.
     */
    private View view7f090b6e;
    private View view7f090ba6;
    private View view7f0902e6;
    private View view7f090265;
    private View view7f090baf;
    private View view7f09014a;
    private View view7f090149;
    private View view7f0901ae;
    private View view7f0901b1;

    /**
     * Looks views up from the activity's decor view, so setContentView must have run before this.
     */
    public RenWuActivity_ViewBinding(RenWuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every listener shares this final target, so one handler receives all nine clicks and must
     * tell them apart by the View argument.
     */
    public RenWuActivity_ViewBinding(final RenWuActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong class stops binding with an exception naming the field; views
        // assigned before that point stay assigned.
        target.rwDayRecycler = Utils.findRequiredViewAsType(source, R.id.rwDayRecycler, "field 'rwDayRecycler'", RecyclerView.class);
        target.rwDayRecycler_good = Utils.findRequiredViewAsType(source, R.id.rwDayRecycler_good, "field 'rwDayRecycler_good'", RecyclerView.class);
        target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", RecyclerView.class);
        target.rwFlsFd = Utils.findRequiredViewAsType(source, R.id.rwFlsFd, "field 'rwFlsFd'", TextView.class);
        target.rwDayFLSBtLayout = Utils.findRequiredViewAsType(source, R.id.rwDayFLSBtLayout, "field 'rwDayFLSBtLayout'", LinearLayout.class);
        target.rwFlsTx = Utils.findRequiredViewAsType(source, R.id.rwFlsTx, "field 'rwFlsTx'", TextView.class);
        target.dongjiejf = Utils.findRequiredViewAsType(source, R.id.dongjiejf, "field 'dongjiejf'", TextView.class);
        target.ryztv = Utils.findRequiredViewAsType(source, R.id.ryztv, "field 'ryztv'", TextView.class);
        target.ad_banner_layout = Utils.findRequiredViewAsType(source, R.id.ad_banner_layout, "field 'ad_banner_layout'", LinearLayout.class);
        target.quanlitime_layout = Utils.findRequiredViewAsType(source, R.id.quanlitime_layout, "field 'quanlitime_layout'", RelativeLayout.class);
        target.quanlitime_tv = Utils.findRequiredViewAsType(source, R.id.quanlitime_tv, "field 'quanlitime_tv'", TextView.class);
        // Looked up untyped so the same instance can be cast to Button for the field and stored
        // for its listener.
        view = Utils.findRequiredView(source, R.id.renwuqingkua, "field 'renwuqingkua' and method 'onViewClicked'");
        target.renwuqingkua = Utils.castView(view, R.id.renwuqingkua, "field 'renwuqingkua'", Button.class);
        view7f090b6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any view class under this id is accepted.
        target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
        // Click-only: the view is found and listened to but not exposed to the activity.
        view = Utils.findRequiredView(source, R.id.rwDayFLSBt, "method 'onViewClicked'");
        view7f090ba6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hongbaolayout, "method 'onViewClicked'");
        view7f0902e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fudoulayout, "method 'onViewClicked'");
        view7f090265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rwDayZfbBt, "method 'onViewClicked'");
        view7f090baf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckmx2, "method 'onViewClicked'");
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckmx, "method 'onViewClicked'");
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duihuanjy, "method 'onViewClicked'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.duihuanxz, "method 'onViewClicked'");
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenWuActivity target = this.target;
        // Throws if unbind already ran; nulling target right after makes any repeat call hit this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rwDayRecycler = null;
        target.rwDayRecycler_good = null;
        target.listView2 = null;
        target.rwFlsFd = null;
        target.rwDayFLSBtLayout = null;
        target.rwFlsTx = null;
        target.dongjiejf = null;
        target.ryztv = null;
        target.ad_banner_layout = null;
        target.quanlitime_layout = null;
        target.quanlitime_tv = null;
        target.renwuqingkua = null;
        target.weblayout = null;

        // Detaching the listeners releases the captured activity, so these views cannot keep it
        // from being collected after unbind.
        view7f090b6e.setOnClickListener(null);
        view7f090b6e = null;
        view7f090ba6.setOnClickListener(null);
        view7f090ba6 = null;
        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;
        view7f090265.setOnClickListener(null);
        view7f090265 = null;
        view7f090baf.setOnClickListener(null);
        view7f090baf = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
    }
}
