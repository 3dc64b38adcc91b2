/*
 * Loads one account's profile, counters and a pending order into a single screen, filling bound
 * views from separate OkGo POST requests. initAllMembersView starts three loads whose callbacks
 * each fill their own views. Each encrypted request clears and refills the shared baseMap, and
 * encryptParams runs while the request is built, so one call's parameters are fixed before the
 * next call reuses the map. The profile callback stores xingTuanBean, code and spreadPhone, which
 * the click handlers read later. getdengji shows two confirm dialogs before zhifu pays, and zhifu
 * then reloads the profile without rebuilding the tabs.
 */
package com.telneno.citymall.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.tuangou.Yejiinfotivity1;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.Shengjiorder;
import com.telneno.citymall.bean.Shujufenxi;
import com.telneno.citymall.bean.XtItemBean;
import com.telneno.citymall.fragment.MyXtYxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.utils.ZXingUtils;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.tab.SlidingTabLayout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Layer;

public class MyXingTuanActivity extends BaseActivity {
    @BindView(R.id.myXtHead)
    CircleImageView myXtHead;
    @BindView(R.id.myXtName)
    TextView myXtName;
    @BindView(R.id.myXtLevel)
    ImageView myXtLevel;
    @BindView(R.id.myXtPhone)
    TextView myXtPhone;
    @BindView(R.id.myXtRecommendName)
    TextView myXtRecommendName;
    @BindView(R.id.myXtRecommendPhone)
    TextView myXtRecommendPhone;
    @BindView(R.id.myXtCode)
    TextView myXtCode;
    @BindView(R.id.myXtTag)
    TextView myXtTag;
    @BindView(R.id.shengjitishi)
    TextView shengjitishi;
    @BindView(R.id.myXtXtNum)
    TextView myXtXtNum;
    @BindView(R.id.myXtXtiNum)
    TextView myXtXtiNum;
    @BindView(R.id.qiansanriyeji)
    TextView qiansanriyeji;
    @BindView(R.id.myXtTabLayout)
    SlidingTabLayout myXtTabLayout;
    @BindView(R.id.myXtPager)
    ViewPager myXtPager;
    @BindView(R.id.shangzhouyeji)
    TextView shangzhouyeji;
    @BindView(R.id.benzhouyeji)
    TextView benzhouyeji;
    @BindView(R.id.vipcode)
    TextView vipcode;

    /**
     * Null until the first profile response arrives; the dengjiyuanyin handler returns early while
     * it is null, and the myXtLevel click passes whatever it holds as an extra.
     */
    MyBean xingTuanBean;
    /**
     * Every initTabData call appends to this list and nothing clears it, which is why only the
     * first profile load builds the pager.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The unmasked recommender number from the last profile response; the label shows a masked
     * copy, while the dial action uses this value.
     */
    private String spreadPhone;

    @Override
    protected String provideTitle() {
        return "我的分享";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_xingtuan;
    }

