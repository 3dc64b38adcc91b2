/*
 * Runs the launch screen: on the first launch it shows a service-agreement and privacy dialog,
 * otherwise it goes straight on, and in both cases devices below API 24 get a notice whose OK
 * button closes the screen. getadinit fetches the encrypted ad configuration into adinit.
 * initAppData then requests the network-state permission, initialises the ad SDK and restores a
 * saved login token into OkGo's common headers. It then either shows the splash ad through
 * shwo_kaiping or opens MainActivity. Network, parsing and ad failures all end in enterHome, which
 * starts MainActivity and finishes this screen.
 */
package com.telneno.citymall.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Adinit;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AWorldSdk;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.adSettings.Adlistenter;
import com.telneno.citymall.utils.adSettings.Kaipinutils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class WelcomeActivity extends BaseActivity {

    /**
     * Ad configuration decoded from the ADINIT response. It is null until getadinit succeeds and
     * is read by initAppData and shwo_kaiping, so those must only run after it is set.
     */
    Adinit adinit;

    /**
     * isPause is set in onPause only while isAdClicked is true; onResume then opens MainActivity,
     * so coming back from a clicked ad leaves the splash screen.
     */
    private boolean isAdClicked;
    private boolean isPause;

    private static final int AD_TIME_OUT = 2000;

    /**
     * Agreement text for the first-launch dialog. initAllMembersView attaches clickable spans at
     * the fixed character ranges 114–118 and 121–125 of this string. Any edit to the wording must
     * move those offsets, or the links land on other characters, and setSpan throws if the text
     * becomes shorter than 125 characters.
     */
    private String content = "请你务必审慎阅读、充分理解“服务协议”和“隐私协议”各条款，包括但不限于：为了向你提供视频文件、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_welcome;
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
     * Root view handed to the splash ad loader in shwo_kaiping; filled in by
     * WelcomeActivity_ViewBinding.
     */
    @BindView(R.id.container)
    FrameLayout mContainer;


    @Override
    protected void initAllMembersView() {
        setInit();
        // Hides the status bar for the splash, on top of the edge-to-edge layout set up by
        // setInit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FIRST_OPEN_APP defaults to true and is cleared only inside initAppData, so if the config
        // request fails the agreement dialog appears again on the next launch.
        if (PreferenceUtils.getBoolean(context,"FIRST_OPEN_APP",true)) {
            AnyLayerUtils.showLoginAnyLayer(context, anyLayer -> {
                SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(content);
                TextView tv_title = (TextView) anyLayer.getView(R.id.tv_title);
                TextView tv_content = (TextView) anyLayer.getView(R.id.tv_content);
                tv_title.setText("服务协议和隐私政策");
                tv_content.setMovementMethod(LinkMovementMethod.getInstance()); // 使超链接可点击
                spannableStringBuilder.setSpan(new TextClick1(), 114, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new TextClick2(), 121, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannableStringBuilder);
                anyLayer.getView(R.id.tv_affirm).setOnClickListener(v -> {
                    // API 24 is Android 7.0. On older devices the notice's OK button closes the
                    // screen and no agreement is recorded.
                    if (DeviceUtils.getSDKVersionCode() < 24) {
                        String s = "当前您的系统版本过低（您当前版本号为" + DeviceUtils.getSDKVersionName() + "），为了更好的体验请更换安卓7.0及以上系统设备登录";
                        AnyLayerUtils.showSystemOkAnyLayer(context, "提醒", s, (layer, view) -> {
                            finish();
                        });
                        return;
                    }
                    // Records the agreement under the "yinshi" key before the config request
                    // starts.
                    PreferenceUtils.putBoolean(context, "yinshi", true);
                    getadinit();
                    anyLayer.dismiss();
                });
                // Declining closes the dialog and the screen without writing any preference, so
                // the dialog returns on the next launch.
                anyLayer.getView(R.id.tv_dismiss).setOnClickListener(v -> {
                    anyLayer.dismiss();
                    finish();
                });
            });
        } else {
            // Returning users skip the dialog but still pass the same API 24 check before the
            // config request.
            if (DeviceUtils.getSDKVersionCode() < 24) {
                String s = "当前您的系统版本过低（您当前版本号为" + DeviceUtils.getSDKVersionName() + "），为了更好的体验请更换安卓7.0及以上系统设备登录";
                AnyLayerUtils.showSystemOkAnyLayer(context, "提醒", s, (layer, view) -> {
                    finish();
                });
                return;
            }
            getadinit();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Reached only from getadinit's success path, after adinit is set. Both permission outcomes
     * run the same setup: SDK init, app path, clearing FIRST_OPEN_APP and token restore. They
     * differ only in whether the splash ad is shown.
     */
    private void initAppData() {

        hideDyDialog();

        // ACCESS_NETWORK_STATE is the only permission checked. Granting it leads to the splash ad,
        // while refusal goes straight to MainActivity.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                        Manifest.permission.ACCESS_NETWORK_STATE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {

                        AWorldSdk.initSdk(adinit, activity, WelcomeActivity.this);
                        AWorldUtils.initAppPath();

                        // Cleared only here, after the config has arrived, so later launches skip
                        // the agreement dialog.
                        PreferenceUtils.putBoolean(context, "FIRST_OPEN_APP", false);

                        // 检测登录态
                        String userInfoJson = PreferenceUtils.getString(context, "LOGIN_USER_INFO", "");
                        // A saved LOGIN_USER_INFO JSON means an earlier login; its token becomes
                        // the Authorization header on later OkGo requests.
                        if (!TextUtils.isEmpty(userInfoJson)) {
                            //有登录信息
                            try {
                                LoginBean User = GsonUtils.fromJson(userInfoJson, LoginBean.class);
                                AWorldUtils.saveUserInfo(User);
                                // 赋值token到okGo
                                if (OkGo.getInstance().getCommonHeaders() == null) {
                                    BaseApp.initOkGo(context);
                                }
                                // Relies on the header map created just above. A parse failure is
                                // only logged, and startup continues without a token.
                                OkGo.getInstance().getCommonHeaders().put("Authorization", User.token);
                            } catch (Exception e) {
                                Log.e("aa","aaa___aaa___aaa___");
                                e.printStackTrace();
                            }
                        }

                        hideDyDialog();
                        // Shows the splash ad one second after setup, posted on the current
                        // thread's looper.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            shwo_kaiping();
                        }, 1000);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {

                        AWorldSdk.initSdk(adinit, activity, WelcomeActivity.this);
                        AWorldUtils.initAppPath();

                        PreferenceUtils.putBoolean(context, "FIRST_OPEN_APP", false);

                        // 检测登录态
                        String userInfoJson = PreferenceUtils.getString(context, "LOGIN_USER_INFO", "");
                        if (!TextUtils.isEmpty(userInfoJson)) {
                            //有登录信息
                            try {
                                LoginBean User = GsonUtils.fromJson(userInfoJson, LoginBean.class);
                                AWorldUtils.saveUserInfo(User);
                                // 赋值token到okGo
                                if (OkGo.getInstance().getCommonHeaders() == null) {
                                    BaseApp.initOkGo(context);
                                }
                                OkGo.getInstance().getCommonHeaders().put("Authorization", User.token);
                            } catch (Exception e) {
                                Log.e("aa","aaa___aaa___aaa___");
                                e.printStackTrace();
                            }
                        }

                        // 进入首页
                        enterHome();

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home by returning true, so neither key leaves the launch screen.
        // Because || short-circuits, super only sees the other keys.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Needs at least one media entry, since get(0) throws on an empty list. Types 20, 50 and 60
     * select the platform code and its Android splash ad id; any other type leaves both as empty
     * strings. Every listener callback except dissdialog opens MainActivity, so a success, an
     * error or a skip all end the splash.
     */
    public void shwo_kaiping() {


        String hzlx = "";
        String ylhidstr = "";
        // 只取第一个广告平台配置
        Adinit.MediaEntity bean = adinit.getMedia().get(0);
        if (bean.getType() == 20) {
            //优量汇为20
            hzlx = "ylh";
            ylhidstr = bean.getKp_ad_id_android();
        } else if (bean.getType() == 50) {
            //快手为50
            hzlx = "ks";
            ylhidstr = bean.getKp_ad_id_android();
        } else if (bean.getType() == 60) {
            // 穿山甲为60
            hzlx = "csj";
            ylhidstr = bean.getKp_ad_id_android();
        }

        // mContainer hosts the ad view, and the loader reports its outcome through the listener
        // below.
        new Kaipinutils().initad(hzlx, ylhidstr, this, mContainer, new Adlistenter() {
            @Override
            public void onErrorRenwu(String s, String s1, String s2) {
                enterHome();
            }

            @Override
            public void onSuccessRenwu(String s, String s1, String s2, String s3) {
                enterHome();

            }

            @Override
            public void onError(String s, String s1, String s2) {
                enterHome();
            }

            @Override
            public void gotohome() {

                enterHome();
            }


            // Left empty, so this callback neither changes the screen nor opens MainActivity.
            @Override
            public void dissdialog() {

            }
        });

    }


    /**
     * 沉浸式
     */
    private void setInit() {

        // Lets content draw under the status bar with a stable layout, then makes the bar
        // transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
        // effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Cutout mode exists only from API 28; short-edges mode lets the splash extend into the
        // notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);

    }

    /**
     * Like enterHome, but also removes any views left in the ad container.
     */
    private void goToMainActivity() {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
        if (null != mContainer) {
            mContainer.removeAllViews();
        }
    }

    /**
     * Starts MainActivity and finishes this activity, so Back from the home screen does not return
     * to the splash.
     */
    private void enterHome() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the shared baseMap, cleared first so it carries no earlier entries, encrypted as
     * "parameter". The response's data string is AES-decrypted and parsed as Adinit. The request
     * is tagged with this activity so OkGo can cancel it by tag.
     */
    public void getadinit() {

        baseMap.clear();


        PostRequest<BaseResponse<String>> basePar = OkGo.<BaseResponse<String>>post(Const.Url.ADINIT)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap));
        basePar.execute(new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onCodeSuccess(BaseResponse<String> info) {
                if (info.data != null) {
                    try {
                        // Any decrypt or parse exception falls back to MainActivity without ad
                        // setup, leaving FIRST_OPEN_APP true.
                        adinit = GsonUtils.fromJson(AESCrypt.getInstance().decrypt(info.data), Adinit.class);
                        initAppData();// 初始化数据

                    } catch (Exception e) {
                        Log.e("aa","aaa___aaa___aaa___");
                        e.printStackTrace();
                        enterHome();
                    }
                } else {
                    enterHome();
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                enterHome();
                hideDyDialog();
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isAdClicked) {
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
           enterHome();
        }
    }

    /**
     * Link span for the service agreement. It opens WebViewActivity with the PROTOCOL url and
     * title through the shared baseBundle, which is cleared first so no extras from earlier use
     * are passed along.
     */
    private class TextClick1 extends ClickableSpan {

        @Override
        public void onClick( View v) {
            // Ignores the tap when ListenerUtils.checkDoubleClick rejects it for this view id.
            if (!ListenerUtils.checkDoubleClick(v.getId())) return;

            baseBundle.clear();
            baseBundle.putString("url", Const.Url.PROTOCOL);
            baseBundle.putString("title", "《服务协议》");
            startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
        }

        /**
         * Sets only the color and skips super, so the link is drawn in new_blue without the
         * default underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_blue));
        }
    }

    /**
     * Same as TextClick1, but opens the POLICY url with the privacy-policy title.
     */
    private class TextClick2 extends ClickableSpan {

        @Override
        public void onClick( View v) {
            if (!ListenerUtils.checkDoubleClick(v.getId())) return;

            baseBundle.clear();
            baseBundle.putString("url", Const.Url.POLICY);
            baseBundle.putString("title", "《隐私政策》");
            startActivity(new Intent(context, WebViewActivity.class).putExtras(baseBundle));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_blue));
        }
    }

}
