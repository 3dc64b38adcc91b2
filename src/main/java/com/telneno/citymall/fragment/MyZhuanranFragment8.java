/*
 * Lets the user transfer an amount from their balance to a receiver entered in a text field, with
 * a live preview of what arrives after a percentage fee. At start, two asynchronous requests fill
 * tuangouBean (minimum amount and fee ratio) and acctinfo (balance). The text watcher and the
 * confirm button act only once both are present. Confirm checks the input, the minimum, the
 * balance and that a pay word is set, then opens a dialog that takes the second-level password and
 * loads a verification page into the overlay WebView. That page calls getSlideData through the
 * JavaScript bridge, and checkRImageCode then posts the transfer using the stored password, the
 * form fields as they are at that moment and the tokens the page returned.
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

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MyZhuanranFragment8 extends BaseFragment {

    View zongbuju;
    TextView tishi, keyong, daozhang, zhuanrantytle, zhuanransxf;
    EditText et_shuliang, et_renshuliang;
    Button tv_queren;
    /**
     * Filled by getConfig and null until that request succeeds; the fee preview and the confirm
     * button both depend on it.
     */
    TuangouBean tuangouBean;
    /**
     * Filled by getAcctInfoData; its balance string is the limit the confirm handler checks
     * against.
     */
    AcctInfoBean acctinfo;
    public View weblayout, clossweb;
    public WebView testWebview;
    /**
     * Set when the dialog is confirmed and read later by checkRImageCode, after the dialog is
     * gone, which is why it lives in a field.
     */
    public String erjipassword;

    public static MyZhuanranFragment8 getInstance() {

        MyZhuanranFragment8 fragment = new MyZhuanranFragment8();
        Bundle bundle = new Bundle();

        // The arguments bundle carries no entries.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        zongbuju = view;
        et_shuliang = zongbuju.findViewById(R.id.et_shuliang);
        tishi = zongbuju.findViewById(R.id.tishi);
        keyong = zongbuju.findViewById(R.id.keyong);
        daozhang = zongbuju.findViewById(R.id.daozhang);
        et_renshuliang = zongbuju.findViewById(R.id.et_renshuliang);
        zhuanrantytle = zongbuju.findViewById(R.id.zhuanrantytle);
        zhuanransxf = zongbuju.findViewById(R.id.zhuanransxf);
        testWebview = zongbuju.findViewById(R.id.webview);
        weblayout = zongbuju.findViewById(R.id.weblayout);
        clossweb = zongbuju.findViewById(R.id.clossweb);
        tv_queren = zongbuju.findViewById(R.id.tv_queren);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让贸易补贴数量");
        tishi.setText("(提示：对应贸易补贴数量将转让到对方账户)");
        // Both requests are asynchronous, so tuangouBean and acctinfo can still be null when the
        // user starts typing or taps confirm.
        getConfig();
        getAcctInfoData();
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
                String shuliang = editable.toString().trim()+"";
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null){
                    double amount;
                    try {
                        amount = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    double ratio = Double.parseDouble(tuangouBean.getAcct_means_froze_4_trans_other_fee_ratio());
                    // The fee is the amount times the percentage ratio from config. For example,
                    // amount 100 at ratio "5" gives a fee of 5.00, so the arriving amount is 95.0.
                    // Until getConfig has filled tuangouBean, or while the field doesn't parse, it
                    // shows "0.00".
                    double fee = 1.00*amount*ratio/100;
                    // Truncates rather than rounds: amount 10 at ratio "3.33" gives 0.333, cut to
                    // 0.33, so 9.67 is shown as arriving.
                    BigDecimal decimal = BigDecimal.valueOf(fee).setScale(2, RoundingMode.DOWN)	;
                    fee = Double.parseDouble(decimal.toString());
                    double shiji = amount-fee;
                    daozhang.setText(shiji+"");
                }else{
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If ListenerUtils.checkDoubleClick returns false for this view id, the handler
                // stops before any check runs.
                if (!ListenerUtils.checkDoubleClick(v.getId())){
                    return;
                }
                String receive_phone = et_renshuliang.getText()+"";
                if (StringUtil.isEmpty(receive_phone)){
                    toast("请输入收款人信息");
                    return;
                }
                String maxprice=et_shuliang.getText()+"";
                if (StringUtil.isEmpty(maxprice)){
                    toast("请输入转让贸易补贴数量");
                    return;
                }
                // Returns without a message while either request has not yet delivered its data.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(maxprice);
                } catch (NumberFormatException e) {
                    toast("请输入转让贸易补贴数量");
                    return;
                }
                // The minimum is an integer string from config, compared against a double, so with
                // min 100 an entry of 99.5 is rejected and 100 passes.
                int min = Integer.parseInt(tuangouBean.getAcct_means_froze_4_trans_other_min_amt());
                if (amount<min){
                    toast("输入转让贸易补贴数量不能小于"+min);
                    return;
                }
                // An empty balance or exactly "0" gets its own message; a value such as "0.00"
                // passes here and is caught by the numeric comparison below for any positive
                // amount.
                if (StringUtil.isEmpty(acctinfo.getMeans_froze_amt())||acctinfo.getMeans_froze_amt().equals("0")){
                    toast("贸易补贴数量不足");
                    return;
                }
                if (Double.parseDouble(acctinfo.getMeans_froze_amt())<amount){
                    toast("贸易补贴数量不足,转让失败");
                    return;
                }
                // Either an empty pay word or the string "40" leads to the prompt, which opens
                // Set2PasswordActivity with that value in baseBundle; the transfer stops here
                // either way.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")){
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v1) -> {
                        layer.dismiss();
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });

                    return;
                }

                // The transfer is not sent here; it is sent from checkRImageCode after the dialog
                // and the web page have both completed.
                showdialog();



            }
        });
    }


    /**
     * On success, shows the minimum in the amount hint and the ratio as a percent label; if data
     * is null, the preview stays at "0.00" and confirm does nothing.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> baseResponse) {
                        if (baseResponse.data != null) {
                            tuangouBean = baseResponse.data;
                            et_shuliang.setHint("请输入贸易补贴数量(最小值为" + baseResponse.data.getAcct_means_froze_4_trans_other_min_amt() + ")");
                            zhuanransxf.setText("(手续费："+tuangouBean.getAcct_means_froze_4_trans_other_fee_ratio()+"%)");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Shows the balance as "0" when its field is empty, while acctinfo keeps the raw value for the
     * checks in the confirm handler.
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> baseResponse) {
                        if (baseResponse.data != null) {
                            acctinfo = baseResponse.data;
                            String maxzhuanrang = TextUtils.isEmpty(baseResponse.data.getMeans_froze_amt()) ? "0" : baseResponse.data.getMeans_froze_amt();
                            keyong.setText("可用贸易补贴：" + maxzhuanrang + "");
                        }
                    }
                });
    }

    public void showdialog() {

        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // Reads the amount, receiver and arriving-amount views as they are when the dialog
            // opens, so the message matches the watcher's latest preview.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 贸易补贴转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);

            TextView puptitle = layer.getView(R.id.puptitle);

            puptitle.setText("贸易补贴转让");
            // Html.fromHtml renders the font tags so the three values appear in color.
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // When get_keyHeight reports a value above zero, toggleSoftInput is called with
                // HIDE_NOT_ALWAYS before the page loads.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String password = et_pass_phone.getText() + "";
                if (StringUtil.isEmpty(password)){
                    toast("请输入二级密码");
                    return;
                }
                erjipassword=et_pass_phone.getText() + "";
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared through the base fragment, so it is cleared first and the page
                // receives only the scene key.
                baseMap.clear();
                baseMap.put("scene","verify_pay_word");
                try {
                    // URL-encoding keeps the encrypted parameters intact as a single query value;
                    // Java requires every platform to support UTF-8.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap),"utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter="+parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Reached only when a password was entered; on empty input the dialog stays open
                // and shows a toast.
                layer.dismiss();
            });
        });

    }

    /**
     * Sets up the overlay: the close button hides it, JavaScript runs, and testJsInterface is
     * exposed to the page under the name testInterface.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())){
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView tv = zongbuju.findViewById(R.id.webtitle);
        tv.setText("贸易补贴转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true for every URL means the WebView never navigates on its own;
                    // only URLs with the same origin as SEND_SMSHTML are loaded, and the rest are
                    // dropped.
                    if (isSameOrigin(url, Const.Url.SEND_SMSHTML)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri origin = Uri.parse(base);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(origin.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(origin.getHost())
                && target.getPort() == origin.getPort();
    }

    public class testJsInterface {
        // Called from the slider verification page with its result as JSON
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Methods annotated with JavascriptInterface run on a WebView background thread, so
            // the view work is posted to the UI thread through weblayout.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Takes the receiver and amount from the fields as they are now, plus the password saved when
     * the dialog was confirmed. json.get puts JsonElement values, not strings, into the map, and a
     * key missing from the page's JSON adds null.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();// 创建json解析器
        JsonObject json = parser.parse(slideData).getAsJsonObject();
        Map<String, Object> imap = new HashMap<>();
        imap.put("username",et_renshuliang.getText()+"");
        imap.put("payword",erjipassword);
        imap.put("amt",et_shuliang.getText()+"");
        imap.put("scene",json.get("scene"));
        imap.put("nc_token",json.get("nc_token"));
        imap.put("sessionid",json.get("sessionid"));
        imap.put("appkey",json.get("appkey"));
        imap.put("sig",json.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.CK_DONGJIEZDONGZJ)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(imap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> data) {
                        // The success toast and finishing the host activity happen only when code
                        // is 200.
                        if (data.code==200){
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });

    }

    /**
     * There is no presenter; every request goes through OkGo directly, tagged with this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
