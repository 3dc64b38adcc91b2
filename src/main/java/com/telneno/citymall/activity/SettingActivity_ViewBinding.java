/*
 * Binds SettingActivity to its layout with ButterKnife and sends every click on the settings rows
 * to the activity's onViewClicked. The constructor first handles seven rows that the activity also
 * keeps as MyItemView fields, then ten rows that are only clickable and get no field. Each
 * clickable View is kept in a field of this object so unbind can detach its listener. unbind nulls
 * the activity's fields and the listeners, and it may be called once.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.MyItemView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private SettingActivity target;
    /**
     * One field per clickable row, seventeen in all, kept only for unbind; each name follows its
     * id, as tvQuitView does for tv_quit.
     */
    private View tvQuitView;
    private View mitPwdView;
    private View yingyongjifenView;
    private View mitClearView;
    private View mivXieyiView;
    private View mivYinsiView;
    private View mivZhizhaoView;
    private View jiaoyisuoView;
    private View mivMessageView;
    private View mivAboutUsView;
    private View settingItemUpdateView;
    private View pinshangchengView;
    private View mivAdviceView;
    private View mivBlackNameView;
    private View settingZhView;
    private View settingZxView;
    private View mainDrawer2PsdView;

    /**
     * Searches the whole decor view, so the activity's content view must be set before this runs;
     * otherwise the first required lookup throws.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below must be present in source. findRequiredView throws an IllegalStateException
     * quoting the description string when one is not, and castView throws when the view is not a
     * MyItemView.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The first seven lookups bind both a field and onViewClicked. The View is found once,
        // cast for the field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.yingyongjifen, "field 'yingyongjifen' and method 'onViewClicked'");
        target.yingyongjifen = Utils.castView(view, R.id.yingyongjifen, "field 'yingyongjifen'", MyItemView.class);
        yingyongjifenView = view;
        // Debounced: the listener ignores a click that arrives before the main thread has finished
        // with the previous one, on top of any checks onViewClicked makes. It captures target,
        // which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seventeen listeners share onViewClicked and pass the clicked view; that view
                // is the only thing that tells the rows apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiaoyisuo, "field 'jiaoyisuo' and method 'onViewClicked'");
        target.jiaoyisuo = Utils.castView(view, R.id.jiaoyisuo, "field 'jiaoyisuo'", MyItemView.class);
        jiaoyisuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinshangcheng, "field 'pinshangcheng' and method 'onViewClicked'");
        target.pinshangcheng = Utils.castView(view, R.id.pinshangcheng, "field 'pinshangcheng'", MyItemView.class);
        pinshangchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id mit_clear is bound to the field mMitClear. The description string carries the
        // field name, which is what a missing-view error reports.
        view = Utils.findRequiredView(source, R.id.mit_clear, "field 'mMitClear' and method 'onViewClicked'");
        target.mMitClear = Utils.castView(view, R.id.mit_clear, "field 'mMitClear'", MyItemView.class);
        mitClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mit_pwd, "field 'mit_pwd' and method 'onViewClicked'");
        target.mit_pwd = Utils.castView(view, R.id.mit_pwd, "field 'mit_pwd'", MyItemView.class);
        mitPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingItemUpdate, "field 'settingItemUpdate' and method 'onViewClicked'");
        target.settingItemUpdate = Utils.castView(view, R.id.settingItemUpdate, "field 'settingItemUpdate'", MyItemView.class);
        settingItemUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mainDrawer2Psd is also an id in MainActivity's drawer; here it is a MyItemView row
        // handled by onViewClicked.
        view = Utils.findRequiredView(source, R.id.mainDrawer2Psd, "field 'mainDrawer2Psd' and method 'onViewClicked'");
        target.mainDrawer2Psd = Utils.castView(view, R.id.mainDrawer2Psd, "field 'mainDrawer2Psd'", MyItemView.class);
        mainDrawer2PsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From tv_quit on, the rows are click-only: the activity keeps no field for them, and only
        // this binding holds the View.
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
        tvQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_xieyi, "method 'onViewClicked'");
        mivXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_yinsi, "method 'onViewClicked'");
        mivYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_zhizhao, "method 'onViewClicked'");
        mivZhizhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_message, "method 'onViewClicked'");
        mivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_about_us, "method 'onViewClicked'");
        mivAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_advice, "method 'onViewClicked'");
        mivAdviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miv_black_name, "method 'onViewClicked'");
        mivBlackNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingZh, "method 'onViewClicked'");
        settingZhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingZx, "method 'onViewClicked'");
        settingZxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and then clears the field at once, so the field writes below
        // still reach the activity after this object is marked unbound.
        SettingActivity target = this.target;
        // Calling unbind twice throws here, before the view fields that the first call already
        // nulled would cause a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the seven MyItemView fields the constructor set.
        target.yingyongjifen = null;
        target.jiaoyisuo = null;
        target.pinshangcheng = null;
        target.mMitClear = null;
        target.mit_pwd = null;
        target.settingItemUpdate = null;
        target.mainDrawer2Psd = null;

        // Removes each of the seventeen listeners and drops the stored View. The order differs
        // from the constructor's, which does not matter because each pair is independent.
        tvQuitView.setOnClickListener(null);
        tvQuitView = null;
        mitPwdView.setOnClickListener(null);
        mitPwdView = null;
        yingyongjifenView.setOnClickListener(null);
        yingyongjifenView = null;
        mitClearView.setOnClickListener(null);
        mitClearView = null;
        mivXieyiView.setOnClickListener(null);
        mivXieyiView = null;
        mivYinsiView.setOnClickListener(null);
        mivYinsiView = null;
        mivZhizhaoView.setOnClickListener(null);
        mivZhizhaoView = null;
        jiaoyisuoView.setOnClickListener(null);
        jiaoyisuoView = null;
        mivMessageView.setOnClickListener(null);
        mivMessageView = null;
        mivAboutUsView.setOnClickListener(null);
        mivAboutUsView = null;
        settingItemUpdateView.setOnClickListener(null);
        settingItemUpdateView = null;
        pinshangchengView.setOnClickListener(null);
        pinshangchengView = null;
        mivAdviceView.setOnClickListener(null);
        mivAdviceView = null;
        mivBlackNameView.setOnClickListener(null);
        mivBlackNameView = null;
        settingZhView.setOnClickListener(null);
        settingZhView = null;
        settingZxView.setOnClickListener(null);
        settingZxView = null;
        mainDrawer2PsdView.setOnClickListener(null);
        mainDrawer2PsdView = null;
    }
}
