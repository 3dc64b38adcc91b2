/*
 * Binds the goods detail screen. It finds each view by id in the given root, stores it in the
 * activity's fields, and sends the clicks of twelve views to the one method onViewClicked(View).
 * That method gets the tapped view and must tell the buttons apart by its id. Every clickable view
 * is also kept here, so unbind can remove its listener after clearing the activity's fields. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.telneno.citymall.activity.good;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private GoodDetailActivity target;
    /**
     * Each of these twelve fields keeps one clickable view so unbind can detach its listener. For
     * shop, kf, service and car this is the only reference, because the activity has no field for
     * them.
     */
    private View goodDetailBackView;
    private View goodDetailCollectView;
    private View goodDetailBuyView;
    private View goodDetailGoCarView;
    private View goodDetailEvaLayoutView;
    private View goodDetailShopGoView;
    private View goodDetailShopView;
    private View goodDetailbiyibiView;
    private View goodDetailKfView;
    private View goodDetailServiceView;
    private View goodDetailAttrView;
    private View goodDetailCarView;

    /**
     * Uses the window's decor view as the root, so every id below must be present somewhere in the
     * activity's content.
     */
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Target is final because the anonymous click listeners below capture it.
     */
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener. It is found
        // once as a plain View and then cast for the field.
        View view;
        // The description string only appears in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.goodDetailBack, "field 'goodDetailBack' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView, so a layout change of type fails
        // here at bind time rather than later.
        target.goodDetailBack = Utils.castView(view, R.id.goodDetailBack, "field 'goodDetailBack'", ImageView.class);
        goodDetailBackView = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another
        // debounced click, until the main thread has run its reset. A fast double tap therefore
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on unchanged, so the activity switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodDetailCollect, "field 'goodDetailCollect' and method 'onViewClicked'");
        target.goodDetailCollect = Utils.castView(view, R.id.goodDetailCollect, "field 'goodDetailCollect'", ImageView.class);
        goodDetailCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.goodDetailBanner = Utils.findRequiredViewAsType(source, R.id.goodDetailBanner, "field 'goodDetailBanner'", BGABanner.class);
        target.goodDetailPrice1 = Utils.findRequiredViewAsType(source, R.id.goodDetailPrice1, "field 'goodDetailPrice1'", TextView.class);
        target.goodDetailPrice2 = Utils.findRequiredViewAsType(source, R.id.goodDetailPrice2, "field 'goodDetailPrice2'", TextView.class);
        target.goodDetailPrice3 = Utils.findRequiredViewAsType(source, R.id.goodDetailPrice3, "field 'goodDetailPrice3'", TextView.class);
        target.goodDetailSellNum = Utils.findRequiredViewAsType(source, R.id.goodDetailSellNum, "field 'goodDetailSellNum'", TextView.class);
        target.goodDetailStarPrice = Utils.findRequiredViewAsType(source, R.id.goodDetailStarPrice, "field 'goodDetailStarPrice'", TextView.class);
        target.goodDetailName = Utils.findRequiredViewAsType(source, R.id.goodDetailName, "field 'goodDetailName'", TextView.class);
        // The shop logo is a CircleImageView, so the layout must use that class for this id or
        // binding fails.
        target.goodDetailShopImg = Utils.findRequiredViewAsType(source, R.id.goodDetailShopImg, "field 'goodDetailShopImg'", CircleImageView.class);
        target.goodDetailShopName = Utils.findRequiredViewAsType(source, R.id.goodDetailShopName, "field 'goodDetailShopName'", TextView.class);
        target.goodDetailShopNum = Utils.findRequiredViewAsType(source, R.id.goodDetailShopNum, "field 'goodDetailShopNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goodDetailShopGo, "field 'goodDetailShopGo' and method 'onViewClicked'");
        target.goodDetailShopGo = Utils.castView(view, R.id.goodDetailShopGo, "field 'goodDetailShopGo'", TextView.class);
        goodDetailShopGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The attribute row is both a field and clickable, like the shop-go text above it.
        view = Utils.findRequiredView(source, R.id.goodDetailAttr, "field 'goodDetailAttr' and method 'onViewClicked'");
        target.goodDetailAttr = Utils.castView(view, R.id.goodDetailAttr, "field 'goodDetailAttr'", TextView.class);
        goodDetailAttrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodDetailContent = Utils.findRequiredViewAsType(source, R.id.goodDetailContent, "field 'goodDetailContent'", TextView.class);
        // The add-to-cart and buy buttons are Buttons, and they share the same click method as
        // every other view here.
        view = Utils.findRequiredView(source, R.id.goodDetailGoCar, "field 'goodDetailGoCar' and method 'onViewClicked'");
        target.goodDetailGoCar = Utils.castView(view, R.id.goodDetailGoCar, "field 'goodDetailGoCar'", Button.class);
        goodDetailGoCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodDetailBuy, "field 'goodDetailBuy' and method 'onViewClicked'");
        target.goodDetailBuy = Utils.castView(view, R.id.goodDetailBuy, "field 'goodDetailBuy'", Button.class);
        goodDetailBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodDetailImgList = Utils.findRequiredViewAsType(source, R.id.goodDetailImgList, "field 'goodDetailImgList'", LinearLayout.class);
        target.goodDetailEvaNum = Utils.findRequiredViewAsType(source, R.id.goodDetailEvaNum, "field 'goodDetailEvaNum'", TextView.class);
        target.goodDetailEvaList = Utils.findRequiredViewAsType(source, R.id.goodDetailEvaList, "field 'goodDetailEvaList'", RecyclerView.class);
        // The whole evaluation layout is clickable, not only its count or list.
        view = Utils.findRequiredView(source, R.id.goodDetailEvaLayout, "field 'goodDetailEvaLayout' and method 'onViewClicked'");
        target.goodDetailEvaLayout = Utils.castView(view, R.id.goodDetailEvaLayout, "field 'goodDetailEvaLayout'", LinearLayout.class);
        goodDetailEvaLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodDetailPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.goodDetailPriceLayout1, "field 'goodDetailPriceLayout1'", LinearLayout.class);
        target.goodDetailPriceLayout2 = Utils.findRequiredViewAsType(source, R.id.goodDetailPriceLayout2, "field 'goodDetailPriceLayout2'", LinearLayout.class);
        target.goodDetailPriceLayout3 = Utils.findRequiredViewAsType(source, R.id.goodDetailPriceLayout3, "field 'goodDetailPriceLayout3'", LinearLayout.class);
        // This field has type View, so no cast is needed and any view type in the layout fits.
        view = Utils.findRequiredView(source, R.id.goodDetailbiyibi, "field 'goodDetailbiyibi' and method 'onViewClicked'");
        target.goodDetailbiyibi = view;
        goodDetailbiyibiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here down to ad_layout, the views are plain fields with no click handler.
        target.goodinfobanner = Utils.findRequiredViewAsType(source, R.id.goodinfobanner, "field 'goodinfobanner'", RelativeLayout.class);
        target.tv_priceimg = Utils.findRequiredViewAsType(source, R.id.tv_priceimg, "field 'tv_priceimg'", ImageView.class);
        target.gxztv = Utils.findRequiredViewAsType(source, R.id.gxztv, "field 'gxztv'", TextView.class);
        target.jifentv = Utils.findRequiredViewAsType(source, R.id.jifentv, "field 'jifentv'", TextView.class);
        target.zengsongst = Utils.findRequiredViewAsType(source, R.id.zengsongst, "field 'zengsongst'", TextView.class);
        target.zengsonglayout = Utils.findRequiredViewAsType(source, R.id.zengsonglayout, "field 'zengsonglayout'", LinearLayout.class);
        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", LinearLayout.class);
        // Only a method is named in the description, so this view is not stored in the activity,
        // only in goodDetailShopView.
        view = Utils.findRequiredView(source, R.id.goodDetailShop, "method 'onViewClicked'");
        goodDetailShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like goodDetailShop, the kf, service and car views are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.goodDetailKf, "method 'onViewClicked'");
        goodDetailKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodDetailService, "method 'onViewClicked'");
        goodDetailServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodDetailCar, "method 'onViewClicked'");
        goodDetailCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the field can be cleared before the activity's
        // views are nulled.
        GoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its references to the view tree. Code that
        // runs after unbind must expect null views.
        target.goodDetailBack = null;
        target.goodDetailCollect = null;
        target.goodDetailBanner = null;
        target.goodDetailPrice1 = null;
        target.goodDetailPrice2 = null;
        target.goodDetailPrice3 = null;
        target.goodDetailSellNum = null;
        target.goodDetailStarPrice = null;
        target.goodDetailName = null;
        target.goodDetailShopImg = null;
        target.goodDetailShopName = null;
        target.goodDetailShopNum = null;
        target.goodDetailShopGo = null;
        target.goodDetailAttr = null;
        target.goodDetailContent = null;
        target.goodDetailGoCar = null;
        target.goodDetailBuy = null;
        target.goodDetailImgList = null;
        target.goodDetailEvaNum = null;
        target.goodDetailEvaList = null;
        target.goodDetailEvaLayout = null;
        target.goodDetailPriceLayout1 = null;
        target.goodDetailPriceLayout2 = null;
        target.goodDetailPriceLayout3 = null;
        target.goodDetailbiyibi = null;
        target.goodinfobanner = null;
        target.tv_priceimg = null;
        target.gxztv = null;
        target.jifentv = null;
        target.zengsongst = null;
        target.zengsonglayout = null;
        target.ad_layout = null;

        // Removing each listener breaks the link from the view to the captured target. The order
        // here need not match the order of binding.
        goodDetailBackView.setOnClickListener(null);
        goodDetailBackView = null;
        goodDetailCollectView.setOnClickListener(null);
        goodDetailCollectView = null;
        goodDetailBuyView.setOnClickListener(null);
        goodDetailBuyView = null;
        goodDetailGoCarView.setOnClickListener(null);
        goodDetailGoCarView = null;
        goodDetailEvaLayoutView.setOnClickListener(null);
        goodDetailEvaLayoutView = null;
        goodDetailShopGoView.setOnClickListener(null);
        goodDetailShopGoView = null;
        goodDetailShopView.setOnClickListener(null);
        goodDetailShopView = null;
        goodDetailbiyibiView.setOnClickListener(null);
        goodDetailbiyibiView = null;
        goodDetailKfView.setOnClickListener(null);
        goodDetailKfView = null;
        goodDetailServiceView.setOnClickListener(null);
        goodDetailServiceView = null;
        goodDetailAttrView.setOnClickListener(null);
        goodDetailAttrView = null;
        goodDetailCarView.setOnClickListener(null);
        goodDetailCarView = null;
    }
}
