/*
 * Drives a balance screen: four header text views show figures from ACCT_INFO, a ViewPager with a
 * TabLayout holds one list fragment for Const.Url.prizePtsLists, and several layouts either switch
 * tabs or open other activities. getAcctInfoData refetches the header on every onResume and
 * whenever the String "updatetuangouzhinfo" arrives through the default EventBus, which
 * initAllMembersView registers. One button first calls KJ_fetchSettleAcct and, depending on the
 * reply, opens either a setup screen or Tixian1Activity.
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
import com.telneno.citymall.activity.Zhuanran20Activity;
import com.telneno.citymall.activity.Zhuanran21Activity;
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

public class KeyongActivity extends BaseActivity {

    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    @BindView(R.id.myLeijiStar)
    TextView myLeijiStar;
    @BindView(R.id.myBbTabLayout)
    TabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;


    List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the tab selected at start, read from the "type" intent extra with 0 as the default.
     */
    int type = 0;
    Qyfacctinfo qyfacctinfo;

    @Override
    protected void initAllMembersView() {
        // These two layouts are forced visible here; their listeners below switch to tabs 2 and 1.
        findViewById(R.id.gouwuquanlayout).setVisibility(View.VISIBLE);
        findViewById(R.id.xiaofeijinlayout).setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);

        // The same asset font and a size of 23 sp (setTextSize(float) uses sp) are applied to all
        // four header values.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myBbToday.setTypeface(typeface);
        myBbJingY.setTypeface(typeface);
        myBbCzStar.setTypeface(typeface);
        myLeijiStar.setTypeface(typeface);
        myBbToday.setTextSize(23);
        myBbJingY.setTextSize(23);
        myBbCzStar.setTextSize(23);
        myLeijiStar.setTextSize(23);

        // Registration makes AppExit receive every String posted on the default bus; it has to
        // happen before such a post for the refresh to fire.
        EventBus.getDefault().register(this);

        List<String> title_arr;
        title_arr = new ArrayList<>();
        title_arr.add("余额");

        // Only one fragment and one title are added, so the adapter and the tab strip hold a
        // single page at index 0.
        fragments.add(TuangoumxFragment.getInstance(Const.Url.prizePtsLists));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, title_arr);
        myBbPager.setAdapter(adapter);
        // Keeps up to seven pages on each side of the current one alive instead of recreating
        // them.
        myBbPager.setOffscreenPageLimit(7);

        // Tabs are built from the adapter's page titles, so this call must come after setAdapter.
        myBbTabLayout.setupWithViewPager(myBbPager);
        // getTabAt returns null when type is not below the tab count; with the single tab built
        // above, only type 0 names an existing tab.
        myBbTabLayout.selectTab(myBbTabLayout.getTabAt(type));

        findViewById(R.id.gouwuquanlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Because of the null check, the click does nothing unless a third tab exists.
                if (myBbTabLayout.getTabAt(2) != null) {
                    myBbTabLayout.selectTab(myBbTabLayout.getTabAt(2));
                }
            }
        });
        findViewById(R.id.xiaofeijinlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // The same guard, applied to the second tab.
                if (myBbTabLayout.getTabAt(1) != null) {
                    myBbTabLayout.selectTab(myBbTabLayout.getTabAt(1));
                }
            }
        });
        findViewById(R.id.chongzhiyuelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // No null check is needed because tab 0 always exists once the single-page adapter
                // is attached.
                myBbTabLayout.selectTab(myBbTabLayout.getTabAt(0));
            }
        });

        findViewById(R.id.huangoulayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran12Activity.class);

            }
        });

        findViewById(R.id.chongzhibtlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran21Activity.class);

            }
        });

        findViewById(R.id.chongzhilayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Here this is the anonymous click listener, not the activity, so the request is
                // tagged with the listener object.
                OkGo.<BaseResponse<Kuaijie_yinlian>>post(Const.Url.KJ_fetchSettleAcct)
                        .tag(this)
                        .execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                            @Override
                            public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> bean) {
                                if (bean.data != null) {
                                    // hideDyDialog runs only when the reply has data; a reply
                                    // without data leaves the screen as it is and opens nothing.
                                    hideDyDialog();
                                    // Code 7200 sends the user through a prompt to
                                    // CreateUSerpayActivity with from=Tixian_kj_Activity; any
                                    // other code opens Tixian1Activity with fromtype "10".
                                    if (bean.code == 7200) {
                                        AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, layerView) -> {
                                            layer.dismiss();
                                            startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                                        });
                                    } else {
                                        startActivity(new Intent(context, Tixian1Activity.class).putExtra("fromtype", "10"));
                                    }

                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                                // A failed request shows the same prompt and leads to the same
                                // setup screen as code 7200.
                                AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, layerView) -> {
                                    layer.dismiss();
                                    startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                                });
                            }

                            @Override
                            public void onFinish() {
                                // Only defers to JsonCallback's own finish handling.
                                super.onFinish();
                            }
                        });

            }
        });


        findViewById(R.id.yezhuangwouq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran20Activity.class);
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here updates the header each time the screen returns to the foreground, e.g.
        // after one of the transfer screens closes.
        getAcctInfoData();
    }

    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> bean) {
                        if (bean.data != null) {
                            // Each of the four values falls back to "0" when its field is null or
                            // empty; otherwise the server string is shown unchanged.
                            myBbToday.setText(TextUtils.isEmpty(bean.data.getPrize_pts_amt()) ? "0" : bean.data.getPrize_pts_amt());
                            myBbCzStar.setText(TextUtils.isEmpty(bean.data.getAvail_pts_yesterday_amt()) ? "0" : bean.data.getAvail_pts_yesterday_amt());
                            myBbJingY.setText(TextUtils.isEmpty(bean.data.getAvail_pts_today_amt()) ? "0" : bean.data.getAvail_pts_today_amt());
                            myLeijiStar.setText(TextUtils.isEmpty(bean.data.getPrize_pts_income_amt()) ? "0" : bean.data.getPrize_pts_income_amt());
                        }
                    }
                });


    }

    @Override
    protected String provideTitle() {
        return "奖励余额";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }

    // Refreshes the account figures when another screen posts "updatetuangouzhinfo"
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
        // Any other String posted on the bus is ignored; ThreadMode.MAIN delivers on the UI
        // thread, so the request and its view updates start from there.
        if (message.equals("updatetuangouzhinfo")) {
            getAcctInfoData();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; every request on this screen is made directly from the activity.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_keyongjiangjin;
    }

    @Override
    protected String provideButton() {
        return "";
    }
}
