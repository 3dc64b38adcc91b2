/*
 * Balance screen that shows the available points amount and one tab of spending records, with
 * shortcuts to other flows. initAllMembersView hides two sections, sets a custom font on three
 * counters, registers on the default EventBus, builds the pager and tab strip, and wires the click
 * handlers. The withdrawal handler posts to a settlement-account endpoint and routes the user by
 * response code. getAcctInfoData fills myBbToday on every onResume and whenever the string event
 * "updatetuangouzhinfo" arrives. Each click handler first passes a double-click check keyed on the
 * view id.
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

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran11Activity;
import com.telneno.citymall.activity.Zhuanran12Activity;
import com.telneno.citymall.activity.Zhuanran23Activity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZichaninfoActivity2 extends BaseActivity {

    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    @BindView(R.id.myBbTabLayout)
    TabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    Qyfacctinfo qyfacctinfo;
    /**
     * Fragments for the pager, one per entry of listtitle in initAllMembersView.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * Starting tab index, read from the launching intent's "type" extra with a default of 0.
     */
    int type = 0;

    @Override
    protected void initAllMembersView() {
        findViewById(R.id.gouwuquanlayout).setVisibility(View.GONE);
        findViewById(R.id.xiaofeijinlayout).setVisibility(View.GONE);

        type = getIntent().getIntExtra("type", 0);

        // The font is loaded from the app's assets on each create, and createFromAsset throws if
        // the file is absent under assets/fonts.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myBbToday.setTypeface(fontFace);
        myBbCzStar.setTypeface(fontFace);
        myBbJingY.setTypeface(fontFace);
        // Registration is what lets AppExit below receive posted strings on the main thread.
        EventBus.getDefault().register(this);

        List<String> listtitle = new ArrayList<>();
        listtitle.add("消费余额");

        list.add(TuangoumxFragment.getInstance(Const.Url.GroupavailPtsLists));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), list, listtitle);
        myBbPager.setAdapter(adapter);

        // With only one page added, the limit of 7 changes nothing yet, but it would keep up to
        // seven neighbouring pages alive if more were added.
        myBbPager.setOffscreenPageLimit(7);
        myBbTabLayout.setupWithViewPager(myBbPager);
        // getTabAt yields a tab only for an index below the tab count, which is one here, so only
        // type 0 names an existing tab.
        myBbTabLayout.selectTab(myBbTabLayout.getTabAt(type));

        findViewById(R.id.chongzhiyuelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkDoubleClick returns false the tap is ignored, and the same guard opens
                // every handler below.
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                // Jumps to the first tab, which is also the only one.
                myBbTabLayout.selectTab(myBbTabLayout.getTabAt(0));

            }
        });

        findViewById(R.id.huangoulayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                startActivity(Zhuanran12Activity.class);

            }
        });

        findViewById(R.id.chongzhibtlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                startActivity(TuangouChongzhiActivity.class);
            }
        });

        findViewById(R.id.chongzhilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;

                // Asks the server for the settlement account; the tag here is the anonymous click
                // listener, not the activity.
                OkGo.<BaseResponse<Kuaijie_yinlian>>post(Const.Url.KJ_fetchSettleAcct)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> response) {
                                // When data is null neither branch runs and hideDyDialog is not
                                // called here.
                                if (response.data != null) {
                                    hideDyDialog();
                                    // Example: code 7200 leads through the confirmation dialog to
                                    // CreateUSerpayActivity tagged from "Tixian_kj_Activity",
                                    // while any other code opens Tixian1Activity with fromtype
                                    // "10".
                                    if (response.code == 7200) {//需要快捷支付
                                        AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, view) -> {
                                            layer.dismiss();
                                            //去快捷支付

                                            startActivity(new Intent(context, CreateUSerpayActivity.class)
                                                    .putExtra("from", "Tixian_kj_Activity"));
                                        });
                                    } else {//非快捷支付
                                        startActivity(new Intent(context, Tixian1Activity.class)
                                                .putExtra("fromtype", "10"));
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                                // A failed request shows the same prompt and path as code 7200, so
                                // network or parse errors also send the user to quick-payment
                                // setup.
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, view) -> {
                                    layer.dismiss();
                                    //去快捷支付

                                    startActivity(new Intent(context, CreateUSerpayActivity.class)
                                            .putExtra("from", "Tixian_kj_Activity"));
                                });
                            }


                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });


            }
        });

        findViewById(R.id.yezhuangwouq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran23Activity.class);


            }
        });

        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                startActivity(Zhuanran11Activity.class);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balance each time the screen returns to the foreground,
        // such as after a top-up screen closes.
        getAcctInfoData();
    }


    /**
     * Posts to the account-info endpoint and writes avail_pts_amt into myBbToday. A null or empty
     * amount becomes an empty string, and null data leaves the previous text unchanged.
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            //可用积分
                            myBbToday.setText(TextUtils.isEmpty(response.data.getAvail_pts_amt()) ? "" : response.data.getAvail_pts_amt());

                        }
                    }
                });

    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // No action for the header's extra button, which is given an empty label below.
        return v -> {

        };
    }


    /**
     * Receives every String posted on the default EventBus, delivered on the main thread; only
     * "updatetuangouzhinfo" reloads the balance and all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        if (message.equals("updatetuangouzhinfo")) {//更新
            getAcctInfoData();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Null because this screen runs no presenter.
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_zichaninfo2;
    }


    @Override
    protected String provideTitle() {
        return "消费余额";
    }


    @Override
    protected String provideButton() {
        return "";
    }
}
