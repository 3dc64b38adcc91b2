/*
 * Shows one product's detail page and lets the user pick a variant, add it to the cart, place an
 * order, favourite it, view reviews, open the store or call after-sales. On start it reads the
 * product id from the launching Intent, asks DetailPresenter for the detail, a visit log and
 * review data, and posts its own review-list request. The presenter answers through model(),
 * collect() and evaList(). model() stores the response in mDetailBean and the current variant in
 * skuBean, and the click handlers, the variant popup and the order flow then read both. The shared
 * baseMap and baseBundle are cleared before each request or launch, because several methods reuse
 * them.
 */
package com.telneno.citymall.activity.good;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.AppUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.eva.GoodEvaListActivity;
import com.telneno.citymall.activity.order.OrderAffirmActivity;
import com.telneno.citymall.activity.shop.ShoppingCarActivity;
import com.telneno.citymall.adapter.LikeAdapter;
import com.telneno.citymall.adapter.TuiAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.EvaListBean;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.DetailPresenter;
import com.telneno.citymall.utils.EquipmentUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.DetailView;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.pop.GoodAttrPop;
import com.telneno.citymall.widget.pop.GoodServicePop;
import com.telneno.citymall.widget.pop.OrderdaysPop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Each field below is bound by ButterKnife to the view with the same id in activity_good_detail.
 * Before model() runs, mDetailBean, skuBean, mProductId and mCustom_tel are null and mIs_collect
 * is 0.
 */
public class GoodDetailActivity extends BaseActivity<DetailPresenter> implements DetailView<GoodCBean> {
    @BindView(R.id.goodDetailBack)
    ImageView goodDetailBack;
    @BindView(R.id.goodDetailCollect)
    ImageView goodDetailCollect;
    @BindView(R.id.goodDetailBanner)
    BGABanner goodDetailBanner;
    @BindView(R.id.goodDetailPrice1)
    TextView goodDetailPrice1;
    @BindView(R.id.goodDetailPrice2)
    TextView goodDetailPrice2;
    @BindView(R.id.goodDetailPrice3)
    TextView goodDetailPrice3;
    @BindView(R.id.goodDetailSellNum)
    TextView goodDetailSellNum;
    @BindView(R.id.goodDetailStarPrice)
    TextView goodDetailStarPrice;
    @BindView(R.id.goodDetailName)
    TextView goodDetailName;
    @BindView(R.id.goodDetailShopImg)
    CircleImageView goodDetailShopImg;
    @BindView(R.id.goodDetailShopName)
    TextView goodDetailShopName;
    @BindView(R.id.goodDetailShopNum)
    TextView goodDetailShopNum;
    @BindView(R.id.goodDetailShopGo)
    TextView goodDetailShopGo;
    @BindView(R.id.goodDetailAttr)
    TextView goodDetailAttr;
    @BindView(R.id.goodDetailContent)
    TextView goodDetailContent;
    @BindView(R.id.goodDetailGoCar)
    Button goodDetailGoCar;
    @BindView(R.id.goodDetailBuy)
    Button goodDetailBuy;
    @BindView(R.id.goodDetailImgList)
    LinearLayout goodDetailImgList;

    @BindView(R.id.goodDetailEvaNum)
    TextView goodDetailEvaNum;
    @BindView(R.id.goodDetailEvaList)
    RecyclerView goodDetailEvaList;
    @BindView(R.id.goodDetailEvaLayout)
    LinearLayout goodDetailEvaLayout;
    @BindView(R.id.goodDetailPriceLayout1)
    LinearLayout goodDetailPriceLayout1;
    @BindView(R.id.goodDetailPriceLayout2)
    LinearLayout goodDetailPriceLayout2;
    @BindView(R.id.goodDetailPriceLayout3)
    LinearLayout goodDetailPriceLayout3;
    @BindView(R.id.goodDetailbiyibi)
    View goodDetailbiyibi;
    @BindView(R.id.goodinfobanner)
    RelativeLayout goodinfobanner;
    @BindView(R.id.tv_priceimg)
    ImageView tv_priceimg;
    /**
     * Shows the contribution value granted after purchase, only when the product's send_contri is
     * non-empty and not "0".
     */
    @BindView(R.id.gxztv)
    TextView gxztv;//贡献值、额外赠送说明
    /**
     * Shows the bean multiple granted after purchase, only when send_dou_froze_times is non-empty
     * and not "0".
     */
    @BindView(R.id.jifentv)
    TextView jifentv;//贡献值、额外赠送说明

