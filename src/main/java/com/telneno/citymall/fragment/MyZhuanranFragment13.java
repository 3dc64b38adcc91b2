/*
 * Lets the user move a KC token amount from their account to another one. On start it loads the
 * transfer config (fee ratio and minimum) and the account balance. It shows the fee live as the
 * amount is typed and checks the input when the user confirms. The user enters a secondary
 * password in a dialog, and a verification page then loads in a WebView. That page's JavaScript
 * calls back into testJsInterface, and checkRImageCode then posts the transfer. The fields
 * tuangouBean, acctinfo and erjipassword carry data between these asynchronous steps.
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

import com.google.gson.JsonElement;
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
import java.util.Map;

/**
 * Fragment with no presenter; its layout is fragment_zhuanrang3 and it sets no title.
 */
public class MyZhuanranFragment13 extends BaseFragment {

    EditText et_shuliang;
    TextView tishi, zhuanrantytle, zhuanransxf;
    TextView tv_quanbu;
    TextView keyong;
    TextView daozhang;
    EditText et_renshuliang;
    Button tv_queren;
    View zongbuju;
    /**
     * Transfer config from getConfig; it stays null until that request succeeds, and both the fee
     * preview and the confirm button depend on it.
     */
    TuangouBean tuangouBean;
    /**
     * Account data from getAcctInfoData; it supplies the balance used by the confirm check and the
     * fill-all button.
     */
    AcctInfoBean acctinfo;
    /**
     * Set from the password dialog and read later in checkRImageCode, after the verification page
     * reports back.
     */
    public String erjipassword;
    public WebView testWebview;
    /**
     * weblayout is the overlay that holds the verification WebView; clossweb hides it.
     */
    public View weblayout, clossweb;

