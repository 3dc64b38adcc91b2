/*
 * Lets the user move an amount from the deposit balance (balance2) into the ordinary balance. On
 * setup it sends two POST requests: one fills tuangouBean with the fee ratio and minimum, and the
 * other fills acctinfo with the available deposit. As the user types, it previews the fee and the
 * total to be deducted. Confirming checks the minimum, the balance and that a secondary password
 * exists, then collects that password in a dialog and opens a verification page in the embedded
 * WebView. The page returns its result through the JavaScript bridge, and checkRImageCode posts it
 * with the stored password and typed amount to the transfer endpoint.
 */
package com.telneno.citymall.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 保证金转换为余额
 *
 */
public class MyZhuanranFragment21 extends BaseFragment {

    EditText et_shuliang;
    TextView keyong, daozhang, zhuanransxf,tishi;
    EditText et_renshuliang;
    Button tv_queren;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    /**
     * Secondary password typed in the confirmation dialog, kept here until the page's callback
     * reaches checkRImageCode.
     */
    public String erjipassword;
    /**
     * Fee ratio and minimum from getConfig. This stays null until that request succeeds; while it
     * is null the preview shows 0.00 and confirm returns silently.
     */
    TuangouBean tuangouBean;
    /**
     * Account info from getAcctInfoData. Its getBalance2_amt string is the available deposit that
     * confirm checks against and the "all" button copies.
     */
    AcctInfoBean acctinfo;