    private String mProductId;
    /**
     * Favourite state taken from the response: 1 means favourited, 2 means not. It stays 0 until
     * model() parses a value, and with 0 neither the click branch nor collect() acts.
     */
    private int mIs_collect;
    private GoodCBean mDetailBean;
    /**
     * The variant currently chosen. model() sets it to the first SKU with buy number "1", and the
     * attribute popup replaces it.
     */
    private GoodCBean.DatasBean.SkusBean skuBean;
    /**
     * After-sales phone of the store, dialled by the customer-service button.
     */
    private String mCustom_tel;
    private TuiAdapter mAdapter;
    private LikeAdapter mLikeAdapter;
    @BindView(R.id.zengsongst)
    TextView zengsongst;
    @BindView(R.id.zengsonglayout)
    LinearLayout zengsonglayout;
    @BindView(R.id.ad_layout)
    LinearLayout ad_layout;
    /**
     * Pre-order day options from the goods data. When the list is non-empty, ordering first asks
     * the user to pick one of them.
     */
    private List<String> vcm_days;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initAllMembersView() {
        // getExtras() must be non-null, so the launching Intent has to carry a "productId" extra.
        String productId = getIntent().getExtras().getString("productId");
        presenter.detail(productId);
        presenter.visitLogSave(productId);
        presenter.getGoodEvaList(productId);
        // Loads the review list directly, separately from presenter.getGoodEvaList(). The
        // presenter's result only toggles the review section in evaList(), while this request
        // fills the list and the count.
        getGoodEvaDataList(productId);


        //动态改变banner高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int swidth = dm.widthPixels;
        // The banner keeps a 4:3 ratio. The division is integer and runs before the multiply, so a
        // width of 1080 gives 270*3 = 810, and 1081 also gives 810.
        int sheight = swidth/4*3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(swidth, sheight);
        goodinfobanner.setLayoutParams(layoutParams);
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }


    @Override
    public void collect(List<String> list) {
        // Callback after a favourite add or delete succeeds. It flips the state between 1 and 2
        // and swaps the icon to match. The list argument is not used.
        if (mIs_collect == 1) {
            mIs_collect = 2;
            goodDetailCollect.setImageResource(R.mipmap.icon_good_detail_collect);
            toast("取消收藏");
        } else if (mIs_collect == 2) {
            mIs_collect = 1;
            goodDetailCollect.setImageResource(R.mipmap.icon_good_detail_collect2);
            toast("收藏成功");
        }
    }


