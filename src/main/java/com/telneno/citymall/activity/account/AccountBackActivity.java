/*
 * Handles account recovery. The user enters a phone number, an SMS code and an email, asks for the
 * code through a verification web page, submits, then pays a fee with Alipay or WeChat. The send
 * click loads that page. sendsms takes the page's JSON result and posts it together with the phone
 * number. Submitting validates the fields, posts the claim, fetches the fee, and opens the pay
 * popup. The popup requests signed pay data, which setPaySuccess hands to the matching payment
 * SDK.
 */
package com.telneno.citymall.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.AccountBackBean;
import com.telneno.citymall.bean.BackConfigBean;
import com.telneno.citymall.bean.PayBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.pay.wx.WxPay;
import com.telneno.citymall.pay.zfb.ZfbPay;
import com.telneno.citymall.presenter.RegisterPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class AccountBackActivity extends ToolBarSmsActivity {

    @BindView(R.id.accountBackPhone)
    EditText accountBackPhone;
    @BindView(R.id.accountBackCodeEt)
    EditText accountBackCodeEt;
    @BindView(R.id.accountBackCodeSend)
    TextView accountBackCodeSend;
    @BindView(R.id.accountBackEmail)
    EditText accountBackEmail;
    /**
     * Set by both clicks and read later by sendsms, so it holds the number entered at the last
     * click.
     */
    private String mPhone;
    private String verCode;
    private String email;
    /**
     * "1" selects Alipay and "2" selects WeChat, matching the popup's two option listeners.
     */
    String payType = "1";

    @Override
    protected String provideTitle() {
        return "找回账号";
    }

    @Override
    protected String provideButton() {
        return "历史记录";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The toolbar button opens the recovery history list.
        return v -> startActivity(new Intent(context, AccountBackListActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_back;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @OnClick({R.id.accountBackCodeSend, R.id.accountBackBt})
    public void onViewClicked(View view) {
        // A false result from the double-click check drops the click.
        if (!ListenerUtils.checkDoubleClick(view.getId()))
            return;//快熟点击事件过滤
        switch (view.getId()) {
            case R.id.accountBackCodeSend:
                // When get_keyHeight reports a positive height, the soft keyboard is toggled.
                // Toggling closes it if it is open.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                }
                mPhone = accountBackPhone.getText().toString().trim();
                if (StringUtil.isEmpty(mPhone)) {
                    toast("请输入手机号码");
                    return;
                }
                // Shows the web container that hosts the verification page.
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                baseMap.put("scene", "get_back");
                String parameter = GeneralUtil.encryptParams(baseMap);
                try {
                    // The encrypted parameter goes into a query string, so it is URL-encoded
                    // first. If encoding throws, the page is not loaded.
                    parameter = URLEncoder.encode(parameter, "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.accountBackBt:
                // Fields are checked in order: phone, code, then email format. The first failure
                // shows a toast and stops.
                mPhone = accountBackPhone.getText().toString().trim();
                verCode = accountBackCodeEt.getText().toString().trim();
                email = accountBackEmail.getText().toString().trim();
                if (StringUtil.isEmpty(mPhone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    toast("请输入验证码");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    toast("请输入正确邮箱地址");
                    return;
                }
                getAccountBack();
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
        // Called after the code is sent. It passes the send button to the base class's
        // showCheckCodeEnable.
        showCheckCodeEnable(accountBackCodeSend);
    }

    private void showPayPop(String money, String orderSn) {
        AnyLayerUtils.showPayAnyLayer(context, layer -> {
            // Each time the popup opens, the choice resets to "1", so an earlier choice does not
            // carry over.
            payType = "1";
            ((TextView) findViewById(R.id.popPayTitle)).setText("找回账号");
            ((TextView) findViewById(R.id.popPayContent)).setText("找回账号需支付" + money + "元手续费");
            ((TextView) findViewById(R.id.popPayMoney)).setText("￥ " + money);
            CheckBox zfb = findViewById(R.id.popPayZfb);
            CheckBox wx = findViewById(R.id.popPayWx);
            findViewById(R.id.popPayZfbLayout).setOnClickListener(v -> {
                payType = "1";
                zfb.setChecked(true);
                wx.setChecked(false);
            });
            findViewById(R.id.popPayWxLayout).setOnClickListener(v -> {
                payType = "2";
                zfb.setChecked(false);
                wx.setChecked(true);
            });
            findViewById(R.id.popPayOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests signed pay data for the order from getAccountBack and the payType
                    // chosen when OK is pressed. The result goes to setPaySuccess.
                    OkGoInfoManager.getInstance().getPaySignData(orderSn, payType, payBean -> setPaySuccess(payBean));
                }
            });
        });
    }

    final void setPaySuccess(PayBean bean) {
        // Dispatches on the server's pay_method, not on payType. Any other value does nothing.
        // Both error callbacks show the failure message and leave the screen open.
        if (bean.pay_method.equals("1")) {
            ZfbPay.getIntance(activity).toAliPay(bean.alipay, new ZfbPay.AliPayListener() {
                @Override
                public void onPaySuccess() {
                    ToastUtils.showLong("提交成功，账号找回成功后将以短信的形式通知您");
                    // The screen closes only after a successful payment.
                    finish();
                }

                @Override
                public void onPayError(int code, String msg) {
                    ToastUtils.showLong(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                }
            });
        } else if (bean.pay_method.equals("2")) {
            // The WeChat data object is serialized to JSON before it is passed to WxPay.
            WxPay.getIntance(activity).toWxPay(GsonUtils.toJson(bean.weixin), new WxPay.WxPayListener() {

                @Override
                public void onPaySuccess() {
                    ToastUtils.showLong("提交成功，账号找回成功后将以短信的形式通知您");
                    finish();
                }

                @Override
                public void onPayError(int code, String msg) {
                    ToastUtils.showLong(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                }
            });
        }
    }

    /**
     * Chains two requests. The recovery claim is posted first, and its success fetches the fee
     * configuration. order_sn is captured for the pay popup. If either response has null data,
     * nothing is shown.
     */
    private void getAccountBack() {
        baseMap.clear();
        baseMap.put("getback_tel", mPhone);
        baseMap.put("sms_code", verCode);
        baseMap.put("email", email);
        PostRequest<BaseResponse<AccountBackBean>> postRequest = OkGo.<BaseResponse<AccountBackBean>>post(Const.Url.USER_GET_BACK).tag(this);
        postRequest.params("parameter", GeneralUtil.encryptParams(baseMap));
        postRequest.execute(new JsonCallback<BaseResponse<AccountBackBean>>(activity) {
            @Override
            public void onCodeSuccess(BaseResponse<AccountBackBean> model) {
                if (model.data != null) {
                    String order_sn = model.data.getOrder_sn();
                    // Inside the anonymous callback, tag(this) refers to that callback object, not
                    // to the activity.
                    PostRequest<BaseResponse<BackConfigBean>> backConfig = OkGo.<BaseResponse<BackConfigBean>>post(Const.Url.USER_BACK_CONFIG).tag(this);
                    backConfig.execute(new JsonCallback<BaseResponse<BackConfigBean>>() {
                        @Override
                        public void onCodeSuccess(BaseResponse<BackConfigBean> configBeanBaseResponse) {
                            if (configBeanBaseResponse.data != null) {
                                showPayPop(configBeanBaseResponse.data.getMember_get_back_money(), order_sn);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void sendsms(String slideData) {
        // slideData must be a JSON object. Gson's get returns null for a missing member, which
        // then goes into the map as null.
        JsonObject jsonObject = new JsonParser().parse(slideData).getAsJsonObject();
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", mPhone);
        // The values are Gson JsonElements, not plain strings, when the map is encrypted.
        map.put("scene", jsonObject.get("scene"));
        map.put("nc_token", jsonObject.get("nc_token"));
        map.put("sessionid", jsonObject.get("sessionid"));
        map.put("appkey", jsonObject.get("appkey"));
        map.put("sig", jsonObject.get("sig"));
        PostRequest<BaseResponse<Object>> postRequest = OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_VERIFY).tag(this);
        postRequest.params("parameter", GeneralUtil.encryptParams(map));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> model) {
                // The send button is handed over for its post-send state only after the server
                // confirms the request.
                updateUIPostAsyncTask();
                toast("验证码已发送");
            }
        });
    }

}
