/*
 * Converts consumption points into KC tokens. On setup it fetches the account balance and the
 * conversion config, then recomputes the estimated received amount as the user types. Confirm
 * checks the amount against the configured minimum and the balance, requires a secondary password
 * and asks for it in a dialog. Submitting the dialog stores the password and opens a slider
 * verification page in a WebView. The page calls back through a JavaScript bridge, and that
 * result, the password and the amount are posted to the conversion endpoint. tuangouBean and
 * tuangZhinfo are filled asynchronously and stay null until their requests succeed.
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
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 消费积分转换成kc通证
 */
public class MyZhuanranFragment15 extends BaseFragment {
    /**
     * Conversion config from getConfig, holding the fee ratio and the minimum amount as strings;
     * null until that request succeeds.
     */
    TuangouBean tuangouBean;
    View zongbuju;//总布局
    EditText et_shuliang;
    TextView keyong;//可用积分
    TextView daozhang;//预计到账
    TextView zhuanrantytle;//转换积分数量标题
    TextView zhuanransxf;//手续费
    /**
     * WebView showing the slider page inside weblayout, the overlay that the confirm dialog shows
     * and that the close button or the slider callback hides.
     */
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    TextView tishi;//提示
    Button tv_queren;
    /**
     * Account info from getZhuaninfo; its cash points amount is the balance used by the confirm
     * checks and the all button.
     */
    AcctInfoBean tuangZhinfo;
    /**
     * Secondary password typed in the confirm dialog, held here until the slider callback sends it
     * in checkRImageCode.
     */
    public String erjipassword;
    TextView tv_quanbu;

