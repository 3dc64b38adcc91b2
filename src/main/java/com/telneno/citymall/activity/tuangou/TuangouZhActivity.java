/*
 * Shows the user's account figures and a tabbed set of record lists, and sends taps on the account
 * tiles to transfer, recharge, detail and order screens. initAllMembersView sets a bundled font on
 * the amount views and registers this activity on the default EventBus. It then fills a four-page
 * ViewPager with TuangoumxFragment lists, each bound to its own list URL, and attaches one click
 * listener per tile. initTopData fetches the account figures, writes them into the header views
 * and keeps the payload in acctInfoBean for the sync prompt. It runs on every onResume, after a
 * successful sync, and when the "updatetuangouzhinfo" string event arrives. Each tile listener
 * first calls ListenerUtils.checkDoubleClick with the view id and returns early when it reports
 * false.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.QuanyizhiMingxiActivity;
import com.telneno.citymall.activity.XiaofeiduihuanlistActivity;
import com.telneno.citymall.activity.Zhuanran10Activity;
import com.telneno.citymall.activity.Zhuanran11Activity;
import com.telneno.citymall.activity.Zhuanran12Activity;
import com.telneno.citymall.activity.Zhuanran13Activity;
import com.telneno.citymall.activity.Zhuanran14Activity;
import com.telneno.citymall.activity.Zhuanran15Activity;
import com.telneno.citymall.activity.Zhuanran2Activity;
import com.telneno.citymall.activity.Zhuanran3Activity;
import com.telneno.citymall.activity.Zhuanran4Activity;
import com.telneno.citymall.activity.Zhuanran5Activity;
import com.telneno.citymall.activity.Zhuanran6Activity;
import com.telneno.citymall.activity.Zhuanran7Activity;
import com.telneno.citymall.activity.Zhuanran8Activity;
import com.telneno.citymall.activity.Zhuanran9Activity;
import com.telneno.citymall.activity.dingzhi.OrderVipActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.qyf.QyfRegisterActivity;
import com.telneno.citymall.activity.qyf.QyfRenzhengActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuangouZhActivity extends BaseActivity {

    @BindView(R.id.myBbTabLayout)
    TabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbCount)
    TextView myBbCount;
    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.mydaijinquan)
    TextView mydaijinquan;
    @BindView(R.id.huanlequan)
    TextView huanlequan;

    @BindView(R.id.tongburuylayout)
    TextView tongburuylayout;
    @BindView(R.id.rongyuzhi)
    TextView rongyuzhi;
    @BindView(R.id.qwwuanyizhi)
    TextView qwwuanyizhi;
    @BindView(R.id.xiaofeijifen)
    TextView xiaofeijifen;
    @BindView(R.id.zhongbeihengding)
    TextView zhongbeihengding;
    @BindView(R.id.zhongbeizuoricc)
    TextView zhongbeizuoricc;
    @BindView(R.id.shengyuzhongbei)
    TextView shengyuzhongbei;
    @BindView(R.id.xiaohuizong)
    TextView xiaohuizong;
    @BindView(R.id.cankaojia)
    TextView cankaojia;
    @BindView(R.id.chongzhilayout)
    View chongzhilayout;
    /**
     * Read by showtankuang to choose the next screen, so it has to be set before that dialog's
     * button is pressed; the status lookup dereferences it with no null check.
     */
    Qyfacctinfo qyfacctinfo;
    /**
     * Pages are filled once in initAllMembersView; their positions are the tab indices used by the
     * shortcut tiles further down.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initAllMembersView() {

        // The asset font is loaded once and shared by eight amount views; the other bound text
        // views, such as qwwuanyizhi and the zhongbei figures, keep the font from the layout.
        Typeface mtypeface= Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myBbCount.setTypeface(mtypeface);
        myBbToday.setTypeface(mtypeface);
        myBbJingY.setTypeface(mtypeface);
        myBbCzStar.setTypeface(mtypeface);
        mydaijinquan.setTypeface(mtypeface);
        huanlequan.setTypeface(mtypeface);
        rongyuzhi.setTypeface(mtypeface);
        xiaofeijifen.setTypeface(mtypeface);
        // Registering here lets AppExit receive String events; a refresh message posted before
        // this point is never delivered to this screen.
        EventBus.getDefault().register(this);
        List<String> titles=new ArrayList<>();
        titles.add("余额");
        titles.add("消费余额");
        titles.add("冻结积分");
        titles.add("中贝");
        // URL order matches the titles above, giving tab 0 the balance list, 1 the shop points
        // list, 2 the frozen points list and 3 the zhongbei list.
        fragments.add(TuangoumxFragment.getInstance(Const.Url.CK_BALANCELISTS));
        fragments.add(TuangoumxFragment.getInstance(Const.Url.acctshopPointsLists));
        fragments.add(TuangoumxFragment.getInstance(Const.Url.acctfreezePointsLists));
        fragments.add(TuangoumxFragment.getInstance(Const.Url.acctzhongbeiLists));
        // The adapter pairs fragments and titles by position, so both lists must keep the same
        // length and order.
        BaseFragmentAdapter fragmentAdapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        myBbPager.setAdapter(fragmentAdapter);
        // A limit of 7 is larger than the distance between any two of the four pages, so every
        // list fragment stays attached once it has been created.
        myBbPager.setOffscreenPageLimit(7);
        // setupWithViewPager builds the tabs from the adapter's titles and ties tab selection to
        // the pager page; selecting tab 0 opens the screen on the balance list.
        myBbTabLayout.setupWithViewPager(myBbPager);
        myBbTabLayout.selectTab(myBbTabLayout.getTabAt(0));
        findViewById(R.id.chongzhilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Asks for the settlement account first, and only the response decides whether the
                // user goes on to Tixian1Activity or is sent to CreateUSerpayActivity.
                OkGo.<BaseResponse<Kuaijie_yinlian>>post(Const.Url.KJ_fetchSettleAcct)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> bean) {
                                // With null data nothing is shown and hideDyDialog is not reached,
                                // so the tap has no visible result.
                                if (bean.data != null) {
                                    hideDyDialog();
                                    // 7200: the UnionPay authentication has to be done again first
                                    if (bean.code == 7200) {
                                        AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, v) -> {
                                            layer.dismiss();
                                            startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                                        });
                                        return;
                                    }

                                    // Any other code that arrives with data present opens
                                    // Tixian1Activity directly.
                                    startActivity(Tixian1Activity.class);

                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                                // A failed request gets the same prompt as code 7200 and leads to
                                // the same CreateUSerpayActivity launch with from set to
                                // Tixian_kj_Activity.
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有重新银联认证，请先银联认证", (layer, v) -> {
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
        findViewById(R.id.duihuanlayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // From here on, most tiles open one fixed screen with no extras. The exceptions
                // are yezhuangwouq, which passes type, tongburuylayout, which runs the sync, and
                // chizhilayout, tuiguanglayout, xiaofeilayout and xiaofeijifentaplayout, which
                // switch tabs.
                startActivity(XiaofeiduihuanlistActivity.class);

            }
        });
        findViewById(R.id.qianyizhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran13Activity.class);
            }
        });

        findViewById(R.id.tongburuylayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // The amount in the prompt comes from acctInfoBean, which holds the last ACCT_INFO
                // response stored by initTopData.
                // Nothing happens until that response has arrived.
                if (acctInfoBean == null) {
                    return;
                }
                // The dialog body joins the old honor amount from the last ACCT_INFO payload into
                // the question, so the figure can be out of date if the account has changed since
                // the last refresh.
                AnyLayerUtils.showSystemAnyLayer(context, "同步荣誉值", "是否同步" + acctInfoBean.getBorn_beans_old_amt() + "荣营值到示例平台？", (layer, v1) -> {
                    layer.dismiss();
                    // The POST sends no parameters built here; the amount shown in the prompt is
                    // not passed to the server.
                    OkGo.<BaseResponse>post(Const.Url.syncHonorBeans)
                            .tag(this)
                            .execute(new JsonCallback<BaseResponse>() {
                                @Override
                                public void onCodeSuccess(BaseResponse bean) {
                                    // Only code 200 reloads the header figures through initTopData
                                    // and shows the success toast; any other code leaves the
                                    // screen unchanged and gives no message.
                                    if (bean.code == 200) {
                                        initTopData();
                                        ToastUtils.showLong("同步成功");
                                    }
                                }
                            });
                });


            }
        });

        findViewById(R.id.chongzhibtlayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Opens the recharge screen; the figures shown here are brought up to date by the
                // onResume refresh when the user comes back.
                startActivity(TuangouChongzhiActivity.class);

            }
        });
        findViewById(R.id.zhuarnatfenxia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran4Activity.class);
            }
        });
        findViewById(R.id.yuezhuanrlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran12Activity.class);
            }
        });
        findViewById(R.id.zhongbei_zh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran14Activity.class);
            }
        });

        findViewById(R.id.keyongjifen_zh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran15Activity.class);
            }
        });

        findViewById(R.id.gouwuqzr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran3Activity.class);
            }
        });
        findViewById(R.id.yezhuangwouq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Passes the type field as the "type" extra; it holds "1", and nothing in this
                // class changes it.
                startActivity(new Intent(context,Zhuanran2Activity.class).putExtra("type",type));
            }
        });

        findViewById(R.id.keyfdzhuanhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(new Intent(context,Zhuanran5Activity.class));
            }
        });
        findViewById(R.id.rongyuzhizhuanhuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran10Activity.class);
            }
        });
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran11Activity.class);


            }
        });
        findViewById(R.id.doujiefangdzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran6Activity.class);
            }
        });
        findViewById(R.id.doujiezichan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran7Activity.class);
            }
        });
        findViewById(R.id.gouwuqjfzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran8Activity.class);
            }
        });
        findViewById(R.id.daijnquanzr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran9Activity.class);
            }
        });
        findViewById(R.id.chizhilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Moves the pager to the balance list (tab 0) instead of opening a new screen.
                myBbTabLayout.getTabAt(0).select();
            }
        });

        findViewById(R.id.gouwulayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(OrderVipActivity.class);
            }
        });
        findViewById(R.id.tuiguanglayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Moves the pager to the shop points list at tab 1.
                myBbTabLayout.getTabAt(1).select();
            }
        });
        findViewById(R.id.xiaofeilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Moves the pager to the zhongbei list at tab 3; tab 2, the frozen points list,
                // has no shortcut tile here.
                myBbTabLayout.getTabAt(3).select();
            }
        });
        findViewById(R.id.rongyulayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Opens QuanyizhiMingxiActivity, which sits next to the qwwuanyizhi total filled
                // by initTopData.
                startActivity(QuanyizhiMingxiActivity.class);
            }
        });
        findViewById(R.id.xiaofeijifentaplayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // The tab list holds four lists, so there is no position 5 to select.
                if (myBbTabLayout.getTabCount() > 5) {
                    myBbTabLayout.getTabAt(5).select();
                }

            }
        });

    }

    /**
     * Shows a confirm dialog with the given message and button label, plus a cancel button.
     * Confirming closes it and routes by qyfacctinfo's status string.
     */
    public void showtankuang(String message,String button) {

        AnyLayerUtils.showSystemAnyLayer(activity, "温馨提示", message, button, "取消", (layer, v) -> {
            layer.dismiss();
            // A null or empty status, as judged by StringUtil.isEmpty, sends the user to
            // QyfRegisterActivity before any equals check runs.
            if (StringUtil.isEmpty(qyfacctinfo.getStatus())){
                startActivity(new Intent(context, QyfRegisterActivity.class));
            }else {
                // Statuses "0" and "2" both open QyfRenzhengActivity, "1" opens Tixian1Activity,
                // and any value not listed falls through and opens no screen.
                if (qyfacctinfo.getStatus().equals("0")) {
                    startActivity(new Intent(context, QyfRenzhengActivity.class));
                } else if (qyfacctinfo.getStatus().equals("1")) {
                    startActivity(Tixian1Activity.class);
                } else if (qyfacctinfo.getStatus().equals("2")) {
                    startActivity(new Intent(context, QyfRenzhengActivity.class));
                } else if (qyfacctinfo.getStatus().equals("3")) {
                    // status 3: nothing to open
                } else if (qyfacctinfo.getStatus().equals("5")) {
                    // Status "5" reaches the same QyfRenzhengActivity, here started by class
                    // instead of by Intent; neither path adds extras.
                    startActivity(QyfRenzhengActivity.class);
                }
            }

        });



    }
   /**
    * Sent to Zhuanran2Activity as its "type" extra.
    */
   String type="1";

    @Override
    protected String provideTitle() {
        return "资产信息";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tuangouzh;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The returned listener has an empty body, so a tap on whatever view it is attached to
        // does nothing.
        return v -> {

        };
    }

    /**
     * Every String posted on the default bus reaches this method on the main thread; only
     * "updatetuangouzhinfo" triggers a refresh, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if (message.equals("updatetuangouzhinfo")) {
            initTopData();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen calls OkGo directly from its listeners and from
        // initTopData.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume brings the header up to date after the user returns from any
        // transfer, recharge or withdrawal screen opened from here.
        initTopData();
    }

    /**
     * Holds the last non-null ACCT_INFO payload; it is null until the first one arrives, and a
     * later response with null data keeps the previous value.
     */
    AcctInfoBean acctInfoBean;
    /**
     * Sends two independent POSTs whose responses can arrive in either order. Only the ACCT_INFO
     * response changes the screen, so the header shows the last values received until a new
     * payload comes in.
     */
    final void initTopData() {
        // The MY response is received, but its success handler has an empty body, so it does not
        // change this screen.
        OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<MyBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<MyBean> bean) {

                    }
                });
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> bean) {
                        // With null data, acctInfoBean and every view keep their previous values.
                        if (bean.data != null) {
                            acctInfoBean = bean.data;
                            // Each value falls back to "0" when empty: a balance_amt of "" shows
                            // 0, while "12.50" is shown as it is.
                            myBbToday.setText(TextUtils.isEmpty(bean.data.getBalance_amt()) ? "0" : bean.data.getBalance_amt());
                            myBbCzStar.setText(TextUtils.isEmpty(bean.data.getFreeze_points_amt()) ? "0" : bean.data.getFreeze_points_amt());
                            myBbJingY.setText(TextUtils.isEmpty(bean.data.getShop_points_amt()) ? "0" : bean.data.getShop_points_amt());
                            mydaijinquan.setText(TextUtils.isEmpty(bean.data.getZhongbei_amt()) ? "0": bean.data.getZhongbei_amt());
                            zhongbeihengding.setText(TextUtils.isEmpty(bean.data.getZhongbei_total_all()) ? "0": bean.data.getZhongbei_total_all());
                            zhongbeizuoricc.setText(TextUtils.isEmpty(bean.data.getZhongbei_yestorday_amt()) ? "0": bean.data.getZhongbei_yestorday_amt());

                            rongyuzhi.setText(TextUtils.isEmpty(bean.data.getPoints50_amt()) ? "0" : bean.data.getPoints50_amt());
                            huanlequan.setText(TextUtils.isEmpty(bean.data.getHappy_coupon_amt()) ? "0": bean.data.getHappy_coupon_amt());
                            xiaofeijifen.setText(TextUtils.isEmpty(bean.data.getCash_points_amt()) ? "0" : bean.data.getCash_points_amt());
                            shengyuzhongbei.setText(TextUtils.isEmpty(bean.data.getZhongbei_balance_amt()) ? "0": ""+bean.data.getZhongbei_balance_amt());
                            xiaohuizong.setText(TextUtils.isEmpty(bean.data.getZhongbei_destroy_amt()) ? "0": ""+bean.data.getZhongbei_destroy_amt());
                            qwwuanyizhi.setText(TextUtils.isEmpty(bean.data.getEquity_all_amt()) ? "0": ""+bean.data.getEquity_all_amt());
                            cankaojia.setText(TextUtils.isEmpty(bean.data.getZhongbei_cankao_amt()) ? "0": ""+bean.data.getZhongbei_cankao_amt());
                            // shrink the text of values longer than 7 characters
                            if (!StringUtil.isEmpty(bean.data.getCash_points_amt())) {
                                if (bean.data.getCash_points_amt().length() > 7) {
                                    xiaofeijifen.setTextSize(11);
                                }
                            }
                            if (!StringUtil.isEmpty(bean.data.getBalance_amt())) {
                                if (bean.data.getBalance_amt().length() > 7) {
                                    myBbToday.setTextSize(11);
                                }
                            }
                            // Some size checks read a different field from the one shown in the
                            // view they resize; here consume_pts_amt decides the size of
                            // myBbCzStar, which displays freeze_points_amt.
                            if (!StringUtil.isEmpty(bean.data.getConsume_pts_amt())) {
                                if (bean.data.getConsume_pts_amt().length() > 7) {
                                    myBbCzStar.setTextSize(11);
                                }
                            }
                            if (!StringUtil.isEmpty(bean.data.getShop_points_amt())) {
                                if (bean.data.getShop_points_amt().length() > 7) {
                                    myBbCount.setTextSize(11);
                                }
                            }
                            if (!StringUtil.isEmpty(bean.data.getAd_allowance_amt())) {
                                if (bean.data.getAd_allowance_amt().length() > 7) {
                                    myBbJingY.setTextSize(11);
                                }
                            }
                            if (!StringUtil.isEmpty(bean.data.getCash_coupon_amt())) {
                                if (bean.data.getCash_coupon_amt().length() > 7) {
                                    mydaijinquan.setTextSize(11);
                                }
                            }
                            if (!StringUtil.isEmpty(bean.data.getHappy_coupon_amt())) {
                                if (bean.data.getHappy_coupon_amt().length() > 7) {
                                    huanlequan.setTextSize(11);
                                }
                            }

                            // born_beans_amt decides the size of rongyuzhi, whose text comes from
                            // points50_amt.
                            if (!StringUtil.isEmpty(bean.data.getBorn_beans_amt())) {
                                if (bean.data.getBorn_beans_amt().length() > 7) {
                                    rongyuzhi.setTextSize(11);
                                }
                            }

                        }
                    }
                });


    }


}
