/*
 * Transfers an amount of the account's dou balance to another user, judged by the fields shown and
 * the transfer request sent. initAllMembersView starts two asynchronous requests, so tuangouBean
 * (fee ratio and minimum) and acctinfo (balance) stay null until their responses arrive, and both
 * the amount watcher and the confirm button test for that. The confirm button validates the form
 * and opens a dialog that stores the second-level password in erjipassword and loads a
 * verification page into testWebview. That page calls getSlideData through the JavaScript bridge,
 * and checkRImageCode then sends recipient, password, amount and the page's verification fields in
 * one encrypted request, closing the activity on code 200.
 */
package com.telneno.citymall.fragment;

import android.content.ActivityNotFoundException;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MyZhuanranFragment9 extends BaseFragment {

    EditText et_renshuliang;
    EditText et_shuliang;
    TextView daozhang;
    /**
     * Filled in when the dialog is confirmed and read later by checkRImageCode, because the dialog
     * is already dismissed when the web page reports back.
     */
    public String erjipassword;
    /**
     * Transfer config from getConfig; it stays null until that response arrives, which is why the
     * watcher and the confirm button check it.
     */
    TuangouBean tuangouBean;
    /**
     * Root view of the fragment, kept so initwebview can look up the web title, the container and
     * the WebView beneath it.
     */
    View zongbuju;
    TextView tishi;
    TextView zhuanransxf;
    Button tv_queren;

    TextView zhuanrantytle;
    public WebView testWebview;

    /**
     * Overlay holding the WebView; it is made visible when the dialog's confirm starts
     * verification, and hidden by the close button or after the bridge callback.
     */
    public View weblayout;
    public View clossweb;
    TextView keyong;
    /**
     * Balance from getAcctInfoData; it is null until that response is stored.
     */
    AcctInfoBean acctinfo;


    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from its arguments.
     */
    public static MyZhuanranFragment9 getInstance() {
        MyZhuanranFragment9 sf = new MyZhuanranFragment9();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    protected void findViewByViewId(View view) {
        // initAllMembersView uses these fields directly, so this lookup has to run before it;
        // initwebview repeats the weblayout and testWebview lookups from zongbuju.
        zongbuju=view;
        et_shuliang=view.findViewById(R.id.et_shuliang);
        tishi=view.findViewById(R.id.tishi);
        keyong=view.findViewById(R.id.keyong);
        daozhang=view.findViewById(R.id.daozhang);
        et_renshuliang=view.findViewById(R.id.et_renshuliang);
        zhuanrantytle=view.findViewById(R.id.zhuanrantytle);
        zhuanransxf=view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren=view.findViewById(R.id.tv_queren);

    }


    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让可用方豆数量");
        tishi.setText("(提示：对应可用方豆数量将转让到对方账户)");
        // Both requests are asynchronous, so the watcher and the button below can run before
        // either result is stored.
        getConfig();
        getAcctInfoData();
        initwebview();
        et_shuliang.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                //获取输入框中的值
                String shuliang = s.toString().trim() + "";
                // An empty field, one that doesn't parse, or a config not yet loaded shows "0.00"
                // instead of computing.
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null) {

                    double shul;
                    try {
                        shul = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The fee is the amount times the config ratio as a percentage, truncated to
                    // two decimals and then subtracted: amount 200 with ratio "1.25" gives fee 2.5
                    // and shows 197.5. The result is printed as a double, so 197.5 is shown rather
                    // than 197.50.
                    double shouxufei = 1.0 * shul * Double.parseDouble(tuangouBean.getAcct_dou_4_trans_other_fee_ratio()) / 100;
                    // BigDecimal.valueOf works from the double's shortest decimal string, so the
                    // truncation acts on the digits a user would see rather than on the binary
                    // expansion.
                    BigDecimal feeValue = BigDecimal.valueOf(shouxufei);
                    double shouxufei2 = feeValue.setScale(2, RoundingMode.DOWN).doubleValue();//保留两位小数，并且去掉小数位后面的数字
                    double daozhangshul = shul - shouxufei2;
                    daozhang.setText("" + daozhangshul);
                } else {
                    daozhang.setText("0.00");
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order, and each failure shows a toast and stops:
                // recipient, amount present and numeric, config and balance loaded, minimum,
                // balance, then password status.
                if (StringUtil.isEmpty(et_renshuliang.getText() + "")) {
                    toast("请输入收款人信息");
                    return;
                }
                String shuliang = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转让可用方豆数量");
                    return;
                }
                double shuliangs;
                try {
                    shuliangs = Double.parseDouble(shuliang);
                } catch (NumberFormatException e) {
                    toast("请输入转让可用方豆数量");
                    return;
                }
                // The button does nothing, with no message, until both startup requests have
                // stored their results.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // The minimum is parsed as an integer and compared with the typed double: with
                // minimum 10, an amount of 9.5 is rejected and 10 passes.
                int minshuliang = Integer.parseInt(tuangouBean.getAcct_dou_4_trans_other_min_amt());
                if (shuliangs < minshuliang) {
                    toast("输入转让可用方豆数量不能小于" + minshuliang);
                    return;
                }
                // An empty balance or the exact string "0" is rejected here; any other balance
                // text goes on to the numeric comparison below.
                if (StringUtil.isEmpty(acctinfo.getDou()) || acctinfo.getDou().equals("0")) {
                    toast("可用方豆数量不足");
                    return;
                }
                if (Double.parseDouble(acctinfo.getDou()) < shuliangs) {
                    toast("可用方豆数量不足,转让失败");
                    return;
                }
                //是否认证支付二级密码
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    // When the stored payword is empty or "40", this prompt leads to
                    // Set2PasswordActivity with that stored value in the extras, and the transfer
                    // dialog is not opened.
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v1) -> {
                        layer.dismiss();
                                //去设置
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                   return;
                }
                showdialog();
            }
        });

    }

    public void getConfig() {
        // The response is stored in tuangouBean, and its fee ratio and minimum are written into
        // the labels; a response without data leaves the earlier value, which is null at startup.
        PostRequest postRequest = OkGo.post(Const.Url.CK_CONFIG);
        postRequest.tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_dou_4_trans_other_fee_ratio() + "%)");
                    et_shuliang.setHint("请输入可用方豆数量(最小值为" + response.data.getAcct_dou_4_trans_other_min_amt() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void getAcctInfoData() {
        PostRequest postRequest = OkGo.post(Const.Url.ACCT_INFO);
        postRequest.tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (null != response.data) {
                    acctinfo = response.data;
                    // An empty balance string is shown as "0".
                    keyong.setText("可用方豆："+(TextUtils.isEmpty(response.data.getDou())?"0":response.data.getDou()) + "");
                }

            }
        });

    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            // The message embeds the current field texts, including the preview in daozhang, so it
            // matches what the watcher last computed; Html.fromHtml renders the font colour tags.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 可用方豆转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("可用方豆转让");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v1 -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v1 -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(v1 -> {
                // The soft keyboard is hidden only when get_keyHeight reports it open, since
                // toggleSoftInput would otherwise show it.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    //隐藏软件盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                    toast("请输入二级密码");
                    return;
                }
                erjipassword  = et_pass_phone.getText() + "";
                weblayout.setVisibility(View.VISIBLE);
                // The shared baseMap is cleared so that only the scene key is encrypted into the
                // page URL, and the result is URL-encoded for the query string.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });
        });
    }

    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weblayout.setVisibility(View.GONE);
            }
        });
        ((TextView)zongbuju.findViewById(R.id.webtitle)).setText("可用方豆转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        // Settings and the bridge are applied only when the layout contains the WebView.
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                // Links with the same scheme and host as SEND_SMSHTML load in this WebView; other
                // links go to an external ACTION_VIEW handler, and a missing handler is only
                // logged. Returning true in both cases stops the WebView from also loading the
                // link itself.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isPageHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;

                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Exposes testJsInterface to page JavaScript under the name "testInterface";
            // JavaScript is enabled on the line above so the page can call it.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Compares scheme and host case-insensitively against SEND_SMSHTML and ignores path and port.
     * A null url, or a base URL without host or scheme, gives false. For example, an https link to
     * the same host on another path matches, while the same host over http does not.
     */
    private static boolean isPageHost(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    //数据回传给服务器
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {

            // Bridge methods run on a WebView background thread, so the work is posted to the UI
            // thread through weblayout before any views are touched.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    public void checkRImageCode(String slideData) {
        JsonParser parser=new JsonParser();
        // slideData must parse as a JSON object; each verification field is copied as a
        // JsonElement under the same key, and a key that is missing stores null.
        JsonObject obj=parser.parse(slideData).getAsJsonObject();
        Map<String, Object> parammaps = new HashMap<String, Object>();
        // Recipient and amount are read from the fields when the callback runs, not when the
        // dialog was confirmed.
        parammaps.put("username", et_renshuliang.getText()+"");
        parammaps.put("payword", erjipassword);
        parammaps.put("amt",et_shuliang.getText()+"");
        parammaps.put("scene", obj.get("scene"));
        parammaps.put("nc_token", obj.get("nc_token"));
        parammaps.put("sessionid", obj.get("sessionid"));
        parammaps.put("appkey",obj.get("appkey"));
        parammaps.put("sig", obj.get("sig"));
        PostRequest postRequest = OkGo.post(Const.Url.TRANSDOU);
        postRequest.tag(this)
                .params("parameter", GeneralUtil.encryptParams(parammaps));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {

                // Only code 200 shows the success toast and closes the hosting activity; other
                // codes do nothing here.
                if (response.code == 200) {
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
