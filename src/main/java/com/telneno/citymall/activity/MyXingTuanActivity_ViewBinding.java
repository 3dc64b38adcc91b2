/*
 * Connects MyXingTuanActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and casts it to the
 * field's type. For myXtLevel, myXtRecommendPhone and myXtCopy it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in fields
 * so unbind can detach their listeners after nulling the activity's view fields; unbind works once
 * and throws if called again.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class MyXingTuanActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MyXingTuanActivity target;
    /**
     * view7f0909cd, view7f0909d2 and view7f0909cb hold the myXtLevel, myXtRecommendPhone and
     * myXtCopy views, kept only so unbind can remove their listeners.
     */
    private View view7f0909cd;
    private View view7f0909d2;
    private View view7f0909cb;

    public MyXingTuanActivity_ViewBinding(MyXingTuanActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public MyXingTuanActivity_ViewBinding(final MyXingTuanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the id is absent or
        // the view has the wrong type, so a layout mismatch shows up at bind time rather than on
        // first use.
        target.myXtHead = Utils.findRequiredViewAsType(source, R.id.myXtHead, "field 'myXtHead'", CircleImageView.class);
        target.myXtName = Utils.findRequiredViewAsType(source, R.id.myXtName, "field 'myXtName'", TextView.class);
        // myXtLevel is both a field and a click source, so it is found once, cast for the field
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.myXtLevel, "field 'myXtLevel' and method 'onViewClicked'");
        target.myXtLevel = Utils.castView(view, R.id.myXtLevel, "field 'myXtLevel'", ImageView.class);
        this.view7f0909cd = view;
        // DebouncingOnClickListener ignores clicks until its pending re-enable has run, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myXtPhone = Utils.findRequiredViewAsType(source, R.id.myXtPhone, "field 'myXtPhone'", TextView.class);
        target.myXtRecommendName = Utils.findRequiredViewAsType(source, R.id.myXtRecommendName, "field 'myXtRecommendName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.myXtRecommendPhone, "field 'myXtRecommendPhone' and method 'onViewClicked'");
        target.myXtRecommendPhone = Utils.castView(view2, R.id.myXtRecommendPhone, "field 'myXtRecommendPhone'", TextView.class);
        this.view7f0909d2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myXtCode = Utils.findRequiredViewAsType(source, R.id.myXtCode, "field 'myXtCode'", TextView.class);
        target.myXtTag = Utils.findRequiredViewAsType(source, R.id.myXtTag, "field 'myXtTag'", TextView.class);
        target.shengjitishi = Utils.findRequiredViewAsType(source, R.id.shengjitishi, "field 'shengjitishi'", TextView.class);
        target.myXtXtNum = Utils.findRequiredViewAsType(source, R.id.myXtXtNum, "field 'myXtXtNum'", TextView.class);
        target.myXtXtiNum = Utils.findRequiredViewAsType(source, R.id.myXtXtiNum, "field 'myXtXtiNum'", TextView.class);
        target.qiansanriyeji = Utils.findRequiredViewAsType(source, R.id.qiansanriyeji, "field 'qiansanriyeji'", TextView.class);
        target.myXtTabLayout = Utils.findRequiredViewAsType(source, R.id.myXtTabLayout, "field 'myXtTabLayout'", SlidingTabLayout.class);
        target.myXtPager = Utils.findRequiredViewAsType(source, R.id.myXtPager, "field 'myXtPager'", ViewPager.class);
        target.shangzhouyeji = Utils.findRequiredViewAsType(source, R.id.shangzhouyeji, "field 'shangzhouyeji'", TextView.class);
        target.benzhouyeji = Utils.findRequiredViewAsType(source, R.id.benzhouyeji, "field 'benzhouyeji'", TextView.class);
        target.vipcode = Utils.findRequiredViewAsType(source, R.id.vipcode, "field 'vipcode'", TextView.class);
        // myXtCopy has no field in the activity; it is looked up only to receive a click listener.
        View view3 = Utils.findRequiredView(source, R.id.myXtCopy, "method 'onViewClicked'");
        this.view7f0909cb = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyXingTuanActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks this binding as released before any field is touched.
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree.
        target.myXtHead = null;
        target.myXtName = null;
        target.myXtLevel = null;
        target.myXtPhone = null;
        target.myXtRecommendName = null;
        target.myXtRecommendPhone = null;
        target.myXtCode = null;
        target.myXtTag = null;
        target.shengjitishi = null;
        target.myXtXtNum = null;
        target.myXtXtiNum = null;
        target.qiansanriyeji = null;
        target.myXtTabLayout = null;
        target.myXtPager = null;
        target.shangzhouyeji = null;
        target.benzhouyeji = null;
        target.vipcode = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        this.view7f0909cd.setOnClickListener(null);
        this.view7f0909cd = null;
        this.view7f0909d2.setOnClickListener(null);
        this.view7f0909d2 = null;
        this.view7f0909cb.setOnClickListener(null);
        this.view7f0909cb = null;
    }
}
