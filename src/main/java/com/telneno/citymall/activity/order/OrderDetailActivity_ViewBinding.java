/*
 * Connects the views of an order detail screen to the fields of OrderDetailActivity and sends
 * every click on that screen to the activity's single onViewClicked method. The constructor looks
 * up each view under a root view, casts it to the type the activity field expects, and stores it
 * in that field. For clickable views it also attaches a listener and keeps the view in one of the
 * view7f… fields. unbind undoes both steps: it clears the activity's fields, then detaches each
 * stored listener. The constructor has to run before unbind, and unbind may run only once.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Implements ButterKnife's Unbinder contract, so the activity keeps this object and calls unbind
 * when its views must be released. The activity does not need to know the list of bound views.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards. unbind reads it to detect a
     * second call, so it must not be cleared anywhere else.
     */
    private OrderDetailActivity target;

    /**
     * Each of these 25 fields holds one view that received a click listener in the constructor.
     * Five of them (the orderDetailShop, orderDetailKefu, orderDetailOrderNumCopy, wx_saveimg and
     * zfb_saveimg views) have no matching activity field, so this reference is the only way unbind
     * can reach them to remove the listener.
     */
    private View view7f090a2f;
    private View view7f090a2e;
    private View view7f090a44;
    private View view7f090a3e;
    private View view7f090a30;
    private View view7f090a31;
    private View view7f090a4a;
    private View view7f090a32;
    private View view7f090a4d;
    private View view7f090deb;
    private View view7f090100;
    private View view7f090101;
    private View view7f0900cf;
    private View view7f090e8a;
    private View view7f0902be;
    private View view7f09016b;
    private View view7f090e5d;
    private View view7f090484;
    private View view7f0902bd;
    private View view7f09013f;
    private View view7f090a45;
    private View view7f090a3b;
    private View view7f090a42;
    private View view7f090e56;
    private View view7f090e94;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window
     * hierarchy. This only works once the activity's content view is set; before that, the first
     * required lookup finds nothing and throws.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. target is final because each anonymous
     * listener below captures it and forwards clicks to it.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Finds the view by id and casts it in one step. If the id is absent, or the view is not a
        // TextView, ButterKnife throws an IllegalStateException, and the quoted description names
        // the field in the message. Every lookup in this constructor is required, so any one
        // missing view aborts the whole binding.
        target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.orderDetailState, "field 'orderDetailState'", TextView.class);
        target.orderDetailWlState = Utils.findRequiredViewAsType(source, R.id.orderDetailWlState, "field 'orderDetailWlState'", TextView.class);
        target.orderDetailWlQs = Utils.findRequiredViewAsType(source, R.id.orderDetailWlQs, "field 'orderDetailWlQs'", TextView.class);
        target.orderDetailWlAddress = Utils.findRequiredViewAsType(source, R.id.orderDetailWlAddress, "field 'orderDetailWlAddress'", TextView.class);
        target.orderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.orderDetailAddressName, "field 'orderDetailAddressName'", TextView.class);
        target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.orderDetailAddress, "field 'orderDetailAddress'", TextView.class);
        target.orderDetailShopHead = Utils.findRequiredViewAsType(source, R.id.orderDetailShopHead, "field 'orderDetailShopHead'", ImageView.class);
        target.orderDetailShopName = Utils.findRequiredViewAsType(source, R.id.orderDetailShopName, "field 'orderDetailShopName'", TextView.class);
        target.orderDetailLogistics = Utils.findRequiredViewAsType(source, R.id.orderDetailLogistics, "field 'orderDetailLogistics'", TextView.class);
        target.orderDetailYouhui = Utils.findRequiredViewAsType(source, R.id.orderDetailYouhui, "field 'orderDetailYouhui'", TextView.class);
        target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.orderDetailMoney, "field 'orderDetailMoney'", TextView.class);
        target.orderDetailOrderNum = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderNum, "field 'orderDetailOrderNum'", TextView.class);
        target.orderDetailOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderBeizhu, "field 'orderDetailOrderBeizhu'", TextView.class);
        target.orderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderTime, "field 'orderDetailOrderTime'", TextView.class);
        target.orderqianshouOrderTime = Utils.findRequiredViewAsType(source, R.id.orderqianshouOrderTime, "field 'orderqianshouOrderTime'", TextView.class);
        // One local variable is reused for every clickable view. It is reassigned before each use,
        // and only its copy in a view7f… field outlives the constructor.
        View view;
        // For views that are both a field and a click source, the lookup and the cast are separate
        // steps. The same untyped View can then be stored for unbind and given a listener. The
        // description mentions both the field and the method, so a failure message covers both
        // uses.
        view = Utils.findRequiredView(source, R.id.orderDetailChange, "field 'orderDetailChange' and method 'onViewClicked'");
        target.orderDetailChange = Utils.castView(view, R.id.orderDetailChange, "field 'orderDetailChange'", TextView.class);
        view7f090a2f = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // finished being handled on the main thread. A fast double tap on any of these views
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same method with the clicked view.
                // onViewClicked must therefore tell the sources apart, for example by the view's
                // id. A view added here without a matching branch there is silently ignored.
                target.onViewClicked(p0);
            }
        });
        // The next seven clickable TextViews repeat the pattern above: lookup, cast into the
        // activity field, keep the view for unbind, and attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.orderDetailCancel, "field 'orderDetailCancel' and method 'onViewClicked'");
        target.orderDetailCancel = Utils.castView(view, R.id.orderDetailCancel, "field 'orderDetailCancel'", TextView.class);
        view7f090a2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailPay, "field 'orderDetailPay' and method 'onViewClicked'");
        target.orderDetailPay = Utils.castView(view, R.id.orderDetailPay, "field 'orderDetailPay'", TextView.class);
        view7f090a44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailLook, "field 'orderDetailLook' and method 'onViewClicked'");
        target.orderDetailLook = Utils.castView(view, R.id.orderDetailLook, "field 'orderDetailLook'", TextView.class);
        view7f090a3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailConfirm, "field 'orderDetailConfirm' and method 'onViewClicked'");
        target.orderDetailConfirm = Utils.castView(view, R.id.orderDetailConfirm, "field 'orderDetailConfirm'", TextView.class);
        view7f090a30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailDel, "field 'orderDetailDel' and method 'onViewClicked'");
        target.orderDetailDel = Utils.castView(view, R.id.orderDetailDel, "field 'orderDetailDel'", TextView.class);
        view7f090a31 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailShouhou, "field 'orderDetailShouhou' and method 'onViewClicked'");
        target.orderDetailShouhou = Utils.castView(view, R.id.orderDetailShouhou, "field 'orderDetailShouhou'", TextView.class);
        view7f090a4a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetailEva, "field 'orderDetailEva' and method 'onViewClicked'");
        target.orderDetailEva = Utils.castView(view, R.id.orderDetailEva, "field 'orderDetailEva'", TextView.class);
        view7f090a32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound without a listener. A click on them goes nowhere, and
        // unbind only needs to null their activity fields.
        target.tv_khh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tv_khh'", TextView.class);
        target.tv_khmz = Utils.findRequiredViewAsType(source, R.id.tv_khmz, "field 'tv_khmz'", TextView.class);
        target.tv_khcark = Utils.findRequiredViewAsType(source, R.id.tv_khcark, "field 'tv_khcark'", TextView.class);
        target.orderDetailGoodShouhou = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodShouhou, "field 'orderDetailGoodShouhou'", TextView.class);
        // Typed as LinearLayout, so the activity field must be LinearLayout or a supertype. A
        // mismatch in the layout XML fails here at bind time, not later when the field is used.
        target.orderDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailBottomLayout, "field 'orderDetailBottomLayout'", LinearLayout.class);
        // A whole LinearLayout acts as a click target. Taps anywhere inside it that are not
        // consumed by a clickable child reach onViewClicked with this layout as p0.
        view = Utils.findRequiredView(source, R.id.orderDetailWlLayout, "field 'orderDetailWlLayout' and method 'onViewClicked'");
        target.orderDetailWlLayout = Utils.castView(view, R.id.orderDetailWlLayout, "field 'orderDetailWlLayout'", LinearLayout.class);
        view7f090a4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a RecyclerView only. Its adapter and layout manager are set elsewhere, and
        // unbind does not touch them.
        target.orderDetailGoodList = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodList, "field 'orderDetailGoodList'", RecyclerView.class);
        target.order_top_img = Utils.findRequiredViewAsType(source, R.id.order_top_img, "field 'order_top_img'", ImageView.class);
        // An ImageView that is both a field and a click source. The cast uses ImageView, unlike
        // the TextView buttons around it.
        view = Utils.findRequiredView(source, R.id.uppay_img, "field 'uppay_img' and method 'onViewClicked'");
        target.uppay_img = Utils.castView(view, R.id.uppay_img, "field 'uppay_img'", ImageView.class);
        view7f090deb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carlayout = Utils.findRequiredViewAsType(source, R.id.carlayout, "field 'carlayout'", LinearLayout.class);
        target.wxpayayout = Utils.findRequiredViewAsType(source, R.id.wxpayayout, "field 'wxpayayout'", LinearLayout.class);
        target.zfbpayayout = Utils.findRequiredViewAsType(source, R.id.zfbpayayout, "field 'zfbpayayout'", LinearLayout.class);
        // Uses findRequiredView without a cast, so the activity field is a plain View and the
        // layout may use any view type for this id.
        target.pay_typelayout = Utils.findRequiredView(source, R.id.pay_typelayout, "field 'pay_typelayout'");
        target.pay_typetv = Utils.findRequiredViewAsType(source, R.id.pay_typetv, "field 'pay_typetv'", TextView.class);
        target.yuelayout = Utils.findRequiredViewAsType(source, R.id.yuelayout, "field 'yuelayout'", LinearLayout.class);
        target.yue_tishi = Utils.findRequiredViewAsType(source, R.id.yue_tishi, "field 'yue_tishi'", TextView.class);
        target.yue_num = Utils.findRequiredViewAsType(source, R.id.yue_num, "field 'yue_num'", TextView.class);
        // The next nine clickable TextViews (btwxpay through chongzhiyue) all forward to the same
        // onViewClicked. Their ids, not their order here, decide which branch runs.
        view = Utils.findRequiredView(source, R.id.btwxpay, "field 'btwxpay' and method 'onViewClicked'");
        target.btwxpay = Utils.castView(view, R.id.btwxpay, "field 'btwxpay'", TextView.class);
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btzfbpay, "field 'btzfbpay' and method 'onViewClicked'");
        target.btzfbpay = Utils.castView(view, R.id.btzfbpay, "field 'btzfbpay'", TextView.class);
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btcarpay, "field 'btcarpay' and method 'onViewClicked'");
        target.btcarpay = Utils.castView(view, R.id.btcarpay, "field 'btcarpay'", TextView.class);
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuepay, "field 'yuepay' and method 'onViewClicked'");
        target.yuepay = Utils.castView(view, R.id.yuepay, "field 'yuepay'", TextView.class);
        view7f090e8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gouwuqjf, "field 'gouwuqjf' and method 'onViewClicked'");
        target.gouwuqjf = Utils.castView(view, R.id.gouwuqjf, "field 'gouwuqjf'", TextView.class);
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daijinquan, "field 'daijinquan' and method 'onViewClicked'");
        target.daijinquan = Utils.castView(view, R.id.daijinquan, "field 'daijinquan'", TextView.class);
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaofeifangdou, "field 'xiaofeifangdou' and method 'onViewClicked'");
        target.xiaofeifangdou = Utils.castView(view, R.id.xiaofeifangdou, "field 'xiaofeifangdou'", TextView.class);
        view7f090e5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyongfangdou, "field 'keyongfangdou' and method 'onViewClicked'");
        target.keyongfangdou = Utils.castView(view, R.id.keyongfangdou, "field 'keyongfangdou'", TextView.class);
        view7f090484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gouwuqan, "field 'gouwuqan' and method 'onViewClicked'");
        target.gouwuqan = Utils.castView(view, R.id.gouwuqan, "field 'gouwuqan'", TextView.class);
        view7f0902bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chongzhiyue, "field 'chongzhiyue' and method 'onViewClicked'");
        target.chongzhiyue = Utils.castView(view, R.id.chongzhiyue, "field 'chongzhiyue'", TextView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain bindings again. These three are the last fields assigned on the activity, and
        // unbind nulls them at the end of its field list.
        target.uppay_imglayout = Utils.findRequiredViewAsType(source, R.id.uppay_imglayout, "field 'uppay_imglayout'", LinearLayout.class);
        target.wxpay_img = Utils.findRequiredViewAsType(source, R.id.wxpay_img, "field 'wxpay_img'", ImageView.class);
        target.zfbpay_img = Utils.findRequiredViewAsType(source, R.id.zfbpay_img, "field 'zfbpay_img'", ImageView.class);
        // Click-only view: the description names only the method, and no activity field is
        // assigned. The view stays reachable for cleanup only through view7f090a45.
        view = Utils.findRequiredView(source, R.id.orderDetailShop, "method 'onViewClicked'");
        view7f090a45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same click-only pattern as the view above. The listener keeps the activity reachable
        // from this view until unbind detaches it.
        view = Utils.findRequiredView(source, R.id.orderDetailKefu, "method 'onViewClicked'");
        view7f090a3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only view whose handling lives entirely in onViewClicked. Nothing here reads or
        // changes the text of any other view.
        view = Utils.findRequiredView(source, R.id.orderDetailOrderNumCopy, "method 'onViewClicked'");
        view7f090a42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two click-only views follow the same rule: a required lookup, a stored
        // reference, and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.wx_saveimg, "method 'onViewClicked'");
        view7f090e56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zfb_saveimg, "method 'onViewClicked'");
        view7f090e94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It is meant to run when the activity's views are
     * torn down, and after it the activity's view fields are all null.
     */
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so accidental double cleanup shows
        // up at once and does not pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even if a later step throws, a repeated call
        // is still rejected.
        this.target = null;

        // Nulls every activity field the constructor assigned. Code in the activity that runs
        // after unbind must expect null here, or it will throw a NullPointerException.
        target.orderDetailState = null;
        target.orderDetailWlState = null;
        target.orderDetailWlQs = null;
        target.orderDetailWlAddress = null;
        target.orderDetailAddressName = null;
        target.orderDetailAddress = null;
        target.orderDetailShopHead = null;
        target.orderDetailShopName = null;
        target.orderDetailLogistics = null;
        target.orderDetailYouhui = null;
        target.orderDetailMoney = null;
        target.orderDetailOrderNum = null;
        target.orderDetailOrderBeizhu = null;
        target.orderDetailOrderTime = null;
        target.orderqianshouOrderTime = null;
        // This also clears fields whose views have listeners. The listener references themselves
        // are removed below through the view7f… fields, not through these.
        target.orderDetailChange = null;
        target.orderDetailCancel = null;
        target.orderDetailPay = null;
        target.orderDetailLook = null;
        target.orderDetailConfirm = null;
        target.orderDetailDel = null;
        target.orderDetailShouhou = null;
        target.orderDetailEva = null;
        target.tv_khh = null;
        target.tv_khmz = null;
        target.tv_khcark = null;
        target.orderDetailGoodShouhou = null;
        target.orderDetailBottomLayout = null;
        target.orderDetailWlLayout = null;
        target.orderDetailGoodList = null;
        target.order_top_img = null;
        target.uppay_img = null;
        target.carlayout = null;
        target.wxpayayout = null;
        target.zfbpayayout = null;
        target.pay_typelayout = null;
        target.pay_typetv = null;
        target.yuelayout = null;
        target.yue_tishi = null;
        target.yue_num = null;
        target.btwxpay = null;
        target.btzfbpay = null;
        target.btcarpay = null;
        target.yuepay = null;
        target.gouwuqjf = null;
        target.daijinquan = null;
        target.xiaofeifangdou = null;
        target.keyongfangdou = null;
        target.gouwuqan = null;
        target.chongzhiyue = null;
        target.uppay_imglayout = null;
        target.wxpay_img = null;
        target.zfbpay_img = null;

        // Each listener captures target, and each view holds its listener. Setting the listener to
        // null breaks the path from a view back to the activity. These fields are non-null here
        // because the constructor assigned all 25 of them before it returned.
        view7f090a2f.setOnClickListener(null);
        // Dropping the stored reference after detaching lets the view itself be collected once its
        // window is gone.
        view7f090a2f = null;
        view7f090a2e.setOnClickListener(null);
        view7f090a2e = null;
        view7f090a44.setOnClickListener(null);
        view7f090a44 = null;
        view7f090a3e.setOnClickListener(null);
        view7f090a3e = null;
        view7f090a30.setOnClickListener(null);
        view7f090a30 = null;
        view7f090a31.setOnClickListener(null);
        view7f090a31 = null;
        view7f090a4a.setOnClickListener(null);
        view7f090a4a = null;
        view7f090a32.setOnClickListener(null);
        view7f090a32 = null;
        view7f090a4d.setOnClickListener(null);
        view7f090a4d = null;
        view7f090deb.setOnClickListener(null);
        view7f090deb = null;
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        view7f090e8a.setOnClickListener(null);
        view7f090e8a = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
        view7f090e5d.setOnClickListener(null);
        view7f090e5d = null;
        view7f090484.setOnClickListener(null);
        view7f090484 = null;
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        // The click-only views are detached last. For these five, this is the only cleanup, since
        // the activity never held a field for them.
        view7f090a45.setOnClickListener(null);
        view7f090a45 = null;
        view7f090a3b.setOnClickListener(null);
        view7f090a3b = null;
        view7f090a42.setOnClickListener(null);
        view7f090a42 = null;
        view7f090e56.setOnClickListener(null);
        view7f090e56 = null;
        // This is the final listener removal. After this line the binding holds no views and no
        // activity.
        view7f090e94.setOnClickListener(null);
        view7f090e94 = null;
    }
}
