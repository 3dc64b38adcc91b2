/*
 * Wires a ChongzhiOrderActivity to its layout: the two-argument constructor looks up each required
 * view under the given root, stores it in the activity's fields, and for eleven clickable views
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked, so all those taps
 * land in one method that must tell them apart by view id. Each clickable view is also kept in a
 * private field here so unbind can detach its listener later. The constructor must run before the
 * activity reads any bound field, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ChongzhiOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ChongzhiOrderActivity target;

    /**
     * Clicked views kept only so unbind can clear their listeners; nothing else in this class
     * reads them.
     */
    private View view7f0902c2;
    private View view7f09033f;
    private View view7f0902ba;
    private View view7f0902b0;
    private View view7f09072e;
    private View view7f0903b8;//银联
    private View view7f090109;//微信
    private View view7f090110;//zfb

    /**
     * These three views get a listener but no activity field, so the activity reaches them only
     * through the View passed to onViewClicked.
     */
    private View view7f090816;
    private View view7f09080e;
    private View view7f09080f;

    @UiThread
    public ChongzhiOrderActivity_ViewBinding(ChongzhiOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChongzhiOrderActivity_ViewBinding(final ChongzhiOrderActivity target, View source) {
        this.target = target;

        target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.orderDetailState, "field 'orderDetailState'", TextView.class);
        target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.orderDetailMoney, "field 'orderDetailMoney'", TextView.class);
        // findRequiredView then castView instead of findRequiredViewAsType, because the raw View
        // is needed both for the field and for the listener; castView fails if the view is not a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.orderDetailCancel, "field 'orderDetailCancel' and method 'onViewClicked'");
        target.orderDetailCancel = Utils.castView(view, R.id.orderDetailCancel, "field 'orderDetailCancel'", TextView.class);
        view7f0902c2 = view;
        // ButterKnife's debouncing listener ignores further clicks from any such listener until
        // its re-enable task runs on the main looper, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailPay, "field 'orderDetailPay' and method 'onViewClicked'");
        target.orderDetailPay = Utils.castView(view, R.id.orderDetailPay, "field 'orderDetailPay'", TextView.class);
        view7f09033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailConfirm, "field 'orderDetailConfirm' and method 'onViewClicked'");
        target.orderDetailConfirm = Utils.castView(view, R.id.orderDetailConfirm, "field 'orderDetailConfirm'", TextView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailDel, "field 'orderDetailDel' and method 'onViewClicked'");
        target.orderDetailDel = Utils.castView(view, R.id.orderDetailDel, "field 'orderDetailDel'", TextView.class);
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Display-only fields: no listener, so unbind only has to null them.
        target.tv_khh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tv_khh'", TextView.class);
        target.tv_khmz = Utils.findRequiredViewAsType(source, R.id.tv_khmz, "field 'tv_khmz'", TextView.class);
        target.tv_khcark = Utils.findRequiredViewAsType(source, R.id.tv_khcark, "field 'tv_khcark'", TextView.class);

        target.orderDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailBottomLayout, "field 'orderDetailBottomLayout'", LinearLayout.class);
        target.order_top_img = Utils.findRequiredViewAsType(source, R.id.order_top_img, "field 'order_top_img'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.uppay_img, "field 'uppay_img' and method 'onViewClicked'");

        // uppay_img is both a field and a click target, unlike wxpay_img and zfbpay_img below,
        // which get no listener.
        target.uppay_img = Utils.castView(view, R.id.uppay_img, "field 'uppay_img'", ImageView.class);
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.xiaxialayout = Utils.findRequiredViewAsType(source, R.id.xiaxialayout, "field 'xiaxialayout'", LinearLayout.class);
        target.carlayout = Utils.findRequiredViewAsType(source, R.id.carlayout, "field 'carlayout'", LinearLayout.class);
        target.wxpayayout = Utils.findRequiredViewAsType(source, R.id.wxpayayout, "field 'wxpayayout'", LinearLayout.class);
        target.zfbpayayout = Utils.findRequiredViewAsType(source, R.id.zfbpayayout, "field 'zfbpayayout'", LinearLayout.class);

        // Looked up without a type, so this field is only known to be a View here.
        target.pay_typelayout = Utils.findRequiredView(source, R.id.pay_typelayout, "field 'pay_typelayout'");
        target.pay_typetv = Utils.findRequiredViewAsType(source, R.id.pay_typetv, "field 'pay_typetv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btwxpay, "field 'btwxpay' and method 'onViewClicked'");
        target.btwxpay = Utils.castView(view, R.id.btwxpay, "field 'btwxpay'", TextView.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btzfbpay, "field 'btzfbpay' and method 'onViewClicked'");
        target.btzfbpay = Utils.castView(view, R.id.btzfbpay, "field 'btzfbpay'", TextView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btcarpay, "field 'btcarpay' and method 'onViewClicked'");
        target.btcarpay = Utils.castView(view, R.id.btcarpay, "field 'btcarpay'", TextView.class);
        view7f09072e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.uppay_imglayout = Utils.findRequiredView(source, R.id.uppay_imglayout, "field 'uppay_imglayout'");

        target.wxpay_img = Utils.findRequiredViewAsType(source, R.id.wxpay_img, "field 'wxpay_img'", ImageView.class);
        target.zfbpay_img = Utils.findRequiredViewAsType(source, R.id.zfbpay_img, "field 'zfbpay_img'", ImageView.class);

        // Bound only for its click; the id must still exist in the layout or the constructor
        // throws.
        view = Utils.findRequiredView(source, R.id.orderDetailWlLayout, "method 'onViewClicked'");
        view7f090816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.wx_saveimg, "method 'onViewClicked'");
        view7f09080e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.zfb_saveimg, "method 'onViewClicked'");
        view7f09080f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        ChongzhiOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes a second call fail at the check above instead of
        // calling setOnClickListener on view fields that are already null.
        this.target = null;

        target.orderDetailState = null;
        target.orderDetailMoney = null;
        target.orderDetailCancel = null;
        target.orderDetailPay = null;
        target.orderDetailConfirm = null;
        target.orderDetailDel = null;

        target.tv_khh = null;
        target.tv_khmz = null;
        target.tv_khcark = null;

        target.orderDetailBottomLayout = null;
        target.order_top_img = null;
        target.uppay_img = null;
        target.xiaxialayout = null;
        target.carlayout = null;
        target.wxpayayout = null;
        target.zfbpayayout = null;

        target.pay_typelayout = null;
        target.pay_typetv = null;

        target.btwxpay = null;
        target.btzfbpay = null;
        target.btcarpay = null;

        target.uppay_imglayout = null;
        target.wxpay_img = null;
        target.zfbpay_img = null;

        // Each anonymous listener captures target, so leaving it set would keep the activity
        // reachable from the view.
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;

        view7f09033f.setOnClickListener(null);
        view7f09033f = null;

        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;

        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;

        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;

        view7f090109.setOnClickListener(null);
        view7f090109 = null;

        view7f090110.setOnClickListener(null);
        view7f090110 = null;

        view7f09072e.setOnClickListener(null);
        view7f09072e = null;

        view7f090816.setOnClickListener(null);
        view7f090816 = null;

        view7f09080e.setOnClickListener(null);
        view7f09080e = null;

        view7f09080f.setOnClickListener(null);
        view7f09080f = null;

    }
}
