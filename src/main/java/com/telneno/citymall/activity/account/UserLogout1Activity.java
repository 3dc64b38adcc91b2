/*
 * Runs an account-closing screen: it shows the user's phone number, collects an SMS code and
 * submits it to close the account. Tapping the send button hides the keyboard and opens an in-page
 * WebView at the SMS slider page, passing an encrypted scene parameter. When that page calls
 * getSlideData through the JS bridge, checkRImageCode posts the slider result with the phone
 * number to request the SMS, and on success starts a 120-second countdown on the send button.
 * Tapping next asks for confirmation, posts the code, and on success clears local user data and
 * restarts at the login screen. The shared baseMap is cleared before each request that fills it.
 */
package com.telneno.citymall.activity.account;

import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 注销1
 */
public class UserLogout1Activity extends BaseActivity {

    @BindView(R.id.logoutPhone)
    TextView logoutPhone;
    @BindView(R.id.logoutTextCode)
    EditText logoutTextCode;
    @BindView(R.id.logoutSenTextCode)
    TextView logoutSenTextCode;

    /**
     * Current resend countdown, kept so a newer start and onDestroy can cancel it.
     */
    private CountDownTimer timeCount;
    /**
     * Assigned by the view binding and again in initwebview; the send button shows it and loads
     * the slider page into it.
     */
    @BindView(R.id.webview)
    public WebView testWebview;  //  定义控件
    @BindView(R.id.weblayout)
    public View weblayout;  //  定义控件

    @Override
    protected String provideTitle() {
        return "注销申请";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_logout1;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The phone shown here is the same text later read back from this TextView and sent with
        // the slider result.
        logoutPhone.setText(UserInfo.getInstance().getTel());
        initwebview();
    }

    @OnClick({R.id.logoutNext, R.id.logoutSenTextCode})
    public void onViewClicked(View view) {
        // A false result from ListenerUtils.checkDoubleClick for this view id ends the handler, so
        // repeated taps do nothing.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        // Read for both buttons but used only by next; an entry of only spaces trims to empty and
        // is rejected.
        String textCode = logoutTextCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.logoutNext:
                if (TextUtils.isEmpty(textCode)) {
                    toast("请输入验证码");
                } else {
                    // The request is only sent from the dialog's confirm callback, so dismissing
                    // the dialog closes nothing.
                    AnyLayerUtils.showSystemAnyLayer(context, "注销账号", "账号注销成功后将无法恢复，请谨慎操作！", (layer, view1) -> {
                        layer.dismiss();
                        // baseMap is shared with the send-code branch, so it is cleared first and
                        // carries only the SMS code.
                        baseMap.clear();
                        baseMap.put("sms_code", textCode);
                        OkGo.<BlankResponse>post(Const.Url.USER_CLOSE).tag(this)
                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BlankResponse>(activity) {
                                    @Override
                                    public void onCodeSuccess(BlankResponse response) {
                                        toast("注销成功");
                                        // Local session data is wiped and every activity finished
                                        // before the login screen is started, so the new screen is
                                        // not finished with the rest.
                                        AWorldUtils.cleanUserInfo(context);
                                        PreferenceUtils.remove(context, "USER_PROMOTION");
                                        ActivityUtils.finishAllActivities();
                                        startActivity(LoginActivity.class);
                                    }
                                });
                    });
                }
                break;
            case R.id.logoutSenTextCode:
                int m_iKeyHeight = get_keyHeight();
                //关闭键盘
                if (m_iKeyHeight > 0) {
                    // toggleSoftInput flips the keyboard state, so it is only called while the
                    // keyboard height is positive; otherwise it would open the keyboard.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                //显示滑动验证页面
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                baseMap.put("scene", "close");
                try {
                    // The encrypted parameter is URL-encoded so characters such as '+', '/' or '='
                    // survive in the query string; naming the charset as a string is what brings
                    // the checked exception.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    String url = Const.Url.SEND_SMSHTML + "?parameter=" + parameter;
                    testWebview.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private void showCheckCodeEnable() {
        // Cancelling the previous timer keeps two countdowns from writing to the same button.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Runs 120 s with 1 s ticks; each tick disables the button and shows whole seconds left,
        // e.g. 119400 ms left shows "119秒", and onFinish restores the button and its text.
        timeCount = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                logoutSenTextCode.setEnabled(false);
                logoutSenTextCode.setText((l / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                logoutSenTextCode.setEnabled(true);
                logoutSenTextCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer update views of a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    public void initwebview() {
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weblayout.setVisibility(View.GONE);
            }
        });
        ((TextView) findViewById(R.id.webtitle)).setText("注销验证");
        // Sets the fields again to the same views the binding already found for these ids.
        weblayout = findViewById(R.id.weblayout);


        testWebview = findViewById(R.id.webview);

        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every link the page follows is intercepted: only URLs matching the slider page's
            // origin are loaded into this WebView, and returning true keeps the WebView from
            // loading any other URL itself.
            testWebview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSmsPageOrigin(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            // 设置是否支持JS
            testWebview.getSettings().setJavaScriptEnabled(true);
            // 设置JavaScript接口对象和接口名称，接口名可以用于被web中的JavaScript程序访问并调用
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Compares scheme and host case-insensitively and port exactly; Uri.getPort gives -1 when no
     * port is written, so a URL with an explicit :443 does not match one without a port. A null
     * url returns false.
     */
    private static boolean isSmsPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * slideData must be a JSON object string, otherwise parsing throws. A missing field is stored
     * as null. On success the resend countdown starts.
     */
    public void checkRImageCode(String appkey, String slideData, String phone, String scene) {


        JsonParser parser = new JsonParser();  //创建JSON解析器
        // Values stored below are the Gson JsonElement objects returned by JsonObject.get, not
        // plain strings.
        JsonObject object = parser.parse(slideData).getAsJsonObject();  //创建JsonObject对象
        Map<String, Object> slideMap = new HashMap<>();         //滑动验证码
        slideMap.put("tel", phone);                     //注册手机

        slideMap.put("scene", object.get("scene"));
        slideMap.put("nc_token", object.get("nc_token"));
        slideMap.put("sessionid", object.get("sessionid"));
        slideMap.put("appkey", object.get("appkey"));
        slideMap.put("sig", object.get("sig"));

        // Success toasts and starts the resend countdown; any other outcome leaves the send button
        // as it was, since no countdown starts.
        OkGo.<BaseResponse<Object>>post(Const.Url.USER_CLOSE_SMS).tag(this)
                .params("parameter", GeneralUtil.encryptParams(slideMap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> objectBaseResponse) {
                        toast("验证码发送成功");
                        showCheckCodeEnable();
                    }
                });
    }


    // 通过addJavascriptInterface()将Java对象映射到JS对象
    public class testJsInterface {
        // 通过 @JavascriptInterface 注解将目标方法声明为JS可调用
        @JavascriptInterface
        // JS调用接口方法，入参为String类型
        public void getSlideData(String slideData) {
            // Page JavaScript calls this as testInterface.getSlideData; bridge calls arrive off
            // the UI thread, so the view work below is posted to weblayout to run on the UI
            // thread.
            System.out.println(slideData);
            // slideData：Web端滑动验证码的数据

            weblayout.post(() -> {
                checkRImageCode("7399961", slideData, "" + logoutPhone.getText(), "set_pay_word");

                // The slider overlay hides right after the SMS request is queued; the request's
                // result arrives later.
                weblayout.setVisibility(View.GONE);
            });

        }
    }
}
