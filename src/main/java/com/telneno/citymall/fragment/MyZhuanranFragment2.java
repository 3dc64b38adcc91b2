/*
 * Lets the user move an amount of account balance into another account; the on-screen texts call
 * the target consumption points. Setup fires two independent requests, one for the account balance
 * (tuangZhinfo) and one for the config holding the minimum amount (tuangouBean), and the confirm
 * button checks input only against whatever has arrived. After validation, a dialog collects the
 * second-level password and opens a web page in an in-layout WebView. That page calls back through
 * a JavaScript bridge, and the callback posts the page's fields, password and amount to the
 * conversion endpoint. A success code of 200 closes the host activity.
 */
package com.telneno.citymall.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @des:余额转消费积分2
 */
public class MyZhuanranFragment2 extends BaseFragment {
    EditText              et_shuliang;
    Button                tv_queren;
    TextView              tv_quanbu, keyong, daozhang, tishi, zhuanrantytle,
            zhuanransxf;
    /**
     * Config from getConfig; stays null until that response arrives, and the confirm button does
     * nothing while it is null.
     */
    TuangouBean           tuangouBean;
    public WebView        testWebview;
    public View           weblayout;
    public View           clossweb;
    /**
     * Set when the password dialog is confirmed and read later in checkRImageCode, so the password
     * outlives the dismissed dialog.
     */
    public String         erjipassword;
    View                  zongbuju;
    /**
     * Account info from getZhuaninfo; supplies the shown balance, the confirm check and the
     * fill-all amount.
     */
    AcctInfoBean          tuangZhinfo;

