/*
 * Runs a task screen: it shows account balances, a daily task list and a task history, plays
 * reward-video ads from several SDKs, claims the daily prize after a slider check in a WebView,
 * exchanges points, and can buy one item through a chosen pay channel. onResume refreshes balances
 * and history, and either renders the RenWuBeanV3 from the Intent once or reloads the tasks. Ad
 * callbacks read per-provider uuid fields, report through upgglog and setAdNotify, and may fall
 * back once via showbeifen. Payment chains getOrderzfqd, showPayPop, setOrderPay, getOrderData and
 * zhif_end through shared fields such as payType.
 */
package com.telneno.citymall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.fls.FlsExchangeActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.qyf.MyCardPaylistActivity2;
import com.telneno.citymall.activity.tuangou.BasemingxiActivity;
import com.telneno.citymall.adapter.RenWuOldAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.IdBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.MainAreaBean;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.PaySignBean;
import com.telneno.citymall.bean.Qudao;
import com.telneno.citymall.bean.RenWuBeanV3;
import com.telneno.citymall.bean.RenWuHistoryBean;
import com.telneno.citymall.bean.WxBindBean;
import com.telneno.citymall.even.GoWorkEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.OrderAffirmResp;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.AppJumpUtil;
import com.telneno.citymall.utils.EquipmentUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.pop.SystemTipPop4;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements AMapLocationListener so that the client created in initLocation reports its fix back
 * to onLocationChanged on this same activity.
 */
public class RenWuActivity extends BaseActivity implements AMapLocationListener {

    private final int AD_REFRESH_TIME = 2000;
    @BindView(R.id.listView2)
    RecyclerView listView2;
    @BindView(R.id.quanlitime_tv)
    TextView quanlitime_tv;
    @BindView(R.id.renwuqingkua)
    Button renwuqingkua;
    @BindView(R.id.weblayout)
    View weblayout;
    /**
     * Not bound by ButterKnife: initwebview looks it up with findViewById, so it stays null if the
     * layout has no R.id.webview view.
     */
    public WebView testWebview;
    @BindView(R.id.ryztv)
    TextView ryztv;
    @BindView(R.id.rwFlsTx)
    TextView rwFlsTx;
    @BindView(R.id.dongjiejf)
    TextView dongjiejf;
    @BindView(R.id.rwFlsFd)
    TextView rwFlsFd;
    @BindView(R.id.rwDayRecycler_good)
    RecyclerView rwDayRecycler_good;
    @BindView(R.id.rwDayFLSBtLayout)
    LinearLayout rwDayFLSBtLayout;
    @BindView(R.id.rwDayRecycler)
    RecyclerView rwDayRecycler;


    /**
     * Last account snapshot from getAcctInfoData. showPayPop reads balances from it, so it is null
     * until the first successful ACCT_INFO response arrives.
     */
    AcctInfoBean acctInfoBean;
    @BindView(R.id.ad_banner_layout)
    LinearLayout ad_banner_layout;
    @BindView(R.id.quanlitime_layout)
    RelativeLayout quanlitime_layout;
    /**
     * Exchange settings are copied as strings from the account response. bili is the ratio
     * enforced in showduihuan. points_trans_1consumesbeans_amt and points_trans_min_amt are the
     * ratio text and the minimum for showduihuanxz. All are parsed with Integer.parseInt only when
     * a dialog is confirmed. alipay_fuli is the URI opened by the rwDayZfbBt button.
     */
    String bili = "";
    String alipay_fuli = "";
    String points_trans_1consumesbeans_amt = "";
    String points_trans_min_amt = "0";
    private OrderBean.DatasBean dataBean;
    private RenWuOldAdapter adapter2;
    /**
     * The adapters keep references to these same list instances, so the lists are cleared and
     * refilled in place and the adapter is then notified, rather than being replaced.
     */
    private List<RenWuHistoryBean.DatasBean> listLiShi = new ArrayList<>();
    private CommonAdapter<RenWuBeanV3.TaskBean.DataBean> rwAdapter;
    private List<RenWuBeanV3.TaskBean.DataBean> rwList = new ArrayList<>();
    /**
     * Current task data. It first comes from the Intent extra and is then replaced by each
     * getRenWuList response. Its finish_status drives the claim button and its ticket is copied
     * into ticket.
     */
    RenWuBeanV3 renWuBean;
    /**
     * Recreated by each initLocation call and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private TTRewardVideoAd mttRewardVideoAd;
    private UnifiedInterstitialAD interstitialAD;
    /**
     * Each field holds the uuid of the task currently running for one ad provider. It is set when
     * a task row is tapped or when a fallback starts, and that provider's reward and error
     * callbacks read the field, not the bean. A later tap of the same provider type therefore
     * overwrites the uuid an earlier ad will report.
     */
    String TxUUID = "";
    String BDUUID = "";
    String CSJUUID = "";
    String ZJUUID = "";
    private String ZJYYUUID = "";
    private String ZJXWUUID = "";
    private String ZJQPUUID = "";
    private String LanbUUID = "";
    private String FnUUID = "";
    String KSUUID = "";
    private String BookUUID = "";
    private String txTransId = "";
    private String zjTransId = "";
    private int fnLoadOnly = 0;
    private boolean isFirst = true;
    /**
     * Wall-clock milliseconds of the last task tap, kept as a string. upgglog sends it as "time",
     * so every report carries the moment of the tap rather than the moment of the callback.
     */
    String onclicktime="";
    /**
     * Overwritten by each convert call, so it holds the position bound most recently, not the
     * position tapped.
     */
    int imgiocindex=0;
    //------次留内购
    String wx_mini_app_origin_id;
    /**
     * Sign response kept for the "110" and "113" branches of zhif_end, whose nested callbacks read
     * its order_sn after the outer response has gone out of scope.
     */
    PaySignBean paySignBean;
    /**
     * Copied from renWuBean by initRwDayData and sent together with the slider result in sendsms.
     * The claim branch in onViewClicked requires it to be non-empty.
     */
    String ticket;
    int page=1;
    /**
     * Channels from WALLET_ZFQD, in server order. showPayPop renders one row for each entry and
     * preselects the entry at index 0.
     */
    List<Qudao> chongzhiqudao;
    /**
     * Setup order matters. The EventBus registration lets WeChat auth results reach baseWxPayBind.
     * The history adapter and rwAdapter must exist before onResume fills their lists. The WebView
     * must be configured before the claim button loads the slider page into it.
     */
    @Override
    protected void initAllMembersView() {
        EventBus.getDefault().register(this);
        adapter2 = new RenWuOldAdapter(this, listLiShi);
        listView2.setAdapter(adapter2);
        initRwDayRecycler();
        // Relies on the caller passing a RenWuBeanV3 under "renWuBean": onResume dereferences it
        // whenever isFirst is true.
        renWuBean = (RenWuBeanV3) getIntent().getSerializableExtra("renWuBean");
        // Defaults to true, so a caller that omits "isFirst" gets the Intent data rendered on the
        // first resume.
        isFirst = getIntent().getBooleanExtra("isFirst", true);
        showInterstitialAD();
        initwebview();
    }




