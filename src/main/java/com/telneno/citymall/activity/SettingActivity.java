/*
 * Settings screen driven by the MyBean passed in the intent as "myBean". Its password flags set
 * the status of the two password rows, and its three third-party URLs decide which link rows are
 * visible and where they lead. It also shows the app version and the cache size. Every bound row
 * goes through onViewClicked, which drops repeated clicks and then opens the matching screen,
 * often passing a url and title to WebViewActivity through the shared baseBundle. Logout and cache
 * clearing both ask for confirmation first.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.AccountBackActivity;
import com.telneno.citymall.activity.account.ChangePwdActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.activity.account.UserLogout1Activity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.MyPresenter;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.MyItemView;
import com.lzy.okgo.OkGo;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.yingyongjifen)
    MyItemView yingyongjifen;
    @BindView(R.id.jiaoyisuo)
    MyItemView jiaoyisuo;
    @BindView(R.id.pinshangcheng)
    MyItemView pinshangcheng;
    @BindView(R.id.mit_clear)
    MyItemView mMitClear;
    @BindView(R.id.mit_pwd)
    MyItemView mit_pwd;
    @BindView(R.id.settingItemUpdate)
    MyItemView settingItemUpdate;
    @BindView(R.id.mainDrawer2Psd)
    MyItemView mainDrawer2Psd;


    /**
     * Read once in initAllMembersView; the click handler uses it again for the payword and the
     * third-party URLs.
     */
    MyBean myBean;

    @Override
    protected void initAllMembersView() {
        myBean = (MyBean) getIntent().getSerializableExtra("myBean");
        // The version and cache-size lookups are wrapped, so a failure only prints the stack trace
        // and the rest of setup still runs.
        try {
            settingItemUpdate.setStatus("v" + AppUtils.getAppVersionName());
            mMitClear.setStatus(FileUtils.getSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status reads "设置" only for a non-empty value other than "40"; an empty value and
        // "40" both give "未设置", so payword "40" shows "未设置".
        if (!StringUtil.isEmpty(myBean.payword) && !myBean.payword.equals("40")) {
            mainDrawer2Psd.setStatus("设置");
        } else {
            mainDrawer2Psd.setStatus("未设置");
        }
        // The same rule applies to is_passwd, shown on the row that opens ChangePwdActivity.
        if (!StringUtil.isEmpty(myBean.is_passwd) && !myBean.is_passwd.equals("40")) {
            mit_pwd.setStatus("设置");
        } else {
            mit_pwd.setStatus("未设置");
        }
        // Each third-party row is shown only when its URL is non-empty; a row set to GONE cannot
        // be clicked.
        if (!TextUtils.isEmpty(myBean.third_url)) {
            yingyongjifen.setVisibility(View.VISIBLE);
        } else {
            yingyongjifen.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myBean.third_url2)) {
            jiaoyisuo.setVisibility(View.VISIBLE);
        } else {
            jiaoyisuo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myBean.third_url3)) {
            pinshangcheng.setVisibility(View.VISIBLE);
        } else {
            pinshangcheng.setVisibility(View.GONE);
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @OnClick({R.id.tv_quit, R.id.mit_pwd, R.id.yingyongjifen, R.id.mit_clear, R.id.miv_xieyi, R.id.miv_yinsi, R.id.miv_zhizhao, R.id.jiaoyisuo, R.id.miv_message,
            R.id.miv_about_us, R.id.settingItemUpdate, R.id.pinshangcheng, R.id.miv_advice, R.id.miv_black_name, R.id.settingZh, R.id.settingZx, R.id.mainDrawer2Psd})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored when ListenerUtils.checkDoubleClick returns false for
        // the view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.mit_pwd:
                startActivity(new Intent(context, ChangePwdActivity.class));
                break;
            case R.id.mainDrawer2Psd:
                if (myBean != null) {
                    // baseBundle is shared by every case, so it is cleared before each use to keep
                    // extras from an earlier click out of this intent.
                    baseBundle.clear();
                    baseBundle.putString("payword", myBean.payword);
                    startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                }

                break;
            case R.id.yingyongjifen:
                baseBundle.clear();
                // The URL comes from myBean, and this row is visible only when that URL is
                // non-empty.
                baseBundle.putString("url", myBean.third_url);
                baseBundle.putString("title", "兑换中心");
                startActivity(WebViewActivity.class, baseBundle);
                break;
            case R.id.jiaoyisuo:
                baseBundle.clear();
                baseBundle.putString("url", myBean.third_url2);
                baseBundle.putString("title", "交易所登录");
                startActivity(WebViewActivity.class, baseBundle);
                break;
            case R.id.pinshangcheng:
                baseBundle.clear();
                baseBundle.putString("url", myBean.third_url3);
                baseBundle.putString("title", "拼购商城登录");
                startActivity(WebViewActivity.class, baseBundle);
                break;
            case R.id.miv_message:
                startActivity(new Intent(context, CommonProblemActivity.class));
                break;
            case R.id.miv_about_us:
                baseBundle.clear();
                // Fixed pages from Const.Url open in WebViewActivity with a matching title.
                baseBundle.putString("url", Const.Url.ABOUT_US);
                baseBundle.putString("title", "关于我们");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
                break;
            case R.id.miv_xieyi:
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.PROTOCOL);
                baseBundle.putString("title", "用户协议");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
                break;
            case R.id.miv_yinsi:
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.POLICY);
                baseBundle.putString("title", "隐私政策");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
                break;
            case R.id.miv_zhizhao:
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.LICENSE);
                baseBundle.putString("title", "营业执照");
                startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
                break;
            case R.id.miv_advice:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.miv_black_name:
                startActivity(new Intent(context, HeiMingDanListActivity.class));
                break;
            case R.id.settingItemUpdate:
                startActivity(new Intent(context, AppUpdateActivity.class));
                break;
            case R.id.settingZh:

                startActivity(new Intent(context, AccountBackActivity.class));
                break;
            case R.id.tv_quit:
                // The logout request is sent only from the confirmation dialog's callback.
                AnyLayerUtils.showSystemAnyLayer(context, "确定退出吗？",
                        "", (layer, v) -> {
                            OkGo.<BaseResponse>post(Const.Url.LOGIN_OUT)
                                    .tag(this)
                                    .execute(new JsonCallback<BaseResponse>(activity) {
                                        @Override
                                        public void onCodeSuccess(BaseResponse response) {
                                            // Local cleanup runs only when the response carries
                                            // data; otherwise the dialog stays open and nothing is
                                            // cleared.
                                            if (response.data != null) {
                                                layer.dismiss();
                                                // User info is cleared and every activity finished
                                                // before the login screen starts, so the login
                                                // screen is the only one left; the OkGo common
                                                // headers are also cleared, so later requests no
                                                // longer carry them.
                                                AWorldUtils.cleanUserInfo(context);
                                                ActivityUtils.finishAllActivities();
                                                OkGo.getInstance().getCommonHeaders().clear();
                                                startActivity(new Intent(context, LoginActivity.class));
                                            }
                                        }
                                    });
                        });
                break;
            case R.id.settingZx:
                startActivity(new Intent(context, UserLogout1Activity.class));
                break;
            case R.id.mit_clear:
                clearCache();
                break;
        }
    }

    /**
     * After confirmation, the dialog closes, a success toast shows, and then the cache directory
     * is emptied.
     */
    private void clearCache() {
        AnyLayerUtils.showSystemAnyLayer(context, "确定要清除缓存？",
                "", (layer, v) -> {
                    layer.dismiss();
                    toast("清除成功");
                    FileUtils.deleteAllInDir(getCacheDir());
                    // Re-reads the size after deletion, so the row shows what remains.
                    mMitClear.setStatus(FileUtils.getSize(getCacheDir()));
                });
    }

}
