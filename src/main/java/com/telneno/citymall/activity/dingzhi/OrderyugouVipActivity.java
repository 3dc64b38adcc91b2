/*
 * Runs a group-buy account screen. initAllMembersView loads the profile, the account balances and
 * the group config, then sets up the reservation sheet, the ledger shortcuts and the withdrawal
 * check. The config reply builds the tabbed order lists and starts a countdown: a Timer posts to
 * the handler once a second, and onPause and onResume stop and resume it. Several fields carry
 * state between steps: acctInfoBean feeds the price hint and the payment popup, payType moves from
 * the popup's rows to setOrderPay, and orderidst and erjipassword move from the redeem dialog to
 * the slider callback. A redemption goes from showdialog to the web overlay, whose JavaScript
 * bridge then calls checkRImageCode to post it.
 */
package com.telneno.citymall.activity.dingzhi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.MyCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.QyfRegisterActivity;
import com.telneno.citymall.activity.qyf.QyfRenzhengActivity;
import com.telneno.citymall.activity.tuangou.BasemingxiActivity;
import com.telneno.citymall.activity.tuangou.Tixian1Activity;
import com.telneno.citymall.activity.tuangou.TuangouChongzhiActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.PaySignBean;
import com.telneno.citymall.bean.Qudao;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.bean.YudingBean;
import com.telneno.citymall.bean.Yugouuserinfo;
import com.telneno.citymall.fragment.DongjiebaoFragment;
import com.telneno.citymall.fragment.OrderVipFragment3;
import com.telneno.citymall.fragment.Tuangoumx6Fragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.AppJumpUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.Layer;

/**
 * Screen-level state lives in plain fields, and the async callbacks both read and replace them. No
 * field here is guarded for concurrent access, so every read or write of these fields should stay
 * on the main thread.
 */
public class OrderyugouVipActivity extends BaseActivity {

