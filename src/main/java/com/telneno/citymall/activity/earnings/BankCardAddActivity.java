/*
 * Collects bank card details and a phone-verification code, then posts them encrypted to add the
 * card. The send button first opens a web overlay with a slide check. The page's JavaScript calls
 * getSlideData with its result, which is handed back to the UI thread and on to checkRImageCode.
 * That method requests the SMS code and, on success, starts a two-minute countdown on the send
 * button. The add button checks all fields in order, submits them, and closes the screen when the
 * server reports success. The web view must be configured by initwebview, called from
 * initAllMembersView, before the send button loads the check page.
 */
package com.telneno.citymall.activity.earnings;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.CardDtoResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class BankCardAddActivity extends BaseActivity {
    @BindView(R.id.bankCardName)
    EditText bankCardName;
    @BindView(R.id.bankCardNumber)
    EditText bankCardNumber;
    @BindView(R.id.bankCardAddress)
    EditText bankCardAddress;
    @BindView(R.id.bankCardPhone)
    EditText bankCardPhone;
    @BindView(R.id.bankCardCode)
    EditText bankCardCode;
    @BindView(R.id.bankCardSend)
    TextView bankCardSend;

    /**
     * Public so the nested JavaScript interface and the binding class can reach it; initwebview
     * reads it again by id.
     */
    @BindView(R.id.webview)
    public WebView testWebview;
    @BindView(R.id.weblayout)
    public View weblayout;
    /**
     * Kept so a new countdown can cancel a running one and so onDestroy can stop it.
     */
    private CountDownTimer timeCount;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_banckcard_add;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        initwebview();
    }


    @OnClick({R.id.bankCardAdd, R.id.bankCardSend})
    public void onViewClicked(View view) {
        // When checkDoubleClick returns false the click is dropped here, before any validation or
        // request.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Fields are checked one after another, and the first failure shows its toast and
            // returns, so each tap gives at most one message. The phone must pass
            // RegexUtils.isMobileExact, not just be non-empty.
            case R.id.bankCardAdd:
                String name = bankCardName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入持卡人姓名");
                    return;
                }
                String number = bankCardNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    toast("请输入银行卡号");
                    return;
                }
                String address = bankCardAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    toast("请输入持卡人姓名");
                    return;
                }
                String phone = bankCardPhone.getText().toString();
                if (!RegexUtils.isMobileExact(phone)) {
                    toast("请输入正确手机号");
                    return;
                }
                String code = bankCardCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The type is fixed at "1". Address, card number and holder name go into the
                // nested object returned by getCard_dto, so a new CardDtoResp must already hold
                // that object or these calls fail.
                CardDtoResp reqParams = new CardDtoResp();
                reqParams.setTel(phone);
                reqParams.setSmsCode(code);
                reqParams.setType("1");
                reqParams.getCard_dto().setAddress(address);
                reqParams.getCard_dto().setUser_card_no(number);
                reqParams.getCard_dto().setUser_name(name);

                // The whole request object is encrypted into one "parameter" form field, and the
                // call is tagged with this activity so it can be found and cancelled by that tag.
                OkGo.<BlankResponse>post(Const.Url.WITHDRAW_CARD_ADD).tag(this)
                        .params("parameter", GeneralUtil.encryptParams(reqParams))
                        .execute(new JsonCallback<BlankResponse>() {
                            @Override
                            public void onCodeSuccess(BlankResponse response) {
                                // Only the success callback is handled here: the server's message
                                // is shown and the screen is closed.
                                toast(response.message);
                                finish();
                            }
                        });
                break;
            case R.id.bankCardSend:
                if (!RegexUtils.isMobileExact((bankCardPhone.getText().toString()))) {
                    toast("请输入正确手机号");
                    return;
                }
                // Only shows the slide-check overlay; the SMS request itself waits until the page
                // calls getSlideData.
                weblayout.setVisibility(View.VISIBLE);
                // baseMap comes from the base class and may still hold earlier entries, so it is
                // cleared before the scene is added.
                baseMap.clear();
                baseMap.put("scene", "add_bank_card");
                String parameter = null;
                try {
                    // The encrypted text is URL-encoded because it is added as a query parameter;
                    // every Java platform supports "utf-8", so the catch branch does not run for
                    // this charset.
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Any running countdown is cancelled first, so two timers never write to the same label. The
     * new one lasts 120000 ms and ticks every 1000 ms. Each tick disables the view and shows the
     * seconds left by integer division; for example, 65400 ms shows "65秒". On finish the view is
     * enabled again and the prompt text is restored.
     */
    private void showCheckCodeEnable(TextView textView) {
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = new CountDownTimer(120000, 1000) {// 参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");
            }
        };
        timeCount.start();
    }


    @Override
    protected String provideTitle() {
        return "添加银行卡";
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
        // Cancelling after the base teardown stops pending ticks from updating the label of a
        // destroyed screen.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * The close button hides the overlay, and the title is set to the phone-check text. The web
     * view is set for wide viewport, overview mode and no caching, with JavaScript on and this
     * activity's interface registered as "testInterface". Page scripts use that name to call
     * getSlideData.
     */
    public void initwebview() {

        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView textView = findViewById(R.id.webtitle);
        textView.setText("手机号验证");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);           // 设置此属性，可任意比例缩放
            testWebview.getSettings().setLoadWithOverviewMode(true);         // 设置自适应屏幕，两者合用
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Loading each requested URL in the same view and returning true keeps navigation
            // inside this web view instead of handing links to another app.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    /**
     * webviewjs交互
     */
    public class testJsInterface{

        /**
         * Methods called from page JavaScript run off the UI thread, so the work is posted through
         * weblayout. There it reads the phone field, sends the slide result and hides the overlay.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData, bankCardPhone.getText()+"");
                weblayout.setVisibility(View.GONE);
            });
        }


    }

    /**
     * Copies five values out of the slide-check JSON, together with the given phone. They are
     * stored as the parsed JSON elements, and a missing key becomes a null entry. The phone check
     * below reads the field's current text rather than the phone argument. On success the send
     * button's countdown begins.
     */
    public void checkRImageCode(String slideData,String phone){
        // slideData must be a JSON object, or parsing throws before any request is made.
        JsonObject json = (new JsonParser()).parse(slideData).getAsJsonObject();
        HashMap<String,Object> payHdParams = new HashMap<>();
        payHdParams.put("tel",phone);
        payHdParams.put("scene",json.get("scene"));
        payHdParams.put("nc_token",json.get("nc_token"));
        payHdParams.put("sessionid",json.get("sessionid"));
        payHdParams.put("appkey",json.get("appkey"));
        payHdParams.put("sig",json.get("sig"));

        if (!RegexUtils.isMobileExact((bankCardPhone.getText().toString()))) {
            toast("请输入正确手机号");
            return;
        }
        OkGo.<BlankResponse>post(Const.Url.WITHDRAW_CARD_SEND).tag(this)
                .params("parameter", GeneralUtil.encryptParams(payHdParams))
                .execute(new JsonCallback<BlankResponse>() {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        toast("验证码发送成功");
                        showCheckCodeEnable(bankCardSend);
                    }
                });
    }

}
