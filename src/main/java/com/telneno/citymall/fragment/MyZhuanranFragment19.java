/*
 * Lets the user move part of an account balance to a recipient typed into a text field, after a
 * password step and a web-page verification. On setup, getConfig and getAcctInfoData post two
 * requests whose callbacks fill tuangouBean (fee ratio, minimum amount) and acctinfo (available
 * balance); the confirm click does nothing until both have arrived. The amount watcher trims input
 * to two decimals and shows the fee and the total deduction. Confirming validates the fields, then
 * showdialog stores the password in erjipassword and loads a verification page in the WebView.
 * That page calls testJsInterface.getSlideData, and checkRImageCode merges its JSON with
 * recipient, password and amount into one encrypted transfer request.
 */
package com.telneno.citymall.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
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
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyZhuanranFragment19 extends BaseFragment {

    EditText et_shuliang;
    TextView tishi;
    TextView tv_quanbu;
    TextView keyong;
    TextView daozhang;
    EditText et_renshuliang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    Button tv_queren;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    /**
     * Set only by the ACCT_INFO success callback. While it is null, the confirm click returns
     * without a message and the "all" button fills in 0.
     */
    AcctInfoBean acctinfo;
    /**
     * Written by the dialog's confirm button before the verification page loads, then read by
     * checkRImageCode. This field carries the password across the WebView round trip.
     */
    public String erjipassword;
    /**
     * Set only by the CK_CONFIG success callback. While it is null, the amount watcher shows
     * "0.00" and the confirm click returns silently.
     */
    TuangouBean tuangouBean;
    /**
     * Root view kept by findViewByViewId so that initwebview can look up views such as webtitle.
     * initwebview needs it set first, or findViewById is called on null.
     */
    View zongbuju;

    /**
     * The arguments Bundle is empty. The fragment reads nothing from it.
     */
    public static MyZhuanranFragment19 getInstance() {
        MyZhuanranFragment19 noticFragment = new MyZhuanranFragment19();
        Bundle bundle = new Bundle();
        noticFragment.setArguments(bundle);
        return noticFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        zongbuju=view;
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
    }

    /**
     * Both requests are fired here and may complete in either order. The listeners below check
     * tuangouBean and acctinfo for null instead of assuming an order.
     */
    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让消费余额数量");
        tishi.setText("(提示：对应消费余额数量将转让到对方账户)");
        getConfig();
        getAcctInfoData();
        initwebview();
        //设置小数点后两位方法
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts off any digit past the second decimal. For example, "12.345" has its dot at
                // index 2, and 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34".
                // The setText call runs the watcher again, but the new text passes every check, so
                // it does not loop.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor moves after it. substring(0) is the whole
                // trimmed text, so only an input of exactly one dot matches.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }
                // Stops a leading zero from being followed by another digit. "05" is cut back to
                // "0", while "0.5" is kept because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                String  s2 = s1+"";
                // Any text that doesn't parse as a double falls to the catch below, which resets
                // the label.
                if(!StringUtil.isEmpty(s2) && tuangouBean != null){
                    double shuliang;
                    try {
                        shuliang = Double.parseDouble(s2);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The fee ratio is a percentage and counts as 0 when null. tuangouBean is set
                    // only after the CK_CONFIG request succeeds; until then, or while the field
                    // doesn't parse, "0.00" is shown.
                    double jiaqian = Double.parseDouble(tuangouBean.getTrans_shop_points_fee_ratio()==null ? "0" : tuangouBean.getTrans_shop_points_fee_ratio());
                    // Example: a ratio of "5" and an amount of 12.34 give 0.617. ROUND_DOWN to two
                    // places gives a fee of 0.61.
                    double fee = jiaqian*1.0 * shuliang/ 100;
                    double roundedFee = Double.parseDouble(BigDecimal.valueOf(fee).setScale(2, BigDecimal.ROUND_DOWN).toString());
                    String shouxufei1 = "";
                    // A fee that rounds down to 0 leaves the fee label empty, so only the
                    // deduction is shown.
                    if (roundedFee > 0) {
                        shouxufei1 = "手续费："+roundedFee;
                    }
                    // BigDecimal.valueOf goes through the double's shortest string form, so 12.34
                    // + 0.61 prints as 12.95 with no binary noise. toPlainString keeps exponent
                    // notation out of the label.
                    String  shijishouru1 = "实际扣除："+BigDecimal.valueOf(roundedFee).add(BigDecimal.valueOf(shuliang)).toPlainString();
                    daozhang.setText(shouxufei1 + "   " + shijishouru1);
                }else{
                    daozhang.setText("0.00");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when ListenerUtils.checkDoubleClick returns true for this
                // view id.
                if (!ListenerUtils.checkDoubleClick(v.getId())) { return; }
                String renshuliang = ""+et_renshuliang.getText();
                if(StringUtil.isEmpty(renshuliang)){
                    toast("请输入收款人信息");
                    return;
                }
                String str = ""+et_shuliang.getText();
                if(StringUtil.isEmpty(str)){
                    toast("请输入转让消费余额数量");
                    return;
                }
                double shuliang;
                try {
                    shuliang = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    toast("请输入转让消费余额数量");
                    return;
                }
                // The checks run in this order: recipient, amount text, parse, loaded data,
                // minimum, balance, then password. Until both requests have succeeded, the click
                // ends here with no toast.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // A null minimum counts as 0. Example: with a minimum of "100", an amount of 99.5
                // is rejected.
                int minshuliang = Integer.parseInt(tuangouBean.getTrans_shop_points_min_amt()==null  ? "0" : tuangouBean.getTrans_shop_points_min_amt());
                if(shuliang < minshuliang){
                    toast("输入转让消费余额数量不能小于"+minshuliang);
                    return;
                }
                // The balance is compared as text here, so only an empty string or exactly "0" is
                // caught. Other zero forms are left to the numeric check below.
                if(StringUtil.isEmpty(acctinfo.getShop_points_amt()) || acctinfo.getShop_points_amt().equals("0")){
                    toast("消费余额数量不足");
                    return;
                }
                // Example: a balance of 50 and an amount of 60 are rejected. The comparison uses
                // the amount without the fee.
                double shuliang2 = Double.parseDouble(acctinfo.getShop_points_amt());
                if(shuliang2 < shuliang){
                    toast("消费余额数量不足,转让失败");
                    return;
                }
                // A password dialog opens only when the stored payword is non-empty and not "40".
                // Otherwise the user is offered Set2PasswordActivity, which receives the current
                // payword.
                if(!StringUtil.isEmpty(UserInfo.getInstance().getPayword()) && !UserInfo.getInstance().getPayword().equals("40")){
                    showdialog();
                }else{
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer2, v2) -> {
                        layer2.dismiss();
                        // The shared baseBundle is cleared so that extras put in it earlier are
                        // not passed along.
                        baseBundle.clear();
                        baseBundle.putString("payword",UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                }
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount with the whole-number part of the balance: "123.45" becomes
                // 123, and no loaded balance gives 0. setText fires the amount watcher, so the fee
                // line updates too.
                int keyongshuliang = 0;
                if(acctinfo != null && !StringUtil.isEmpty(acctinfo.getShop_points_amt())){
                    double k = Double.parseDouble(""+acctinfo.getShop_points_amt());
                    keyongshuliang = (int) k;
                }
                et_shuliang.setText(""+keyongshuliang);
            }
        });
    }
    /**
     * The fee label is shown only when the ratio is non-null and not "0". The hint names the
     * minimum only under the same condition on the minimum. The request is tagged with this
     * fragment.
     */
    public void getConfig(){
        PostRequest postRequest = (PostRequest) OkGo.post(Const.Url.CK_CONFIG).tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>(){
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data!=null) {
                    tuangouBean = response.data;
                    if(!("0").equals(tuangouBean.getTrans_shop_points_fee_ratio()) && tuangouBean.getTrans_shop_points_fee_ratio()!=null){
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费："+tuangouBean.getTrans_shop_points_fee_ratio()+"%)");
                    }else{
                        zhuanransxf.setVisibility(View.GONE);
                    }
                    if(!("0").equals(tuangouBean.getTrans_shop_points_min_amt()) && tuangouBean.getTrans_shop_points_min_amt()!=null ){
                        et_shuliang.setHint("请输入消费余额数量"+"(最小值为"+response.data.getTrans_shop_points_min_amt()+")");
                    }else{
                        et_shuliang.setHint("请输入消费余额数量");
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
     * Stores the account in acctinfo and shows its balance, using "0" when the balance string is
     * empty.
     */
    private void getAcctInfoData() {
        PostRequest postRequest = (PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data!=null) {
                    acctinfo= response.data;
                    String total_points_amt = TextUtils.isEmpty(response.data.getShop_points_amt()) ? "0" : response.data.getShop_points_amt();
                    keyong.setText("消费余额："+total_points_amt+"");
                }
            }
        });
    }

    /**
     * The dialog text embeds the raw amount, the recipient and the current daozhang label, which
     * holds the fee and deduction line built by the amount watcher. Html.fromHtml renders the font
     * colour tags.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext,R.layout.pup_zhuanran2,true,layer -> {
            TextView t = (TextView)layer.getView(R.id.pupBuyTitle);
            TextView tel = (TextView)layer.getView(R.id.et_pass_phone);
            TextView puptitle = (TextView)layer.getView(R.id.puptitle);
            String message = "你确认将 <font color=\"#2a6a8f\">"+et_shuliang.getText()+"</font> 积分转让给 <font color=\"#2a6a8f\">"+et_renshuliang.getText()+"</font>，实际到账 <font color=\"#2a6a8f\">"+daozhang.getText()+"</font> ";
            puptitle.setText("积分转让");
            t.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v2 -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v2 -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v2 -> {
                // toggleSoftInput flips the keyboard's state, so it is only called when
                // get_keyHeight reports a positive height, which means the keyboard is open.
                if(get_keyHeight()>0){
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String value = ""+tel.getText();
                if (StringUtil.isEmpty(value)) {
                    toast("请输入二级密码");
                    return;
                }
                erjipassword = value;
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is cleared so the encrypted parameter holds only the scene key. The
                // result is URL-encoded and appended as the parameter query of SEND_SMSHTML.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    String parameter = GeneralUtil.encryptParams(baseMap);
                    String encodedParameter = URLEncoder.encode(parameter, "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter="+encodedParameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });
        });
    }

    /**
     * Sets up the verification overlay. The close button hides the layout, and pages load with a
     * wide viewport, overview mode and no cache.
     */
    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) { return; }
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView textView = zongbuju.findViewById(R.id.webtitle);
        textView.setText("积分转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if(testWebview!=null){
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links with the same host and scheme as SEND_SMSHTML load inside the WebView.
                    // Any other link goes to an ACTION_VIEW intent, and a missing handler is
                    // caught. Returning true stops the WebView from also loading the link itself.
                    if (isSmsPageUrl(url)) {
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
            // Page script reaches the testJsInterface instance through the name "testInterface",
            // and only its @JavascriptInterface method getSlideData is callable.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }
    /**
     * Host is compared without regard to case, and scheme is compared too; path, port and query
     * are ignored. A null url, or one with no host or scheme, gives false. So an http link fails
     * when SEND_SMSHTML uses https.
     */
    private boolean isSmsPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    public class testJsInterface {
        /**
         * WebView runs JavascriptInterface methods on its own background thread. The work is
         * posted to weblayout so it runs on the UI thread, where the EditTexts are read and the
         * overlay is hidden.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * slideData must be a JSON object, and five of its members are copied as JsonElement values.
     * Recipient and amount are read from the fields when the callback arrives, not when the dialog
     * was confirmed. The whole map is encrypted into one "parameter" form field.
     */
    public void checkRImageCode(String slideData){
        JsonParser parse =new JsonParser();
        JsonObject jsonObj = parse.parse(slideData).getAsJsonObject();
        HashMap map =new HashMap<>();
        map.put("in_tel",""+et_renshuliang.getText());
        map.put("payword",erjipassword);
        map.put("amount",""+et_shuliang.getText());
        map.put("scene",jsonObj.get("scene"));
        map.put("nc_token",jsonObj.get("nc_token"));
        map.put("sessionid",jsonObj.get("sessionid"));
        map.put("appkey",jsonObj.get("appkey"));
        map.put("sig",jsonObj.get("sig"));
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(Const.Url.acctshopPoints2Other).tag(this)).params("parameter", GeneralUtil.encryptParams(map), new boolean[0]);
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only a code of 200 shows the success toast and closes the hosting activity.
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
}