    public static MyZhuanranFragment2 getInstance() {
        MyZhuanranFragment2 fragment = new MyZhuanranFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        // The root is kept so initwebview can look up the web overlay views again.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);
        tv_quanbu = view.findViewById(R.id.tv_quanbu);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换余额数量");
        tishi.setText("(提示：对应余额数量将转换到消费积分账户)");
        // Both requests are asynchronous and may finish in either order. initwebview needs
        // zongbuju, so it relies on findViewByViewId having run first.
        getZhuaninfo();
        getConfig();
        initwebview();
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount into daozhang unchanged, with no fee applied. Because
                // the parsed double is printed, "10" shows as "10.0" and "12.5" as "12.5";
                // unparsable text such as "abc" and empty input both show "0.00".
                String amount = s.toString().trim() + "";
                if (!StringUtil.isEmpty(amount)) {
                    try {
                        double v = Double.parseDouble(amount);
                        daozhang.setText(v + "");
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                    }
                } else {
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(t)) {
                    toast("请输入要转换的余额数量");
                    return;
                }
                double value;
                try {
                    value = Double.parseDouble(t);
                } catch (NumberFormatException e) {
                    toast("请输入要转换的余额数量");
                    return;
                }
                // Returns silently, with no toast, when either response is still missing.
                if (tuangouBean == null || tuangZhinfo == null) {
                    return;
                }
                // The minimum comes from the config as an integer string. With a minimum of "100",
                // an input of 99.5 is rejected with the minimum shown in the toast.
                int mintran = Integer.parseInt(tuangouBean.getAcct_balance_2_shopcoupon_min_amt());
                if (value < mintran) {
                    toast("输入余额数量不能小于" + mintran);
                    return;
                }
                // The balance string "0.00" does not equal "0" and passes here, but the numeric
                // check below then rejects any positive amount.
                if (StringUtil.isEmpty(tuangZhinfo.getBalance_amt()) || tuangZhinfo.getBalance_amt().equals("0")) {
                    toast("余额数量不足");
                    return;
                }
                if (Double.parseDouble(tuangZhinfo.getBalance_amt()) < value) {
                    toast("余额数量不足,转换失败");
                    return;
                }

                // An empty payword or the value "40" is treated as no second-level password. The
                // prompt opens Set2PasswordActivity with the current payword and stops the
                // conversion.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, dialogView) -> {
                        layer.dismiss();
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                    return;
                }
                showdialog();
            }
        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in only the integer part of the balance, so "123.78" becomes "123". A
                // missing or empty balance gives "0".
                String nowyue = (tuangZhinfo == null || tuangZhinfo.getBalance_amt() == null) ? "" : tuangZhinfo.getBalance_amt();
                int xiaoshu = 0;
                if (!StringUtil.isEmpty(nowyue)) {
                    xiaoshu = (int) Double.parseDouble(nowyue + "");
                }
                et_shuliang.setText(xiaoshu + "");
            }
        });
    }

    public void getConfig() {
        PostRequest postRequest = OkGo.<BaseResponse>post(Const.Url.CK_CONFIG)
                .tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                // Keeps the config and puts its minimum amount into the input hint.
                if (response.data != null) {
                    tuangouBean = response.data;
                    et_shuliang.setHint("请输入余额数量(最小值为" + response.data.getAcct_balance_2_shopcoupon_min_amt() + ")");
                }
            }
        });
    }

    public void getZhuaninfo() {
        baseMap.clear();
        PostRequest postRequest = OkGo.<BaseResponse>post(Const.Url.ACCT_INFO).tag(this);
        // The callback gets the host activity cast to BaseActivity, so this fragment must be
        // hosted by a BaseActivity or the cast throws.
        postRequest.execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    tuangZhinfo = response.data;
                    // An empty balance is displayed as "0".
                    keyong.setText("余额：" + (TextUtils.isEmpty(response.data.getBalance_amt()) ? "0" : response.data.getBalance_amt()) + "");
                    zhuanransxf.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showdialog() {
        // Shows the password dialog. Its message embeds the input text and daozhang as they are at
        // opening, coloured with HTML font tags and rendered via Html.fromHtml.
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            String message = "你确认将 " + "<font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font>" + " 余额转换成消费积分，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";

            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView yajinet = layer.getView(R.id.et_pass_phone);

            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("余额转消费积分");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();

            });
            layer.getView(R.id.queding).setOnClickListener(v -> {
                if (get_keyHeight() > 0) {
                    // 软键盘弹出时先收起
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String code = yajinet.getText() + "";
                if (StringUtil.isEmpty(code)) {
                    toast("请输入二级密码");
                    return;
                }
                // The password is stored before the web page loads because the page's callback
                // arrives later, after this dialog is dismissed.
                erjipassword = code + "";
                // The overlay is shown first so the page is visible as it loads. On the encoding
                // exception it stays open with nothing loaded, though Java always supports UTF-8.
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                // baseMap is shared, so it is cleared and only the scene is sent. The encrypted
                // result is URL-encoded so it travels as a single query value.
                baseMap.put("scene", "verify_pay_word");
                String parameter;
                try {
                    parameter = GeneralUtil.encryptParams(baseMap);

                    String encodedParameter = URLEncoder.encode(parameter, "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + encodedParameter);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });


        });
    }

    /**
     * Looks up weblayout and testWebview again from the root, using the same ids as
     * findViewByViewId, and configures the WebView only if it exists.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webttle = zongbuju.findViewById(R.id.webtitle);
        webttle.setText("余额转消费积分");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (null != testWebview) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            //设置不用缓存
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Always returns true, so the WebView never follows a link by itself. Only http(s)
            // URLs on the same host as SEND_SMSHTML are loaded explicitly; any other URL is
            // dropped.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //使用WebView加载显示url
                    if (isVerifyPageUrl(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            // JavaScript and the bridge named "testInterface" let the loaded page call
            // getSlideData with its result.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        String scheme = target.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost());
    }

    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge methods run off the UI thread, so the request and hiding the overlay are
            // posted to the view's UI thread.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * slideData must be a JSON object. The five verification fields are copied as Gson elements,
     * and an absent key puts null in the map. The amount is read from the input field at callback
     * time, not when the dialog was confirmed.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        Map<String, Object> map = new HashMap<>();
        // Uses the password from the most recent dialog confirm.
        map.put("payword", erjipassword);
        map.put("amt", et_shuliang.getText() + "");
        map.put("scene", object.get("scene"));
        map.put("nc_token", object.get("nc_token"));
        map.put("sessionid", object.get("sessionid"));
        map.put("appkey", object.get("appkey"));
        map.put("sig", object.get("sig"));


        // The whole map is encrypted into one "parameter" form field.
        PostRequest postRequest = OkGo.<BaseResponse>post(Const.Url.CK_BANANCETOSHOP)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 is handled here: it toasts success and finishes the host activity.
                // Any other code does nothing in this method.
                if (response.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }
        });
    }
}
