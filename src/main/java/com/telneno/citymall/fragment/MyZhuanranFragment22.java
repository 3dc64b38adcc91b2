/*
 * Lets the user convert their hemiao balance into consumer balance (shop points), after a server
 * check, a payment-password prompt and a web verification step. initAllMembersView starts two
 * async requests, for the conversion config (tuangouBean) and the account balance (acctinfo), and
 * wires the input, "all" and confirm views. Every step gated on those fields waits for both
 * responses. The confirm path runs in a fixed order: local checks, then the CentercheckValues
 * request, then showdialog to capture the password into erjipassword, then the verification page
 * in testWebview. Finally the page's call into testJsInterface.getSlideData triggers
 * checkRImageCode, which posts the transfer using the stored password and the current amount text.
 */
package com.telneno.citymall.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds views cached by findViewByViewId and state filled by async callbacks. erjipassword links
 * the password dialog to the later transfer request, which runs only after the web page reports
 * back.
 */
public class MyZhuanranFragment22 extends BaseFragment {

    public WebView testWebview;
    public View weblayout;
    public String erjipassword;
    EditText et_shuliang, et_renshuliang;
    TextView zhuanransxf, daozhang, tishi, keyong, tv_quanbu, zhuanrantytle;
    Button tv_queren;
    /**
     * Stays null until the config response arrives; the text watcher and the confirm button both
     * treat null as "not ready".
     */
    TuangouBean tuangouBean;
    /**
     * Stays null until the account response arrives; the confirm button does nothing and the "all"
     * button fills 0 while it is null.
     */
    AcctInfoBean acctinfo;
    public View clossweb;
    /**
     * The fragment's root view, kept so initwebview can look up the web overlay's views again
     * later.
     */
    View zongbuju;

    /**
     * Supplies an empty argument Bundle, so nothing in this class reads arguments.
     */
    public static MyZhuanranFragment22 getInstance() {
        MyZhuanranFragment22 fragment = new MyZhuanranFragment22();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Caches the root first, because initwebview looks up views through it.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        tv_quanbu = view.findViewById(R.id.tv_quanbu);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        et_renshuliang = view.findViewById(R.id.et_renshuliang);
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);

        // Hides the user section of the shared layout, which this screen does not use.
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The credited label starts at 0.00 until the watcher computes a value.
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换禾苗");
        tishi.setText("(提示：对应禾苗将转换成消费余额)");
        // Both requests are asynchronous, so the listeners below can fire before tuangouBean or
        // acctinfo is set and must guard against null.
        getConfig();
        getAcctInfoData();
        initwebview();