    @BindView(R.id.iv_headPic)
    ImageView mIvHeadPic;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_shefne)
    TextView tv_shefne;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    @BindView(R.id.myBbToday)
    TextView myBbToday;

    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;
    @BindView(R.id.exchange_beans_amt)
    TextView exchange_beans_amt;
    @BindView(R.id.jinxzorder)
    TextView jinxzorder;

    @BindView(R.id.daojishi)
    TextView daojishi;

    @BindView(R.id.zong_amt)
    TextView zong_amt;
    @BindView(R.id.dengdai_amt)
    TextView dengdai_amt;
    @BindView(R.id.zanting_amt)
    TextView zanting_amt;
    @BindView(R.id.diyaedu)
    TextView diyaedu;
    @BindView(R.id.mydaijinquan)
    TextView mydaijinquan;

    @BindView(R.id.ggyugouimg)
    ImageView ggyugouimg;

    @BindView(R.id.myOrderTabLayout)
    TabLayout myOrderTabLayout;
    /**
     * Tab to open first, taken from the launching intent's "index" extra (default 0). It is
     * applied with setCurrentItem only after a tab adapter has been built.
     */
    int index = 0;
    /**
     * Both initAdapter overloads append pages to this list, and the pager adapter is handed this
     * same list instance.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until an ACCT_INFO reply arrives. orderPrice shows no hint while it is null, and
     * showPayPop dereferences it, so the popup is only opened after getOrderzfqd has refreshed it.
     */
    AcctInfoBean acctInfoBean;
    Qyfacctinfo qyfacctinfo;
    /**
     * Set from the Groupconfig reply. onResume restarts the countdown only when this is non-null,
     * because daojishiupdate reads the next start time from it.
     */
    TuangouBean tuangouBean;
    /**
     * Seconds left until the next group-buy round. The handler takes one off per tick, and
     * onResume sets it again after a pause.
     */
    long timelong;
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);

        // A missing extra gives 0, the first tab.
        index = getIntent().getIntExtra("index", 0);
        my();

        // Fetched up front so acctInfoBean is usually ready by the time the reservation sheet asks
        // orderPrice for its hint.
        getAcctInfoData();

        // Must run before showdialog or checkRImageCode, because both use weblayout and
        // testWebview, which are only looked up here.
        initwebview();
        findViewById(R.id.tv_quanbu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bottom sheet for reserving a quantity. Two option views choose the payment kind,
                // and every change of quantity or kind asks the server again for the price hint.
                AnyLayerUtils.showBindBottomAnyLayer(context, R.layout.pup_yuding, true
                        , layer -> {
                            EditText et_num = layer.getView(R.id.et_num);
                            TextView tishi = layer.getView(R.id.tishi);
                            View kyjf = layer.getView(R.id.kyjf);
                            View tgj = layer.getView(R.id.tgj);
                            // One-element array so the listeners below can change the chosen kind
                            // from inside their anonymous classes. It starts at "20", the same
                            // value the tgj option sets.
                            String[] paytype = new String[]{"20"};
                            kyjf.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Swapping the two backgrounds marks which option is selected.
                                    // Choosing kyjf sets kind "10", and the hint then shows
                                    // getAvail_pts_amt.
                                    kyjf.setBackgroundResource(R.mipmap.amount_bg_selected1);
                                    tgj.setBackgroundResource(R.mipmap.amount_bg_selected2);
                                    paytype[0] = "10";
                                    orderPrice(et_num.getText() + "", tishi, paytype[0]);
                                }
                            });
                            tgj.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Mirror of the kyjf handler: kind "20", and the hint then
                                    // quotes getGroup_coupon_amt.
                                    kyjf.setBackgroundResource(R.mipmap.amount_bg_selected2);
                                    tgj.setBackgroundResource(R.mipmap.amount_bg_selected1);
                                    paytype[0] = "20";
                                    orderPrice(et_num.getText() + "", tishi, paytype[0]);
                                }
                            });
                            // Fills the hint straight away with quantity "0", before the user
                            // types anything.
                            orderPrice("0", tishi, paytype[0]);


                            et_num.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Trims the text, then sends "0" when it is empty. Example:
                                    // clearing the field sends orderPrice("0", ...), which resets
                                    // the hint.
                                    String amt = s.toString().trim() + "";
                                    if (!StringUtil.isEmpty(amt)) {
                                        orderPrice(amt, tishi, paytype[0]);
                                    } else {
                                        orderPrice("0", tishi, paytype[0]);
                                    }
                                }
                            });
                            layer.getView(R.id.pupBuyClose)
                                    .setOnClickListener(view -> layer.dismiss());
                            layer.getView(R.id.quxiao)
                                    .setOnClickListener(view -> layer.dismiss());

                            layer.getView(R.id.queding)
                                    .setOnClickListener(view -> {
                                        // An empty quantity only shows a toast. The sheet is still
                                        // dismissed on the line below, so the user must reopen it
                                        // to try again.
                                        if (!StringUtil.isEmpty(et_num.getText() + "")) {
                                            GroupreserveOrder(et_num.getText() + "", paytype[0]);
                                        } else {
                                            ToastUtils.showLong("请输入数量");
                                        }
                                        layer.dismiss();
                                    });

                        });
            }
        });

        findViewById(R.id.yue_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever ListenerUtils.checkDoubleClick returns false for
                // this view id. The handlers below follow the same pattern.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // baseBundle is shared by all of these launchers, so it is cleared first to keep
                // keys from an earlier launch out of this one. Each ledger screen gets a url, a
                // type of "0" and a title.
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_BALANCELISTS);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "余额明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Same launch pattern as above, with the coupon-list endpoint and its own title.
        findViewById(R.id.gwjf_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SHOPCOUPONLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "消费积分明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

        // Same launch pattern, for the exchange-voucher ledger.
        findViewById(R.id.exchange_beans_amt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_exchangeBeansLists);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "兑换券明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

        // Same launch pattern, for the conversion-limit ledger.
        findViewById(R.id.diyaedu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.Ck_adTransBalanceLimitLists);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "转换额度明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Same launch pattern, for the green-points ledger endpoint.
        findViewById(R.id.ggbt_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.GroupgreenPtsLists);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "KC积分明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Same launch pattern, for the cash-coupon ledger endpoint.
        findViewById(R.id.djq_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SCASHCOUPLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "KC通证明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Opens the top-up screen with no extras, after the same double-tap guard.
        findViewById(R.id.chongzhibtlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(TuangouChongzhiActivity.class);
            }
        });



        ((PostRequest) OkGo.post(Const.Url.Groupconfig).tag(this))
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {

                    // Everything the screen shows about the current round depends on this reply.
                    // The tab pages, the banner image and the countdown are all set up only after
                    // it succeeds with data.
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        // Stored before the null check, so a reply without data leaves tuangouBean
                        // null and onResume will not restart the countdown.
                        tuangouBean = response.data;
                        if (response.data != null) {
                            // An is_show_online_time of "1" shows the countdown label and first
                            // cancels any Timer already running, so that daojishiupdate below does
                            // not leave two timers ticking. For any other value the label is
                            // hidden, but the countdown is still started.
                            if ("1".equals(response.data.getIs_show_online_time())) {
                                daojishi.setVisibility(View.VISIBLE);
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                if (timerTask != null) {
                                    timerTask.cancel();
                                    timer = null;
                                }
                            } else {
                                daojishi.setVisibility(View.GONE);
                            }
                            hideDyDialog();
                            // The pager stays empty until this point. The fixed four-tab layout is
                            // built only once the config has loaded.
                            initAdapter();
                            GlideUtils.getInstance().intoImageView(response.data.getImg_reserve_order(), ggyugouimg);
                            // Needs getNext_group_order_time to parse as a long, since
                            // daojishiupdate calls Long.parseLong on it.
                            daojishiupdate();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });


        // Withdrawal entry. It first fetches the settlement account and then chooses between the
        // certification prompt and the withdrawal screen.
        findViewById(R.id.chongzhilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }

                ((PostRequest) OkGo.post(Const.Url.KJ_fetchSettleAcct).tag(this))
                        .execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> kuaijie_yinlianBaseResponse) {
                                // Only a reply that carries data is acted on. Code 7200 inside a
                                // successful reply means certification is needed, and any other
                                // code opens Tixian1Activity.
                                if (kuaijie_yinlianBaseResponse.data != null) {
                                    hideDyDialog();
                                    // The prompt's confirm button opens CreateUSerpayActivity with
                                    // from="Tixian_kj_Activity", so that screen can tell where it
                                    // was opened from.
                                    if (kuaijie_yinlianBaseResponse.code == 7200) {
                                        AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证"
                                                , (layer, v) -> {
                                                    layer.dismiss();
                                                    startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));

                                                });
                                    } else {
                                        startActivity(Tixian1Activity.class);
                                    }

                                }
                            }

                            // Any failed request shows the same certification prompt as code 7200.
                            @Override
                            public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证"
                                        , (layer, v) -> {
                                            layer.dismiss();
                                            startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));

                                        });
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });

            }
        });
    }

    /**
     * Posts the member id, encrypted into the single "parameter" field, and fills the header with
     * the avatar, nickname and city partner name.
     */
    public void my() {

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        ((PostRequest) OkGo.post(Const.Url.MY).tag(this))
                .params("parameter", GeneralUtil.encryptParams(map), new boolean[0])
                .execute(new JsonCallback<BaseResponse<MyBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> myBeanBaseResponse) {
                        if (myBeanBaseResponse.data != null) {
                            String image_head = myBeanBaseResponse.data.image_head;
                            // Converts the raw head image value into a loadable path before Glide
                            // gets it.
                            image_head = GeneralUtil.getImagePath(image_head);
                            GlideUtils.getInstance().intoHeadImageView(image_head, mIvHeadPic);
                            // Appending "" turns a null nickname into the text "null" rather than
                            // throwing.
                            mTvNickname.setText(myBeanBaseResponse.data.nickName + "");
                            tv_shefne.setText(myBeanBaseResponse.data.city_partner_name + "");

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Runs after success and after failure alike, so the loading dialog is
                        // always hidden.
                        hideDyDialog();
                    }
                });
    }

    /**
     * Order id for the pending redemption. showdialog sets it and checkRImageCode sends it as
     * "id".
     */
    String orderidst;

    /**
     * Last payment signature reply. The "110" and "113" branches of setOrderPay read its order_sn
     * from inside their nested callbacks.
     */
    PaySignBean paySignBean;

    //团购价格提示
    public void orderPrice(String num, TextView tishi, String paytype) {

        // Only the quantity goes to the server. The payment kind just chooses which balance the
        // hint quotes.
        if (StringUtil.isEmpty(num)) {
            num = "0";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("num", num);
        ((PostRequest) OkGo.post(Const.Url.GrouporderPrice).tag(this))
                .params("parameter", GeneralUtil.encryptParams(params), new boolean[0])
                .execute(new JsonCallback<BaseResponse<YudingBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<YudingBean> response) {
                        // The hint is filled only once acctInfoBean has been set;
                        // getAcctInfoData fills it. If paytype is neither "10" nor "20", name and
                        // llxf stay empty.
                        if (response.data != null && acctInfoBean != null) {
                            String name = "";
                            String llxf = "";
                            if (paytype.equals("10")) {
                                llxf = "消费余额：" + acctInfoBean.getAvail_pts_amt();
                                name = "消费余额";
                            } else if (paytype.equals("20")) {
                                llxf = "代金券：" + acctInfoBean.getGroup_coupon_amt();
                                name = "代金券";
                            }
                            String tisi = "";

                            // The cost line appears only when the price is not the string "0".
                            // Example: a quantity of 0 usually prices at "0", so the hint begins
                            // with the round counts.
                            if (!response.data.getGroup_order_price().equals("0")) {
                                tisi = tisi + "本次团购消耗：" + response.data.getGroup_order_price()+" "+ name + "，" + response.data.getGroup_u_price() + " KC通证" + "\n";
                            }
                          // A null TextView skips the round counts and balances, so nothing is
                          // written in that case.
                          if (tishi!=null){
                              tisi = tisi + "本轮次数：" + response.data.getEach_surplus() + "，剩余次数：" + response.data.getToday_surplus() + "";

                              // The last line shows the balance for the chosen kind, followed by
                              // the token balance from the same acctInfoBean.
                              tisi = tisi + "\n" + llxf + "，KC通证：" + acctInfoBean.getUbeans_amt();

                              tishi.setText(tisi);
                          }

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDyDialog();
                    }
                });
    }

    /**
     * Sends the quantity and the payment kind. Only code 200 with data counts as success.
     */
    public void GroupreserveOrder(String num, String paytype) {

        Map<String, Object> params = new HashMap<>();
        params.put("num", num);
        params.put("pay_type", paytype);

        ((PostRequest) OkGo.post(Const.Url.GroupreserveOrder).tag(this))
                .params("parameter", GeneralUtil.encryptParams(params), new boolean[0])
                .execute(new JsonCallback<BaseResponse<YudingBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<YudingBean> response) {
                        if (response.data != null) {

                            if (response.code == 200) {
                                // Refreshes acctInfoBean so the next hint shows the balances after
                                // the reservation.
                                getAcctInfoData();
                                ToastUtils.showLong("预定成功");
                                // Page 3 is the fourth tab of the fixed layout, the round-record
                                // list backed by GrouporderEachLists.
                                myOrderPager.setCurrentItem(3);
                                // The plain string event "预定成功" goes to any EventBus subscriber
                                // listening for it, so other pages can refresh.
                                EventBus.getDefault().post("预定成功");
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDyDialog();
                    }
                });
    }

    /**
     * Two-button prompt whose confirm routes by qyfacctinfo.getStatus(). An empty status opens
     * registration, "0", "2" and "5" open certification, and "1" opens withdrawal. "3" and any
     * other value do nothing after dismissing. qyfacctinfo must be set before the button is
     * pressed.
     */
    public void showtankuang(String message, String button) {
        AnyLayerUtils.showSystemAnyLayer(activity, "温馨提示", message, button, "取消", (layer, v) -> {

            layer.dismiss();
            if (StringUtil.isEmpty(qyfacctinfo.getStatus())) {
                startActivity(new Intent(context, QyfRegisterActivity.class));

            } else {
                if (qyfacctinfo.getStatus().equals("0")) {
                    startActivity(new Intent(context, QyfRenzhengActivity.class));

                } else if (qyfacctinfo.getStatus().equals("1")) {
                    startActivity(Tixian1Activity.class);
                } else if (qyfacctinfo.getStatus().equals("2")) {
                    startActivity(new Intent(context, QyfRenzhengActivity.class));

                } else if (qyfacctinfo.getStatus().equals("3")) {

                } else if (qyfacctinfo.getStatus().equals("5")) {
                    startActivity(QyfRenzhengActivity.class);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        initTopData();
        if (tuangouBean != null && timer == null) {
            // Subtracts the paused time in whole seconds. Example: 600 s left and a pause of 30
            // 000 ms give left = 600 - 30 = 570.
            long left = timelong - (SystemClock.elapsedRealtime() - pauseAt) / 1000;
            // daojishiupdate resets timelong from the config and schedules its first tick one
            // second later, so the assignment below replaces that value with the adjusted one.
            daojishiupdate();
            timelong = left;
        }


    }


    /*订单头部数据*/
    private void initTopData() {
        ((PostRequest) OkGo.post(Const.Url.Vcmcnt).tag(this))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {

                        // Fills the three counters with the all-status total, the status_1 count
                        // and the status_2 count. A null reply leaves the old text.
                        if (response.data != null) {
                            zong_amt.setText(response.data.getStatus_all_amt() + "");
                            dengdai_amt.setText(response.data.getStatus_1() + "");
                            zanting_amt.setText(response.data.getStatus_2() + "");
                        }
                    }
                });
    }

    /*订单页面*/
    private void initAdapter(Yugouuserinfo info) {

        List<String> integers = new ArrayList<>();
        // One tab per status entry, titled by its name. The entry named "全部" is mapped to status
        // "0", and every other entry passes its own value.
        for (int i = 0; i < info.getStatus_data().size(); i++) {
            integers.add(info.getStatus_data().get(i).getName());
            if (info.getStatus_data().get(i).getName().equals("全部")) {
                fragmentList.add(OrderVipFragment3.getInstance("0", ""));
            } else {
                fragmentList.add(OrderVipFragment3.getInstance(info.getStatus_data().get(i).getValue(), ""));
            }
        }
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager()
                , fragmentList, integers);
        myOrderPager.setAdapter(mAdapter);
        // Keeps up to five pages on each side alive, so with four tabs every page stays loaded
        // once it has been created.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setupWithViewPager(myOrderPager);
        myOrderPager.setCurrentItem(index);


    }

    /*订单页面*/
    private void initAdapter() {

        // Fixed layout of four tabs: three DongjiebaoFragment lists with status 0, 10 and 90, then
        // a round-record list loaded from GrouporderEachLists.
        List<String> integers = new ArrayList<>();
        integers.add("全部");
        integers.add("释放中");
        integers.add("已完成");
        integers.add("团购记录");

        fragmentList.add(DongjiebaoFragment.getInstance(0, ""));
        fragmentList.add(DongjiebaoFragment.getInstance(10, ""));
        fragmentList.add(DongjiebaoFragment.getInstance(90, ""));
        fragmentList.add(Tuangoumx6Fragment.getInstance(Const.Url.GrouporderEachLists));

        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager()
                , fragmentList, integers);
        myOrderPager.setAdapter(mAdapter);
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setupWithViewPager(myOrderPager);
        myOrderPager.setCurrentItem(index);


    }

    /**
     * Maps each channel value to its display name. getOrderzfqd rebuilds it for every order, and
     * showPayPop reads the row titles from it.
     */
    HashMap<String, String> qudao_arrayst = new HashMap<>();

    /**
     * 支付渠道查询
     */
    private void getOrderzfqd(String order_id) {

        // Chains two requests: the order's payment channels, then ACCT_INFO, then the popup. The
        // popup opens only when both replies carry data.
        qudao_arrayst.clear();
        baseMap.clear();
        baseMap.put("order_id", order_id);
        ((PostRequest) OkGo.post(Const.Url.WALLET_ZFQD).tag(this))
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<List<Qudao>>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<Qudao>> listBaseResponse) {
                        if (listBaseResponse.data != null) {

                            for (int i = 0; i < listBaseResponse.data.size(); i++) {
                                // Duplicate values keep the name of the last entry seen.
                                qudao_arrayst.put(listBaseResponse.data.get(i).getValue(), listBaseResponse.data.get(i).getName());
                            }
                            ((PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this))
                                    .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                                        @Override
                                        public void onCodeSuccess(BaseResponse<AcctInfoBean> beanBaseResponse) {
                                            if (beanBaseResponse.data != null) {
                                                // Stores fresh balances right before the popup so
                                                // the balances shown in the rows are current.
                                                acctInfoBean = beanBaseResponse.data;
                                                showPayPop(listBaseResponse.data, order_id);

                                            }
                                        }
                                    });

                        }
                    }
                });
    }

    /**
     * 获取账户信息
     */
    private void getAcctInfoData() {
        ((PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> beanBaseResponse) {
                        // A reply without data keeps the previous acctInfoBean rather than
                        // clearing it.
                        if (beanBaseResponse.data != null) {
                            acctInfoBean = beanBaseResponse.data;
                        }
                    }
                });
    }

    /**
     * Marks the row whose check icon tag equals payType in red and all other rows in gray. A null
     * tag becomes the string "null" and so never matches.
     */
    public void updatepaycheackimg(ArrayList<ImageView> imageViews) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != null) {
                if (("" + imageViews.get(i).getTag()).equals(payType)) {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_red);
                } else {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_gray);
                }
            }
        }
    }

    /**
     * Mini-program id taken from the channel list. If several "3" or "111" entries appear, the
     * last one wins.
     */
    String wx_mini_app_origin_id;

    /**
     * Default of "1". showPayPop replaces it with the first channel as soon as the popup is shown.
     */
    String payType = "1";

    private void showPayPop(List<Qudao> paylist, String order_id) {
        final LinearLayout popView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.pop_order_pay2, null, false);
        final LinearLayout popPayallLayout = popView.findViewById(R.id.popPayallLayout);
        final ArrayList<ImageView> imageViews = new ArrayList<>();

        final View popPayview1 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview1, null, false);
        final View popPayview2 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview2, null, false);
        final View popPayview3 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview3, null, false);
        final View popPayview4 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview4, null, false);
        final View popPayview5 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview5, null, false);
        final View popPayview6 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview6, null, false);
        final View popPayview7 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview7, null, false);
        // Starts from an empty container so the rows match this channel list exactly.
        popPayallLayout.removeAllViews();
        for (int i = 0; i < paylist.size(); i++) {
            // One row per channel. The check icon is tagged with the channel value, and a tap on
            // the row reads that tag back as payType.
            View popPayview8 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview8, null, false);
            ImageView payimg = popPayview8.findViewById(R.id.payimg);
            payimg.setImageResource(R.mipmap.qb_gwk);
            TextView title = popPayview8.findViewById(R.id.title);
            // A value missing from qudao_arrayst gives a null title.
            title.setText(qudao_arrayst.get(paylist.get(i).getValue()));
            ImageView popPaygwk = popPayview8.findViewById(R.id.popPaygwk);
            popPaygwk.setTag(paylist.get(i).getValue());
            imageViews.add(popPaygwk);
            TextView popPayye = popPayview8.findViewById(R.id.popPayye);

            // The channel value picks the icon and, for the wallet-type channels, the balance
            // line. Values not listed keep the default qb_gwk icon and show no balance.
            if (paylist.get(i).getValue().equals("1")) {//支付宝支付
                payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (paylist.get(i).getValue().equals("2")) {// 微信支付
                payimg.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (paylist.get(i).getValue().equals("3") || paylist.get(i).getValue().equals("111")) {
                wx_mini_app_origin_id = paylist.get(i).getWx_mini_app_origin_id();
                payimg.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (paylist.get(i).getValue().equals("4")) {
                payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (paylist.get(i).getValue().equals("30")) {
                //余额支付
                payimg.setImageResource(R.mipmap.qb_yue);
                // acctInfoBean must be non-null here. getOrderzfqd only calls this after storing a
                // non-null account reply.
                popPayye.setText("余额：" + acctInfoBean.getAvail_pts_amt());
            } else if (paylist.get(i).getValue().equals("35")) {
                //现金券
                payimg.setImageResource(R.mipmap.qb_xfq);
                popPayye.setText("余额：" + acctInfoBean.getCash_coupon_amt());
            } else if (paylist.get(i).getValue().equals("102")) {
                //余额加现金券
                payimg.setImageResource(R.mipmap.qb_xfq);
                // Channel "102" combines two balances and shows both on two lines.
                popPayye.setText("余额：" + acctInfoBean.getAvail_pts_amt() + "\n" + "KC通证：" + acctInfoBean.getCash_coupon_amt());

            } else if (paylist.get(i).getValue().equals("31")) {
                //钱包支付
                payimg.setImageResource(R.mipmap.qb_gwk);
                popPayye.setText("余额：" + acctInfoBean.getConsume_pts_amt());
            } else if (paylist.get(i).getValue().equals("90")) {
                //兑换券支付
                payimg.setImageResource(R.mipmap.qb_xfq);
                // Channel "90" shows the exchange-voucher balance and the cash-coupon balance.
                popPayye.setText("兑换券：" + acctInfoBean.getExchange_beans_amt() + "\nKC通证：" + acctInfoBean.getCash_coupon_amt());
            } else if (paylist.get(i).getValue().equals("5")) {
                //银行卡支付
                payimg.setImageResource(R.mipmap.yinhangka4);

            } else if (paylist.get(i).getValue().equals("110")) {
                //快捷支付
                payimg.setImageResource(R.mipmap.kuaijieioc);
            } else if (paylist.get(i).getValue().equals("113")) {
                payimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
            }

            popPayallLayout.addView(popPayview8);

        }


        // When the layer is shown, the first channel becomes selected, so paylist must hold at
        // least one entry.
        AnyLayerUtils.showOrderPayAnyLayer2(context, popView, layer -> {
            payType = paylist.get(0).getValue();
            updatepaycheackimg(imageViews);
            // Attaches a tap handler to each generated row, in the same order the rows were added.
            for (int i = 0; i < popPayallLayout.getChildCount(); i++) {
                View ceilings = popPayallLayout.getChildAt(i);
                ceilings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ListenerUtils.checkDoubleClick(v.getId())) {
                            return;
                        }
                        ImageView popPaygwk = ceilings.findViewById(R.id.popPaygwk);
                        // Reads the selection back from the tag set when the row was built, then
                        // redraws every check icon.
                        payType = popPaygwk.getTag() + "";
                        updatepaycheackimg(imageViews);
                    }
                });
            }

            findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ListenerUtils.checkDoubleClick(v.getId())) {
                        return;
                    }
                    // Passes the layer along so setOrderPay can dismiss it and use it again in its
                    // payment callbacks.
                    setOrderPay(layer, order_id);
                }


            });

        });
    }

    /**
     * 订单支付
     */
    final void setOrderPay(Layer anyLayer, String order_id) {
        // The popup closes before the request, so a failed signature request leaves no popup open.
        anyLayer.dismiss();
        baseMap.clear();
        baseMap.put("id", order_id);
        // Sends the chosen channel as pay_method for the server to sign. The branches below test
        // the returned pay_method for "1", "2", "5" and the balance kinds, and the local payType
        // for "4", "3", "111", "110" and "113".
        baseMap.put("pay_method", payType);
        ((PostRequest) OkGo.post(Const.Url.SHOP_ORDER_C_SIGN).tag(this))
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<PaySignBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<PaySignBean> bean) {

                        if (bean.data != null) {
                            paySignBean = bean.data;
                            if (bean.data.getPay_method().equals("1")) {//支付宝支付
                                ZfbPay.getIntance(activity).toAliPay(bean.data.getAlipay(),
                                        new ZfbPay.AliPayListener() {

                                            @Override
                                            public void onPaySuccess() {
                                                // After a payment succeeds, the "shuaxin_yugou"
                                                // event tells listeners to refresh, and the balances
                                                // are fetched again.
                                                toast("支付成功");
                                                anyLayer.dismiss();
                                                EventBus.getDefault().post("shuaxin_yugou");
                                                getAcctInfoData();

                                            }

                                            @Override
                                            public void onPayError(int code, String message) {
                                            }
                                        });
                            } else if (bean.data.getPay_method().equals("2")) {// 微信支付

                                // Checks that the package "com.tencent.mm" is installed before
                                // handing the order to WxPay, and stops with a toast if it is not.
                                if (!AppJumpUtil.isAppInstalled(OrderyugouVipActivity.this, "com.tencent.mm")) {
                                    toast("应用不存在，请确认是否安装该应用");
                                    anyLayer.dismiss();
                                    return;
                                }
                                // The weixin payload is serialized to a JSON string with Gson
                                // before WxPay receives it.
                                WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(bean.data.getWeixin()), new WxPay.WxPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        toast("支付成功");
                                        anyLayer.dismiss();
                                        EventBus.getDefault().post("shuaxin_yugou");
                                        getAcctInfoData();
                                    }

                                    @Override
                                    public void onPayError(int code, String message) {
                                    }
                                });
                            } else if (payType.equals("4")) {
                                // Channel "4" opens the TEACHONGZHS page with order_sn in an
                                // external viewer and closes this screen.
                                Intent action = new Intent();
                                action.setAction("android.intent.action.VIEW");
                                action.setData(Uri.parse(Const.Url.TEACHONGZHS + "?order_sn=" + bean.data.getOrder_sn()));
                                startActivity(action);
                                finish();
                            } else if (payType.equals("3") || payType.equals("111")) {
                                if (!AppJumpUtil.isAppInstalled(OrderyugouVipActivity.this, "com.tencent.mm")) {
                                    toast("应用不存在，请确认是否安装该应用");
                                    anyLayer.dismiss();
                                    return;
                                }

                                // Channels "3" and "111" launch a WeChat mini program. The target
                                // id comes from the channel list, and the path carries order_sn.
                                IWXAPI api = BaseApp.getWxInstance();
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = wx_mini_app_origin_id; // 填小程序原始id
                                req.path = "pages/checkout/checkout?orderId=" + bean.data.getOrder_sn();//拉起小程序页面的可带参路径
                                // wx_miniapp_ver must be a decimal integer, since Integer.parseInt
                                // throws NumberFormatException on anything else.
                                req.miniprogramType = Integer.parseInt(bean.data.getWx_miniapp_ver());// 开发版，体验版或正式版
                                api.sendReq(req);
                            } else if (bean.data.getPay_method().equals("10") || bean.data.getPay_method().equals("20") || bean.data.getPay_method().equals("21")
                                    || bean.data.getPay_method().equals("22") || bean.data.getPay_method().equals("23")) {//余额支付：无需后续操作
                            } else if (bean.data.getPay_method().equals("5")) {
                                // Channel "5" opens the card payment list for this order_sn.
                                // baseMap is cleared because later requests reuse it.
                                baseMap.clear();
                                startActivity(new Intent(context, MyCardPaylistActivity2.class)
                                        .putExtra("order_sn",
                                                bean.data.getOrder_sn()));

                            } else if (payType.equals("110")) {
                                // Channel "110" first asks GETADAPAY, with empty params, whether a
                                // quick-pay account exists. Code 72000 or a request error opens
                                // account creation, and any other code opens the card list, each
                                // with the signed order_sn.
                                baseMap.clear();
                                ((PostRequest) OkGo.post(Const.Url.GETADAPAY).tag(this))
                                        .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                            @Override
                                            public void onCodeSuccess(BaseResponse<Kjuserrz> kjuserrzBaseResponse) {
                                                if (kjuserrzBaseResponse.code == 72000) {
                                                    startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("order_sn",
                                                            paySignBean.getOrder_sn()));

                                                } else {
                                                    startActivity(new Intent(context, KjCardPaylistActivity2.class).putExtra("order_sn",
                                                            paySignBean.getOrder_sn()));
                                                }
                                            }

                                            @Override
                                            public void onError(Response<BaseResponse<Kjuserrz>> response) {
                                                super.onError(response);

                                                startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("order_sn",
                                                        paySignBean.getOrder_sn()));

                                            }
                                        });


                            } else if (payType.equals("113")) {
                                // Channel "113" asks for an H5 payment link for order_sn and opens
                                // the returned action_url only on code 200.
                                baseMap.clear();
                                baseMap.put("order_sn", paySignBean.getOrder_sn());
                                ((PostRequest) OkGo.post(Const.Url.createPayment4AlipayH5).tag(this))
                                        .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                                        .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                            @Override
                                            public void onCodeSuccess(BaseResponse<Kjuserrz> kjuserrzBaseResponse) {


                                                if (kjuserrzBaseResponse.code == 200) {
                                                    Intent action = new Intent();
                                                    action.setAction("android.intent.action.VIEW");
                                                    action.setData(Uri.parse(kjuserrzBaseResponse.data.getAction_url()));
                                                    startActivity(action);

                                                }

                                            }
                                        });

                            }
                        }


                    }
                });
    }

    //团购开始倒计时
    public void daojishiupdate() {
        // Throws NumberFormatException if the config time is not numeric. Each call creates a new
        // Timer, so the caller must cancel any earlier one first.
        timelong = Long.parseLong(tuangouBean.getNext_group_order_time());
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so it only posts message 1 and lets the
                // handler change the label on the main thread.
                handler.sendEmptyMessage(1);
            }
        };

        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);


    }

    /**
     * Created as a field with the no-argument constructor, so it is bound to the looper of the
     * thread that builds the activity. Each message 1 takes one second off and redraws the label.
     * Counting goes on below zero, and the formatter shows those values as "0秒".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                timelong = timelong - 1;
                daojishi.setText("距离开始:" + changeTimeFormat(timelong));
            }

        }
    };


    //格式化秒
    public String changeTimeFormat(long second) {

        // The (int) cast applies to second before dividing. Example: 3725 gives hour 1, minute 2
        // and seconds 5, which formats as "01小时02分05秒".
        int hour = (int) second / 3600;
        int minute = (int) second % 3600 / 60;
        int seconds = (int) second % 3600 % 60;

        StringBuilder timeStr = new StringBuilder();
        // Leading units are left out once they are zero. Example: 65 gives minute 1 and seconds 5,
        // formatted "01分05秒", and 45 gives "45秒".
        if (hour > 0) {
            timeStr.append(hour < 10 ? "0" + hour : hour).append("小时");
            timeStr.append(minute < 10 ? "0" + minute : minute).append("分");
            timeStr.append(seconds < 10 ? "0" + seconds : seconds).append("秒");
        } else if (minute > 0) {
            timeStr.append(minute < 10 ? "0" + minute : minute).append("分");
            timeStr.append(seconds < 10 ? "0" + seconds : seconds).append("秒");
        } else if (seconds > 0) {
            timeStr.append(seconds < 10 ? "0" + seconds : seconds).append("秒");
        } else {
            // Reached for zero and for any negative input, because every part is then zero or
            // negative.
            timeStr.append("" + 0).append("秒");
        }
        return timeStr.toString();
    }

    /**
     * Both are created in daojishiupdate and cancelled in onPause and onDestroy. onResume treats
     * timer == null as meaning the countdown is stopped.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * The elapsedRealtime value in milliseconds at the last pause. The clock keeps counting during
     * deep sleep, so the adjustment in onResume covers that time too.
     */
    long pauseAt;

    @Override
    public void onPause() {
        super.onPause();
        // onResume restarts the countdown through daojishiupdate, less the time spent paused.
        pauseAt = SystemClock.elapsedRealtime();
        // Cancelling the Timer ends its thread, so no ticks arrive while the screen is paused.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no tick reaches the handler after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    // 蒙层方法

    public View clossweb;

    /**
     * Sets up the full-screen overlay that hosts the slider verification page, together with the
     * JavaScript bridge the page reports back through.
     */
    public void initwebview() {
        clossweb = findViewById(R.id.clossweb);
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Closing the overlay only hides it. No redemption is posted unless the page has
                // already called getSlideData.
                weblayout.setVisibility(View.GONE);


            }
        });
        TextView webtitle = findViewById(R.id.webtitle);
        webtitle.setText("订购订单赎回");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            // Fits the page to the screen width. LOAD_NO_CACHE makes every verification load fetch
            // the page again.
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps navigation inside this WebView instead of handing links to another
                    // app.
                    view.loadUrl(url);
                    return true;
                }
            });

            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page reports the slider result by calling testInterface.getSlideData with a JSON
            // string.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");

        }

    }

    //滑块验证通过后提交赎回
    public void checkRImageCode(String slideData) {
        // Posts the redemption: the password from showdialog, the slider fields and the order id.
        // Only code 200 shows success and sends "shuaxin_yugou".
        JsonParser parser = new JsonParser();
        // slideData must be a JSON object. Each value is put in as a Gson JsonElement, and a
        // missing key gives null.
        JsonObject obj = parser.parse(slideData).getAsJsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("payword", erjipassword);
        params.put("scene", obj.get("scene"));
        params.put("nc_token", obj.get("nc_token"));
        params.put("sessionid", obj.get("sessionid"));
        params.put("appkey", obj.get("appkey"));
        params.put("sig", obj.get("sig"));
        // orderidst must already be set by showdialog, or null is sent as the id.
        params.put("id", orderidst);
        ((PostRequest) OkGo.post(Const.Url.returnBack).tag(this))
                .params("parameter", GeneralUtil.encryptParams(params), new boolean[0])
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.code == 200) {
                            toast("成功");
                            EventBus.getDefault().post("shuaxin_yugou");
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The overlay is hidden after every outcome, so a failed check needs the
                        // dialog to be opened again.
                        weblayout.setVisibility(View.GONE);
                    }
                });
    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            checkRImageCode(slideData);
        }
    }

    public WebView testWebview;
    public View weblayout;

    /**
     * Password typed into the redeem dialog, kept until checkRImageCode sends it as "payword".
     */
    public String erjipassword;

    /**
     * Confirm dialog for redeeming one order. It stores the order id and, once a password is
     * given, opens the verification overlay.
     */
    public void showdialog(String orderidst) {
        this.orderidst = orderidst;
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pup_zhuanran2,
                true, layer -> {
                    TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
                    TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
                    TextView puptitle = layer.getView(R.id.puptitle);
                    puptitle.setText("提示");
                    pupBuyTitle.setText(Html.fromHtml("你是否确认赎回？"));

                    layer.getView(R.id.pupBuyClose)
                            .setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.quxiao)
                            .setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.queding)
                            .setOnClickListener(v -> {
                                // get_keyHeight comes from the base activity. A positive value is
                                // taken to mean the keyboard is open, and it is toggled closed.
                                if (get_keyHeight() > 0) {
                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                                // An empty password returns before dismiss, so the dialog stays
                                // open for another try.
                                if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                                    toast("请输入二级密码");
                                    return;
                                }
                                erjipassword = et_pass_phone.getText() + "";
                                weblayout.setVisibility(View.VISIBLE);
                                baseMap.clear();
                                baseMap.put("scene", "verify_pay_word");
                                try {
                                    // The encrypted parameter is URL-encoded because it travels in
                                    // a query string. Every Java platform supports UTF-8, so the
                                    // catch is not reached in practice.
                                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                layer.dismiss();

                            });


                });
    }


    @Override
    protected String provideButton() {
        // An empty string is returned for the base activity's button.
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yugouvip_order;
    }

    @Override
    protected String provideTitle() {
        return "我的团购";
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen makes its requests directly, so no presenter is supplied.
        return null;
    }


}