    TextView tv_quanbu, zhuanrantytle;
    View zongbuju;

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static MyZhuanranFragment21 getInstance() {
        MyZhuanranFragment21 fragment = new MyZhuanranFragment21();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        // The root view is kept so initwebview can look up the web layer's views later.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi =view.findViewById(R.id.tishi);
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
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换保证金");
        tishi.setText("(提示：对应保证金将转让到余额)");
        // Both requests are asynchronous, so tuangouBean and acctinfo can still be null when the
        // listeners below first fire.
        getConfig();
        getAcctInfoData();
        // initwebview reads zongbuju, so findViewByViewId must have run before this method.
        initwebview();

        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the preview on every edit from the typed amount and the configured ratio.
            public void afterTextChanged(Editable s) {
                String shuliang = "" + s.toString().trim();
                String yudaozhang = "";
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null) {
                    double sl;
                    try {
                        sl = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    double shouxufei = 1.00;
                    double thisxf = 0;
                    String tishixf;
                    // The ratio is a percentage, and a null ratio counts as "0", giving no fee.
                    // Until getConfig has returned, or while the field doesn't parse, "0.00" shows.
                    shouxufei = Double.parseDouble(tuangouBean.getBalance2_trans_2_balance_ratio() == null ? "0" : tuangouBean.getBalance2_trans_2_balance_ratio());
                    // Example: ratio "0.6" and input 150 give 0.6 * 150 / 100 = 0.9.
                    thisxf = shouxufei * sl / 100;
                    // Truncates to two decimals toward zero, so ratio 1 and input 12.345 give
                    // 0.12345, which becomes 0.12.
                    thisxf = Double.parseDouble(BigDecimal.valueOf(thisxf).setScale(2, RoundingMode.DOWN).toString());
                    // A zero fee leaves the fee part blank, so only the deducted total is shown.
                    if (thisxf > 0) {
                        tishixf = "手续费：" + thisxf;
                    } else {
                        tishixf = "";
                    }
                    // Adding through BigDecimal keeps double noise out of the sum. For example,
                    // 150 plus 0.9 shows "实际扣除：150.9", and the confirmation dialog later quotes
                    // this same text.
                    String tishi = "实际扣除：" + BigDecimal.valueOf(sl).add(BigDecimal.valueOf(thisxf)).toPlainString();
                    yudaozhang = tishixf + "   " + tishi;
                    daozhang.setText(yudaozhang);
                } else {
                    daozhang.setText("0.00");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ListenerUtils.checkDoubleClick returns false for this view id, the tap is
                // dropped.
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                String amountText = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(amountText)) {
                    toast("请输入转让保证金");
                    return;
                }
                double realAmount;
                try {
                    realAmount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    toast("请输入转让保证金");
                    return;
                }
                // While config or account data is still loading, the tap is ignored without a
                // message.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // A null minimum counts as 0. The value is parsed as an integer, so the minimum is
                // in whole units.
                int min = Integer.parseInt(tuangouBean.getBalance2_trans_2_balance_min() == null ? "0" : tuangouBean.getBalance2_trans_2_balance_min());
                // The checks run in order: the minimum, then an empty or "0" balance, then the
                // balance against the amount. For example, minimum 100 and input 50 stop at the
                // first toast.
                if (realAmount < min) {
                    toast("输入转让保证金不能小于" + min);
                } else if (StringUtil.isEmpty(acctinfo.getBalance2_amt()) ||
                        acctinfo.getBalance2_amt().equals("0")) {
                    toast("保证金不足");
                } else {
                    // An amount equal to the balance passes, because only a balance strictly below
                    // the amount fails.
                    double amount = Double.parseDouble(acctinfo.getBalance2_amt());
                    if (amount < realAmount) {
                        toast("保证金不足,转让失败");
                    } else {


                        // An empty payword, or the value "40", is treated as no secondary
                        // password, and the user is offered the setup screen instead of the
                        // dialog.
                        if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                            //没有二级密码 ，去设置
                            AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v) -> {
                                layer.dismiss();
                                // baseBundle is shared, so it is cleared before the payword is put
                                // in and handed to Set2PasswordActivity.
                                baseBundle.clear();
                                baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                            });

                        } else {
                            showdialog();
                        }


                    }
                }
            }
        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyong;
                // Fills the field with the whole-number part of the deposit, so "123.78" becomes
                // 123. Setting the text also triggers the preview watcher.
                if (acctinfo != null && !StringUtil.isEmpty(acctinfo.getBalance2_amt())) {
                    keyong = acctinfo.getBalance2_amt();
                    int ky = (int) Double.parseDouble(keyong);

                    String kyy = ky + "";
                    et_shuliang.setText(kyy);
                } else {
                    // Without account data, the field is set to 0.
                    et_shuliang.setText("0");
                }

                //获取可用保证金
            }
        });
    }
    /**
     * Loads the conversion config into tuangouBean and adjusts the fee label and input hint to it.
     */
    public void getConfig() {

        PostRequest request = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this);
        request.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    // A null or "0" ratio hides the fee label; any other ratio shows it, e.g.
                    // "(手续费：0.6%)".
                    if ("0".equals(tuangouBean.getBalance2_trans_2_balance_ratio()) || tuangouBean.getBalance2_trans_2_balance_ratio() == null) {
                        zhuanransxf.setVisibility(View.GONE);
                    } else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getBalance2_trans_2_balance_ratio() + "%)");
                    }
                    // The hint names the minimum only when it is neither null nor "0".
                    if ("0".equals(tuangouBean.getBalance2_trans_2_balance_min()) || tuangouBean.getBalance2_trans_2_balance_min() == null) {
                        et_shuliang.setHint("请输入保证金");
                    } else {
                        et_shuliang.setHint("请输入保证金(最小值为" + response.data.getBalance2_trans_2_balance_min() + ")");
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
     * Loads account info into acctinfo and shows the available deposit, printing 0 when the field
     * is empty.
     */
    private void getAcctInfoData() {
        PostRequest request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);

        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    keyong.setText("保证金：" + (TextUtils.isEmpty(response.data.getBalance2_amt()) ? "0" : response.data.getBalance2_amt()) + "");
                }
            }
        });
    }

    /**
     * Opens the confirmation dialog, which quotes the typed amount and the current preview and
     * collects the secondary password.
     */
    public void showdialog() {

        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {

            // daozhang holds the fee and deduction preview, so the dialog quotes whatever text the
            // watcher last wrote there.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 保证金兑换余额 ，实际到账 <font color=\"#2a6a8f\">"
                    + daozhang.getText() + "</font> ";
            TextView title = layer.getView(R.id.pupBuyTitle);
            TextView mima = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("兑换余额");
            title.setText(Html.fromHtml(message));
            View qued = layer.getView(R.id.queding);
            layer.getView(R.id.pupBuyClose).setOnClickListener(view1 -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(view1 -> {
                layer.dismiss();
            });
            qued.setOnClickListener(view1 -> {
                // Hides the soft keyboard only when get_keyHeight reports it as open.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // An empty password keeps the dialog open and shows a toast.
                if (StringUtil.isEmpty(mima.getText() + "")) {
                    toast("请输入二级密码");
                } else {
                    //获取密码，验证密码，弹出验证框
                    erjipassword = mima.getText() + "";
                    // The web layer is shown before the page loads, and the dialog is dismissed
                    // once the load has started.
                    weblayout.setVisibility(View.VISIBLE);
                    // The inherited baseMap is reused here, so it is cleared first and then holds
                    // only the scene.
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = "";
                    try {
                        // The scene map is encrypted by GeneralUtil.encryptParams and then
                        // URL-encoded, so it can travel in the query string as parameter.
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        String web = Const.Url.SEND_SMSHTML + "?parameter=" + parameter;
                        testWebview.loadUrl(web);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }
            });
        });
    }

    /**
     * Wires the close button and configures the verification WebView, including the JavaScript
     * bridge the page uses to report back.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                // Closing only hides the layer; erjipassword stays set.
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("兑换余额");
        // weblayout and testWebview are looked up again from the saved root.
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {

            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);

            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Links on the verification page's own host stay in the WebView. Any other link goes
            // to the system as ACTION_VIEW, and a missing handler is only logged.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri target = Uri.parse(url);
                    if (isWebPageHost(target)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, target));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning true in both branches tells the WebView the load has been handled
                    // here.
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page calls testInterface.getSlideData, which arrives in testJsInterface.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Returns true only for http or https links whose host matches the host of SEND_SMSHTML,
     * ignoring case. A null host on either side gives false.
     */
    private boolean isWebPageHost(Uri uri) {
        String scheme = uri.getScheme();
        String host = Uri.parse(Const.Url.SEND_SMSHTML).getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * slideData is the JSON the page passes to getSlideData. Its scene, nc_token, sessionid,
     * appkey and sig values are forwarded as they are.
     */
    public void checkRImageCode(String slideData) {
        // Gson throws if slideData is not valid JSON or is not a JSON object.
        @SuppressLint("JsonParser") JsonObject json = new JsonParser().parse(slideData).getAsJsonObject();
        // A local map is used here, so the inherited baseMap is left as showdialog set it.
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("payword", erjipassword);
        baseMap.put("amount", et_shuliang.getText() + "");
        // json.get returns the JsonElement itself, or null when the key is absent, and that value
        // goes into the map as is.
        baseMap.put("scene", json.get("scene"));
        baseMap.put("nc_token", json.get("nc_token"));
        baseMap.put("sessionid", json.get("sessionid"));
        baseMap.put("appkey", json.get("appkey"));
        baseMap.put("sig", json.get("sig"));
        // The whole map is encrypted into the single field parameter.
        OkGo.<BaseResponse<Object>>post(Const.Url.acctbalance2Trans2Balance)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<Object>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only a code of 200 shows the success toast and closes the hosting
                        // activity; any other code leaves the screen open.
                        if (response.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }

                });
    }

    /**
     * js访问java
     */
    public class testJsInterface {
        /**
         * JavascriptInterface methods run on a WebView background thread, so the work is posted to
         * weblayout to run on the UI thread.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                // The web layer is hidden once the transfer request has been sent.
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        // This layout must supply every id looked up in findViewByViewId and initwebview.
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the fragment makes its requests directly.
        return null;
    }

}
