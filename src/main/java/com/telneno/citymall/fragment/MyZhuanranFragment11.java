/*
 * Runs a screen for transferring shopping points to another user. At start it loads the fee and
 * minimum config and the user's balance, both asynchronously, and shows a live preview of what
 * will arrive while the amount is typed. The confirm button checks the inputs, the loaded data and
 * the second-level password setup, then opens a dialog that asks for that password. Submitting the
 * dialog loads a verification page in an embedded WebView. The page hands its slide data back
 * through a JavaScript bridge, and that data is sent with the transfer request.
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
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyZhuanranFragment11 extends BaseFragment {
    EditText et_shuliang;
    TextView tishi;
    TextView keyong;
    TextView daozhang;
    EditText et_renshuliang;
    TextView zhuanrantytle, zhuanransxf;
    /**
     * Balance data from getAcctInfoData; null until that response arrives, and the confirm button
     * does nothing while it is null.
     */
    AcctInfoBean acctinfo;
    public WebView testWebview;
    public View weblayout, clossweb;
    /**
     * Second-level password typed in the dialog; it is kept here until checkRImageCode sends it
     * once the web verification finishes.
     */
    public String erjipassword;
    /**
     * Fee ratio and minimum amount from getConfig; null until that response arrives, so the
     * watcher and the confirm handler both check it.
     */
    TuangouBean tuangouBean;
    Button tv_queren;
    View zongbuju;

    /**
     * Creates the fragment with an empty arguments Bundle; no values are passed in.
     */
    public static MyZhuanranFragment11 getInstance() {
        MyZhuanranFragment11 sf = new MyZhuanranFragment11();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    protected void findViewByViewId(View view) {
        // The root view is kept so initwebview can look up the web overlay's title later, which
        // means it must be set before initAllMembersView runs.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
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
        zhuanrantytle.setText("转让购物积分数量");
        tishi.setText("(提示：对应购物积分数量将转让到对方账户)");
        // Both requests are asynchronous, so the text watcher and the click handler can run before
        // either bean is set.
        getConfig();
        getAcctInfoData();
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
                String amount = s.toString().trim() + "";
                if (!StringUtil.isEmpty(amount) && tuangouBean != null) {
                    double amt;
                    try {
                        amt = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // 手续费按比例计算，保留两位小数（舍去）
                    double xfrzhanbi1 = Double.parseDouble(tuangouBean.getAcct_shop_points_4_trans_other_fee_ratio()) * 1.0 * amt / 100;
                    // The fee is the ratio percent of the amount, cut (not rounded) to two
                    // decimals, and the recipient gets the amount minus that fee. For example,
                    // ratio "5" and amount 100.55 give a fee of 5.0275, cut to 5.02, so 95.53
                    // arrives. Until getConfig has set tuangouBean, or while the field doesn't
                    // parse, it shows "0.00".
                    double xfrzhanbi = amt - Double.parseDouble(BigDecimal.valueOf(xfrzhanbi1).setScale(2, RoundingMode.DOWN).toString());
                    // The preview is a double turned into a string, not formatted to two decimals;
                    // with ratio "0" and amount 100 the fee cuts to 0.00 and the field shows
                    // "100.0".
                    daozhang.setText(xfrzhanbi + "");
                } else {
                    daozhang.setText("0.00");
                }
            }
        });
        // The checks run in this order: recipient, amount present, amount parses, config and
        // balance loaded (silent return), minimum, zero balance, then enough balance; only after
        // all of them is the second-level password looked at.
        tv_queren.setOnClickListener(v -> {
            if (StringUtil.isEmpty(et_renshuliang.getText() + "")) {
                toast("请输入收款人信息");
                return;
            }
            String et_Sdata = et_shuliang.getText() + "";
            if (StringUtil.isEmpty(et_Sdata)) {
                toast("请输入转让购物积分数量");
                return;
            }
            double amt;
            try {
                amt = Double.parseDouble(et_Sdata);
            } catch (NumberFormatException e) {
                toast("请输入转让购物积分数量");
                return;
            }
            if (tuangouBean == null || acctinfo == null) {
                return;
            }
            // The minimum is parsed as a whole number and compared with the amount as a double, so
            // 9.5 against a minimum of 10 is rejected.
            int minamt = Integer.parseInt(tuangouBean.getAcct_shop_points_4_trans_other_min_amt());
            if (amt < minamt) {
                toast("输入转让购物积分数量不能小于" + minamt);
                return;
            }
            // Only the exact string "0" is caught here; a balance of "0.00" passes and is rejected
            // by the numeric comparison below for any positive amount.
            if (StringUtil.isEmpty(acctinfo.getShop_points_amt()) || acctinfo.getShop_points_amt().equals("0")) {
                toast("购物积分数量不足");
                return;
            }
            if (Double.parseDouble(acctinfo.getShop_points_amt()) < amt) {
                toast("购物积分数量不足,转让失败");
                return;
            }
            String payword = UserInfo.getInstance().getPayword();
            // With an empty payword or one equal to "40", the user is offered
            // Set2PasswordActivity, which gets the current payword in its extras; otherwise the
            // password dialog opens.
            if (StringUtil.isEmpty(payword) || payword.equals("40")) {

                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v2) -> {
                    layer.dismiss();
                    baseBundle.clear();
                    baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                    startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                });

            } else {
                showdialog();
            }
        });
    }

    /**
     * Posts to the config URL with this fragment as the tag; a response without data leaves
     * tuangouBean and the labels unchanged.
     */
    public void getConfig() {
        ((PostRequest) OkGo.post(Const.Url.CK_CONFIG).tag(this))
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> data) {
                        if (data.data == null) {
                            return;
                        }
                        tuangouBean = data.data;
                        zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_shop_points_4_trans_other_fee_ratio() + "%)");
                        et_shuliang.setHint("请输入购物积分数量(最小值为" + data.data.getAcct_shop_points_4_trans_other_min_amt() + ")");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Fetches the account; an empty balance is shown as "0", though the confirm handler rejects
     * that empty value separately.
     */
    private void getAcctInfoData() {
        ((PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> data) {
                        if (data.data == null) {
                            return;
                        }
                        acctinfo = data.data;
                        keyong.setText("购物积分：" + (TextUtils.isEmpty(data.data.getShop_points_amt()) ? "0" : data.data.getShop_points_amt()) + "");
                    }
                });
    }

    /**
     * The message is built from the field texts as they are when the dialog opens, including the
     * daozhang preview, and the font tags are rendered through Html.fromHtml.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 购物积分转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("购物积分转让");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // toggleSoftInput flips the keyboard state, so it is called only when the keyboard
                // height is positive; otherwise it would open the keyboard instead of hiding it.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //切换键盘显示状态
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                    toast("请输入二级密码");
                } else {
                    erjipassword = et_pass_phone.getText() + "";
                    // The overlay is shown before the page loads, and the dialog closes only when
                    // a password was entered, so an empty password keeps the dialog open with a
                    // toast.
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    try {
                        // The scene map is encrypted and then URL-encoded, because it travels as a
                        // query parameter of the verification page URL.
                        String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }
            });
        });
    }


    /**
     * Repeats the lookups of weblayout and testWebview from the saved root with the same ids; the
     * close button hides the overlay without clearing the page.
     */
    public void initwebview() {
        clossweb.setOnClickListener(v -> weblayout.setVisibility(View.GONE));
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("购物积分转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true on every URL stops the WebView from navigating on its own; only links
            // whose scheme and host match the verification page are loaded again by hand, and the
            // rest are dropped.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSmsPageOrigin(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page reaches getSlideData through the name "testInterface".
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private static boolean isSmsPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * slideData must parse as a JSON object, or the parser throws. Each verification field goes
     * into the raw map as a JsonElement, and a missing key gives a null value. The recipient and
     * amount are read from the fields again at this point, not from the values shown in the
     * dialog.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();
        //获取JsonObject对象
        JsonObject json = parser.parse(slideData).getAsJsonObject();
        HashMap hashMap = new HashMap();
        hashMap.put("username", et_renshuliang.getText() + "");
        hashMap.put("payword", erjipassword);
        hashMap.put("amt", et_shuliang.getText() + "");

        hashMap.put("scene", json.get("scene"));
        hashMap.put("nc_token", json.get("nc_token"));
        hashMap.put("sessionid", json.get("sessionid"));
        hashMap.put("appkey", json.get("appkey"));
        hashMap.put("sig", json.get("sig"));
        ((PostRequest) OkGo.post(Const.Url.HWJFHZ).tag(this)
                .params("parameter", GeneralUtil.encryptParams(hashMap), new boolean[0]))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> data) {
                        // Only code 200 gives the success toast and closes the host activity;
                        // other results show nothing here.
                        if (data.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * The fragment uses no presenter; all requests go straight through OkGo.
     */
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

    /**
     * JavascriptInterface methods run on a WebView background thread, so the work is posted to
     * weblayout to reach the UI thread. The request is started first and the overlay is hidden
     * after it. The raw slide data is also printed to standard output.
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
}