    @OnClick({R.id.goodDetailBack, R.id.goodDetailCollect, R.id.goodDetailBuy, R.id.goodDetailGoCar, R.id.goodDetailEvaLayout, R.id.goodDetailShopGo, R.id.goodDetailShop, R.id.goodDetailbiyibi, R.id.goodDetailKf, R.id.goodDetailService, R.id.goodDetailAttr, R.id.goodDetailCar})
    public void onViewClicked(View view) {
        // Returns at once when ListenerUtils.checkDoubleClick reports false for this view id, so a
        // fast repeat tap does nothing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        // Until the detail response arrives, only actions that do not read mDetailBean run.
        if (mDetailBean == null && view.getId() != R.id.goodDetailBack && view.getId() != R.id.goodDetailCar
                && view.getId() != R.id.goodDetailKf && view.getId() != R.id.goodDetailCollect) return;
        switch (view.getId()) {
            case R.id.goodDetailBack:
                finish();

                break;
            case R.id.goodDetailCollect:
                // mIs_collect picks the request: 1 sends a delete and 2 sends an add. collect()
                // then flips the state when the request comes back.
                if (mIs_collect == 1) {
                    presenter.delCollect(mProductId);
                } else if (mIs_collect == 2) {
                    presenter.addCollect(mProductId);
                }
                break;
            case R.id.goodDetailBuy:
                startOrderAffirmActivity();
                break;
            case R.id.goodDetailCar:
                startActivity(ShoppingCarActivity.class);
                break;
            // The cases below read mDetailBean, which is set only in model(). Before the detail
            // response arrives, the check above skips them.
            case R.id.goodDetailGoCar:
                // Adding to the cart is refused when is_add_cart, turned into a string, is empty
                // or equals "2". model() greys out the same button for the same condition.
                if (StringUtil.isEmpty("" + mDetailBean.getDatas().get(0).getGoods().getIs_add_cart())
                        || ("" + mDetailBean.getDatas().get(0).getGoods().getIs_add_cart()).equals("2")) {
                    toast("此商品不允许加购物车");
                    return;
                }

                addShopCarGoodData();

                break;
            case R.id.goodDetailEvaLayout:
                startActivity(new Intent(context, GoodEvaListActivity.class).putExtra("goodsId", mDetailBean.getDatas().get(0).getGoods().getId()));
                break;
            case R.id.goodDetailShop:
            case R.id.goodDetailShopGo:
                startActivity(new Intent(context, GoodShopActivity.class).putExtra("storeId", mDetailBean.getDatas().get(0).getStore().getId()));
                break;
            case R.id.goodDetailKf:
                // An empty or null phone only shows a toast. Otherwise ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call.
                if (TextUtils.isEmpty(mCustom_tel)) {
                    toast("客服电话暂未开通");
                    return;
                }
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mCustom_tel);
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.goodDetailService:
                new XPopup.Builder(context).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                        asCustom(new GoodServicePop(context, mDetailBean.getDatas().get(0).getGoods().getAfter_sales_arr())).show();

                break;
            case R.id.goodDetailAttr:
                // where = 0 only updates the chosen variant. No add-to-cart or order step follows.
                showGoodAttrPup(0);

                break;
            case R.id.goodDetailbiyibi:
                // baseBundle is shared with the order flow, so it is cleared first to drop earlier
                // keys before the URL and title are put in.
                baseBundle.clear();
                baseBundle.putString("url", mDetailBean.getDatas().get(0).getGoods().getEl_comp_url());
                baseBundle.putString("title", "比一比");
                startActivity(WebViewActivity.class, baseBundle);
                break;
        }
    }

    /**
     * Opens order confirmation with the goods bean and the chosen SKU. When pre-order days exist,
     * the user picks one in OrderdaysPop first. When no complete variant is chosen yet, the
     * attribute popup opens with where = 2, and its callback calls this method again. That call
     * shows the days popup once more, so the day picked earlier is not carried over.
     */
    private void startOrderAffirmActivity() {
        if (vcm_days != null && vcm_days.size() > 0) {

            new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(new OrderdaysPop(this, vcm_days, position -> {
                // OrderdaysPop reports -1 when no day was chosen, and that leaves the popup flow
                // without opening an order.
                if (position == -1) {
                    toast("请选择预购天数");
                    return;
                }

                // A variant counts as chosen only with a non-null skuBean, a non-empty SKU id and
                // non-empty attribute text. Any gap sends the user to the variant popup.
                if (skuBean == null || TextUtils.isEmpty(skuBean.getId()) || TextUtils.isEmpty(goodDetailAttr.getText().toString())) {
                    showGoodAttrPup(2);
                    return;
                }
                baseBundle.clear();
                // The selected day string travels as "vcm_days_st" next to the goods and SKU
                // beans. The else branch below sends the same two beans without it.
                baseBundle.putString("vcm_days_st", vcm_days.get(position));
                baseBundle.putSerializable("GoodBean", mDetailBean.getDatas().get(0).getGoods());
                baseBundle.putSerializable("SkuBean", skuBean);
                startActivity(OrderAffirmActivity.class, baseBundle);
            })).show();

        } else {
            if (skuBean == null || TextUtils.isEmpty(skuBean.getId()) || TextUtils.isEmpty(goodDetailAttr.getText().toString())) {
                showGoodAttrPup(2);
                return;
            }
            baseBundle.clear();
            baseBundle.putSerializable("GoodBean", mDetailBean.getDatas().get(0).getGoods());
            baseBundle.putSerializable("SkuBean", skuBean);
            startActivity(OrderAffirmActivity.class, baseBundle);
        }
    }

    /**
     * Posts the chosen SKU id and quantity to the cart endpoint. The parameters are encrypted into
     * a single "parameter" field. Only success shows a toast, and other responses are left to
     * JsonCallback.
     */
    private void addShopCarGoodData() {
        if (skuBean == null || TextUtils.isEmpty(skuBean.getId()) || TextUtils.isEmpty(goodDetailAttr.getText().toString())) {
            // where = 1 makes the popup's callback call this method again once the user confirms a
            // variant.
            showGoodAttrPup(1);
            return;
        }


        // baseMap is shared with the review and ad-notify requests, so it is cleared first.
        // encryptParams runs when post is built, so a later clear does not change this request.
        baseMap.clear();
        baseMap.put("sku_id", skuBean.getId());
        baseMap.put("buy_num", skuBean.getBuyNum());

        OkGo.<BlankResponse>post(Const.Url.SHOP_CAR_ADD).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).
                execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        toast("加入购物车成功");
                    }
                });
    }


    /**
     * Opens the variant popup with the current skuBean and the first data entry. Its callback
     * stores the returned SKU and rewrites the attribute text, for example "<spec> 2件". When
     * nowSelIndex is not -1, it also updates the price and continues with the action that where
     * names (1 cart, 2 order, 0 none). When it is -1, only the SKU and text change.
     */
    private void showGoodAttrPup(int where) {
        new XPopup.Builder(context).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                asCustom(new GoodAttrPop(context, skuBean, mDetailBean.getDatas().get(0), (bean, nowSelIndex) -> {
                    skuBean = bean;
                    goodDetailAttr.setText(skuBean.getBuySku() + " " + skuBean.getBuyNum() + "件");
                    if (nowSelIndex != -1) {
                        // Sets the price to the chosen SKU's sell price. For pay_channel values
                        // 35, 36, 102 and 90 it is then replaced by a two-part text built from the
                        // goods-level sell_price and sell2_price at size 13.
                        goodDetailPrice1.setText(skuBean.getSell_price());
                        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("35")) {
                            String st = "消费积分：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   KC通证：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
                            goodDetailPrice1.setText(st);
                            goodDetailPrice1.setTextSize(13);
                        }
                        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("36")) {
                            String st = "消费积分：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   荣誉值：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
                            goodDetailPrice1.setText(st);
                            goodDetailPrice1.setTextSize(13);
                        }
                        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("102")) {
                            String st = "余额：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   KC通证：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
                            goodDetailPrice1.setText(st);
                            goodDetailPrice1.setTextSize(13);
                        }
                        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("90")) {
                            String st = "兑换券：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   KC通证：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
                            goodDetailPrice1.setText(st);
                            goodDetailPrice1.setTextSize(13);
                        }

                        if (where == 1) {
                            addShopCarGoodData();
                        } else if (where == 2) {
                            startOrderAffirmActivity();
                        }
                    }
                })).show();
    }


    @Override
    public void model(GoodCBean goodCBean) {
        // An empty or null data list ends the page with a toast. Every later step reads
        // getDatas().get(0) and would otherwise fail on it.
        if (goodCBean.getDatas() == null || goodCBean.getDatas().size() == 0) {
            toast("商品信息获取错误");
            finish();
            return;
        }

        mDetailBean = goodCBean;

        vcm_days = mDetailBean.getDatas().get(0).getGoods().getVcm_days();
        // The compare button is hidden both when the compare URL is empty and when it is not.
        if (StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getEl_comp_url())) {
            goodDetailbiyibi.setVisibility(View.GONE);
        } else {
            goodDetailbiyibi.setVisibility(View.GONE);
        }

        mProductId = mDetailBean.getDatas().get(0).getGoods().getId();
        mCustom_tel = mDetailBean.getDatas().get(0).getStore().getAftersale_tel();
        // A null is_collect leaves mIs_collect at 0, and then tapping favourite does nothing. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (mDetailBean.getDatas().get(0).getGoods().getIs_collect() != null) {
            mIs_collect = Integer.parseInt(mDetailBean.getDatas().get(0).getGoods().getIs_collect());
            if (mIs_collect == 2) {
                goodDetailCollect.setImageResource(R.mipmap.icon_good_detail_collect);
            } else if (mIs_collect == 1) {
                goodDetailCollect.setImageResource(R.mipmap.icon_good_detail_collect2);
            }
        }

        if (!StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getPrice_max())) {
            goodDetailPriceLayout3.setVisibility(View.VISIBLE);
            goodDetailPrice3.setText("原价：" + mDetailBean.getDatas().get(0).getGoods().getPrice_max());
            // ORs the strike-through flag into the existing paint flags, so the other flags
            // already set on the view are kept.
            goodDetailPrice3.setPaintFlags(goodDetailPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            goodDetailPriceLayout3.setVisibility(View.GONE);
            goodDetailPrice3.setText("");
        }

        if (!StringUtil.isEmpty(mDetailBean.getDatas().get(0).getArea_money_img())) {
            GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(mDetailBean.getDatas().get(0).getArea_money_img()), tv_priceimg, 0);
            tv_priceimg.setVisibility(View.VISIBLE);
        } else {
            tv_priceimg.setVisibility(View.GONE);
        }

        goodDetailBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner item string is resolved through GeneralUtil.getImagePath before
                // Glide loads it into the item view.
                GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(model), itemView);
            }
        });
        List<String> banner = new ArrayList<>();
        // The next line adds to the list the goods getter returns, so the main image goes into
        // that same list.
        banner = mDetailBean.getDatas().get(0).getGoods().getSlide_image();

        if (!StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getVod())) {
            // With a video present, the main image is put in front, so banner position 0 is the
            // video cover. For example, 3 slides plus a video gives 4 items, and tapping item 0
            // opens the player.
            banner.add(0, mDetailBean.getDatas().get(0).getGoods().getImage());
        }
        goodDetailBanner.setData(banner, null);
        goodDetailBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // The double-click guard here is keyed on the banner position, not on a view id.
                if (!ListenerUtils.checkDoubleClick(position)) return;
                //如果有播放
                if (!StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getVod()) && position == 0) {
                    Intent intent = new Intent(GoodDetailActivity.this, GoodvodActivity.class);
                    intent.putExtra("imgurl", mDetailBean.getDatas().get(0).getGoods().getImage());
                    intent.putExtra("vodurl", mDetailBean.getDatas().get(0).getGoods().getVod());
                    startActivity(intent);
                }
            }
        });
        // Default price is "￥ " plus the sell price at size 18. Channels 35, 36, 102 and 90 switch
        // to a two-part text at size 13. Channel 121 shows points only and keeps size 18. Each
        // branch compares a different string, so at most one replaces priceText.
        goodDetailPriceLayout1.setVisibility(View.VISIBLE);
        goodDetailPrice1.setTextSize(18);
        String priceText = "￥" + " " + mDetailBean.getDatas().get(0).getGoods().getSell_price();
        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("35")) {
            priceText = "消费积分：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   消费券：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
            goodDetailPrice1.setTextSize(13);
        }
        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("36")) {
            priceText = "消费积分：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   荣誉值：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
            goodDetailPrice1.setTextSize(13);
        }
        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("102")) {
            priceText = "余额：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   消费券：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
            goodDetailPrice1.setTextSize(13);
        }
        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("90")) {
            priceText = "兑换券：" + mDetailBean.getDatas().get(0).getGoods().getSell_price() + "   消费券：" + mDetailBean.getDatas().get(0).getGoods().getSell2_price();
            goodDetailPrice1.setTextSize(13);
        }
        if (("" + mDetailBean.getDatas().get(0).getGoods().getPay_channel()).equals("121")) {
            priceText = "消费积分：" + mDetailBean.getDatas().get(0).getGoods().getSell_price();
        }
        // For example, pay_channel 121 with sell_price "50" gives "消费积分：50" at size 18, while an
        // unlisted channel gives "￥ 50".
        goodDetailPrice1.setText(priceText);

        goodDetailSellNum.setText("");

        goodDetailName.setText(mDetailBean.getDatas().get(0).getGoods().getName());
        GlideUtils.getInstance().intoHeadImageView(mDetailBean.getDatas().get(0).getStore().getLogo(), goodDetailShopImg);
        goodDetailShopName.setText(mDetailBean.getDatas().get(0).getStore().getName());
        goodDetailContent.setText(mDetailBean.getDatas().get(0).getGoods().getRemark());

        zengsonglayout.setVisibility(View.GONE);
        // "" + value turns a null is_add_cart into the text "null". This is the same check the
        // add-to-cart click uses.
        if (StringUtil.isEmpty("" + mDetailBean.getDatas().get(0).getGoods().getIs_add_cart()) || ("" + mDetailBean.getDatas().get(0).getGoods().getIs_add_cart()).equals("2")) {
            goodDetailGoCar.setBackground(getResources().getDrawable(R.drawable.shape_good_detail_nobuy));
            goodDetailGoCar.setTextColor(getResources().getColor(R.color.white));
        }


        skuBean = mDetailBean.getDatas().get(0).getSkus().get(0);

        skuBean.setBuySku(skuBean.getAttr_specs().get(0));
        skuBean.setBuyNum("1");
        goodDetailAttr.setText(skuBean.getBuySku() + " " + skuBean.getBuyNum() + "件");
        // Adds one full-width ImageView per detail image to goodDetailImgList. The views are
        // appended without clearing the container first. Setting adjustViewBounds with
        // WRAP_CONTENT lets each view's height follow the loaded image.
        for (int i = 0; i < mDetailBean.getDatas().get(0).getGoods().getDetail_image().size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GlideUtils.getInstance().intoImageView(mDetailBean.getDatas().get(0).getGoods().getDetail_image().get(i), imageView);
            goodDetailImgList.addView(imageView);
        }

        if (!StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getSend_contri()) && !mDetailBean.getDatas().get(0).getGoods().getSend_contri().equals("0")) {
            gxztv.setVisibility(View.VISIBLE);
            gxztv.setText("购后赠送" + mDetailBean.getDatas().get(0).getGoods().getSend_contri() + "贡献值");
        } else {
            gxztv.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(mDetailBean.getDatas().get(0).getGoods().getSend_dou_froze_times()) || mDetailBean.getDatas().get(0).getGoods().getSend_dou_froze_times().equals("0")) {
            jifentv.setVisibility(View.GONE);

        } else {
            jifentv.setVisibility(View.VISIBLE);
            jifentv.setText("购后赠送" + mDetailBean.getDatas().get(0).getGoods().getSend_dou_froze_times() + "倍方豆");
        }


    }

    /**
     * Posts the goods id to the review endpoint and shows the total count. It lists at most the
     * first two reviews. For example, 5 reviews show "评价  5" with items 0 and 1, 1 review shows
     * that one, and 0 reviews stop after setting the count.
     */
    private void getGoodEvaDataList(String goodsId) {
        baseMap.clear();
        baseMap.put("goods_id", goodsId);
        OkGo.<BaseResponse<EvaListBean>>post(Const.Url.GOOD_EVA_LIST).tag(this).params("parameter",
                GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<EvaListBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<EvaListBean> response) {
                // A null data body leaves the count and the list untouched.
                if (response.data != null) {
                    int num = response.data.getDatas().size();
                    goodDetailEvaNum.setText("评价  " + num);
                    if (num == 0) return;
                    List<EvaListBean.DatasBean> datas = new ArrayList<>();

                    if (response.data.getDatas().size() > 2) {

                        datas.add(response.data.getDatas().get(0));
                        datas.add(response.data.getDatas().get(1));

                    } else {
                        datas.addAll(response.data.getDatas());
                    }

                    goodDetailEvaList.setVisibility(View.VISIBLE);
                    goodDetailEvaList.setAdapter(new CommonAdapter<EvaListBean.DatasBean>(context, R.layout.item_good_detail_eva, datas) {
                        @Override
                        protected void convert(ViewHolder holder, EvaListBean.DatasBean model, int position) {
                            GlideUtils.getInstance().intoCircleImageView(model.getMember_image_head(), (ImageView) holder.getView(R.id.itemGoodEvaHead));
                            holder.setText(R.id.itemGoodEvaName, model.getMember_nickName());
                            holder.setText(R.id.itemGoodEvaContent, model.getGoods_content());
                            ((AndRatingBar) holder.getView(R.id.itemGoodEvaRank)).setRating(Integer.parseInt(model.getGoods_grade()));
                        }
                    });

                }
            }
        });

    }

    @Override
    public void evaList(EvaListBean bean) {
        // Callback for the presenter's review request. The whole review section is hidden when the
        // bean, its list or the list contents are missing, and shown otherwise.
        if (bean == null || bean.getDatas() == null || bean.getDatas().size() == 0) {
            goodDetailEvaLayout.setVisibility(View.GONE);
            return;
        }

        goodDetailEvaLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Reports an ad task event together with device details to the ad-notify endpoint. Nothing in
     * this class calls it, and its callbacks do nothing beyond the base behaviour.
     */
    public void upgglog(String ggid, String uuid, String type, String status, String msg) {
        String devicebrandst = EquipmentUtil.getDeviceBrand();
        // The brand falls back to the manufacturer, and the model to the device name, when the
        // first value is empty.
        if (StringUtil.isEmpty(devicebrandst)) {
            devicebrandst = EquipmentUtil.getDeviceManufacturer();
        }
        String DeviceModelst = EquipmentUtil.getSystemModel();
        if (StringUtil.isEmpty(DeviceModelst)) {
            DeviceModelst = EquipmentUtil.getSystemDevice();
        }
        String Versionst = EquipmentUtil.getSystemVersion();

        baseMap.clear();
        baseMap.put("time", System.currentTimeMillis() + "");
        baseMap.put("os", "Android");
        baseMap.put("version", AppUtils.getAppVersionName());
        // Yields "DeviceBrandst:<brand>,SystemModel:<model>|<os version>", with the two parts
        // separated by a comma and the OS version after a pipe.
        baseMap.put("client_version", "DeviceBrandst:" + devicebrandst + ",SystemModel:" + DeviceModelst + "|" + Versionst);

        // The caller passes uuid, type, status, msg and ad id as plain strings, and they are sent
        // unchanged inside the encrypted parameter.
        baseMap.put("_uuid", uuid);
        baseMap.put("task_type", type);
        baseMap.put("status", status);
        baseMap.put("msg", msg);
        baseMap.put("ad_id", ggid);

        OkGo.<BaseResponse>post(Const.Url.TASK_ADNOTIFY).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).
                execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onCodeSuccess(BaseResponse response) {

                    }
                });

    }

}