    /**
     * Creates the fragment with an empty argument Bundle; it needs no parameters.
     */
    public static MyZhuanranFragment13 getInstance() {
        MyZhuanranFragment13 fragment = new MyZhuanranFragment13();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the root view in zongbuju so that initwebview can look up the web title and overlay
     * views later.
     */
    protected void findViewByViewId(View view) {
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

    /**
     * The two requests are asynchronous, so their callbacks may arrive after the listeners below
     * are attached; the listeners handle a still-null tuangouBean or acctinfo.
     */
    protected void initAllMembersView() {

        daozhang.setText("手续费：0.00 KC通证");

        zhuanrantytle.setText("转让KC通证数量");
        tishi.setText("(提示：对应KC通证数量将转让到对方账户)");
        getConfig();
        getAcctInfoData();
        initwebview();
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the amount to two decimals: for "1.234" the dot is at index 1 and length is
                // 5, so 5-1-1=3 > 2, and the text becomes subSequence(0,4) = "1.23". setText runs
                // the watcher again, but the second pass makes no change.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }

                // A leading zero that is not followed by a dot keeps only the first character, so
                // "05" becomes "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the fee line on every edit once the config and its ratio are present;
                // otherwise it shows a zero fee.
                String shuliang = "" + editable.toString().trim();
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null
                        && tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio() != null) {
                    GroupuBeansFee(shuliang, tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio());

                } else {
                    daozhang.setText("手续费：0.00 KC通证");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkDoubleClick returns false for a repeated tap on the same view, and that tap
                // is ignored.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }

                if (StringUtil.isEmpty("" + et_renshuliang.getText())) {
                    toast("请输入收款人信息");
                    return;
                }

                String shuliangstr = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(shuliangstr)) {
                    toast("请输入转让KC通证数量");
                    return;
                }
                // Returns silently while either the config or the account request has not yet
                // succeeded.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                double ubenamt;
                try {
                    ubenamt = Double.parseDouble(shuliangstr);
                } catch (NumberFormatException e) {
                    toast("请输入转让KC通证数量");
                    return;
                }
                // A missing minimum counts as "0"; the minimum is parsed as an int and compared
                // with the double amount.
                String min_amt = (tuangouBean.getAcct_u_beans_4_trans_other_min_amt() == null ? "0" : tuangouBean.getAcct_u_beans_4_trans_other_min_amt());
                int ubeanmin_amt = Integer.parseInt(min_amt);
                if (ubenamt < ubeanmin_amt) {
                    toast("输入转让KC通证数量不能小于" + ubeanmin_amt);
                } else {
                    // An empty balance, or one that is exactly the string "0", is rejected before
                    // any numeric comparison; for example, balance "10.5" with amount 11 is
                    // rejected by the next check.
                    if (StringUtil.isEmpty(acctinfo.getUbeans_amt())
                            || acctinfo.getUbeans_amt().equals("0")) {
                        toast("KC通证数量不足");
                        return;
                    }
                    if (Double.parseDouble(acctinfo.getUbeans_amt()) < ubenamt) {
                        toast("KC通证数量不足,转让失败");
                        return;
                    }
                    // An empty payword, or the value "40", counts as having no secondary password.
                    // The prompt then opens Set2PasswordActivity with the current payword in
                    // baseBundle, and the transfer does not continue.
                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                        AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (l2, v2) -> {
                            l2.dismiss();
                            baseBundle.clear();
                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                            startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                        });
                        return;
                    }
                    // All checks passed; the password dialog takes over the flow.
                    showdialog();
                }
            }
        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill-all drops the fraction of the balance, so "12.78" becomes "12". The setText
                // triggers the watcher, which updates the fee line.
                int shuliang = 0;
                if (acctinfo != null && !StringUtil.isEmpty(acctinfo.getUbeans_amt())) {
                    shuliang = (int) Double.parseDouble("" + acctinfo.getUbeans_amt());
                }
                et_shuliang.setText("" + shuliang);
            }
        });
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Requests the transfer config, tagged with this fragment. On success it stores the config,
     * shows the fee-ratio label unless the ratio is null or "0", and puts the minimum in the
     * amount hint unless the minimum is null or "0".
     */
    public void getConfig() {
        PostRequest<BaseResponse<TuangouBean>> baseResponsePostRequest = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig).tag(this);
        baseResponsePostRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    if (!"0".equals(tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio()) && tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio() != null) {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio() + "%KC通证" + ")");
                    } else {
                        zhuanransxf.setVisibility(View.GONE);
                    }
                    if (!"0".equals(tuangouBean.getAcct_u_beans_4_trans_other_min_amt()) && tuangouBean.getAcct_u_beans_4_trans_other_min_amt() != null) {
                        et_shuliang.setHint("请输入KC通证数量(最小值为" + response.data.getAcct_u_beans_4_trans_other_min_amt() + ")");
                    } else {
                        et_shuliang.setHint("请输入KC通证数量");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    /**
     * Requests account info, stores it in acctinfo and shows the balance; an empty balance is
     * shown as "0".
     */
    private void getAcctInfoData() {
        PostRequest<BaseResponse<AcctInfoBean>> baseResponsePostRequest = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        baseResponsePostRequest.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    keyong.setText("KC通证：" + (TextUtils.isEmpty(response.data.getUbeans_amt()) ? "0" : response.data.getUbeans_amt()) + "");

                }
            }
        });


    }

    /**
     * The fee is amount × ratio / 100, with the ratio read from tuangouBean and truncated down to
     * two decimals. For example, 123.45 at ratio "3" gives 3.7035, which becomes 3.70. Going back
     * through Double prints it as "3.7". A number that fails to parse shows a zero fee.
     */
    private void GroupuBeansFee(String amount, String ratio) {
        if (!StringUtil.isEmpty(amount)) {

            double d;
            try {
                d = (Double.parseDouble(amount)) * (Double.parseDouble(tuangouBean.getAcct_u_beans_4_trans_other_fee_ratio()) * 1.0 / 100);
            } catch (NumberFormatException e) {
                daozhang.setText("手续费：0.00 KC通证");
                return;
            }
            double daozhangamt = Double.parseDouble(BigDecimal.valueOf(d)
                    .setScale(2, RoundingMode.DOWN).toString());
            daozhang.setText("手续费：" + daozhangamt + " KC通证");
        } else {
            daozhang.setText("手续费：0.00 KC通证");
        }
    }

    /**
     * The dialog message shows the amount, the recipient and the current fee-line text. Confirming
     * does not send the transfer: it stores the password and opens the verification page, and the
     * transfer waits for that page's JavaScript callback.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() +
                    "</font> " + "KC通证" + "转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() +
                    "</font>" + "，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("KC通证" + "转让");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(l -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(l -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(l -> {
                // A positive keyboard height means the soft keyboard is showing, so it is toggled
                // closed first.
                if (get_keyHeight() > 0) {
                    ((InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0,
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // An empty password keeps the dialog open with a prompt.
                if (StringUtil.isEmpty("" + et_pass_phone.getText())) {
                    toast("请输入二级密码");
                    return;
                }
                erjipassword = "" + et_pass_phone.getText();

                weblayout.setVisibility(View.VISIBLE);
                // baseMap comes from the base class and is shared, so it is cleared to drop
                // entries left by other requests.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                String parameter = null;
                try {
                    // The encrypted parameters are URL-encoded because they are sent as a query
                    // value; if the encoding fails, the page is not loaded, but the overlay stays
                    // visible and the dialog still closes.
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl((Const.Url.SEND_SMSHTML + "?parameter=") + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });
        });

    }


    /**
     * Sets up the close button and web title, looks up the overlay views again from the root, and
     * configures the WebView. It enables JavaScript and exposes testJsInterface to the page under
     * the name "testInterface".
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);

            }
        });
        ((TextView) zongbuju.findViewById(R.id.webtitle)).setText("KC通证" + "转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            WebSettings webSettings = testWebview.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE makes each verification load fetch fresh content.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links on the verification page's host and scheme stay in the WebView; any
                    // other link is handed to an outside app through ACTION_VIEW. Returning true
                    // stops the WebView from loading the link itself, and a missing handler app is
                    // only logged.
                    if (isVerifyPageUrl(url)) {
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
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }


    /**
     * Compares only host and scheme, ignoring case; path and port are ignored. A null URL, or a
     * base URL with no host or scheme, gives false.
     */
    private static boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * 网页滑块验证结果回调接口
     */
    public class testJsInterface {
        /**
         * WebView calls JavascriptInterface methods on a background thread, so the request and the
         * view change are posted to the UI thread through weblayout.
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
     * slideData must be a JSON object, or parsing throws. Its scene, nc_token, sessionid, appkey
     * and sig values are copied as JsonElements, alongside the recipient, the stored password and
     * the amount. All of them are encrypted into one "parameter" form field.
     */
    public void checkRImageCode(String slideData) {
        JsonElement element = new JsonParser().parse(slideData);
        JsonObject jsonobject = element.getAsJsonObject();
        Map<String, Object> bangdinMaps = new HashMap<>();
        bangdinMaps.put("in_tel", et_renshuliang.getText() + "");
        bangdinMaps.put("payword", erjipassword);
        bangdinMaps.put("amount", et_shuliang.getText() + "");
        bangdinMaps.put("scene", jsonobject.get("scene"));
        bangdinMaps.put("nc_token", jsonobject.get("nc_token"));
        bangdinMaps.put("sessionid", jsonobject.get("sessionid"));
        bangdinMaps.put("appkey", jsonobject.get("appkey"));
        bangdinMaps.put("sig", jsonobject.get("sig"));
        PostRequest<BaseResponse<Object>> baseResponsePostRequest = OkGo.<BaseResponse<Object>>post(Const.Url.GroupuBeans2Other).tag(this);
        baseResponsePostRequest.params("parameter", GeneralUtil.encryptParams(bangdinMaps))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // On code 200 the hosting activity is finished; this callback does nothing
                        // for any other code.
                        if (response.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });
    }


}
