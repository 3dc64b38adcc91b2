/*
 * Lets the user transfer part of their reward balance to another account, named by the recipient
 * text they enter. On start it requests the transfer config (fee percentage and minimum) and the
 * account balance; both responses arrive asynchronously into tuangouBean and acctinfo, and until
 * then the amount preview stays at "0.00" and confirm does nothing. Confirm validates the input
 * and opens a dialog for the second-level password, which stores it and loads a
 * slider-verification page in the embedded WebView. That page calls back through the JavaScript
 * bridge with verification JSON, which checkRImageCode combines with amount, recipient and
 * password into one encrypted transfer request.
 */
package com.telneno.citymall.fragment;

import android.content.ActivityNotFoundException;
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
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 奖励余额转让
 * */
public class MyZhuanranFragment20 extends BaseFragment {

    /**
     * Overlay around the verification WebView; shown once a password is accepted, hidden by its
     * close button or after the bridge callback.
     */
    public View weblayout;
    public WebView testWebview;
    public View clossweb;
    EditText et_shuliang;
    TextView tishi;
    TextView keyong;
    TextView daozhang;
    TextView tv_quanbu;
    EditText et_renshuliang;
    Button tv_queren;
    View zongbuju;
    /**
     * Transfer config from getConfig, null until that response arrives; its ratio is a percentage
     * and its minimum a decimal string.
     */
    TuangouBean tuangouBean;
    TextView zhuanrantytle,zhuanransxf;
    /**
     * Account data from getAcctInfoData; its balance string is read by the confirm and all
     * buttons.
     */
    AcctInfoBean acctinfo;
    /**
     * Password typed in the confirm dialog, held until checkRImageCode sends it with the transfer.
     */
    public String erjipassword;
    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it here.
     */
    public static MyZhuanranFragment20 getInstance() {
        MyZhuanranFragment20 recordFragment = new MyZhuanranFragment20();
        Bundle bundle = new Bundle();
        recordFragment.setArguments(bundle);
        return recordFragment;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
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
        // Root view kept so initwebview can look up the WebView title and container later.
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
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让奖励余额数量");
        tishi.setText("(提示：对应奖励余额数量将转让到对方账户)");
        // Both requests are asynchronous, so the listeners set below must cope with tuangouBean
        // and acctinfo still being null.
        getConfig();
        getAcctInfoData();
        initwebview();
        // Digits with one decimal point; the watcher below further limits the text to two decimal
        // places.
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off, e.g. "12.345" becomes
                    // "12.34" with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone point gets a leading zero: "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }
                // A leading zero not followed by a point collapses the text to that zero, e.g.
                // "05" becomes "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim() + "";
                String daozh = "";
                if (!StringUtil.isEmpty(money) && tuangouBean != null) {
                    double dou;
                    try {
                        dou = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The ratio is a percentage of the amount, and a null ratio means no fee.
                    double ratio = Double.parseDouble(tuangouBean.getBalance2_trans_2_other_ratio() == null ? "0" : tuangouBean.getBalance2_trans_2_other_ratio());
                    double fee = 1.0 * (dou * ratio) / 100;
                    // The fee rounds toward zero at two decimals: 33.33 at a 3% ratio gives about
                    // 0.9999, shown as 0.99.
                    fee = Double.parseDouble(BigDecimal.valueOf(fee).setScale(2, RoundingMode.DOWN).toString());

                    String fei = "";
                    // With a zero fee only the deducted total is shown, still after the three
                    // spaces.
                    if (fee > 0) {
                        fei = "手续费：" + fee;
                    }

                    // The total deducted is amount plus fee through BigDecimal, e.g. 100 at 5%
                    // gives "手续费：5.0   实际扣除：105.0".
                    String shiji = "实际扣除：" + BigDecimal.valueOf(dou).add(BigDecimal.valueOf(fee)).toPlainString();
                    daozh = fei + "   " + shiji;
                }else {
                    // An empty field, one that doesn't parse, or a config not yet loaded shows
                    // "0.00". The confirm dialog later quotes this text as the amount received.
                    daozh = "0.00";
                }

                daozhang.setText(daozh);
            }
        });
        //确认
        tv_queren.setOnClickListener(v -> {
            // Ignores rapid repeat taps on this button.
            if (!ListenerUtils.checkDoubleClick(v.getId()))
                return;
            String renshuliang = et_renshuliang.getText() + "";
            if (StringUtil.isEmpty(renshuliang)) {
                toast("请输入收款人信息");
                return;
            }
            String shuliang = et_shuliang.getText() + "";
            if (StringUtil.isEmpty(shuliang)) {
                toast("请输入转让奖励余额数量");
                return;
            }
            double shuliangdouble;
            try {
                shuliangdouble = Double.parseDouble(shuliang);
            } catch (NumberFormatException e) {
                toast("请输入转让奖励余额数量");
                return;
            }
            // Without config or account data the click ends here with no message.
            if (tuangouBean == null || acctinfo == null) {
                return;
            }
            // The minimum is parsed as a decimal number; a null minimum counts as 0.
            double qitashuliang = Double.parseDouble(tuangouBean.getBalance2_trans_2_other_min() == null ? "0" : tuangouBean.getBalance2_trans_2_other_min());
            if(shuliangdouble<qitashuliang){
                toast("输入转让奖励余额数量不能小于"+BigDecimal.valueOf(qitashuliang).stripTrailingZeros().toPlainString());
                return;
            }
            // Only an empty balance or the exact string "0" is caught here; a value such as "0.00"
            // falls through to the numeric comparison below.
            if(StringUtil.isEmpty(acctinfo.getBalance2_amt())||acctinfo.getBalance2_amt().equals("0")){
                toast("奖励余额数量不足");
                return;
            }
            if(Double.parseDouble(acctinfo.getBalance2_amt())<shuliangdouble){
                toast("奖励余额数量不足,转让失败");
                return;
            }
            // An empty pay-word value, or one equal to "40", counts as no second-level password,
            // so the user is offered the setup screen instead of the confirm dialog.
            if(StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")){
                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer1, v1) -> {
                    layer1.dismiss();
                    // baseBundle is shared, so it is cleared before only the current pay-word
                    // value is passed to the setup screen.
                    baseBundle.clear();
                    baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                    startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));//设置二级密码
                });
            }else {
                showdialog();
            }
        });
        //全部
        tv_quanbu.setOnClickListener(v -> {
            // Fills in the whole balance without its fraction: 12.75 becomes 12, and a missing
            // balance gives 0; the text watcher then recomputes the preview.
            int dou =0;
            if(acctinfo != null && !StringUtil.isEmpty(acctinfo.getBalance2_amt())){
                dou = (int) Double.parseDouble(acctinfo.getBalance2_amt());
            }
            et_shuliang.setText(""+dou);
        });

    }

    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> baseResponse) {
                        if (baseResponse.data != null) {
                            tuangouBean = baseResponse.data;
                            //手续费
                            if ("0".equals(tuangouBean.getBalance2_trans_2_other_ratio()) || tuangouBean.getBalance2_trans_2_other_ratio() == null) {
                                zhuanransxf.setVisibility(View.GONE);
                            } else {
                                zhuanransxf.setVisibility(View.VISIBLE);
                                zhuanransxf.setText("(手续费：" + tuangouBean.getBalance2_trans_2_other_ratio() + "%)");
                            }
                            //数量最小值
                            if ("0".equals(tuangouBean.getBalance2_trans_2_other_min()) || tuangouBean.getBalance2_trans_2_other_min() == null) {
                                // The hint names the minimum only when one is set and isn't "0";
                                // the confirm check parses the same value.
                                et_shuliang.setHint("请输入奖励余额数量");
                            } else {
                                et_shuliang.setHint("请输入奖励余额数量(最小值为" + baseResponse.data.getBalance2_trans_2_other_min() + ")");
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
     * 查询账户信息
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> baseResponse) {
                        if (baseResponse.data != null) {
                            acctinfo = baseResponse.data;
                            // Shows the raw balance string, or "0" if it is empty; acctinfo is
                            // replaced only when the response carries data.
                            keyong.setText("奖励余额：" + (TextUtils.isEmpty(baseResponse.data.getBalance2_amt()) ? "0" : baseResponse.data.getBalance2_amt()) + "");
                        }
                    }

                });
    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            // Built from the fields' current text; Html.fromHtml renders the highlighted amount,
            // recipient and the preview line from daozhang.
            String message = "你确认将 <font color=\"#f89635\">" + et_shuliang.getText() + "</font>"+" 奖励余额转让给 <font color=\"#f89635\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#f89635\">" + daozhang.getText() + "</font> ";
            TextView tips = layer.getView(R.id.pupBuyTitle);
            TextView dalog_zhuanzhangmima = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("奖励余额转让");
            tips.setText(Html.fromHtml(message));
            // Close and cancel only dismiss the dialog; the typed password is not kept.
            layer.getView(R.id.pupBuyClose).setOnClickListener(v1 -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v1 -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(v1 -> {
                //隐藏键盘
                if (get_keyHeight() > 0) {
                    InputMethodManager view = (InputMethodManager) getActivity()
                            .getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    view.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // An empty password keeps the dialog open with a prompt.
                if (StringUtil.isEmpty(dalog_zhuanzhangmima.getText() + "")) {
                    toast("请输入二级密码");
                } else {
                    erjipassword = dalog_zhuanzhangmima.getText() + "";
                    //弹出 滑块验证
                    weblayout.setVisibility(View.VISIBLE);
                    // The shared baseMap is cleared so only the scene goes into the encrypted page
                    // parameter, which is URL-encoded because it is placed in a query string.
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = null;
                    try {
                        parameter = GeneralUtil.encryptParams(baseMap);
                        parameter = URLEncoder.encode(parameter, "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The dialog closes once the page load is started; the transfer continues
                    // through the bridge callback.
                    layer.dismiss();
                }
            });
        });
    }
    public void initwebview() {
        clossweb.setOnClickListener(v -> {
            if (!ListenerUtils.checkDoubleClick(v.getId()))
                return;
            weblayout.setVisibility(View.GONE);
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("奖励余额转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        // Settings and the bridge are applied only when the layout has a WebView with this id.
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            //不使用缓存
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            //支持网页跳转
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {//重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                    // Links on the verification page's origin stay in this WebView; any other link
                    // goes to an outside app, and if none can open it nothing happens. Returning
                    // true in both cases stops the WebView loading it by itself.
                    Uri target = Uri.parse(url);
                    if (isSmsPageOrigin(target)) {
                        view.loadUrl(url);
                        return true;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            // JavaScript is needed by the slider page, which reports its result through the object
            // registered as testInterface.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new MyZhuanranFragment20.testJsInterface(), "testInterface");
        }
    }
    private boolean isSmsPageOrigin(Uri target) {
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getScheme() != null && target.getHost() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    /**
     * Bridge object the verification page calls under the name testInterface.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge methods run on a WebView background thread, so sending the transfer and
            // hiding the overlay are posted to the UI thread.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    public void checkRImageCode(String slideData) {
        //转让余额
        JsonParser parser = new JsonParser();  //创建JsonParser
        // slideData must be a JSON object; its verification fields are copied into the request as
        // JSON elements.
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        // A local map, so the fragment's shared baseMap used by showdialog is left untouched.
        HashMap<String, Object> baseMap = new HashMap<>();
        // Recipient and amount are read from the fields again now, not as they were when the
        // dialog was confirmed.
        baseMap.put("in_tel", et_renshuliang.getText() + "");
        baseMap.put("payword", erjipassword);
        baseMap.put("amount", et_shuliang.getText() + "");
        baseMap.put("scene", object.get("scene"));
        baseMap.put("nc_token", object.get("nc_token"));
        baseMap.put("sessionid", object.get("sessionid"));
        baseMap.put("appkey", object.get("appkey"));
        baseMap.put("sig", object.get("sig"));
        final String encryptParams = GeneralUtil.encryptParams(baseMap);
        OkGo.<BaseResponse<Object>>post(Const.Url.acctbalance2ToOther)
                .tag(this)
                .params("parameter", encryptParams)
                .execute(new JsonCallback<BaseResponse<Object>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<Object> baseResponse) {
                        // Only code 200 shows success and closes the host activity; any other code
                        // does nothing in this method.
                        if (baseResponse.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });
    }

}