    /**
     * Runs on every return to this screen, so balances and history refresh each time. Only the
     * first resume renders the Intent snapshot; later resumes go to the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAcctInfoData();
        if (isFirst) {
            initRwDayData(renWuBean);
            rwList.clear();
            // Only the first task group (index 0) is listed. An empty group list raises
            // IndexOutOfBoundsException here, whereas the same step inside getRenWuList is wrapped
            // in a try block.
            rwList.addAll(renWuBean.getTask().get(0).getData());
            rwAdapter.notifyDataSetChanged();

            // Cleared so that later resumes reload from the server instead of showing the Intent
            // snapshot again.
            isFirst=false;
        } else {
            getRenWuList();
        }
        getHistoryList();
        // The listener is set again on every resume and replaces the previous one, so exactly one
        // listener is attached at a time.
        findViewById(R.id.ryzlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ListenerUtils.checkDoubleClick rejects a tap on this view id,
                // so quick repeated taps open the detail page only once.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                    baseBundle.clear();
                    baseBundle.putString("url", Const.Url.CENTER_LIST_BORN);
                    baseBundle.putString("type", "2");
                    baseBundle.putString("title", "荣誉值明细");
                    startActivity(BasemingxiActivity.class, baseBundle);

            }
        });
    }

    /**
     * The location client exists only after initLocation has run. It is stopped and destroyed
     * before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * No presenter is created; every request on this screen is issued directly through OkGo.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "任务中心";

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_renwu;
    }

    /**
     * Posts with no parameters. On success it writes the three balance views and caches the
     * exchange settings. A response with null data keeps every old value.
     */
    final void getAcctInfoData() {
        PostRequest post = OkGo.post(Const.Url.ACCT_INFO);
        // tag(this) groups the request under this activity in OkGo, which allows requests to be
        // cancelled by that tag.
        post.tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            acctInfoBean = response.data;
                            // rwFlsTx and rwFlsFd hold the raw balance text that the two exchange
                            // dialogs later parse as numbers, so the format the server returns
                            // here matters there.
                            rwFlsTx.setText(response.data.getPoints_balance());
                            rwFlsFd.setText(response.data.getJlr_points_balance());
                            ryztv.setText(response.data.getBorn_beans_amt());
                            // These strings are parsed as integers only when a dialog is
                            // confirmed, so a non-integer value surfaces there and not here.
                            bili = response.data.getContri_exp_percent();
                            alipay_fuli = response.data.getAlipay_fuli();
                            points_trans_1consumesbeans_amt = response.data.getPoints_trans_1consumesbeans_amt();
                            points_trans_min_amt = response.data.getPoints_trans_min_amt();
                        }
                    }
                });


    }

    /**
     * ButterKnife sends the listed view ids to this handler. The switch dispatches on R.id
     * constants, and any id with no matching case reaches default and does nothing.
     */
    @OnClick({2131299238, 2131299182, 2131296998, 2131296869, 2131299247, 2131296586, 2131296585, 2131296686,
            2131296689})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ckmx:
                startActivity(new Intent(context, FlsExchangeActivity.class).putExtra("INDEX", 0));
                break;
            case R.id.ckmx2:
                startActivity(new Intent(context, FlsExchangeActivity.class).putExtra("INDEX", 1));
                break;
            case R.id.duihuanxz:
                showduihuanxz();
                break;
            case R.id.duihuanjy:
                showduihuan();
                break;
            case R.id.renwuqingkua:
                // A claim proceeds only when finish_status is "10" and a ticket exists. It opens
                // the slider page in the WebView overlay. The page then calls
                // testJsInterface.getSlideData, which continues the flow in sendsms.
                if (!TextUtils.isEmpty(renWuBean.getFinish_status()) && renWuBean.getFinish_status().equals("10")&& !TextUtils.isEmpty(ticket)) {
                    HashMap<String, String> map = new HashMap<>();
                    weblayout.setVisibility(View.VISIBLE);
                    map.clear();
                    map.put("scene","fetch_prize");//滑动验证的场景
                    try {
                        // The scene map goes through GeneralUtil.encryptParams and is then
                        // URL-encoded as UTF-8, so that it travels as a single query value named
                        // parameter.
                        String parameter = URLEncoder.encode(GeneralUtil.encryptParams(map), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter="+parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    weblayout.setVisibility(View.VISIBLE);
                    break;
                }
                renWuBean.getFinish_status().equals("1");
                break;
            // Opens alipay_fuli, taken from the account response, as a VIEW intent, but only when
            // some installed app resolves it. Otherwise a toast asks the user to install the app.
            // Any exception is printed and swallowed.
            case R.id.rwDayZfbBt:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(alipay_fuli));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        toast("请先安装支付宝");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Also caches the ticket needed by sendsms. The status maps to the button: "10" means
     * claimable, "1" not done, "20" already claimed. Any other value keeps the previous label and
     * background. A null status throws NullPointerException in the string switch.
     */
    private void initRwDayData(RenWuBeanV3 renWuBean) {
        ticket = renWuBean.getTicket();
        switch (renWuBean.getFinish_status()) {
            case "10":
                renwuqingkua.setText("领取奖励");
                renwuqingkua.setBackgroundResource(R.drawable.shape_blue_065);
                break;
            case "1":
                renwuqingkua.setText("未完成");
                renwuqingkua.setBackgroundResource(R.drawable.shape_btn_cococo);
                break;
            case "20":
                renwuqingkua.setText("已领取");
                renwuqingkua.setBackgroundResource(R.drawable.shape_blue_065);
                break;
            default:
                break;
        }
    }

    /**
     * Each row shows the task title and whether it is done. A tap starts the flow for the task
     * type, routing ad types to their provider loaders with the task's Android ad id.
     */
    private void initRwDayRecycler() {
        rwAdapter = new CommonAdapter<RenWuBeanV3.TaskBean.DataBean>(context, R.layout.item_rw_day, rwList) {

            @Override
            protected void convert(ViewHolder holder, RenWuBeanV3.TaskBean.DataBean bean, int position) {
               imgiocindex=position;
                getBaseContext();
                holder.setImageResource(R.id.rwDaySizeImg, R.mipmap.ic_app_logo);
                LinearLayout layoutView = holder.getView(R.id.layoutview);
                holder.setText(R.id.rwDaySizeTitle, bean.getTitle() + "");
                // Only status "2" is shown as done; every other status is shown as not done.
                if (bean != null && bean.getStatus().equals("2")) {
                    holder.setText(R.id.rwDayjifen, "完成");
                } else {
                    holder.setText(R.id.rwDayjifen, "未完成");
                }
                holder.setText(R.id.rwDaySizeTitle, bean.getTitle());
                holder.setOnClickListener(R.id.rwDaySizeBt, v -> {

                    if (bean != null) {
                        if(bean!=null){
                            // Only tasks with status "1" react. Taps on tasks in any other state
                            // do nothing.
                            if(bean.getStatus().equals("1")){
                                // Stamped before any ad starts, so upgglog reports the moment of
                                // the tap.
                                onclicktime=""+System.currentTimeMillis();
                                switch (bean.getType()) {
                                    // Type "10" posts GoWorkEven on EventBus and then finishes
                                    // this screen.
                                    case "10":   //去项目任务列表
                                        if (!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("1")) {
                                            EventBus.getDefault().post(new GoWorkEven());
                                            finish();
                                        }
                                        break;
                                    // For each ad type the uuid is stored in that provider's field
                                    // before loading starts, because the SDK callbacks read the
                                    // field and not the bean. The loading dialog shown here is
                                    // closed by the load or error callback.
                                    case "20"://广点通
                                        TxUUID = bean.getUuid();
                                        showDyDialog();
                                        startAdDialog(bean, bean.getMedia_ad_id_android(), true, "");
                                        break;
                                    case "50":
                                        KSUUID = bean.getUuid();
                                        showDyDialog();
                                        startKSdialog(bean, bean.getMedia_ad_id_android(), true, "");
                                        break;
                                    case "60":
                                        CSJUUID = bean.getUuid();
                                        showDyDialog();
                                        // Type "60" starts TTAdSdk first and loads the ad only
                                        // from the success callback. On failure, only the loading
                                        // dialog is closed.
                                        TTAdSdk.start(new TTAdSdk.Callback() {
                                            @Override
                                            public void success() {
                                                startCSJdialog(bean, bean.getMedia_ad_id_android(), true, "");
                                            }

                                            @Override
                                            public void fail(int code, String msg) {
                                                hideDyDialog();
                                            }
                                        });
                                        break;
                                    case "70":
                                        BDUUID = bean.getUuid();
                                        showDyDialog();
                                        break;
                                    case "21":

                                        ZJUUID = bean.getUuid();
                                        showDyDialog();
                                        break;
                                    case "91":
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rwDayRecycler.setLayoutManager(layoutManager);
        rwDayRecycler.setAdapter(rwAdapter);
    }

    /**
     * 广点通激励广告类型
     */
    public RewardVideoAD rewardVideoAD;

    /**
     * Loads a reward video for ad id ggid and shows it once it is cached. When havebeifei is true,
     * a load error falls back to the task's end configuration through showbeifen. The fallback
     * passes false, so a second failure stops there. bd becomes the last part of the server-side
     * custom data.
     */
    public void startAdDialog(RenWuBeanV3.TaskBean.DataBean taskBeanbean, String ggid, boolean havebeifei, String bd) {
        rewardVideoAD = new RewardVideoAD(context, ggid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                // Shown only when it has not been shown yet and is still valid, so a repeated
                // cache callback cannot play it again.
                if (!rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
                    hideDyDialog();
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            // A granted reward is reported to AD_NOTIFY, whose success reloads the task list. It
            // is also logged with task type "20" and status "1".
            @Override
            public void onReward(Map<String, Object> map) {
                Log.e("aa", "aa");
                setAdNotify(TxUUID);
                upgglog(ggid, TxUUID, "20", "1", "");
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onADClose() {
                //关闭
            }

            @Override
            public void onError(AdError adError) {
                hideDyDialog();
                // An error is logged with status "40" and the SDK code and message, then the
                // fallback is attempted.
                upgglog(ggid, TxUUID, "20", "40", "code:" + adError.getErrorCode() + ",msg:" + adError.getErrorMsg());
                showbeifen(TxUUID, havebeifei, taskBeanbean);
            }
        }, true);
        // The custom data reads "android," + TxUUID + "," + bd. For a uuid x this gives
        // "android,x," on the first try and "android,x,bd" on the fallback. The member id is the
        // user id, so the server can check the reward.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("android,"
                        + TxUUID
                        + ","
                        + bd
                )
                .setUserId(UserInfo.getInstance().getMemberId()).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        rewardVideoAD.loadAD();
    }

    /**
     * One-shot mode gives a single callback per startLocation, which also closes the dialog opened
     * in initLocation. A null fix, or one that carries an error code, shows nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideDyDialog();
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            showLocationDialog(aMapLocation);
        }
    }

    /**
     * Entered from the "50001" claim error. Location starts only when fine location is granted; a
     * denial only shows a toast.
     */
    public void initPermission() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        initLocation();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        toast("请打开位置权限");
                    }
                });
    }

    private void initLocation() {
        // When system location is off, a prompt opens the location settings with request code 887
        // and the method returns without starting a fix.
        if (!AWorldUtils.isLocServiceEnable(context)) {
            AnyLayerUtils.showSystemAnyLayer(context, "需要打开手机系统定位开关", "", (layer, v) -> {
                layer.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
            });
            return;
        }
        // The loading dialog stays up until the single callback arrives in onLocationChanged.
        showDyDialog();
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setOnceLocation(true);
        // The address is required because the dialog shows getAddress and the save step uses the
        // province, city and district.
        mLocationOption.setNeedAddress(true);
        // Any earlier client is stopped and destroyed before it is replaced, so only one client
        // keeps this activity as its listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * Cancel and close only dismiss the dialog. Confirm sends the fix through saveLocation.
     */
    private void showLocationDialog(AMapLocation aMapLocation) {
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_location, new AnyLayerUtils.BindListener() {
            @Override
            public void onBind(Layer layer) {
                ((TextView) layer.getView(R.id.pop_loc_address)).setText(aMapLocation.getAddress());
                layer.getView(R.id.pop_loc_confirm).setOnClickListener(v -> {
                    // Each missing part becomes empty while the commas stay. For example, a fix
                    // without a district gives "P,C,", with P the province and C the city.
                    String mLoc = (TextUtils.isEmpty(aMapLocation.getProvince()) ? "" : aMapLocation.getProvince()) + ","
                            + (TextUtils.isEmpty(aMapLocation.getCity()) ? "" : aMapLocation.getCity()) + ","
                            + (TextUtils.isEmpty(aMapLocation.getDistrict()) ? "" : aMapLocation.getDistrict());
                    saveLocation(mLoc, aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    layer.dismiss();
                });
                layer.getView(R.id.pop_loc_cancel).setOnClickListener(v -> layer.dismiss());
                layer.getView(R.id.pop_loc_close).setOnClickListener(v -> layer.dismiss());
            }
        });
    }

    /**
     * Sends the area text and the coordinates to CHANGE. When the returned area is non-empty, the
     * area in the cached login user is rewritten and UserInfo is updated.
     */
    public void saveLocation(String loc, double lat, double lng) {
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("area", loc);
        baseMap.put("lng", lng);
        baseMap.put("lat", lat);
        PostRequest post = OkGo.post(Const.Url.CHANGE);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<MainAreaBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<MainAreaBean> response) {
                        // With null data, nothing is stored and no toast is shown.
                        if (response.data == null) return;
                        if (!TextUtils.isEmpty(response.data.getArea())) {
                            //更新用户信息里的地区
                            //1.获取用户信息
                            try {
                                // The cached user is rewritten only if one has already been saved
                                // under LOGIN_USER_INFO.
                                String userInfoJson = PreferenceUtils.getString(context, "LOGIN_USER_INFO", "");
                                if (!TextUtils.isEmpty(userInfoJson)) {
                                    MyBean myBean = GsonUtils.fromJson(userInfoJson, MyBean.class);
                                    //2.获取返回的地区
                                    String[] areaSplit = response.data.getArea().split(" ");
                                    // The returned area is split on spaces and the second word is
                                    // kept. For example, "A B C" stores "B". A single word is
                                    // stored whole.
                                    if (areaSplit.length >= 2) {
                                        UserInfo.getInstance().setAddress(areaSplit[1]);
                                        myBean.area = areaSplit[1];
                                    } else {
                                        UserInfo.getInstance().setAddress(response.data.getArea());
                                        myBean.area = response.data.getArea();
                                    }
                                    //3.保存用户信息
                                    PreferenceUtils.putString(context, "LOGIN_USER_INFO", GsonUtils.toJson(myBean));
                                }
                            } catch (Exception e) {
                                // A parse or save failure is printed and skipped, and the toast
                                // below still runs.
                                e.printStackTrace();
                            }
                        }
                        // Shown for any non-null data, even when the returned area is empty.
                        toast(response.message);
                    }
                });
    }


    /**
     * The close button only hides the overlay; the loaded page stays in the WebView.
     */
    public void initwebview() {
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            WebSettings webSettings = testWebview.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // No cache is used, so each claim loads a fresh copy of the slider page.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps every navigation inside this WebView instead of handing it to a
                    // browser.
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // JavaScript in the loaded page reaches testJsInterface under the name testInterface.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }



    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                sendsms(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }

    }

    /**
     * Reads the slider fields from the page's JSON and sends them, with the cached ticket, to
     * TASK_FETCH_PRIZEV3. Invalid JSON throws during parsing. A missing key puts null, because
     * JsonObject.get returns null for absent names.
     */
    public void sendsms(String slideData) {
        baseMap.clear();
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(slideData).getAsJsonObject();//返回的json串必须是合法的，否则会出错
        HashMap<String, String> map = new HashMap<>();
        // The values are Gson JsonElements, not strings, so encryptParams receives them in that
        // form.
        baseMap.put("scene",object.get("scene"));
        baseMap.put("nc_token",object.get("nc_token"));
        baseMap.put("sessionid",object.get("sessionid"));
        baseMap.put("appkey",object.get("appkey"));
        baseMap.put("sig",object.get("sig"));
        baseMap.put("ticket",ticket);
        PostRequest post = OkGo.post(Const.Url.TASK_FETCH_PRIZEV3);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>(activity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        // A success reloads the tasks, so the button moves to its claimed state,
                        // and then hides the overlay.
                        toast(response.message);
                        showInterstitialAD();
                        getRenWuList();
                        weblayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<BlankResponse> response) {
                        super.onError(response);
                        String msg = response.getException().getMessage();
                        if (TextUtils.isEmpty(msg)) return;
                        // Errors carry "code@message" in the exception text, and only a split into
                        // exactly two parts is handled. For example, "50002@x" asks the user to
                        // bind WeChat, and "50001@m" shows m with a button that starts the
                        // location flow.
                        String[] msgSplit = msg.split("@");
                        if (msgSplit.length == 2) {
                            if ("50002".equals(msgSplit[0])) {
                                AnyLayer.dialog(context)
                                        .contentView(R.layout.pup_renwu_wxbind)
                                        .backgroundColorRes(R.color.dialog_bg)
                                        .cancelableOnTouchOutside(false)
                                        .cancelableOnClickKeyBack(false)
                                        .gravity(Gravity.CENTER)
                                        .bindData(layer -> {
                                            TextView pupLoginBindTitle = layer.getView(R.id.pupLoginBindTitle);
                                            pupLoginBindTitle.setText("为了您的账号安全，请绑定微信，绑定后才可领取奖励");
                                            layer.getView(R.id.pupLoginBindBt).setOnClickListener(v -> {
                                                layer.dismiss();
                                                // The "renwu" transaction value lets
                                                // baseWxPayBind(SendAuth.Resp) pick out the answer
                                                // to this request among other auth responses.
                                                SendAuth.Req req = new SendAuth.Req();
                                                req.scope = "snsapi_userinfo";
                                                req.state = "wechat_sdk_demo_test";
                                                req.transaction = "renwu";
                                                BaseApp.getWxInstance().sendReq(req);
                                            });
                                        }).show();
                            } else if ("50001".equals(msgSplit[0])) {
                                AnyLayerUtils.showSystemAnyLayer(activity, msgSplit[1], "", "去设置", "暂不设置", (layer, v) -> {
                                    layer.dismiss();
                                    initPermission();
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Only page 1 is fetched, and it replaces the whole history list. onFinish hides the loading
     * dialog whether the call succeeded or failed.
     */
    public void getHistoryList() {
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        // Fixed at 1.
        baseMap.put("page", 1);
        PostRequest post = OkGo.post(Const.Url.TASK_HISTORY);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<RenWuHistoryBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<RenWuHistoryBean> response) {

                        if (response.data != null) {
                            listLiShi.clear();
                            listLiShi.addAll(response.data.getDatas());
                            adapter2.notifyDataSetChanged();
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
     * Reloads the task data, then rebuilds the claim button and the first task group. The loading
     * dialog opened here is closed in both onError and onFinish.
     */
    public void getRenWuList() {
        showDyDialog();
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("os", "Android");
        baseMap.put("appVer", AppUtils.getAppVersionName());
        // imei is the daily id from getAppPhoneUUID, which may delete files and write a new one on
        // the way.
        baseMap.put("imei", getAppPhoneUUID());
        // time is the current time in milliseconds since the epoch.
        baseMap.put("time", System.currentTimeMillis());
        baseMap.put("group", "1");
        PostRequest post = OkGo.post(Const.Url.TASK_LISTv3);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<RenWuBeanV3>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<RenWuBeanV3> response) {
                        if (response.data != null) {
                            // An exception while the response is applied, such as an empty group
                            // list, is printed and swallowed.
                            try {
                                renWuBean = response.data;
                                initRwDayData(renWuBean);
                                rwList.clear();
                                rwList.addAll(renWuBean.getTask().get(0).getData());
                                rwAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<RenWuBeanV3>> response) {
                        super.onError(response);
                        hideDyDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDyDialog();
                    }
                });
    }

    /**
     * EventBus delivers WeChat auth responses here on the main thread. Only those whose
     * transaction is "renwu" are sent to WXPAY_BIND, with the auth code and type 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(SendAuth.Resp resp) {
        String state = resp.transaction;
        if (state.equals("renwu")) {
            baseMap.clear();
            baseMap.put("code", resp.code);
            baseMap.put("type", 2);
            PostRequest post = OkGo.post(Const.Url.WXPAY_BIND);
            post.tag(this).params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BaseResponse<WxBindBean>>() {
                        @Override
                        public void onCodeSuccess(BaseResponse<WxBindBean> response) {

                            toast("绑定成功");

                        }
                    });
        }
    }

    /**
     * Handles String events. One that contains "70000" is expected as "code@message", and the text
     * between the first "@" and any later "@" is toasted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {
        if (message.contains("70000")) {
            String[] userPerMapCode = message.split("@");
            ToastUtils.showShort(userPerMapCode[1]);
        }
    }

    /**
     * Returns an id kept in a file whose name is the app version without dots followed by today's
     * date as yyyyMMdd and ".txt". For version 1.2.3, the name starts with "123". The id therefore
     * stays the same within one day and version and is regenerated otherwise.
     */
    public String getAppPhoneUUID() {
        if (!isGetOAId && TextUtils.isEmpty(OAId)) {
        }
        // Any UUID.txt in VIDEO_STORAGE_DIR is deleted on every call.
        String oldUUIDFilePath = Const.VIDEO_STORAGE_DIR + "UUID.txt";
        if (FileUtils.isFileExists(oldUUIDFilePath)) {
            FileUtils.delete(oldUUIDFilePath);
        }
        String uuidFilePath = Const.UUID_STORAGE_DIR + AppUtils.getAppVersionName().replace(".", "") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")) + ".txt";
        String ret = "";
        // An existing but empty file is treated like a missing one, and a new id is generated.
        if (FileUtils.isFileExists(uuidFilePath)) {
            String uuid = FileIOUtils.readFile2String(uuidFilePath);
            if (!TextUtils.isEmpty(uuid)) {
                ret = uuid;
            } else {
                String uuidStr = UUID.randomUUID().toString() + "," + OAId;
                delUUIDSaveNew(uuidFilePath, uuidStr);
                ret = uuidStr;
            }
        } else {
            String uuidStr = UUID.randomUUID().toString() + "," + OAId;
            delUUIDSaveNew(uuidFilePath, uuidStr);
            ret = uuidStr;
        }
        return ret;
    }

    /**
     * Empties UUID_STORAGE_DIR first, so only the current day's file remains. If that clear fails,
     * nothing is written, but the caller still returns the new id, and the next call generates yet
     * another.
     */
    private void delUUIDSaveNew(String uuidFilePath, String uuidStr) {
        boolean isOk = FileUtils.deleteFilesInDir(Const.UUID_STORAGE_DIR);
        if (isOk) {
            FileIOUtils.writeFileFromString(uuidFilePath, uuidStr);
        }
    }

    /**
     * OAId is appended after the comma in each new id; it starts empty.
     */
    public boolean isGetOAId = false;
    public String OAId = "";
    //成功或则失败
    public void upgglog(String ggid, String uuid, String type, String status, String msg) {
        // Logs one ad attempt to TASK_ADNOTIFY. The callers in this class pass status "1" on
        // reward and "40" on error, and task_type is the provider code "20", "50" or "60". The
        // response is ignored. An empty brand falls back to the manufacturer, and an empty model
        // to the device name.
        String DeviceBrandst = EquipmentUtil.getDeviceBrand();
        if (StringUtil.isEmpty(DeviceBrandst)) {
            DeviceBrandst = EquipmentUtil.getDeviceManufacturer(); //厂商
        }
        String SystemModel = EquipmentUtil.getSystemModel();
        if (StringUtil.isEmpty(SystemModel)) {
            SystemModel = EquipmentUtil.getSystemDevice();   //手机型号
        }
        String SystemVersion = EquipmentUtil.getSystemVersion();
        baseMap.clear();
        baseMap.put("time", onclicktime);
        baseMap.put("os", "Android");
        baseMap.put("version", AppUtils.getAppVersionName());
        // Packs the device details into one string. For brand b, model m and OS version v it reads
        // "DeviceBrandst:b,SystemModel:m|v".
        baseMap.put("client_version", "DeviceBrandst:" + DeviceBrandst + ",SystemModel:" + SystemModel + "|" + SystemVersion);
        baseMap.put("_uuid", uuid);
        baseMap.put("task_type", type);
        baseMap.put("status", status);
        baseMap.put("msg", msg);
        baseMap.put("ad_id", ggid);
        PostRequest post = OkGo.post(Const.Url.TASK_ADNOTIFY);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends only the uuid to AD_NOTIFY. It uses its own map, so baseMap keeps whatever it holds. A
     * success reloads the task list, which refreshes the statuses and hides the loading dialog.
     */
    public void setAdNotify(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        PostRequest post = OkGo.post(Const.Url.AD_NOTIFY);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        getRenWuList();
                    }
                });
    }



    private void showInterstitialAD() {

    }

    /**
     * When havebeifei is true and the task has an end configuration, the ad restarts with the
     * provider named by tuodi ("20", "50" or "60") and its ad id, passing false so no further
     * fallback follows. ggid is the failed attempt's uuid and is copied into the new provider's
     * field. For example, a failed "20" task with tuodi "50" sets KSUUID to TxUUID.
     */
    public void showbeifen(String ggid, Boolean havebeifei, RenWuBeanV3.TaskBean.DataBean taskBeanbean) {
        if (havebeifei) {
            if (taskBeanbean.getEnd() != null) {
                if (taskBeanbean.getEnd().getTuodi() != null) {
                    if (taskBeanbean.getEnd().getTuodi().equals("20")) {
                        TxUUID = ggid;
                        startAdDialog(taskBeanbean, taskBeanbean.getEnd().getMedia_ad_id_android(), false, "bd");
                    } else if (taskBeanbean.getEnd().getTuodi().equals("50")) {
                        KSUUID = ggid;
                        startKSdialog(taskBeanbean, taskBeanbean.getEnd().getMedia_ad_id_android(), false, "bd");
                    } else if (taskBeanbean.getEnd().getTuodi().equals("60")) {
                        CSJUUID = ggid;
                        TTAdSdk.start(new TTAdSdk.Callback() {
                            @Override
                            public void success() {
                                startCSJdialog(taskBeanbean, taskBeanbean.getEnd().getMedia_ad_id_android(), false, "bd");
                            }

                            @Override
                            public void fail(int code, String msg) {
                                hideDyDialog();
                            }
                        });
                    } else if (taskBeanbean.getEnd().getTuodi().equals("70")) {
                        BDUUID = ggid;

                    }

                }

            }
        }
    }

    /**
     * Entry point for buying the sku skuid: it loads the pay channels, which then opens the
     * chooser.
     */
    public void zhifb1(String skuid) {
        getOrderzfqd(skuid);
    }

    /**
     * Currently selected channel value, "1" by default. showPayPop resets it to the first channel,
     * and row taps change it. setOrderPay sends it, and several zhif_end branches test it.
     */
    String payType="1";
    /**
     * Loads the newly created order, keeps it in dataBean and moves on to zhif_end.
     */
    private void getOrderData(String id) {
        baseMap.clear();
        baseMap.put("id", id);

        PostRequest post = OkGo.post(Const.Url.SHOP_ORDER_C_DETAIL);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderBean.DatasBean>>(activity) {
            @Override
            public void onCodeSuccess(BaseResponse<OrderBean.DatasBean> response) {
                if (response.data != null) {
                    dataBean = response.data;
                    zhif_end();
                }
            }
        });
    }

    /**
     * Requests a pay sign for dataBean using payType and branches on the result. Some branches
     * test the response's pay_method and others the local payType, and the first match wins: "1"
     * ZfbPay, "2" WxPay, payType "4" a browser, "3"/"111" a mini program, "10"/"20"/"21"/"22"/"23"
     * nothing, "5" the card list, "110", "113", and otherwise a confirmation dialog.
     */
    public void zhif_end() {
        baseMap.clear();
        baseMap.put("id", dataBean.getId());
        baseMap.put("pay_method", payType);
        PostRequest post = OkGo.post(Const.Url.SHOP_ORDER_C_SIGN);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<PaySignBean>>(activity) {
            @Override
            public void onCodeSuccess(BaseResponse<PaySignBean> response) {
                if (response.data != null) {
                    paySignBean = response.data;
                    // Both SDK branches only toast on success; the error callbacks do nothing.
                    if (response.data.getPay_method().equals("1")) {
                        ZfbPay.getIntance(activity).toAliPay(response.data.getAlipay(), new ZfbPay.AliPayListener() {
                            @Override
                            public void onPaySuccess() {

                                toast("支付成功");
                            }

                            @Override
                            public void onPayError(int code, String msg) {

                            }
                        });
                    } else if (response.data.getPay_method().equals("2")) {
                        // WeChat branches require the com.tencent.mm package to be installed and
                        // stop with a toast otherwise.
                        if (!AppJumpUtil.isAppInstalled(RenWuActivity.this, "com.tencent.mm")) {
                            toast("应用不存在，请确认是否安装该应用");
                            return;
                        }
                        WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(response.data.getWeixin()), new WxPay.WxPayListener() {
                            @Override
                            public void onPaySuccess() {

                                toast("支付成功");
                            }

                            @Override
                            public void onPayError(int code, String msg) {

                            }
                        });
                    } else if (payType.equals("4")) {
                        //跳浏览器
                        Intent intent = new Intent();
                        // The order_sn is appended as a query parameter, and the screen finishes
                        // after the browser opens.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Const.Url.TEACHONGZHS + "?order_sn=" + response.data.getOrder_sn());
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    } else if (payType.equals("3") || payType.equals("111")) {
                        if (!AppJumpUtil.isAppInstalled(RenWuActivity.this, "com.tencent.mm")) {
                            toast("应用不存在，请确认是否安装该应用");
                            return;
                        }
                        IWXAPI api = BaseApp.getWxInstance();
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = wx_mini_app_origin_id; // 填小程序原始id
                        // The mini-program checkout page receives the order_sn as its orderId.
                        req.path = "pages/checkout/checkout?orderId=" + response.data.getOrder_sn();
                        // wx_miniapp_ver is parsed as an integer, so a non-numeric value throws
                        // NumberFormatException.
                        req.miniprogramType = Integer.parseInt(response.data.getWx_miniapp_ver());// 可选打开 开发版，体验版和正式版

                        api.sendReq(req);
                    } else if (response.data.getPay_method().equals("10") || response.data.getPay_method().equals("20") || response.data.getPay_method().equals("21") || response.data.getPay_method().equals("22")|| response.data.getPay_method().equals("23")) {
                        // 这些支付方式在此不做处理
                    } else if (response.data.getPay_method().equals("5")) {
                        // Card payments continue in MyCardPaylistActivity2, which receives the
                        // order_sn.
                        baseMap.clear();
                        startActivity(new Intent(context, MyCardPaylistActivity2.class)
                                .putExtra("order_sn", response.data.getOrder_sn()));
                    } else if (payType.equals("110")) {
                        // Sends an empty request to GETADAPAY. Code 72000, or a failed request,
                        // opens CreateUSerpayActivity. Any other success opens
                        // KjCardPaylistActivity2. Both receive the sign's order_sn.
                        baseMap.clear();
                        PostRequest post = OkGo.post(Const.Url.GETADAPAY);
                        post.tag(this)
                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                    @Override
                                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                                        if (response.code == 72000) {
                                            startActivity(new Intent(context, CreateUSerpayActivity.class)
                                                    .putExtra("order_sn", paySignBean.getOrder_sn()));
                                        } else
                                            startActivity(new Intent(context, KjCardPaylistActivity2.class)
                                                    .putExtra("order_sn", paySignBean.getOrder_sn()));
                                    }

                                    @Override
                                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                                        super.onError(response);
                                        startActivity(new Intent(context, CreateUSerpayActivity.class)
                                                .putExtra("order_sn", paySignBean.getOrder_sn()));
                                    }
                                });
                    } else if (payType.equals("113")) {

                        // Asks createPayment4AlipayH5 for a page for this order and opens
                        // action_url in a browser only when the code is 200.
                        baseMap.clear();
                        baseMap.put("order_sn", paySignBean.getOrder_sn());
                        PostRequest post = OkGo.post(Const.Url.createPayment4AlipayH5);
                        post.tag(this)
                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                    @Override
                                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {

                                        if (response.code == 200) {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(response.data.getAction_url());
                                            intent.setData(content_url);
                                            startActivity(intent);

                                        }
                                    }
                                });
                    } else {
                        // Builds the HTML amount text. Channels "35", "36", "102" and "90" show
                        // two amounts with fixed labels. Any other channel shows one amount and
                        // the name looked up in qudao_arrayst by pay_method; for example,
                        // pay_method "30" shows due_pay_money followed by that channel's name.
                        String str = "" + dataBean.getApp_pay_channel();
                        String title = "";
                        if (str.equals("35")) {
                            title = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 消费积分<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                        } else if (str.equals("36")) {
                            title = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 消费积分<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> 荣誉值";
                        } else if (str.equals("102")) {
                            title = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 余额<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                        } else if (str.equals("90")) {
                            title = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> 兑换券<font color=\"#FE504C\"> " + dataBean.getDue_pay_money2() + "</font> KC通证";
                        } else {
                            title = "<font color=\"#FE504C\"> " + dataBean.getDue_pay_money() + "</font> " + qudao_arrayst.get(response.data.getPay_method());
                        }
                        // The dialog can be closed only through its own buttons, not with back or
                        // an outside touch.
                        new XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new SystemTipPop4(dataBean, activity, "交易提醒", "您确认使用" + title + "，支付该订单吗？", new SystemTipPop4.OnInputCallBack() {
                                    @Override
                                    public void confirm() {
                                        // Confirming sends the order_sn and pay_method to
                                        // WALLET_STOREORDERPAY. showxieyi opens the agreement
                                        // page, and error toasts the message it receives.
                                        baseMap.clear();
                                        baseMap.put("order_sn", response.data.getOrder_sn());
                                        baseMap.put("pay_method", response.data.getPay_method());
                                        PostRequest post = OkGo.post(Const.Url.WALLET_STOREORDERPAY);
                                        post.tag(this)
                                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                .execute(new JsonCallback<BlankResponse>(activity) {
                                                    @Override
                                                    public void onCodeSuccess(BlankResponse response) {
                                                        toast("支付成功");
                                                        Log.e("aaa支付成功","支付成功");
                                                    }

                                                });
                                    }

                                    @Override
                                    public void showxieyi() {
                                        baseBundle.clear();
                                        baseBundle.putString("url", Const.Url.zhifuxieye);
                                        baseBundle.putString("title", "预购协议");
                                        startActivity(WebViewActivity.class, baseBundle);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        toast(msg);
                                    }
                                })).show();
                    }

                }
            }

        });
    }

    private void getOrderzfqd(String shopid) {
        // The name map is rebuilt on every call, so it reflects only the channels of this sku.
        qudao_arrayst.clear();
        baseMap.clear();
        baseMap.put("sku_id", shopid);
        PostRequest post = OkGo.post(Const.Url.WALLET_ZFQD);
        post.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<Qudao>>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<Qudao>> response) {
                        // With null data the flow stops and no chooser is shown.
                        if (response.data != null) {
                            chongzhiqudao = response.data;
                            for (int i = 0; i < response.data.size(); i++) {
                                // Maps channel value to display name. A repeated value keeps the
                                // last name.
                                qudao_arrayst.put(response.data.get(i).getValue(), response.data.get(i).getName());
                            }
                            // The account request runs asynchronously, so showPayPop below can
                            // still see the previous acctInfoBean balances.
                            getAcctInfoData();
                            showPayPop(shopid);
                        }
                    }

                });
    }

    /**
     * Channel value to display name. getOrderzfqd clears and refills it; showPayPop and zhif_end
     * read it.
     */
    HashMap<String, String> qudao_arrayst = new HashMap<>();

    /**
     * Builds one row per channel with an icon, a name and balance text chosen by channel value.
     * Each row's check icon carries the channel value as its tag, which lets a tap set payType and
     * lets updatepaycheackimg find the selected row.
     */
    private void showPayPop(String shopId) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_order_pay2, null, false);
        LinearLayout kyeView = layout.findViewById(R.id.popPayallLayout);
        ArrayList<ImageView> listImg = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview1, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview2, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview3, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview4, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview5, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview6, null, false);
        LayoutInflater.from(context).inflate(R.layout.pop_order_payview7, null, false);
        // The container is emptied first, so rows from a previous layout are not kept.
        kyeView.removeAllViews();

        for (int i = 0; i < chongzhiqudao.size(); i++) {
            View popPayView8 = LayoutInflater.from(context).inflate(R.layout.pop_order_payview8, null, false);
            ImageView popPayimg = (ImageView) popPayView8.findViewById(R.id.payimg);
            popPayimg.setImageResource(R.mipmap.qb_gwk);
            TextView popPaypayname = (TextView) popPayView8.findViewById(R.id.title);
            popPaypayname.setText(qudao_arrayst.get(chongzhiqudao.get(i).getValue()));
            ImageView popPaygwk = (ImageView) popPayView8.findViewById(R.id.popPaygwk);
            // The tag is the channel value that a tap copies into payType.
            popPaygwk.setTag(chongzhiqudao.get(i).getValue());
            listImg.add(popPaygwk);
            TextView popPayye = (TextView) popPayView8.findViewById(R.id.popPayye);
            if (chongzhiqudao.get(i).getValue().equals("1")) {
                popPayimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (chongzhiqudao.get(i).getValue().equals("2")) {
                popPayimg.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (chongzhiqudao.get(i).getValue().equals("3") || chongzhiqudao.get(i).getValue().equals("111")) {
                // When several channels are "3" or "111", the last one wins.
                wx_mini_app_origin_id = chongzhiqudao.get(i).getWx_mini_app_origin_id();
                popPayimg.setImageResource(R.mipmap.ic_pop_pay_wx);
            } else if (chongzhiqudao.get(i).getValue().equals("4")) {
                popPayimg.setImageResource(R.mipmap.ic_pop_pay_zfb);
            } else if (chongzhiqudao.get(i).getValue().equals("30")) {
                popPayimg.setImageResource(R.mipmap.qb_yue);
                // Balance rows read acctInfoBean and therefore need at least one account response
                // to have arrived.
                popPayye.setText("余额：" + acctInfoBean.getAvail_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("35")) {
                popPayimg.setImageResource(R.mipmap.qb_xfq);
                popPayye.setText("余额：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("102")) {
                popPayimg.setImageResource(R.mipmap.qb_xfq);
                popPayye.setText("余额：" + acctInfoBean.getAvail_pts_amt()+"\nKC通证：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("31")) {
                popPayimg.setImageResource(R.mipmap.qb_gwk);
                popPayye.setText("余额：" + acctInfoBean.getConsume_pts_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("37")) {
                popPayimg.setImageResource(R.mipmap.qb_gwk);

            } else if (chongzhiqudao.get(i).getValue().equals("90")) {
                //兑换券
                popPayimg.setImageResource(R.mipmap.qb_xfq);
                popPayye.setText("兑换券：" + acctInfoBean.getExchange_beans_amt() + "\nKC通证：" + acctInfoBean.getCash_coupon_amt());
            } else if (chongzhiqudao.get(i).getValue().equals("5")) {
                popPayimg.setImageResource(R.mipmap.yinhangka4);

            } else if (chongzhiqudao.get(i).getValue().equals("110")) {
                popPayimg.setImageResource(R.mipmap.kuaijieioc);

            } else if (chongzhiqudao.get(i).getValue().equals("113")) {
                popPayimg.setImageResource(R.mipmap.ic_pop_pay_zfb);

            }
            kyeView.addView(popPayView8);
        }
        AnyLayerUtils.showOrderPayAnyLayer2(context, layout, layer -> {
            // When the layer binds, the first channel is preselected and its check mark is drawn.
            payType = chongzhiqudao.get(0).getValue();
            updatepaycheackimg(listImg);

            for (int i = 0; i < kyeView.getChildCount(); i++) {
                View v = kyeView.getChildAt(i);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ListenerUtils.checkDoubleClick(view.getId())) {
                            return;
                        }
                        ImageView imageView = v.findViewById(R.id.popPaygwk);
                        // The row's tag becomes payType through string concatenation, so a null
                        // tag would become "null".
                        payType = imageView.getTag() + "";
                        updatepaycheackimg(listImg);

                    }
                });
            }
            findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ListenerUtils.checkDoubleClick(v.getId())) {
                        return;
                    }
                    setOrderPay(layer, shopId);
                }
            });
        });
    }

    /**
     * Draws the red check on the row whose tag equals payType and the gray check on every other
     * row. Null entries are skipped.
     */
    public void updatepaycheackimg(ArrayList<ImageView> imageViews) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != null) {
                String str = imageViews.get(i).getTag() + "";
                if (str.equals(payType)) {
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_red);
                } else
                    imageViews.get(i).setImageResource(R.mipmap.icon_check_gray);
            }
        }
    }

    /**
     * Dismisses the chooser and creates an order for one unit of shopId paid with payType. The
     * returned id goes to getOrderData, which in turn leads to zhif_end.
     */
    final void setOrderPay(Layer layer, String shopId) {
        layer.dismiss();
        OrderAffirmResp orderAffirmResp = new OrderAffirmResp();
        List<OrderAffirmResp.CartGoodsDtosBean> beans = new ArrayList<>();
        OrderAffirmResp.CartGoodsDtosBean cartGoodsDtosBean = new OrderAffirmResp.CartGoodsDtosBean();
        cartGoodsDtosBean.setSku_id(shopId);
        cartGoodsDtosBean.setBuy_num("1");
        beans.add(cartGoodsDtosBean);
        orderAffirmResp.setCart_goods_dtos(beans);
        orderAffirmResp.setPay_acct_type(payType);
        PostRequest post = OkGo.post(Const.Url.SHOP_ORDER_C_CREATE);
        post.tag(this).params("parameter", GeneralUtil.encryptParams(orderAffirmResp))
                .execute(new JsonCallback<BaseResponse<IdBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<IdBean> response) {
                        if (response.data != null) {
                            // With null data the flow stops, and no payment follows.
                            getOrderData(response.data.getId());
                        }
                    }
                });

    }

    /**
     * Exchange dialog for the balance shown in rwFlsFd at the ratio bili:1. The input must be a
     * multiple of bili. With bili 10, an input of 25 gets the suggestion 20, an input of 5 is
     * refused outright, and 30 is sent.
     */
    private void showduihuan() {

        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_renwuduihuan, new AnyLayerUtils.BindListener() {
            @Override
            public void onBind(Layer layer) {
                TextView pop_loc_address = layer.getView(R.id.pop_loc_address);

                EditText textView = layer.getView(R.id.shuru);
                TextView tishitv = layer.getView(R.id.tishist);

                pop_loc_address.setText( bili+":1");
                layer.getView(R.id.pop_loc_confirm).setOnClickListener(v -> {
                    int keyHeight = get_keyHeight();//算出键盘高度
                    // The soft keyboard is toggled closed only when get_keyHeight reports a
                    // positive height.
                    if (keyHeight > 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if (StringUtil.isEmpty("" + textView.getText())) {
                        toast("请输入兑换数量");
                        return;
                    }
                    // The ratio, the displayed balance and the input are parsed as integers, so a
                    // decimal or non-numeric value throws NumberFormatException.
                    int bili2 = Integer.parseInt(bili);
                    int rwFlsFd2 = Integer.parseInt("" + rwFlsFd.getText());
                    int number = Integer.parseInt("" + textView.getText());//要兑换的数量；
                    // A zero balance only shows a toast here; any positive input then fails the
                    // next check.
                    if (rwFlsFd2 == 0) {
                        toast("贡献积分不足");
                    }

                    if (rwFlsFd2 < number) {
                        toast("贡献积分不足，请重新输入");
                        return;
                    }
                    // Integer division rounds down to a multiple of the ratio. For example, 25 /
                    // 10 * 10 gives 20.
                    int computing = number / bili2 * bili2;

                    if (number % bili2 > 0) {
                        if (computing == 0) {
                            toast("根据兑换比例 " + number + "贡献积分不能兑换");
                        } else
                            toast("根据兑换比例建议你兑换" + computing + "贡献积分");
                        return;
                    }

                    // The raw input text is sent as "contri", and a success refreshes the
                    // balances.
                    baseMap.clear();
                    baseMap.put("contri", textView.getText() + "");
                    PostRequest post = OkGo.post(Const.Url.ACCT_EXCHANGE_JYZ);
                    post.tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>() {
                                @Override
                                public void onCodeSuccess(BlankResponse response) {

                                    toast("兑换成功");
                                    getAcctInfoData();

                                }
                            });
                    // The dialog closes right after the request is sent, before any response
                    // arrives.
                    layer.dismiss();
                });
                layer.getView(R.id.pop_loc_close).setOnClickListener(v -> layer.dismiss());
            }
        });
    }

    /**
     * Exchanges points from the balance shown in rwFlsTx. The input must be positive, at least
     * points_trans_min_amt and no more than the balance. With a minimum of 100 and a balance of
     * 250.5, an input of 50 is refused, 300 is refused, and 200 is sent as "amt".
     */
    private void showduihuanxz() {

        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pop_renwuduihuanxz, new AnyLayerUtils.BindListener() {
            @Override
            public void onBind(Layer layer) {
                TextView pop_loc_address = layer.getView(R.id.pop_loc_address);

                EditText textView = layer.getView(R.id.shuru);
                // The hint shows the minimum as cached by the last account response.
                textView.setHint("请输入要兑换的积分数量≥" + points_trans_min_amt);
                TextView tishitv = layer.getView(R.id.tishist);

                pop_loc_address.setText( points_trans_1consumesbeans_amt+":1");
                layer.getView(R.id.pop_loc_confirm).setOnClickListener(v -> {
                    int keyHeight = get_keyHeight();//算出键盘高度
                    if (keyHeight > 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if (StringUtil.isEmpty("" + textView.getText())) {
                        toast("请输入积分");
                        return;
                    }
                    int bili2 = Integer.parseInt(points_trans_1consumesbeans_amt);
                    // The balance is parsed as a double, so decimal balances are accepted; the
                    // input itself must be an integer.
                    double rwFlsFd2 = Double.parseDouble("" + rwFlsTx.getText());
                    int number = Integer.parseInt("" + textView.getText());//要兑换的数量；
                    int points_trans_min_amt2 = Integer.parseInt(points_trans_min_amt);
                    if (number == 0) {
                        toast("积分不足");
                        return;
                    }
                    if (number < points_trans_min_amt2) {
                        toast("最低兑换积" + points_trans_min_amt2 + "分");
                        return;
                    }
                    if (rwFlsFd2 < number) {
                        toast("积分不足，请重新输入");
                        return;
                    }
                    int computing = number / bili2;

                    // The raw input text is sent, the server's message is toasted, and the
                    // balances are refreshed.
                    baseMap.clear();
                    baseMap.put("amt", textView.getText() + "");
                    PostRequest post = OkGo.post(Const.Url.ACCT_EXCHANGE_JFDH);
                    post.tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BlankResponse>() {
                                @Override
                                public void onCodeSuccess(BlankResponse response) {
                                    toast("" + response.message);
                                    getAcctInfoData();
                                }
                            });
                    // The dialog closes right after the request is sent, before any response
                    // arrives.
                    layer.dismiss();
                });
                layer.getView(R.id.pop_loc_close).setOnClickListener(v -> layer.dismiss());
            }
        });
    }

    /**
     * Loads a reward video for the scene id and shows the first ad. Long.parseLong means a
     * non-numeric id throws. Errors and empty results are logged with status "40" and then try the
     * fallback.
     */
    public void startKSdialog(RenWuBeanV3.TaskBean.DataBean taskBeanbean, String media_ad_id_android, boolean havebeifei, String s) {
        KsScene scene = new KsScene.Builder(Long.parseLong(media_ad_id_android))
                .build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                hideDyDialog();
                upgglog(media_ad_id_android, KSUUID, "50", "40", "code:" + code + ",msg:" + msg);
                showbeifen(KSUUID, havebeifei, taskBeanbean);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                hideDyDialog();
                // Only the first ad in the list is used.
                if (adList != null && adList.size() > 0) {
                    KsRewardVideoAd ad = adList.get(0);
                    // The interaction listener is attached only when the ad is present and
                    // enabled.
                    if (ad != null && ad.isAdEnable()) {
                        // 只在视频广告加载成功后设置回调
                        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onPageDismiss() {

                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                            }

                            @Override
                            public void onVideoPlayEnd() {

                            }

                            @Override
                            public void onVideoPlayStart() {

                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {

                            }

                            // A verified reward reports to AD_NOTIFY, which reloads the tasks, and
                            // is logged with type "50" and status "1".
                            @Override
                            public void onRewardVerify() {

                                setAdNotify(KSUUID);
                                upgglog(media_ad_id_android, KSUUID, "50", "1", "");

                            }

                            @Override
                            public void onExtraRewardVerify(int i) {

                            }

                            @Override
                            public void onRewardStepVerify(int i, int i1) {

                            }

                        });
                    }

                    ad.showRewardVideoAd(RenWuActivity.this, null);
                } else {
                    upgglog(media_ad_id_android, KSUUID, "50", "40", "msg:暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                    showbeifen(KSUUID, havebeifei, taskBeanbean);
                }
            }
        });
    }

    /**
     * Loads a horizontal reward video for code id ggid, passing extra objects for three mediated
     * networks. It shows the ad once it is cached and reports reward or failure under type "60".
     */
    public void startCSJdialog(RenWuBeanV3.TaskBean.DataBean taskBeanbean, String ggid, boolean havebeifei, String bd) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        // Each setExtraObject call pairs a network key with the fixed string passed to that
        // network.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ggid)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideDyDialog();
                Log.e(EventBus.TAG, "Callback --> onError: " + code + ", " + message);
                upgglog(ggid, CSJUUID, "60", "40", "code:" + code + ",msg:" + message);
                showbeifen(CSJUUID, havebeifei, taskBeanbean);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            // Showing waits for this cached callback, which carries the ad; the plain load
            // callback does nothing.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                hideDyDialog();

                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    // A playback error is logged with status "40" and a fixed message, and the
                    // fallback may run.
                    @Override
                    public void onVideoError() {
                        Log.e(EventBus.TAG, "Callback --> rewardVideoAd error");

                        upgglog(ggid, CSJUUID, "60", "40", "codemessage");
                        showbeifen(CSJUUID, havebeifei, taskBeanbean);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

                    }

                    // Reports the reward through OkGoInfoManager instead of this activity's
                    // setAdNotify, so getRenWuList is not called from this path.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        OkGoInfoManager.getInstance().setAdNotify(CSJUUID);
                        upgglog(ggid, CSJUUID, "60", "1", "");
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ttRewardVideoAd.showRewardVideoAd(RenWuActivity.this);
            }
        });
    }
}
