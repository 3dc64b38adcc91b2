/*
 * Connects ShopCollectFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * target. The four clickable views get a DebouncingOnClickListener that forwards to onViewClicked,
 * and they are kept in fields so unbind can detach them. unbind clears every field and listener
 * and may run only once.
 */
package com.telneno.citymall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCollectFragment_ViewBinding implements Unbinder {
    private ShopCollectFragment target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View view7f090d3e;
    private View view7f0909ad;
    private View view7f0909ae;
    private View view7f09043f;

    public ShopCollectFragment_ViewBinding(final ShopCollectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so a
        // renamed or removed view shows up at binding time instead of as a later null.
        view = Utils.findRequiredView(source, R.id.tv_bar_more, "field 'tvBarMore' and method 'onViewClicked'");
        target.tvBarMore = Utils.castView(view, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
        view7f090d3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myFootprintRefresh = Utils.findRequiredViewAsType(source, R.id.myFootprintRefresh, "field 'myFootprintRefresh'", SmartRefreshLayout.class);
        target.myFootprintRecycler = Utils.findRequiredViewAsType(source, R.id.myFootprintRecycler, "field 'myFootprintRecycler'", RecyclerView.class);
        target.myFootprintDelLayout = Utils.findRequiredViewAsType(source, R.id.myFootprintDelLayout, "field 'myFootprintDelLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll' and method 'onViewClicked'");
        target.myFootprintCheckAll = Utils.castView(view, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll'", ImageView.class);
        view7f0909ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_bar_more2 = Utils.findRequiredViewAsType(source, R.id.tv_bar_more2, "field 'tv_bar_more2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myFootprintDel, "field 'myFootprintDel' and method 'onViewClicked'");
        target.myFootprintDel = Utils.castView(view, R.id.myFootprintDel, "field 'myFootprintDel'", Button.class);
        view7f0909ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field on the fragment; it is bound only for its click, which reaches the
        // same onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09043f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCollectFragment target = this.target;
        // A second call finds target already null and throws, so the bindings must be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBarMore = null;
        target.myFootprintRefresh = null;
        target.myFootprintRecycler = null;
        target.myFootprintDelLayout = null;
        target.myFootprintCheckAll = null;
        target.tv_bar_more2 = null;
        target.myFootprintDel = null;

        // Detaching the listeners drops the anonymous listeners' references to the fragment.
        view7f090d3e.setOnClickListener(null);
        view7f090d3e = null;
        view7f0909ad.setOnClickListener(null);
        view7f0909ad = null;
        view7f0909ae.setOnClickListener(null);
        view7f0909ae = null;
        view7f09043f.setOnClickListener(null);
        view7f09043f = null;
    }
}
