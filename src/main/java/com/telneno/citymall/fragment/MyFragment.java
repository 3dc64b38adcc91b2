/*
 * Builds the member's personal page: it binds the header, balance labels, order-status badges and
 * two shortcut grids, and sends each tap to the matching screen. Each onResume requests everything
 * again: presenter.my() for the member data, which this class receives in model(MyBean), plus the
 * unread message total, four order counts by status, the return-list count and the server-driven
 * grid. model copies the bean into UserInfo, rebuilds gongnengBeans from flags on the bean, then
 * calls getAcctInfoData for the balance labels. Most requests reuse the inherited baseMap,
 * clearing it and encrypting it into one "parameter" field before posting. String events on
 * EventBus either show a toast after a task-list request or log the user out.
 */
package com.telneno.citymall.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.CityServiceActivity;
import com.telneno.citymall.activity.CollectActivity;
import com.telneno.citymall.activity.EditInfoActivity;
import com.telneno.citymall.activity.HuiyuanActivity;
import com.telneno.citymall.activity.MissionActivity;
import com.telneno.citymall.activity.MyAttentionActivity;
import com.telneno.citymall.activity.MyBaoBiaoYejiActivity;
import com.telneno.citymall.activity.MyFansActivity;
import com.telneno.citymall.activity.MyXingTuanActivity;
import com.telneno.citymall.activity.PingtailistActivity;
import com.telneno.citymall.activity.PromotionActivity;
import com.telneno.citymall.activity.RenWuActivity;
import com.telneno.citymall.activity.SettingActivity;
import com.telneno.citymall.activity.WebMsgActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.XinwenActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.address.MyAddressActivity;
import com.telneno.citymall.activity.dingzhi.DongjiejifenBaoActivity;
import com.telneno.citymall.activity.dingzhi.GongxianzhiActivity;
import com.telneno.citymall.activity.dingzhi.OrderHexiaoActivity;
import com.telneno.citymall.activity.dingzhi.OrderMaijiaHexiaoActivity;
import com.telneno.citymall.activity.dingzhi.OrderVipActivity;
import com.telneno.citymall.activity.dingzhi.OrderyugouVipActivity;
import com.telneno.citymall.activity.earnings.FangdouParticularsActivity;
import com.telneno.citymall.activity.earnings.FangdoudoujieParticularsActivity;
import com.telneno.citymall.activity.earnings.FangdoujiezcParticularsActivity;
import com.telneno.citymall.activity.earnings.FangdouxiaofeiParticularsActivity;
import com.telneno.citymall.activity.good.GoodvodActivity;
import com.telneno.citymall.activity.kefu.OfficialServiceActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.kuaijiepay.KjCardPaylistActivity2;
import com.telneno.citymall.activity.order.MyOrderActivity;
import com.telneno.citymall.activity.order.ReturnGoodsLisActivity;
import com.telneno.citymall.activity.shop.MyFootprintActivity;
import com.telneno.citymall.activity.tuangou.BasemingxiActivity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi10Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi2Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi3Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi4Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi5Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi6Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi7Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi8Activity;
import com.telneno.citymall.activity.tuangou.Chongzhimingxi9Activity;
import com.telneno.citymall.activity.tuangou.KeyongActivity;
import com.telneno.citymall.activity.tuangou.ShujufenxiActivity;
import com.telneno.citymall.activity.tuangou.TuangouChongzhiActivity;
import com.telneno.citymall.activity.tuangou.TuangouZhActivity;
import com.telneno.citymall.activity.tuangou.Yejiinfotivity2;
import com.telneno.citymall.activity.tuangou.ZichaninfoActivity2;
import com.telneno.citymall.activity.tuangou.Zichaninfotivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.bean.Gongneangitem;
import com.telneno.citymall.bean.GongnengBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.bean.RenWuBeanV3;
import com.telneno.citymall.bean.ReturnGoodsBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.even.DynamicEven;
import com.telneno.citymall.even.LikeEven;
import com.telneno.citymall.even.WorkEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.MyPresenter;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.EquipmentUtil;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.ChangeView;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.MaxGridView;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the ChangeView<MyBean> that MyPresenter reports to, and as the single click listener for
 * most header and order views, which onClick tells apart by view id.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements ChangeView<MyBean>, View.OnClickListener {


    private CircleImageView mIvHeadPic;
    private TextView mTvNickname;
    private TextView keyong;
    private TextView dongjie;
    private TextView yue_num;
    private TextView youhui_num;
    private TextView gongxian;
    private TextView allorder;
    private TextView dongjiezichan;
    private TextView tv_username;


    /**
     * Looked up in findViewByViewId, but nothing else in this class reads it or bga_banner.
     */
    LinearLayout mBannerContainer;
    BGABanner bga_banner;

    private TextView myXtTag;

    /**
     * Order-status badges, one per order icon; onResume resets each to 0 and then sets it from a
     * server count. The status-to-badge pairing is fixed in onResume.
     */
    private Badge my_dfk_Badge;
    private Badge my_dfh_Badge;
    private Badge my_dsh_Badge;
    private Badge my_dpj_Badge;
    private Badge my_dth_Badge;
    /**
     * Created only when the layout has an xiaoxi view, so it stays null otherwise; onResume writes
     * to it inside a try block.
     */
    private Badge messageBadge;

    private TextView weiduxiaox;
    private TextView good_sc_num;
    private TextView liulanlayout_num;


    private ImageView my_dfk_ioc;
    private ImageView my_dfh_ioc;
    private ImageView my_dsh_ioc;
    private ImageView my_dpj_ioc;
    private ImageView my_dth_ioc;

    private View liulanlayout;
    private View good_sclayout;
    private View guanzhu_layout;
    private View youhui_layout;
    MaxGridView gongnengGridView;
    private TextView tv_shihu;
    private TextView tv_mysaddress;
    private View tv_gxz;
    private View tv_fuli;
    View zcxinxzonglayout;
    ImageView myXtLevel;
    ImageView xiaoxi;
    private View tv_zhuanjifen;
    private View tv_duihuan;
    private TextView tv_mybangzhu;
    private TextView tv_mypingjia;
    private TextView tv_myshop;
    private TextView tv_renwu;

    private TextView tv_tuiguang;


    /**
     * Set by getRenWuList and cleared by baseWxPayBind, so only the first "70000" message after a
     * task-list request becomes a toast; later ones fall through to the other branches.
     */
    boolean toget_renwulist = false;
    /**
     * Stays null until model runs; several onClick cases return early while it is null, and
     * iv_more passes it to SettingActivity as is.
     */
    private MyBean mMyBean;
    BasePopupView popupView;

    /**
     * Rows of the first grid, rebuilt from scratch in model on every member reply; grrdleAdapter
     * reads it directly, so notifyDataSetChanged must follow each change.
     */
    List<GongnengBean> gongnengBeans = new ArrayList<>();


    /**
     * Rows of the second grid, replaced whole by getgongnengList on each onResume; the id and name
     * of a tapped row are passed to getmessageList.
     */
    List<Gongneangitem> gongnengBeans2 = new ArrayList<>();


    LinearLayout tv_gongnenglayout;
    MaxGridView gongnengGridView2;

    /**
     * Read from the "kaishiyinc" preference at the start of model (false when unset); when true it
     * keeps the 数据分析 row, the zcxinxzonglayout block and yufuorder hidden.
     */
    boolean isyincang = false;
    View yufuorder;
    ImageView imagegg;


    @Override
    protected void initAllMembersView() {

        showDyDialog();

        EventBus.getDefault().register(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mys;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    /**
     * Finds the views, binds listeners and adapters and builds the badges; it must run before
     * onResume, which writes into these fields.
     */
    @Override
    protected void findViewByViewId(View view) {

        mBannerContainer = view.findViewById(R.id.mBannerContainer);
        mIvHeadPic = view.findViewById(R.id.iv_headPic);
        mIvHeadPic.setOnClickListener(this);
        mTvNickname = view.findViewById(R.id.tv_nickname);
        myXtTag = view.findViewById(R.id.myXtTag);
        zcxinxzonglayout = view.findViewById(R.id.zcxinxzonglayout);
        gongnengGridView = view.findViewById(R.id.gongnengGridView);
        gongnengGridView2 = view.findViewById(R.id.gongnengGridView2);

        liulanlayout_num = view.findViewById(R.id.liulanlayout_num);
        good_sc_num = view.findViewById(R.id.good_sc_num);
        youhui_num = view.findViewById(R.id.youhui_num);
        myXtLevel = view.findViewById(R.id.myXtLevel);
        yue_num = view.findViewById(R.id.yue_num);
        weiduxiaox = view.findViewById(R.id.weiduxiaox);
        tv_gongnenglayout = view.findViewById(R.id.tv_gongnenglayout);
        keyong = view.findViewById(R.id.keyong);
        dongjie = view.findViewById(R.id.dongjie);
        gongxian = view.findViewById(R.id.gongxian);
        allorder = view.findViewById(R.id.allorder);
        imagegg = view.findViewById(R.id.imagegg);
        dongjiezichan = view.findViewById(R.id.dongjiezichan);
        tv_username = view.findViewById(R.id.tv_username);
        my_dfk_ioc = view.findViewById(R.id.my_dfk_ioc);
        my_dfh_ioc = view.findViewById(R.id.my_dfh_ioc);
        my_dsh_ioc = view.findViewById(R.id.my_dsh_ioc);
        my_dpj_ioc = view.findViewById(R.id.my_dpj_ioc);
        my_dth_ioc = view.findViewById(R.id.my_dth_ioc);
        yufuorder = view.findViewById(R.id.yufuorder);
        xiaoxi = view.findViewById(R.id.xiaoxi);
        // Only the xiaoxi icon gets a badge with the new_blue background; the order badges below
        // keep the library's default colour.
        if (null != xiaoxi) {
            messageBadge = new QBadgeView(getActivity()).setBadgeBackgroundColor(getResources().getColor(R.color.new_blue)).setGravityOffset(0.1f, true).setBadgeTextSize(10, true).bindTarget(xiaoxi);
        }

        // These views share onClick, which first runs the double-click check and then switches on
        // the id; views that get their own lambda or anonymous listener further down skip that
        // switch.
        view.findViewById(R.id.iv_more).setOnClickListener(this);
        view.findViewById(R.id.allorder).setOnClickListener(this);
        view.findViewById(R.id.my_dfk).setOnClickListener(this);
        view.findViewById(R.id.my_dfh).setOnClickListener(this);
        view.findViewById(R.id.my_dsh).setOnClickListener(this);
        view.findViewById(R.id.my_dpj).setOnClickListener(this);
        view.findViewById(R.id.tv_myshop).setOnClickListener(this);
        view.findViewById(R.id.my_dth).setOnClickListener(this);
        view.findViewById(R.id.orderDetailKefu).setOnClickListener(this);
        view.findViewById(R.id.tv_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_collection).setOnClickListener(this);
        view.findViewById(R.id.keyong).setOnClickListener(this);
        view.findViewById(R.id.yue_layout).setOnClickListener(this);
        view.findViewById(R.id.dongjie).setOnClickListener(this);
        view.findViewById(R.id.gongxian).setOnClickListener(this);
        view.findViewById(R.id.dongjiezichan).setOnClickListener(this);
        view.findViewById(R.id.zcxinx_layout).setOnClickListener(this);
        view.findViewById(R.id.fuzhi).setOnClickListener(this);
        view.findViewById(R.id.weiduxiaoxlayout).setOnClickListener(this);
        view.findViewById(R.id.xiaoxi).setOnClickListener(this);
        view.findViewById(R.id.chongzhibtlayout).setOnClickListener(this);
        view.findViewById(R.id.zichanglayout).setOnClickListener(this);
        view.findViewById(R.id.tv_zichan).setOnClickListener(this);
        view.findViewById(R.id.dingzhiorder).setOnClickListener(this);
        view.findViewById(R.id.maijiaquhexiao).setOnClickListener(this);
        view.findViewById(R.id.yufuorder).setOnClickListener(this);
        view.findViewById(R.id.myXtly).setOnClickListener(this);
        view.findViewById(R.id.ll_fans).setOnClickListener(this);
        view.findViewById(R.id.ll_att).setOnClickListener(this);
        view.findViewById(R.id.iv_high_real_status).setOnClickListener(this);


        // Each of these lambdas opens one fixed screen with no extras and, unlike onClick, runs no
        // double-click check.
        view.findViewById(R.id.kaquanlayout).setOnClickListener(v -> {
            startActivity(Chongzhimingxi7Activity.class);
        });
        view.findViewById(R.id.my_keyong_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi6Activity.class);
        });

        view.findViewById(R.id.hemiaolayout).setOnClickListener(v -> {
            startActivity(KeyongActivity.class);
        });


        view.findViewById(R.id.gouwuquan).setOnClickListener(v -> {
            startActivity(Chongzhimingxi8Activity.class);
        });


        view.findViewById(R.id.qianbao).setOnClickListener(v -> {
            startActivity(ZichaninfoActivity2.class);
        });


        view.findViewById(R.id.yufujin).setOnClickListener(v -> {
            startActivity(DongjiejifenBaoActivity.class);
        });

        view.findViewById(R.id.my_gxz_ioc).setOnClickListener(v -> {
            startActivity(GongxianzhiActivity.class);
        });

        view.findViewById(R.id.my_fenhong_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi9Activity.class);
        });

        view.findViewById(R.id.hjjf).setOnClickListener(v -> {
            startActivity(Chongzhimingxi10Activity.class);
        });

        view.findViewById(R.id.my_kyjf_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi2Activity.class);
        });

        view.findViewById(R.id.my_gwk_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi3Activity.class);
        });

        view.findViewById(R.id.my_tgjf_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi4Activity.class);
        });

        view.findViewById(R.id.my_xfj_ioc).setOnClickListener(v -> {
            startActivity(Chongzhimingxi5Activity.class);
        });


        // Badges are bound to the icon views, not to the clickable parents, so the count sits on
        // the icon.
        my_dfk_Badge = new QBadgeView(mContext).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(my_dfk_ioc);
        my_dfh_Badge = new QBadgeView(mContext).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(my_dfh_ioc);
        my_dsh_Badge = new QBadgeView(mContext).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(my_dsh_ioc);
        my_dpj_Badge = new QBadgeView(mContext).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(my_dpj_ioc);
        my_dth_Badge = new QBadgeView(mContext).setGravityOffset(0.1f, true).setBadgePadding(3, true).setBadgeTextSize(10, true).bindTarget(my_dth_ioc);

        // The grids are bound to adapters over empty lists here; rows appear only after model and
        // getgongnengList fill the lists and notify.
        gongnengGridView.setAdapter(grrdleAdapter);
        gongnengGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps are routed by the row's name, so each string here must match exactly the
                // one model adds; a name with no branch does nothing.
                if (gongnengBeans.get(position).getName().equals("快捷支付")) {

                    // baseMap is cleared so the request goes out with no fields; encryptParams
                    // runs right away, before any other method can reuse the map.
                    baseMap.clear();
                    OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                        @Override
                        public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                            // A success with code 72000 opens CreateUSerpayActivity; any other
                            // code that reaches onCodeSuccess opens KjCardPaylistActivity2.
                            if (response.code == 72000) {
                                startActivity(new Intent(getActivity(), CreateUSerpayActivity.class));
                            } else {
                                startActivity(KjCardPaylistActivity2.class);
                            }
                        }

                        // Any failed request also leads to CreateUSerpayActivity, so the user
                        // always ends on one of the two screens.
                        @Override
                        public void onError(Response<BaseResponse<Kjuserrz>> response) {
                            super.onError(response);
                            startActivity(new Intent(getActivity(), CreateUSerpayActivity.class));
                        }
                    });
                } else {
                    // The task list loads only once all five permissions are granted; if any is
                    // refused, the user gets a toast and the app's system settings page instead.
                    if (gongnengBeans.get(position).getName().equals("任务中心")) {
                        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                getRenWuList();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                toast("请开启权限");
                                SoulPermission.getInstance().goApplicationSettings();
                            }
                        });
                    } else if (gongnengBeans.get(position).getName().equals("我的分享")) {
                        startActivity(MyXingTuanActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("城市服务商")) {
                        startActivity(CityServiceActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("我的地址")) {
                        startActivity(MyAddressActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("我的足迹")) {
                        startActivity(MyFootprintActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("我的收藏")) {
                        // baseBundle is a shared bundle, so every branch clears it before putting
                        // extras; without the clear, keys from an earlier tap would go along to
                        // the next screen.
                        baseBundle.clear();
                        baseBundle.putInt("index", 0);
                        startActivity(CollectActivity.class, baseBundle);
                    } else if (gongnengBeans.get(position).getName().equals("新闻资讯")) {
                        baseBundle.clear();
                        baseBundle.putString("type", "20");
                        baseBundle.putString("titlest", "新闻资讯");
                        startActivity(XinwenActivity.class, baseBundle);
                    } else if (gongnengBeans.get(position).getName().equals("设置")) {
                        // mMyBean is non-null here, because gongnengBeans is filled only in model,
                        // right after mMyBean is set.
                        baseBundle.clear();
                        baseBundle.putSerializable("myBean", mMyBean);
                        startActivity(SettingActivity.class, baseBundle);
                    } else if (gongnengBeans.get(position).getName().equals("分享推广")) {
                        startActivity(new Intent(getActivity(), PromotionActivity.class));
                    } else if (gongnengBeans.get(position).getName().equals("我的社区")) {
                        startActivity(new Intent(getActivity(), MyBaoBiaoYejiActivity.class));
                    } else if (gongnengBeans.get(position).getName().equals("订单核销")) {
                        startActivity(OrderHexiaoActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("当月业绩")) {
                        startActivity(Yejiinfotivity2.class);
                    } else if (gongnengBeans.get(position).getName().equals("数据分析")) {
                        startActivity(ShujufenxiActivity.class);
                    } else if (gongnengBeans.get(position).getName().equals("平台介绍")) {
                        startActivity(PingtailistActivity.class);
                    }
                }


            }
        });
        // The second grid's rows come from the server, so a tap needs a request (getmessageList)
        // to pick its target screen instead of a fixed name switch.
        gongnengGridView2.setAdapter(grrdleAdapter2);

        // The numeric id is turned into text and sent as the message type; the row name becomes
        // the list title if more than one message returns.
        gongnengGridView2.setOnItemClickListener((parent, itemView, position, id) -> {
            getmessageList("" + gongnengBeans2.get(position).getId(), gongnengBeans2.get(position).getName());

        });


        // Setting a new listener replaces the one bound to yue_layout earlier, so taps on it run
        // this handler and not onClick.
        view.findViewById(R.id.yue_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkDoubleClick returns false for this id, the handler ends before
                // anything opens.
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_BALANCELISTS);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "余额明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Same pattern as yue_layout: these handlers open BasemingxiActivity, and only the url
        // constant and title differ between them.
        view.findViewById(R.id.gwjf_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SHOPCOUPONLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "消费积分明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        view.findViewById(R.id.tv_liaotian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
            }
        });

        // Opens the same detail screen with the GroupgreenPtsLists endpoint.
        view.findViewById(R.id.ggbt_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.GroupgreenPtsLists);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "KC积分明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });
        // Opens the same detail screen with the CK_SCASHCOUPLIST endpoint.
        view.findViewById(R.id.djq_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.CK_SCASHCOUPLIST);
                baseBundle.putString("type", "0");
                baseBundle.putString("title", "KC通证明细");
                startActivity(BasemingxiActivity.class, baseBundle);
            }
        });

    }

    /**
     * Renders gongnengBeans; each row's imgname is resolved to a mipmap id through getResource,
     * and a name that is not found gives id 0.
     */
    BaseAdapter grrdleAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return gongnengBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return gongnengBeans.size();
        }

        @Override
        public long getItemId(int position) {
            return gongnengBeans.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is ignored.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gongneng, parent, false);
            ImageView gongneng_img = view.findViewById(R.id.gongneng_img);
            TextView gongneng_name = view.findViewById(R.id.gongneng_name);
            // getResource looks the name up at draw time, so a GongnengBean's image name must
            // match a mipmap resource in this package.
            gongneng_img.setImageResource(getResource(gongnengBeans.get(position).getImgname()));
            gongneng_name.setText(gongnengBeans.get(position).getName());
            return view;
        }
    };

    /**
     * Renders gongnengBeans2; unlike the first grid, icons come from URLs the server returns and
     * load through GlideUtils.
     */
    BaseAdapter grrdleAdapter2 = new BaseAdapter() {

        @Override
        public int getCount() {
            return gongnengBeans2.size();
        }

        @Override
        public Object getItem(int position) {
            return gongnengBeans2.size();
        }

        @Override
        public long getItemId(int position) {
            return gongnengBeans2.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gongneng2, parent, false);
            ImageView gongneng_img = view.findViewById(R.id.gongneng_img);
            TextView gongneng_name = view.findViewById(R.id.gongneng_name);
            GlideUtils.getInstance().intoImageView(gongnengBeans2.get(position).getIcon(), gongneng_img);
            gongneng_name.setText(gongnengBeans2.get(position).getName());
            return view;
        }
    };


    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }


    /**
     * Runs on every return to the page, so all counts and both grids are fetched again; each
     * request replaces what the last one showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setStatusBarColor only takes effect while the window has
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flag is added first.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // Starts the member-data request; its reply is handled in model, which rebuilds the first
        // grid and then loads balances.
        presenter.my();
        // A total of "0" hides the unread label, and any other value shows it as text. A null or
        // non-numeric total throws and is caught, so whatever was set before the failing step
        // stays.
        OkGoInfoManager.getInstance().getMessageSize(bean -> {
                    try {
                        if (bean.getTotal().equals("0")) {
                            weiduxiaox.setVisibility(View.GONE);
                        } else {
                            weiduxiaox.setVisibility(View.VISIBLE);
                            weiduxiaox.setText(bean.getTotal());
                        }
                        // The badge takes the same total as a number; for example "5" shows 5 on
                        // the xiaoxi icon.
                        messageBadge.setBadgeNumber(Integer.parseInt(bean.getTotal()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        );
        // Hidden on each resume; model shows it again only when internal_user is "1" and isyincang
        // is false.
        zcxinxzonglayout.setVisibility(View.GONE);
        // Each map holds the single status value sent with one order-count request; showordermnum
        // copies it into baseMap before posting.
        HashMap<String, Object> dfkmap = new HashMap<>();
        dfkmap.put("status", "1");
        HashMap<String, Object> dfhmap = new HashMap<>();
        dfhmap.put("status", "20");
        HashMap<String, Object> dapjmap = new HashMap<>();
        dapjmap.put("status", "21");
        HashMap<String, Object> dpjmap = new HashMap<>();
        dpjmap.put("status", "30");
        // Pairing is dfkmap "1" to my_dfk_Badge, dfhmap "20" to my_dfh_Badge, dapjmap "21" to
        // my_dsh_Badge and dpjmap "30" to my_dpj_Badge. The calls can run back to back because
        // each one encrypts baseMap before the next one clears it.
        showordermnum(dfkmap, my_dfk_Badge);
        showordermnum(dfhmap, my_dfh_Badge);
        showordermnum(dapjmap, my_dsh_Badge);
        showordermnum(dpjmap, my_dpj_Badge);
        // The return-goods badge uses its own endpoint with no parameters instead of a status
        // value.
        getRetrunDataList(my_dth_Badge);
        getgongnengList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workNumRefresh(WorkEven even) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dyNumRefresh(DynamicEven even) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeNumRefresh(LikeEven even) {
    }

    @Override
    public void focus(List<String> data) {
    }

    /**
     * Applies a member reply: it closes the dialog, stores the bean and copies its fields into
     * UserInfo, passes it to MainActivity.updatedrawer (the host must be MainActivity), fills the
     * header, rebuilds the first grid and then requests balances.
     */
    @Override
    public void model(MyBean bean) {
        hideDyDialog();
        // Read on every reply, so a change to the preference shows on the next resume.
        isyincang = PreferenceUtils.getBoolean(mContext, "kaishiyinc", false);

        mMyBean = bean;
        // These UserInfo values are written before any view work, so screens opened later from
        // this page can read them.
        UserInfo.getInstance().setCertok(mMyBean.certok);
        UserInfo.getInstance().setCertok_time(mMyBean.certok_time);
        UserInfo.getInstance().setRealname(mMyBean.trueName);
        UserInfo.getInstance().setIdCard(mMyBean.card_number);
        UserInfo.getInstance().setLevel_name(mMyBean.level_name);
        UserInfo.getInstance().setCode(mMyBean.code);
        UserInfo.getInstance().setErweima(mMyBean.erweima);
        UserInfo.getInstance().setShare_url(mMyBean.share_url);
        UserInfo.getInstance().setIs_live(mMyBean.is_live);
        UserInfo.getInstance().setLevel_img(mMyBean.level_img);
        UserInfo.getInstance().setPayword(mMyBean.payword);
        mTvNickname.setText(mMyBean.nickName);
        if (!StringUtil.isEmpty(mMyBean.gy_level_name)) {
            myXtTag.setText(mMyBean.gy_level_name);
            myXtTag.setVisibility(View.VISIBLE);
        } else {
            myXtTag.setVisibility(View.GONE);
        }
        mMyBean.vcm_group_master = bean.vcm_group_master;
        ((MainActivity) requireActivity()).updatedrawer(mMyBean);

        tv_username.setText(mMyBean.tel);
        // The list is cleared first, because model runs on every resume; without the clear, each
        // resume would append another copy of the rows.
        gongnengBeans.clear();
        // The 数据分析 row is added first, so it leads the grid, and only for internal users when
        // isyincang is false.
        if (mMyBean.internal_user.equals("1") && !isyincang) {
            gongnengBeans.add(new GongnengBean("数据分析", "shujufenxi"));
        }

        // These ten rows appear for every member, in this order; the conditional rows below are
        // appended after them.
        gongnengBeans.add(new GongnengBean("我的分享", "city_fill"));
        gongnengBeans.add(new GongnengBean("分享推广", "my_tuiguang"));
        gongnengBeans.add(new GongnengBean("快捷支付", "yinhangka2"));
        gongnengBeans.add(new GongnengBean("任务中心", "my_dianpu"));
        gongnengBeans.add(new GongnengBean("我的地址", "my_address"));
        gongnengBeans.add(new GongnengBean("我的收藏", "my_shouca"));
        gongnengBeans.add(new GongnengBean("设置", "my_shezhi2"));
        gongnengBeans.add(new GongnengBean("城市服务商", "my_chengshi"));
        gongnengBeans.add(new GongnengBean("新闻资讯", "my_xinwen"));
        gongnengBeans.add(new GongnengBean("平台介绍", "my_pingtai"));

        // The empty check comes first, so a null is_offline_verify adds no row instead of failing
        // on equals.
        if (!StringUtil.isEmpty(mMyBean.is_offline_verify) && mMyBean.is_offline_verify.equals("1")) {
            gongnengBeans.add(new GongnengBean("订单核销", "hexiao_ioc"));
        }

        // Joining with "" turns any value into text before comparing, so a null jlr_partner
        // becomes "null" and adds no row.
        if (("" + mMyBean.jlr_partner).equals("1")) {
            gongnengBeans.add(new GongnengBean("当月业绩", "jixiao"));
        }

        if (("" + mMyBean.vcm_group_master).equals("1")) {
            gongnengBeans.add(new GongnengBean("我的社区", "mysehque"));
        }


        // Redraws the first grid from the list just rebuilt.
        grrdleAdapter.notifyDataSetChanged();

        // image_head goes through GeneralUtil.getImagePath before loading into the round head
        // view; the level image loads only when its URL is non-empty.
        String aStr = GeneralUtil.getImagePath(mMyBean.image_head);
        GlideUtils.getInstance().intoHeadImageView(aStr, mIvHeadPic);
        if (!StringUtil.isEmpty(mMyBean.level_img)) {
            GlideUtils.getInstance().intoImageView(mMyBean.level_img, myXtLevel);
        }
        // Shows the asset block only for internal users when isyincang is false; for other users
        // it stays hidden from onResume.
        if (mMyBean.internal_user.equals("1")) {
            if (isyincang)
                zcxinxzonglayout.setVisibility(View.GONE);
            else
                zcxinxzonglayout.setVisibility(View.VISIBLE);
        }
        // Chained here so balances load after each member reply, not directly from onResume.
        getAcctInfoData();
    }

    @Override
    public void version(TokenBean data) {

    }

    /**
     * Fills the four balance labels, the yufuorder banner and the two counters from the ACCT_INFO
     * reply; a reply with null data leaves them unchanged.
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    // Each label is a title, a newline and the value; an empty value shows 0. For
                    // example getDou() "12" gives "可用方豆\n12", and "" gives "可用方豆\n0".
                    keyong.setText(StringUtil.isEmpty(response.data.getDou()) ? "可用方豆\n0" : "可用方豆\n" + response.data.getDou());
                    dongjie.setText(StringUtil.isEmpty(response.data.getDou_froze()) ? "冻结方豆\n0" : "冻结方豆\n" + response.data.getDou_froze());
                    gongxian.setText(StringUtil.isEmpty(response.data.getDou_consume()) ? "消费方豆\n0" : "消费方豆\n" + response.data.getDou_consume());
                    dongjiezichan.setText(StringUtil.isEmpty(response.data.getMeans_froze_amt()) ? "贸易补贴\n0" : "贸易补贴\n" + response.data.getMeans_froze_amt());
                    // isyincang wins over the server: while it is set, the banner stays hidden
                    // even if the reply has an image.
                    if (isyincang) {
                        yufuorder.setVisibility(View.GONE);
                    } else {
                        // The banner shows only when both the slide image and its URL are present,
                        // and it loads with a 10-unit corner radius.
                        if (response.data.getUser_index_slide_img() != null && response.data.getUser_index_slide_img().getUrl() != null) {
                            yufuorder.setVisibility(View.VISIBLE);
                            GlideUtils.getInstance().intoRoundImageView(response.data.getUser_index_slide_img().getUrl(), imagegg, 10);
                        } else {
                            yufuorder.setVisibility(View.GONE);
                        }
                    }
                    // The counters are set straight from the reply, with no empty fallback like
                    // the labels above.
                    liulanlayout_num.setText(response.data.getVisit_log_cnt());
                    good_sc_num.setText(response.data.getGoods_collect_cnt());
                }

            }
        });

    }

    @Override
    public void success(MyBean bean) {
    }


    /**
     * The double-click check runs before the switch, so a rejected tap opens nothing for any id.
     */
    @Override
    public void onClick(View view) {

        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_high_real_status:
                // Returns before opening the screen while member data has not yet arrived.
                if (mMyBean == null) {
                    return;
                }
                startActivity(new Intent(mContext, HuiyuanActivity.class));


                break;
            case R.id.maijiaquhexiao:
                //买家去核销

                startActivity(OrderMaijiaHexiaoActivity.class);


                break;

            case R.id.dingzhiorder:
                startActivity(OrderVipActivity.class);


                break;
            case R.id.yufuorder:
                startActivity(OrderyugouVipActivity.class);
                break;
            case R.id.keyong:
                startActivity(FangdouParticularsActivity.class);
                break;
            case R.id.dongjie:
                startActivity(FangdoudoujieParticularsActivity.class);
                break;
            case R.id.gongxian:
                startActivity(FangdouxiaofeiParticularsActivity.class);
                break;
            case R.id.dongjiezichan:
                startActivity(FangdoujiezcParticularsActivity.class);
                break;
            case R.id.zichanglayout:
                startActivity(TuangouZhActivity.class);
                break;
            case R.id.myXtly:
                if (mMyBean == null) {
                    return;
                }
                startActivity(MissionActivity.class);
                break;
            case R.id.ll_fans:
                if (mMyBean == null) {
                    return;
                }
                // Fans and following open with the same member id and nickname title; only the
                // index differs (1 for fans, 0 for following).
                baseBundle.clear();
                baseBundle.putString("memberId", UserInfo.getInstance().getMemberId());
                baseBundle.putInt("index", 1);
                baseBundle.putString("title", mMyBean.nickName);
                startActivity(MyFansActivity.class, baseBundle);

                break;
            case R.id.ll_att:
                if (mMyBean == null) {
                    return;
                }
                baseBundle.clear();
                baseBundle.putString("memberId", UserInfo.getInstance().getMemberId());
                baseBundle.putInt("index", 0);
                baseBundle.putString("title", mMyBean.nickName);
                startActivity(MyAttentionActivity.class, baseBundle);

                break;
            // Unlike tv_edit, this case has no null check, so SettingActivity can get a null
            // myBean when tapped before model runs.
            case R.id.iv_more:
                baseBundle.clear();
                baseBundle.putSerializable("myBean", mMyBean);
                startActivity(SettingActivity.class, baseBundle);
                break;
            case R.id.tv_edit:
                if (mMyBean != null) {
                    baseBundle.clear();
                    baseBundle.putSerializable("myBean", mMyBean);
                    startActivity(EditInfoActivity.class, baseBundle);
                }
                break;
            case R.id.tv_collection://收藏
                startActivity(new Intent(mContext, CollectActivity.class));
                break;
            // The four status shortcuts open MyOrderActivity at index 1 to 4; allorder opens it
            // with no bundle.
            case R.id.my_dfk:
                baseBundle.clear();
                baseBundle.putInt("index", 1);
                startActivity(MyOrderActivity.class, baseBundle);

                break;
            case R.id.my_dfh:
                baseBundle.clear();
                baseBundle.putInt("index", 2);
                startActivity(MyOrderActivity.class, baseBundle);
                break;
            case R.id.my_dsh:
                baseBundle.clear();
                baseBundle.putInt("index", 3);
                startActivity(MyOrderActivity.class, baseBundle);

                break;
            case R.id.my_dpj:
                baseBundle.clear();
                baseBundle.putInt("index", 4);
                startActivity(MyOrderActivity.class, baseBundle);
                break;
            case R.id.tv_myshop:
                toast("功能暂未开放");

                break;
            case R.id.my_dth:
                startActivity(ReturnGoodsLisActivity.class);

                break;
            case R.id.orderDetailKefu:
                startActivity(OfficialServiceActivity.class);
                break;
            case R.id.allorder:
                startActivity(MyOrderActivity.class);

                break;
            case R.id.xiaoxi:
                startActivity(WebMsgActivity.class);

                break;
            case R.id.weiduxiaoxlayout:
                startActivity(WebMsgActivity.class);
                break;
            case R.id.chongzhibtlayout:
                startActivity(TuangouChongzhiActivity.class);
                break;
            case R.id.tv_zichan:
                startActivity(Zichaninfotivity.class);
                break;
            case R.id.zcxinx_layout:
                startActivity(Zichaninfotivity.class);
                break;
            case R.id.fuzhi:
                // Copies the text of tv_username, which model sets to the member's tel, and then
                // confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                cmb.setText(tv_username.getText() + "");
                toast("复制成功");
                break;


        }
    }

    /**
     * Posts one order-list query with the given filter and puts the reply's totalrows on the badge
     * passed in, whatever its name.
     */
    public void showordermnum(HashMap<String, Object> map, Badge my_dpj_Badge) {
        // Resets to 0 first, so a failed or empty reply leaves no stale count from the last
        // resume.
        my_dpj_Badge.setBadgeNumber(0);
        // Filter keys are copied into the shared baseMap, turning each key into text; the map is
        // encrypted in the next statement, before another call can clear it.
        baseMap.clear();
        for (Map.Entry entry : map.entrySet()) {
            baseMap.put(entry.getKey() + "", entry.getValue());
        }
        OkGo.<BaseResponse<OrderBean>>post(Const.Url.SHOP_ORDER_C_LIST).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<OrderBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<OrderBean> response) {
                if (response.data != null) {
                    // The row total is turned into text and then parsed, so for example totalrows
                    // 7 shows 7.
                    int total = Integer.parseInt("" + response.data.getTotalrows());

                    my_dpj_Badge.setBadgeNumber(total);

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Height is width divided by 6.4 and rounded; a 1080-pixel-wide screen gives 1080 / 6.4 =
     * 168.75, so the height is 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {//banner高度
        Point point = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);//获取屏幕宽高
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * Sets toget_renwulist so that baseWxPayBind turns the next message containing "70000" into a
     * toast. The loading dialog closes on an error or on any successful reply.
     */
    public void getRenWuList() {
        // The dialog opened here is closed in both callbacks below.
        showDyDialog();
        // Must be set before the request goes out, since a matching event may arrive while it is
        // in flight.
        toget_renwulist = true;
        // The device id, app version and a millisecond timestamp are sent along with the member
        // id; the timestamp goes in as a number.
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("os", "Android");
        baseMap.put("appVer", AppUtils.getAppVersionName());
        baseMap.put("imei", getAppPhoneUUID());
        baseMap.put("time", System.currentTimeMillis());
        baseMap.put("group", "1");
        // On data, RenWuActivity opens with the bean and an isFirst flag; a failure to start it is
        // caught and printed, and the dialog still closes.
        OkGo.<BaseResponse<RenWuBeanV3>>post(Const.Url.TASK_LISTv3).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<RenWuBeanV3>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<RenWuBeanV3> response) {
                                if (response.data != null) {

                                    try {
                                        RenWuBeanV3 info = response.data;
                                        startActivity(new Intent(mContext, RenWuActivity.class)
                                                .putExtra("renWuBean", info)
                                                .putExtra("isFirst", true)
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    hideDyDialog();

                                } else {
                                    hideDyDialog();
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<RenWuBeanV3>> response) {
                                super.onError(response);
                                hideDyDialog();
                            }
                        }

        );


    }


    /**
     * Gets every String posted on the default EventBus, since the subscriber is matched by type
     * and not by content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {
        // The flag is cleared at once, so one task-list request turns at most one "70000" message
        // into a toast.
        if (toget_renwulist && message.contains("70000")) {
            toget_renwulist = false;
            // The text after the first "@" is shown; for example "70000@done" splits into "70000"
            // and "done", and "done" is shown.
            String messages[] = message.split("@");
            ToastUtils.showShort(messages[1]);
        } else if (message.equals("im_dandian")) {
            AWorldUtils.cleanUserInfo(getActivity());
            ActivityUtils.finishAllActivities();
            OkGo.getInstance().getCommonHeaders().clear();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Puts the return-list totalrows on the given badge, resetting it to 0 first so a failed
     * request shows nothing old.
     */
    private void getRetrunDataList(Badge badge) {
        badge.setBadgeNumber(0);
        OkGo.<BaseResponse<ReturnGoodsBean>>post(Const.Url.ORDER_RETURN_LIST).tag(this).execute(new JsonCallback<BaseResponse<ReturnGoodsBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<ReturnGoodsBean> response) {
                if (response.data != null) {

                    int total = Integer.parseInt("" + response.data.getTotalrows());
                    badge.setBadgeNumber(total);

                }
            }

        });
    }

    /**
     * Replaces the second grid's rows with the server list and hides its container when the list
     * is empty; a reply with null data changes nothing.
     */
    private void getgongnengList() {
        OkGo.<BaseResponse<List<Gongneangitem>>>post(Const.Url.GONGNENG_LIST).tag(this).execute(new JsonCallback<BaseResponse<List<Gongneangitem>>>() {
            @Override
            public void onCodeSuccess(BaseResponse<List<Gongneangitem>> response) {
                if (response.data != null) {

                    if (response.data.size() > 0) {
                        tv_gongnenglayout.setVisibility(View.VISIBLE);
                    } else {
                        tv_gongnenglayout.setVisibility(View.GONE);
                    }

                    // The list is cleared and refilled in place, because grrdleAdapter2 reads this
                    // same list object.
                    gongnengBeans2.clear();
                    gongnengBeans2.addAll(response.data);
                    grrdleAdapter2.notifyDataSetChanged();

                }
            }

        });
    }


    /**
     * Fetches page 1 of the given message type and picks a screen by the result count; zero
     * results, or a null list, give a "暂无数据" toast.
     */
    public void getmessageList(String type, String titlest) {

        baseMap.clear();
        baseMap.put("page", 1);
        baseMap.put("type", type);
        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<CommonProblemBean> response) {
                if (response.data != null && response.data.getDatas() != null && response.data.getDatas().size() != 0) {

                    // With exactly one item, a non-empty video_url opens GoodvodActivity with an
                    // empty cover image; otherwise the item opens in WebViewActivity with its url,
                    // title and the item itself.
                    if (response.data.getDatas().size() == 1) {
                        if (!StringUtil.isEmpty(response.data.getDatas().get(0).getVideo_url())) {
                            Intent intent2 = new Intent(getActivity(), GoodvodActivity.class);
                            intent2.putExtra("imgurl", "");
                            intent2.putExtra("vodurl", response.data.getDatas().get(0).getVideo_url());
                            startActivity(intent2);
                        } else {
                            baseBundle.clear();
                            baseBundle.putString("url", response.data.getDatas().get(0).getUrl());
                            baseBundle.putString("title", response.data.getDatas().get(0).getTitle());
                            baseBundle.putSerializable("datasBea", (Serializable) response.data.getDatas().get(0));
                            startActivity(WebViewActivity.class, baseBundle);
                        }
                    } else {
                        // With two or more items the list screen opens, passing the type and the
                        // row name so it can load the same messages itself.
                        baseBundle.clear();
                        baseBundle.putString("type", type);
                        baseBundle.putString("titlest", titlest);
                        startActivity(XinwenActivity.class, baseBundle);
                    }
                } else {
                    toast("暂无数据");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


    }

    /**
     * Sends one report of a task event, with the device description and the given ids, type,
     * status and message; the reply is ignored.
     */
    public void upgglog(String ggid, String uuid, String type, String status, String msg) {
        String deviceBrand = EquipmentUtil.getDeviceBrand();
        // When the brand is empty the manufacturer is used, and when the model is empty the device
        // name is used, so the description is filled when either source has a value.
        if (StringUtil.isEmpty(deviceBrand)) {
            deviceBrand = EquipmentUtil.getDeviceManufacturer();
        }
        String systemModel = EquipmentUtil.getSystemModel();
        if (StringUtil.isEmpty(systemModel)) {
            systemModel = EquipmentUtil.getSystemDevice();
        }
        String systemVersion = EquipmentUtil.getSystemVersion();
        baseMap.clear();
        baseMap.put("time", "" + System.currentTimeMillis());
        baseMap.put("os", "Android");
        baseMap.put("version", AppUtils.getAppVersionName());
        // Brand, model and OS version are packed into one value; brand B, model M and version 13
        // give "DeviceBrandst:B,SystemModel:M|13".
        baseMap.put("client_version", "DeviceBrandst:" + deviceBrand + "," + "SystemModel:" + systemModel + "|" + systemVersion);
        baseMap.put("_uuid", uuid);
        baseMap.put("task_type", type);
        baseMap.put("status", status);
        baseMap.put("msg", msg);
        baseMap.put("ad_id", ggid);
        // Like the other requests, the shared baseMap is encrypted into one "parameter" field when
        // the request is built.
        OkGo.<BaseResponse>post(Const.Url.TASK_ADNOTIFY).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap)).execute(new JsonCallback<BaseResponse>() {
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
     * Turns a drawable name into a mipmap resource id in this app's package; grrdleAdapter calls
     * it for each row it draws.
     */
    public int getResource(String imageName) {
        Context ctx = getActivity().getBaseContext();
        //如果没有在"mipmap"下找到imageName,将会返回0
        return getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
    }

}