    /**
     * Builds the fragment with an empty argument Bundle.
     */
    public static MyZhuanranFragment15 getInstance() {
        MyZhuanranFragment15 fragment = new MyZhuanranFragment15();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        // The root view is kept so initwebview can look up the overlay views again.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);
        tishi = view.findViewById(R.id.tishi);
        tv_quanbu = view.findViewById(R.id.tv_quanbu);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换消费积分数量");
        tishi.setText("(提示：对应消费积分数量将转到KC通证账户)");
        // Both requests are asynchronous, so until they return, typing shows 0.00 and confirm
        // stops silently after its input checks.
        getZhuaninfo();
        getConfig();
        initwebview();
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text or missing config shows 0.00, and text that does not parse, such as
                // "1.2.3", also falls back to 0.00.
                String jifenstr = "" + editable.toString().trim();
                if (!StringUtil.isEmpty(jifenstr) && tuangouBean != null) {
                    double jifenjine;
                    try {
                        jifenjine = Double.parseDouble(jifenstr);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The fee is the amount times the configured percentage over 100. For 1000
                    // points at a ratio of "5", the fee is 50 and the amount received is 950.
                    // Until getConfig has filled the config, it shows "0.00".
                    double zrmoney = 1.0 * jifenjine * Double.parseDouble(tuangouBean.getAcct_cash_points_2_cash_coupon_fee_ratio()) / 100;
                    // The fee is truncated, not rounded, to two decimals: 11 points at a ratio of
                    // "0.5" gives a raw fee of 0.055, kept as 0.05, so the received amount is 11
                    // minus 0.05.
                    BigDecimal bd_day_roi_amt = BigDecimal.valueOf(zrmoney);
                    bd_day_roi_amt = bd_day_roi_amt.setScale(2, RoundingMode.DOWN);
                    String chuli_day_roi = bd_day_roi_amt.toString() + "";
                    double zhinamount = jifenjine - Double.parseDouble(chuli_day_roi);
                    // The difference is shown as a raw double with no formatting, so 1000 minus
                    // 50.0 displays as 950.0.
                    daozhang.setText("" + zhinamount);
                } else {
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when checkDoubleClick reports a repeated click on this view.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String amount = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(amount)) {
                    toast("请输入转换消费积分数量");
                    return;
                }
                double zhineshu;
                try {
                    zhineshu = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    toast("请输入转换消费积分数量");
                    return;
                }
                if (tuangouBean == null || tuangZhinfo == null) {
                    return;
                }
                // The minimum is parsed with Integer.parseInt, so the config must send a whole
                // number.
                int zhuanrs = Integer.parseInt(tuangouBean.getAcct_cash_points_2_cash_coupon_min_amt());
                if (zhineshu < zhuanrs) {
                    toast("输入转换消费积分数量不能小于" + zhuanrs);
                    return;
                }
                // An empty balance or exactly "0" is rejected here; a balance such as "0.00"
                // passes and is caught by the comparison below.
                if (StringUtil.isEmpty(tuangZhinfo.getCash_points_amt()) ||
                        tuangZhinfo.getCash_points_amt().equals("0")
                ) {
                    toast("可用消费积分数量不足");
                    return;
                }
                if (Double.parseDouble(tuangZhinfo.getCash_points_amt()) < zhineshu) {
                    toast("可用消费积分数量不足,转换失败");
                } else {
                    //判断二级密码是否设置
                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                        AnyLayerUtils.showSystemAnyLayer(mContext,
                                "您还未设置二级密码，是否去设置？", "", (layer1, view1) -> {
                                    layer1.dismiss();
                                    baseBundle.clear();
                                    baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                    startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                });
                        return;
                    }
                    // Reached only when the amount is at least the minimum and no more than the
                    // balance.
                    showdialog();
                }
            }
        });
        tv_quanbu.setVisibility(View.VISIBLE);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the balance with its fraction dropped, so 12.75 becomes 12, and missing
                // account info gives 0. Setting the text fires the watcher, which updates the
                // estimate.
                String jifenstr = tuangZhinfo == null || tuangZhinfo.getCash_points_amt() == null ? "" : tuangZhinfo.getCash_points_amt();
                int amt_all = 0;
                if (!StringUtil.isEmpty(jifenstr)) {
                    double jifenjine = Double.parseDouble(jifenstr);
                    amt_all = (int) jifenjine;
                }
                et_shuliang.setText(amt_all + "");
            }
        });
    }

    public void getConfig() {
        // The result is shown as the fee ratio label and as the minimum in the input hint.
        PostRequest request1 = OkGo.post(Const.Url.CK_CONFIG).tag(this);
        request1.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_cash_points_2_cash_coupon_fee_ratio() + "%)");
                    et_shuliang.setHint("请输入转换消费积分数量(最小值为" + response.data.getAcct_cash_points_2_cash_coupon_min_amt() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void getZhuaninfo() {
        // Clears the shared baseMap; this request is posted without it.
        baseMap.clear();
        PostRequest request1 = OkGo.post(Const.Url.ACCT_INFO).tag(this);
        request1.execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    tuangZhinfo = response.data;
                    // An empty balance is displayed as 0, but tuangZhinfo keeps the empty value,
                    // which the confirm check then rejects.
                    String keuyongs = "可用消费积分数：" + (TextUtils.isEmpty(response.data.getCash_points_amt()) ? "0" : response.data.getCash_points_amt()) + "";
                    keyong.setText(keuyongs);
                }
            }
        });
    }


    //弹框提示
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            // The message repeats the entered amount and whatever estimate the watcher last put in
            // daozhang.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 消费积分转入成KC通证，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ？";
            TextView zhifupuptitle = layer.getView(R.id.pupBuyTitle);
            TextView phonenum = layer.getView(R.id.et_pass_phone);
            zhifupuptitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                if (get_keyHeight() > 0) {//不为0表示输入法是弹出状态
                    InputMethodManager s = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    s.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The field named et_pass_phone holds the secondary password, as the toast below
                // and the assignment to erjipassword show.
                String phone = "" + phonenum.getText();
                if (StringUtil.isEmpty(phone)) {
                    toast("请输入二级密码");
                } else {
                    // Stored for checkRImageCode, which runs later from the slider callback.
                    erjipassword = phone;
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    // The slider page gets the scene encrypted by GeneralUtil and URL-encoded as
                    // its single parameter query value; the dialog is dismissed whether or not the
                    // encoding succeeds.
                    baseMap.put("scene", "verify_pay_word");
                    String parameter;
                    try {
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }
            });
        });
    }


    //初始化滑块
    public void initwebview() {
        // Closing the overlay hides the slider without submitting anything.
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView tvwebtitle = zongbuju.findViewById(R.id.webtitle);
        tvwebtitle.setText("消费积分转换");
        // These lookups repeat those in findViewByViewId against the same root view.
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);

        // Without the WebView, no settings or bridge are installed and the slider callback cannot
        // arrive.
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links load inside the WebView only for http or https on the slider page's
                    // host. Every other link goes nowhere, because true is returned in both cases.
                    if (isSliderPageUrl(url)) {
                        view.loadUrl(url);   //在当前的webview中跳转到新的url
                    }
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本
            // Page scripts reach getSlideData through this bridge once JavaScript is enabled.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");  //js通过testInterface这个名字调用testJsInterface里的方法

        }
    }

    /**
     * Only scheme and host are compared, ignoring path and port: https on the same host as
     * SEND_SMSHTML passes, while a custom scheme, null or another host fails.
     */
    private boolean isSliderPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        String scheme = target.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http"))) {
            return false;
        }
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost());
    }

    /**
     * Bridge methods run on a WebView background thread, so getSlideData posts its work through
     * weblayout to the UI thread before touching views or starting the request.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    //滑块成功回调
    public void checkRImageCode(String slideData) {
        // slideData must be a JSON object. Any of the five slider fields that are missing go into
        // the request as null.
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(slideData).getAsJsonObject();
        // The raw map mixes String values with Gson JsonElement values for the five slider fields.
        HashMap treemap = new HashMap<>();
        treemap.put("payword", erjipassword);
        // The amount is read from the field again at submit time, so it reflects edits made after
        // the confirm checks.
        treemap.put("amt", et_shuliang.getText() + "");
        treemap.put("scene", jsonObject.get("scene"));
        treemap.put("nc_token", jsonObject.get("nc_token"));
        treemap.put("sessionid", jsonObject.get("sessionid"));
        treemap.put("appkey", jsonObject.get("appkey"));
        treemap.put("sig", jsonObject.get("sig"));
        PostRequest request = OkGo.post(Const.Url.switchCashPoints2CashCoupon).tag(this);
        String params = GeneralUtil.encryptParams(treemap);
        // The whole map is encrypted into one parameter field.
        request.params("parameter", params);
        request.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 shows the success toast and finishes the host activity; nothing
                // further happens here for other codes.
                if (response.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }
        });
    }


}
