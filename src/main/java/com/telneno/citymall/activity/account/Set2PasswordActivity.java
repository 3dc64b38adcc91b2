/*
 * Lets the user set or change a secondary (payment) password, guarded by an SMS code. The
 * "payword" intent extra picks the mode: "10" means change, and any other value means first-time
 * set; it drives the title, the tag text and the button label. Tapping get-code hides the keyboard
 * and shows a WebView overlay with a slider check page. That page calls getSlideData through the
 * JavaScript interface, which sends the check to the server and starts a 120-second countdown on
 * the button. Submitting validates the fields, posts them encrypted, and on success marks the
 * stored payword state as "10" before closing.
 */
package com.telneno.citymall.activity.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class Set2PasswordActivity extends BaseActivity {


    @BindView(R.id.set2PsdPhone)
    TextView set2PsdPhone;
    @BindView(R.id.set2PsdCode)
    EditText set2PsdCode;
    @BindView(R.id.set2PsdGetCode)
    TextView set2PsdGetCode;
    @BindView(R.id.line_captcha)
    View lineCaptcha;
    @BindView(R.id.set2PsdPass)
    EditText set2PsdPass;
    @BindView(R.id.set2PsdPass2)
    EditText set2PsdPass2;
    @BindView(R.id.set2PsdBt)
    Button set2PsdBt;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.set2PsdPassTag)
    TextView set2PsdPassTag;
    /**
     * Current countdown on the get-code button. It is replaced in initCodeText and cancelled in
     * onDestroy, so ticks stop touching views once the activity is gone.
     */
    private CountDownTimer timeCount;
    /**
     * Mode flag read from the intent extra, where "10" selects change mode. provideTitle and
     * initAllMembersView both compare against it.
     */
    private String payword;
    @BindView(R.id.webview)
    public WebView testWebview;
    @BindView(R.id.weblayout)
    public View weblayout;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_2psd;
    }

    @Override
    protected String provideTitle() {
        return payword.equals("10") ? "修改二级密码" : "设置二级密码";
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void initAllMembersView() {
        // The launching intent must carry a "payword" extra, because the equals calls here and in
        // provideTitle assume a non-null value.
        payword = getIntent().getExtras().getString("payword");
        if (payword.equals("10")) {
            set2PsdPassTag.setText("修改二级密码");
            set2PsdBt.setText("确认修改");
        } else {
            set2PsdPassTag.setText("设置二级密码");
            set2PsdBt.setText("确认设置");
        }
        // The shown number comes from the UserInfo singleton. onViewClicked and getSlideData read
        // it back from this label as the phone to verify.
        set2PsdPhone.setText(UserInfo.getInstance().getTel());
        initwebview();
        initSms();
    }

    @OnClick({R.id.set2PsdGetCode, R.id.set2PsdBt})
    public void onViewClicked(View view) {
        // Drops the click when ListenerUtils.checkDoubleClick reports it as a repeat for the same
        // view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;

        final String phone = set2PsdPhone.getText().toString();
        switch (view.getId()) {
            case R.id.set2PsdBt:
                final String psd = set2PsdPass.getText().toString();
                final String psd2 = set2PsdPass2.getText().toString();
                String code = set2PsdCode.getText().toString();
                // Checks run in order: code, password, confirmation, then match. The first failure
                // shows its toast and returns, so no request is sent.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(psd2)) {
                    toast("请输入确认密码");
                    return;
                }
                if (!psd.equals(psd2)) {
                    toast("两次输入的密码不一致");
                    return;
                }

                // baseMap is inherited and shared with the get-code branch. Clearing it keeps that
                // branch's "scene" key out of this request.
                baseMap.clear();
                baseMap.put("sms_code", code);
                baseMap.put("new_payword", psd);
                baseMap.put("con_new_payword", psd2);

                // The whole map travels as a single encrypted "parameter" field. The tag ties the
                // request to this activity.
                OkGo.<BaseResponse<Object>>post(Const.Url.SET_2_PASSWORD)
                        .tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                        .execute(new JsonCallback<BaseResponse<Object>>(activity) {
                            @Override
                            public void onCodeSuccess(BaseResponse<Object> response) {
                                toast(response.message);
                                // The activity closes after any response that reaches this
                                // callback. The stored payword flag becomes "10" only when the
                                // code is 200 and the message contains the success word.
                                if(response.code == 200 && response.message.contains("成功")){
                                    UserInfo.getInstance().setPayword("10");
                                }
                                finish();
                            }
                        });
                break;

            case R.id.set2PsdGetCode:
                // A positive keyboard height is taken to mean the soft keyboard is up. It is
                // toggled away so the overlay is not covered.
                int keyHeight = get_keyHeight();
                if (keyHeight > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (StringUtil.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                weblayout.setVisibility(View.VISIBLE);

                // Show the slider verification page; the SMS is sent after it reports back
                baseMap.clear();
                baseMap.put("scene", "set_pay_word");
                String parameter = null;
                try {
                    // The encrypted parameters are URL-encoded because they go into the query
                    // string. If encoding fails, the error is only printed and no page loads, even
                    // though the overlay is already visible.
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter="+parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                break;

        }
    }


    private void initCodeText() {
        // Cancels any earlier timer so two countdowns never write the label at once.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Runs for 120000 ms with 1000 ms ticks, and the label shows whole seconds left; for
        // example, 119500 ms left gives "119 秒". The button stays disabled while ticking and is
        // re-enabled with its original text on finish.
        timeCount = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                set2PsdGetCode.setEnabled(false);
                set2PsdGetCode.setText(l / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                set2PsdGetCode.setEnabled(true);
                set2PsdGetCode.setText("获取验证码");
            }
        };
        timeCount.start();
    }
    public void initwebview(){
        // The close button only hides the overlay, so no verification is sent and no countdown
        // starts.
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });

        ((TextView)findViewById(R.id.webtitle)).setText("密码验证");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);

        if(testWebview!=null){
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every navigation stays inside this WebView instead of opening another app.
            testWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page reaches getSlideData as testInterface.getSlideData(...). JavaScript must be
            // enabled first for that call to work.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }
    // Receives the slider verification result from the web page
    public class testJsInterface {


        /**
         * WebView invokes interface methods on a background thread. The work is therefore posted
         * to weblayout so that the network call and the view changes run on the main thread.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                // Uses the phone from the label and the fixed scene "set_pay_word", the same scene
                // sent when the page was loaded.
                checkRImageCode("APP_KEY_PLACEHOLDER",slideData,set2PsdPhone.getText()+"","set_pay_word");
                weblayout.setVisibility(View.GONE);
            });
        }
    }
    /**
     * slideData must parse to a JSON object, or getAsJsonObject throws. The countdown starts only
     * after the server accepts the verification.
     */
    public void checkRImageCode(String appkey,String slideData,String phone,String scene){

        JsonParser parser = new JsonParser();

        JsonObject object =  parser.parse(slideData).getAsJsonObject();

        // The values are Gson JsonElement objects rather than plain strings, and a key missing
        // from slideData puts null into the map.
        HashMap map = new HashMap<>();
        map.put("tel",phone);
        map.put("scene",object.get("scene"));
        map.put("nc_token",object.get("nc_token"));
        map.put("sessionid",object.get("sessionid"));
        map.put("appkey",object.get("appkey"));
        map.put("sig",object.get("sig"));


        // Encrypted the same way as the other requests, as a single "parameter" field.
        OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_IMG_VERIFY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        initCodeText();
                        toast("验证码已发送");
                    }
                });
    }
    private void initSms() {
    }
}