    @Override
    protected void initAllMembersView() {
        // The asset font is applied to the two counters before any data arrives, so the numbers
        // render in it as soon as they are set.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myXtXtNum.setTypeface(font);
        myXtXtiNum.setTypeface(font);
        // true makes the first profile response also build the pager; the three loads run
        // concurrently and each fills separate views, so the order in which they finish does not
        // matter.
        initTopData(true);
        getList();
        getAcctInfoData();
        findViewById(R.id.benyueyeji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(Yejiinfotivity1.class);
            }
        });
        findViewById(R.id.dengjiyuanyin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping before the profile response has arrived does nothing.
                if (xingTuanBean == null) {
                    return;
                }
                // Html.fromHtml renders any markup in the message, and the single button only
                // dismisses the dialog.
                AnyLayerUtils.showSystemOkAnyLayer2(context, "提示", Html.fromHtml(xingTuanBean.getLevel_name_not_upgrade_msg()), new AnyLayerUtils.SystemClickListener() {
                    @Override
                    public void onClick(Layer layer, View view) {
                        layer.dismiss();
                    }
                });
            }
        });
        findViewById(R.id.wenhao_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initTopData(boolean b) {
        // Cleared first so no keys left by an earlier request are sent; this request needs no
        // parameters of its own.
        baseMap.clear();
        OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<MyBean>>(activity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> response) {

                        // If data is missing, nothing on screen changes and no tabs are built.
                        if (response.data != null) {
                            xingTuanBean = response.data;
                            if (response.data != null) {
                                myXtName.setText(response.data.getNickName());
                                String phone1 = response.data.getTel().substring(0, 3);
                                String phone2 = response.data.getTel().substring(response.data.getTel().length() - 4);
                                myXtPhone.setText(response.data.getTel());
                                code = response.data.getCode();
                                myXtCode.setText("推广码：" + code);
                                // Concatenating with an empty string makes setText receive text,
                                // so a numeric value is shown as digits rather than taken as a
                                // resource id; the same applies below.
                                vipcode.setText(""+response.data.city_partner_name);
                                qiansanriyeji.setText(""+response.data.getCurrent_month_bits());
                                myXtRecommendName.setText("推荐人：" + response.data.getSpread_name());
                                spreadPhone = response.data.getSpread_phone();
                                // Only 11-character numbers are masked: "12345678901" gives "123"
                                // + "*****" + "8901", shown as "123*****8901".
                                if (spreadPhone.length() == 11) {

                                    String spre1 = spreadPhone.substring(0, 3);
                                    String spre2 = spreadPhone.substring(spreadPhone.length() - 4);
                                    String maskedPhone = spre1 + "*****" + spre2;
                                    myXtRecommendPhone.setText("手机号：" + maskedPhone);

                                } else {
                                    // Any other length shows the label with no number.
                                    myXtRecommendPhone.setText("手机号：");
                                }
                                myXtTag.setText("" + response.data.getLevel_name());
                                // Both branches set the same text size; only the else branch hides
                                // myXtLevel, so that view, and its tap to HuiyuanActivity, stays
                                // only for level names containing this text.
                                if (response.data.getLevel_name().contains("至尊会员")) {
                                    myXtTag.setTextSize(ZXingUtils.Px2Dp(context, 40));
                                } else {
                                    myXtLevel.setVisibility(View.GONE);
                                    myXtTag.setTextSize(ZXingUtils.Px2Dp(context, 40));
                                }

                                shengjitishi.setText(xingTuanBean.getLevel_name_not_upgrade_msg());
                                GlideUtils.getInstance()
                                        .intoHeadImageView(response.data.getImage_head(), myXtHead);
                            }
                            myXtXtNum.setText("" + response.data.getVcm_order_bits());
                            // zhifu passes false, so a refresh after payment updates the views
                            // without appending a second fragment to fragments.
                            if (b) {
                                initTabData(response.data);
                            }
                        }
                    }
                });
    }

    /**
     * Set by getdengji and read by the second confirm dialog and zhifu, so zhifu runs only after
     * this holds an order.
     */
    Shengjiorder shengjiorder;

    private void getdengji() {
        baseMap.clear();

        OkGo.<BaseResponse<Shengjiorder>>post(Const.Url.UserV2waitPayLevelOrder)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Shengjiorder>>(activity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onCodeSuccess(BaseResponse<Shengjiorder> response) {
                        if (response.data != null) {
                            shengjiorder = response.data;
                            // With no pending order or no level name, wenhao_img is hidden and no
                            // dialog opens.
                            if( response.data == null ||response.data.getOrder() == null|| response.data.getOrder().getLevel_name() == null) {
                                findViewById(R.id.wenhao_img).setVisibility(View.GONE);
                                return;
                            }
                            findViewById(R.id.wenhao_img).setVisibility(View.VISIBLE);
                            // The first dialog shows the target level and amount; confirming it
                            // opens a second dialog whose confirm calls zhifu, and that dialog
                            // reads the amount from shengjiorder.
                            AnyLayerUtils.showSystemAnyLayer(context, "您升级到" + response.data.getOrder().getLevel_name() + "等级 需要支付中贝 " + response.data.getOrder().getAmt() + "", "", (layer, view) -> {
                                layer.dismiss();
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您是否确定支付" + shengjiorder.getOrder().getAmt() + "中贝？", (layer2, view2) -> {
                                    layer2.dismiss();
                                    zhifu();


                                });
                            });

                        }
                    }
                });
    }

    private void getAcctInfoData() {
        // Sends no parameters and does not touch baseMap, so it cannot disturb the other requests.
        OkGo.<BaseResponse<Shujufenxi>>post(Const.Url.HaoshiduozhongbeiCnt)
                .tag(this)

                .execute(new JsonCallback<BaseResponse<Shujufenxi>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Shujufenxi> response) {
                        if (response.data != null) {
                            benzhouyeji.setText(response.data.getCurr_week_bits());
                            shangzhouyeji.setText(response.data.getLast_week_bits());

                        }
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    String code = "";


    public void getList() {
        // Always the first page; only the total count from this response is used.
        int currPage = 1;
        baseMap.clear();
        baseMap.put("page", currPage);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<XtItemBean>>post(Const.Url.USER_MY_XT)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<XtItemBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<XtItemBean> response) {
                        // Checks that response.data and its item list are both present.
                        if (response.data != null && response.data.getDatas() != null) {
                            // Shows the total count only; the items themselves are not used on
                            // this screen.
                            myXtXtiNum.setText("" + response.data.getMy_total_cnt());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void initTabData(MyBean object) {
        // Builds one title and one fragment, then hides the tab strip after binding, so only the
        // pager shows.
        List<String> list = new ArrayList<>();
        list.add("我的分享()");
        fragments.add(MyXtYxFragment.getInstance("1"));
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myXtPager.setAdapter(mAdapter);
        myXtPager.setOffscreenPageLimit(2);
        myXtTabLayout.setViewPager(myXtPager);
        myXtTabLayout.setCurrentTab(0);
        myXtTabLayout.setVisibility(View.GONE);
    }

    public void zhifu() {
        baseMap.clear();
        // Takes the order number from pay_trade and the first listed payment channel, so the order
        // must list at least one channel.
        baseMap.put("order_sn", shengjiorder.getPay_trade().getOrder_sn());
        baseMap.put("pay_method", shengjiorder.getPay_channels().get(0).getValue());

        OkGo.<BlankResponse>post(Const.Url.UserV2waitPayLevelOrderPay)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>(activity) {

                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        toast("支付成功");
                        // Reloads the profile views with false so the tabs are not built again.
                        initTopData(false);
                    }
                });

    }


    /**
     * Called through the debounced listeners that the generated binding installs on these three
     * views.
     */
    @OnClick({R.id.myXtCopy, R.id.myXtRecommendPhone, R.id.myXtLevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myXtCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // code is "" until the profile loads, so an early tap copies empty text.
                cm.setText(code);
                toast("复制成功");
                break;
            case R.id.myXtLevel:
                // Opens HuiyuanActivity with the current profile object as the "xingTuanBean"
                // extra.
                Intent intent = new Intent(this, HuiyuanActivity.class);
                intent.putExtra("xingTuanBean", xingTuanBean);
                startActivity(intent);
                break;
            case R.id.myXtRecommendPhone:
                // Tests spreadPhone, not the displayed label text. The dial intent uses the full
                // spreadPhone, since the label holds the masked form.
                if (spreadPhone == null || !StringUtil.isPhoneNum(spreadPhone)) {
                    return;
                }
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + spreadPhone));
                startActivity(intent1);
                break;

        }
    }
}
