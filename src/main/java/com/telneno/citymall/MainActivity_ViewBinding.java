/*
 * Connects MainActivity to the views of its window with ButterKnife. The constructor looks up each
 * view by id and stores it in the activity's matching field. For clickable views it also attaches
 * a debounced listener that forwards to the activity's single onClicked method. Views that get a
 * listener are also kept in this object's own fields, which unbind later uses to detach them. The
 * binding holds target from construction until unbind, and unbind may run only once.
 */
package com.telneno.citymall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.widget.NaviItem;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it; unbind uses the null value
     * to detect a repeated call.
     */
    private MainActivity target;
    /**
     * Each view7f… field holds one view that received a click listener, so unbind can remove that
     * listener. Views bound only to an activity field are not kept here.
     */
    private View view7f0909f5;
    private View view7f0909f8;
    private View view7f0909f6;
    private View view7f0909f4;
    private View view7f0909f7;
    private View view7f09093e;
    private View view7f090938;
    private View view7f090935;
    private View view7f090937;
    private View view7f090940;
    private View view7f090934;
    private View view7f09093d;
    private View view7f09093f;
    private View view7f090933;
    private View view7f090932;
    private View view7f090936;
    private View view7f09093a;
    private View view7f090943;

    /**
     * Binds against the activity's whole decor view, so setContentView must already have run; a
     * required view not yet in the window makes the lookup throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Precondition: source contains every id looked up below. findRequiredView and
     * findRequiredViewAsType throw an IllegalStateException naming the description string when an
     * id is missing, and castView throws when the view is not of the requested class. A renamed or
     * retyped layout view therefore fails here at bind time rather than later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Field-only binding: there is no listener, so nothing is kept for unbind.
        target.mainPaper = Utils.findRequiredViewAsType(source, R.id.mainPaper, "field 'mainPaper'", ViewPager2.class);
        // Lookup and cast are separate steps because the same View must also be stored in
        // view7f0909f8 and given a listener, while mType gets the NaviItem cast of it.
        view = Utils.findRequiredView(source, R.id.ni_type, "field 'mType' and method 'onClicked'");
        target.mType = Utils.castView(view, R.id.ni_type, "field 'mType'", NaviItem.class);
        view7f0909f8 = view;
        // The anonymous listener captures target, which is why unbind must clear it. ButterKnife's
        // debouncing listener drops a click that arrives before the main thread has finished with
        // the previous one, so two simultaneous taps reach onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same onClicked with the clicked view.
                // That view is the only thing that tells the five nav items and the drawer entries
                // apart.
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ni_buycar, "field 'mBuycar' and method 'onClicked'");
        target.mBuycar = Utils.castView(view, R.id.ni_buycar, "field 'mBuycar'", NaviItem.class);
        view7f0909f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ni_my, "field 'mNiMy' and method 'onClicked'");
        target.mNiMy = Utils.castView(view, R.id.ni_my, "field 'mNiMy'", NaviItem.class);
        view7f0909f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ni_msg, "field 'mNiMsg' and method 'onClicked'");
        target.mNiMsg = Utils.castView(view, R.id.ni_msg, "field 'mNiMsg'", NaviItem.class);
        view7f0909f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ni_home, "field 'mNiHome' and method 'onClicked'");
        target.mNiHome = Utils.castView(view, R.id.ni_home, "field 'mNiHome'", NaviItem.class);
        view7f0909f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.mainCoordinator = Utils.findRequiredViewAsType(source, R.id.mainCoordinator, "field 'mainCoordinator'", RelativeLayout.class);
        target.mainDrawer = Utils.findRequiredViewAsType(source, R.id.mainDrawer, "field 'mainDrawer'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.mainDrawerShop, "field 'mainDrawerShop' and method 'onClicked'");
        target.mainDrawerShop = Utils.castView(view, R.id.mainDrawerShop, "field 'mainDrawerShop'", TextView.class);
        view7f09093e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These state labels and containers get a field but no listener, so unbind only nulls
        // them.
        target.mainDrawerYoungState = Utils.findRequiredViewAsType(source, R.id.mainDrawerYoungState, "field 'mainDrawerYoungState'", TextView.class);
        target.mainDraweshimingState = Utils.findRequiredViewAsType(source, R.id.mainDraweshimingState, "field 'mainDraweshimingState'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.mainDrawerRealState = Utils.findRequiredViewAsType(source, R.id.mainDrawerRealState, "field 'mainDrawerRealState'", TextView.class);
        target.mainDrawerService = Utils.findRequiredViewAsType(source, R.id.mainDrawerService, "field 'mainDrawerService'", TextView.class);
        target.mainNavView = Utils.findRequiredViewAsType(source, R.id.mainNavView, "field 'mainNavView'", LinearLayout.class);
        // mainDrawerCf, mainDrawerXt and mainDrawerBb follow the nav-item pattern: a TextView
        // field plus a listener whose View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.mainDrawerCf, "field 'mainDrawerCf' and method 'onClicked'");
        target.mainDrawerCf = Utils.castView(view, R.id.mainDrawerCf, "field 'mainDrawerCf'", TextView.class);
        view7f090935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerXt, "field 'mainDrawerXt' and method 'onClicked'");
        target.mainDrawerXt = Utils.castView(view, R.id.mainDrawerXt, "field 'mainDrawerXt'", TextView.class);
        view7f09093f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerBb, "field 'mainDrawerBb' and method 'onClicked'");
        target.mainDrawerBb = Utils.castView(view, R.id.mainDrawerBb, "field 'mainDrawerBb'", TextView.class);
        view7f090934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // From here on the views are bound for clicks only. The activity gets no field for them,
        // and the View is stored solely so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.mainDrawerRealLayout, "method 'onClicked'");
        view7f090938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerOrder, "method 'onClicked'");
        view7f090937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerYoungLayout, "method 'onClicked'");
        view7f090940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerSet, "method 'onClicked'");
        view7f09093d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerBack, "method 'onClicked'");
        view7f090933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawer2Psd, "method 'onClicked'");
        view7f090932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerKf, "method 'onClicked'");
        view7f090936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDrawerSchool, "method 'onClicked'");
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainDraweshiminglayout, "method 'onClicked'");
        view7f090943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method still
        // reaches the activity while this object already counts as unbound.
        MainActivity target = this.target;
        // A second call finds target already null and throws here, before it touches the view
        // fields that the first call nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eighteen activity fields set in the constructor, so the activity no longer
        // holds these views after unbind.
        target.mainPaper = null;
        target.mType = null;
        target.mBuycar = null;
        target.mNiMy = null;
        target.mNiMsg = null;
        target.mNiHome = null;
        target.mainCoordinator = null;
        target.mainDrawer = null;
        target.mainDrawerShop = null;
        target.mainDrawerYoungState = null;
        target.mainDraweshimingState = null;
        target.ll_bottom = null;
        target.mainDrawerRealState = null;
        target.mainDrawerService = null;
        target.mainNavView = null;
        target.mainDrawerCf = null;
        target.mainDrawerXt = null;
        target.mainDrawerBb = null;

        // Detaches each of the eighteen stored listeners and drops the view reference. Every
        // listener captures target, so leaving one attached would keep the activity reachable from
        // its view.
        view7f0909f5.setOnClickListener(null);
        view7f0909f5 = null;
        view7f0909f8.setOnClickListener(null);
        view7f0909f8 = null;
        view7f0909f6.setOnClickListener(null);
        view7f0909f6 = null;
        view7f0909f4.setOnClickListener(null);
        view7f0909f4 = null;
        view7f0909f7.setOnClickListener(null);
        view7f0909f7 = null;
        view7f09093e.setOnClickListener(null);
        view7f09093e = null;
        view7f090938.setOnClickListener(null);
        view7f090938 = null;
        view7f090935.setOnClickListener(null);
        view7f090935 = null;
        view7f090937.setOnClickListener(null);
        view7f090937 = null;
        view7f090940.setOnClickListener(null);
        view7f090940 = null;
        view7f090934.setOnClickListener(null);
        view7f090934 = null;
        view7f09093d.setOnClickListener(null);
        view7f09093d = null;
        view7f09093f.setOnClickListener(null);
        view7f09093f = null;
        view7f090933.setOnClickListener(null);
        view7f090933 = null;
        view7f090932.setOnClickListener(null);
        view7f090932 = null;
        view7f090936.setOnClickListener(null);
        view7f090936 = null;
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f090943.setOnClickListener(null);
        view7f090943 = null;
    }
}