        et_shuliang.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty input, input that doesn't parse, or a config not yet loaded resets the
                // credited amount to 0.00.
                String mmone = "" + editable.toString().trim();
                if (!StringUtil.isEmpty(mmone) && tuangouBean != null) {
                    double mmonedouble;
                    try {
                        mmonedouble = Double.parseDouble(mmone);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // Converts the entered amount with the configured ratio. A ratio of 0 is
                    // treated as 1:1. Example: 5 at ratio 0.333 gives 1.665, truncated to 1.66.
                    double bili = Double.parseDouble(tuangouBean.getHemiao_trans_2_shop_points_ratio()) * 1.00;
                    if (bili == 0) {
                        bili = 1.0;
                    }
                    double crdouble = mmonedouble * bili;

                    // BigDecimal.valueOf goes through the double's decimal string. The result is
                    // printed as a double, so trailing zeros drop: 5 at ratio 0.5 gives 2.5,
                    // scaled to 2.50, shown as "2.5".
                    BigDecimal bigDecimalcr = BigDecimal.valueOf(crdouble);
                    double lixidouble = Double.parseDouble(bigDecimalcr.setScale(2, RoundingMode.DOWN).toString());
                    daozhang.setText("" + lixidouble);

                } else {
                    daozhang.setText("0.00");
                }

            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap on the same view id, so one press cannot start two
                // checks.
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                String money = "" + et_shuliang.getText();

                if (StringUtil.isEmpty(money)) {
                    toast("请输入转让禾苗");
                    return;
                }
                // Returns silently until both the config and the balance have loaded.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                double moneyD;
                try {
                    moneyD = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    toast("请输入转让禾苗");
                    return;
                }
                // A null minimum counts as 0. Integer.parseInt needs the configured minimum to be
                // a whole-number string.
                int min = Integer.parseInt(tuangouBean.getHemiao_trans_2_shop_points_min() == null ? "0" : tuangouBean.getHemiao_trans_2_shop_points_min());
                if (moneyD < min) {
                    toast("输入转让禾苗不能小于" + min);
                    return;
                }
                // Only the exact text "0" is caught here. A balance like "0.00" falls through to
                // the numeric check below, which rejects any positive amount.
                if (StringUtil.isEmpty(acctinfo.getHemiao_amt()) || acctinfo.getHemiao_amt().equals("0")) {
                    toast("禾苗不足");
                    return;
                }
                if (Double.parseDouble(acctinfo.getHemiao_amt()) < moneyD) {
                    toast("禾苗不足,转让失败");
                    return;
                }

                // An empty payword or the value "40" is treated as no secondary password set. The
                // user is offered Set2PasswordActivity, with the current payword passed in the
                // bundle.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "",
                            (layer, v1) -> {
                                layer.dismiss();
                                baseBundle.clear();
                                baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                            });
                    return;
                }

                // baseMap is shared with showdialog, so it is cleared before reuse. The raw field
                // text is sent as the value, and the server validates it under the
                // trans2ShopPoints scene.
                baseMap.clear();
                baseMap.put("scene", "trans2ShopPoints");
                baseMap.put("value", "" + et_shuliang.getText());
                ((PostRequest) OkGo.post(Const.Url.CentercheckValues).tag(this)
                        .params("parameter", GeneralUtil.encryptParams(baseMap))).execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        // Only code 200 opens the password dialog; any other code shows the server
                        // message and the flow stops.
                        if (response.code == 200) {
                            showdialog();
                        } else {
                            toast(response.message + "");
                        }
                    }
                });

            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills only the whole part of the balance, so 12.8 becomes 12. A missing account
                // or balance fills 0. Setting the text runs the watcher, which updates the
                // credited label.
                int wholeBalance = 0;
                String balance = acctinfo == null || acctinfo.getHemiao_amt() == null ? "" : acctinfo.getHemiao_amt();
                if (!StringUtil.isEmpty(balance)) {
                    wholeBalance = (int) Double.parseDouble("" + acctinfo.getHemiao_amt());
                }
                et_shuliang.setText("" + wholeBalance);
            }
        });
    }


    /***
     * 转让配置
     */
    public void getConfig() {
        ((PostRequest) OkGo.post(Const.Url.CK_CONFIG).tag(this))
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(final BaseResponse<TuangouBean> response) {
                        // With null data, tuangouBean stays null and the confirm button keeps
                        // returning early.
                        if (response.data != null) {
                            tuangouBean = response.data;
                            if (!"0".equals(tuangouBean.getHemiao_trans_2_shop_points_ratio()) &&
                                    tuangouBean.getHemiao_trans_2_shop_points_ratio() != null) {
                                zhuanransxf.setVisibility(View.VISIBLE);
                                zhuanransxf.setText("(禾苗1:" + tuangouBean.getHemiao_trans_2_shop_points_ratio() + "换消费余额)");
                            } else {
                                zhuanransxf.setVisibility(View.GONE);
                            }

                            String miao = "";
                            if (!"0".equals(tuangouBean.getHemiao_trans_2_shop_points_min()) &&
                                    tuangouBean.getHemiao_trans_2_shop_points_min() != null) {
                                miao = "最小值为" + response.data.getHemiao_trans_2_shop_points_min();
                            }
                            if (!"0".equals(tuangouBean.getHemiao_trans_2_shop_points_bei()) &&
                                    tuangouBean.getHemiao_trans_2_shop_points_bei() != null) {
                                miao = miao + "  必须是" + response.data.getHemiao_trans_2_shop_points_bei() + "整数倍";
                            }
                            if (StringUtil.isEmpty(miao)) {
                                et_shuliang.setHint("请输入禾苗");
                            } else {
                                et_shuliang.setHint("请输入禾苗(" + miao + ")");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Stores the account info and shows the hemiao balance, printing 0 when the field is empty.
     * Both the confirm checks and the "all" button read this balance.
     */
    private void getAcctInfoData() {
        ((PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this)).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(final BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    keyong.setText("禾苗：" + (TextUtils.isEmpty(response.data.getHemiao_amt()) ? "0" : response.data.getHemiao_amt()) + "");
                }
            }
        });
    }


    /**
     * Opens the confirmation layer, showing the entered amount and the credited amount read from
     * the labels at that moment. Confirming stores the entered password and opens the verification
     * page. The password is not sent here; it waits in erjipassword until checkRImageCode.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
                    // The amounts go into HTML markup, so Html.fromHtml renders them in the
                    // coloured font tags.
                    String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 禾苗兑换消费余额 ，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
                    TextView pupBuyTitle = (TextView) layer.getView(R.id.pupBuyTitle);
                    TextView et_pass_phone = (TextView) layer.getView(R.id.et_pass_phone);
                    ((TextView) layer.getView(R.id.puptitle)).setText("兑换消费余额");
                    pupBuyTitle.setText(Html.fromHtml(message));
                    layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.queding).setOnClickListener(v -> {
                        // A positive keyboard height means the soft keyboard is open, so it is
                        // toggled closed before the overlay appears.
                        if (get_keyHeight() > 0) {
                            InputMethodManager inputmanager2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        if (StringUtil.isEmpty("" + et_pass_phone.getText())) {
                            toast("请输入二级密码");
                            return;
                        }
                        erjipassword = "" + et_pass_phone.getText();
                        // Shows the web overlay first, so the verification page is visible while
                        // it loads.
                        weblayout.setVisibility(View.VISIBLE);
                        baseMap.clear();
                        baseMap.put("scene", "verify_pay_word");
                        try {
                            String parameter = GeneralUtil.encryptParams(baseMap);
                            // The encrypted parameter is URL-encoded because it goes into a query
                            // string.
                            parameter = URLEncoder.encode(parameter, "utf-8");
                            testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The layer is dismissed even when encoding fails, in which case no page
                        // loads and the overlay stays open until closed.
                        layer.dismiss();
                    });
                }
        );
    }

    /**
     * Same flow as showdialog, with a shorter title and the activity as context.
     */
    public void showdialog2() {
        AnyLayerUtils.showBindCenterAnyLayer(getActivity(), R.layout.pup_zhuanran2, true, layer -> {
                    String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 禾苗兑换消费余额 ，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
                    TextView pupBuyTitle = (TextView) layer.getView(R.id.pupBuyTitle);
                    TextView et_pass_phone = (TextView) layer.getView(R.id.et_pass_phone);
                    ((TextView) layer.getView(R.id.puptitle)).setText("兑换");
                    pupBuyTitle.setText(Html.fromHtml(message));
                    layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.queding).setOnClickListener(v -> {
                        if (get_keyHeight() > 0) {
                            InputMethodManager inputmanager2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        if (StringUtil.isEmpty("" + et_pass_phone.getText())) {
                            toast("请输入二级密码");
                            return;
                        }
                        erjipassword = "" + et_pass_phone.getText();
                        weblayout.setVisibility(View.VISIBLE);
                        baseMap.clear();
                        baseMap.put("scene", "verify_pay_word");
                        try {
                            String parameter = GeneralUtil.encryptParams(baseMap);
                            parameter = URLEncoder.encode(parameter, "utf-8");
                            testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        layer.dismiss();
                    });
                }
        );
    }

    /**
     * Prepares the web overlay used for verification. The close button hides it, the settings fit
     * the page to the screen and skip the cache, and the JavaScript bridge lets the page hand its
     * result back.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                weblayout.setVisibility(View.GONE);
            }
        });
        ((TextView) zongbuju.findViewById(R.id.webtitle)).setText("兑换消费余额");
        // Re-reads the overlay views from the root, giving the same instances findViewByViewId
        // cached.
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
            testWebview.getSettings().setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题,缩放至屏幕的大小
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
            // Loading every link in this same WebView keeps navigation inside the overlay, so the
            // page and its bridge stay together.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page calls the bridge under the name "testInterface", and only its getSlideData
            // method is annotated for JavaScript.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }


    /**
     * Receives the verification result that the page posts as a JSON string.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println("" + slideData);
            // JavaScript bridge calls arrive on a WebView background thread, so the work is posted
            // to the UI thread before any views are touched.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });

        }
    }

    /**
     * Builds the transfer request from the stored password, the current amount text and five
     * fields of the page's JSON. The shared baseMap is not used, so its earlier contents stay
     * untouched.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();  //创建JSON解析器
        // Gson throws if slideData is not valid JSON or not a JSON object.
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        Map hashMapc = new HashMap();
        hashMapc.put("payword", erjipassword);
        hashMapc.put("amount", "" + et_shuliang.getText());
        // object.get returns a JsonElement, or null when the key is missing, so these map values
        // are elements rather than plain strings.
        hashMapc.put("scene", object.get("scene"));
        hashMapc.put("nc_token", object.get("nc_token"));
        hashMapc.put("sessionid", object.get("sessionid"));
        hashMapc.put("appkey", object.get("appkey"));
        hashMapc.put("sig", object.get("sig"));

        ((PostRequest) OkGo.post(Const.Url.accttrans2ShopPoints).tag(this).params("parameter", GeneralUtil.encryptParams(hashMapc))).execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 counts as success, which shows a toast and closes the host
                // activity. Any other code leaves the screen open with no message from this
                // callback.
                if (response.code == 200) {
                    //兑换成功
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });

    }

}
