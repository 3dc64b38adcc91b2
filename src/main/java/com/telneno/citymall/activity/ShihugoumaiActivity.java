/*
 * Lets the user convert an entered amount, with a live preview of what arrives after the fee, then
 * confirms it with a secondary password and a web-based check before posting the transfer.
 * getZhuaninfo fills zhuanranBean from the server, and both the text watcher and the confirm click
 * read it, so neither does real work until that request has succeeded. Confirming runs
 * onViewClicked, then showdialog, which stores the password in erjipassword and opens the
 * verification page in the embedded WebView. When that page calls testJsInterface.getSlideData,
 * checkRImageCode combines the page's result with erjipassword and the current amount text and
 * sends the transfer request.
 */
package com.telneno.citymall.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.LoginPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;

public class ShihugoumaiActivity extends BaseActivity {
    @BindView(R.id.et_shuliang)
    EditText et_shuliang;
    @BindView(R.id.xsshu)
    TextView xsshu;
    @BindView(R.id.et_bfb)
    TextView et_bfb;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.daozhang)
    TextView daozhang;
    @BindView(R.id.webview)
    public WebView testWebview;
    @BindView(R.id.weblayout)
    public View weblayout;
    @BindView(R.id.chakanjilu)
    public View chakanjilu;
    /**
     * Account data from ACCT_INFO; it stays null until a response with code 200 arrives, and its
     * fee, minimum and balance strings are parsed as numbers wherever they are used.
     */
    AcctInfoBean zhuanranBean;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String provideTitle() {
        return "兑换商品苗";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shihugoumai;
    }

    /**
     * The account request is only started here and finishes later, so the watcher attached below
     * can fire while zhuanranBean is still null.
     */
    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.0000商品苗");
        getZhuaninfo();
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
                // Blank, whitespace-only or unparsable input resets the preview to zero.
                String text = editable.toString().trim() + "";
                if (StringUtil.isEmpty(text)) {
                    daozhang.setText("0.0000商品苗");
                } else {
                    double parseDouble;
                    try {
                        parseDouble = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.0000商品苗");
                        return;
                    }
                    // Amounts below 2, and any amount before zhuanranBean has loaded, show a zero
                    // preview. For example, 100 with fee_ratio "5" gives 100 - 5 = 95.0000.
                    if (parseDouble >= 2 && zhuanranBean != null) {
                        // amount received after the fee percentage is deducted
                        double d = parseDouble - (Double.parseDouble(zhuanranBean.getFee_ratio()) * parseDouble) / 100;
                        // The pattern keeps at least one integer digit and exactly four decimals,
                        // so 95 becomes "95.0000" and 0.5 becomes "0.5000".
                        String format = new DecimalFormat("######0.0000").format(d);
                        daozhang.setText(format + "商品苗");
                    } else {
                        daozhang.setText("0.0000商品苗");
                    }
                }

            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getContext());
    }


    @OnClick({R.id.chakanjilu, R.id.tv_queren})
    public void onViewClicked(View view) {
        // Clicks that ListenerUtils.checkDoubleClick rejects are dropped before any validation.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.chakanjilu:
                startActivity(new Intent(ShihugoumaiActivity.this, ShihugoumailistActivity.class));
                break;
            case R.id.tv_queren:
                // The text is not trimmed here, unlike in the watcher; Double.parseDouble ignores
                // surrounding whitespace anyway.
                String et_shuliang1 = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(et_shuliang1)) {
                    toast("请输入提取数量");
                } else {
                    double parseDouble;
                    try {
                        parseDouble = Double.parseDouble(et_shuliang1);
                    } catch (NumberFormatException e) {
                        toast("请输入提取数量");
                        return;
                    }
                    // Nothing happens until zhuanranBean has loaded.
                    if (zhuanranBean == null) {
                        return;
                    }
                    // getMin_draw_count() must hold an integer string, because this parse is not
                    // inside the try block above.
                    int min_draw_count = Integer.parseInt(zhuanranBean.getMin_draw_count());
                    // The checks run in order: minimum, then an empty or "0.0000" balance, then a
                    // balance below the amount, then the payword, and only then the dialog. For
                    // example, a minimum of 10 with an entry of 5 stops at the first check.
                    if (parseDouble < min_draw_count) {
                        toast("输入提取仙草苗数量不能小于" + min_draw_count);
                    } else if (StringUtil.isEmpty(zhuanranBean.getBornbeans_balance()) || zhuanranBean.getBornbeans_balance().equals("0.0000")) {
                        toast("可用仙草苗数量不足");
                    } else if (Double.parseDouble(zhuanranBean.getBornbeans_balance()) < parseDouble) {
                        toast("可用仙草苗数量不足,提取失败");
                    } else if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                        AnyLayerUtils.showShiHuAnyLayer(R.mipmap.pup_buy_zhifu, context, "您还未设置二级密码，是否去设置？", "",
                                (layer, layerView) -> {
                                    layer.dismiss();
                                    // baseBundle is shared across the activity, so it is cleared
                                    // first to keep earlier extras out of this Intent.
                                    baseBundle.clear();
                                    baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                    startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                                }
                        );
                    } else{
                        showdialog();
                    }

                }


                break;
        }
    }

    public void getZhuaninfo() {
        // baseMap is shared with showdialog, so it is cleared to keep the "scene" entry from being
        // sent here.
        baseMap.clear();
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> info) {
                        // Only code 200 updates the fields and labels; any other code leaves
                        // zhuanranBean as it was.
                        if (info.code == 200) {
                            zhuanranBean = info.data;
                            xsshu.setText(info.data.getCertok_cnt() + "");
                            keyong.setText("可用" + info.data.getBornbeans_balance() + "仙草苗");
                            et_bfb.setText(info.data.getFee_ratio() + "%");
                            et_shuliang.setHint("请输入提取数量(最小值为" + info.data.getMin_draw_count() + ")");
                        }
                    }
                });
    }


    /**
     * Nothing is transferred here. The "queding" button only records the password and loads the
     * verification page, and the transfer waits for the page's callback.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(this, R.layout.pup_zhuanran, true, layer -> {
            // Html.fromHtml below renders the font tags, so the amount and the preview appear in
            // the highlight colour.
            String message = "你确认将<font color=\"#EEA048\">" + et_shuliang.getText()
                    + "</font> 星际能量转换成 <font color=\"#EEA048\">"
                    + (daozhang.getText() + "").replace("集市能量", "")
                    + "</font>集市能量吗？";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            pupBuyTitle.setText(Html.fromHtml(message));

            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                if (!ListenerUtils.checkDoubleClick(R.id.queding)) {
                    return;
                }
                // toggleSoftInput flips the keyboard rather than only hiding it, which is why it
                // is gated by get_keyHeight().
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String et_pass_phone1 = et_pass_phone.getText() + "";
                if (StringUtil.isEmpty(et_pass_phone1)) {
                    toast("请输入二级密码");
                } else {
                    erjipassword=et_pass_phone1;
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "trans_beans");
                    try {
                        // The encrypted parameter goes into a query string, so it is URL-encoded.
                        // UTF-8 is always supported on the Java platform, so the catch branch
                        // should not be reached.
                        String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The dialog stays open when the password is empty, because dismiss is reached
                    // only on this branch.
                    layer.dismiss();
                }
            });
        });
    }
    /**
     * Holds the password typed into the dialog until checkRImageCode sends it, and stays null
     * until the dialog has been confirmed once.
     */
    public String erjipassword;
    /**
     * Besides setting up the overlay's close button and title, this looks up weblayout and
     * testWebview again and configures the WebView that showdialog later loads.
     */
    public void initwebview() {
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView t = findViewById(R.id.webtitle);
        t.setText("兑换商品苗");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Pages that pass isVerifyPageUrl are loaded in this WebView, and any other
                    // link goes to an external app through ACTION_VIEW. Returning true means the
                    // WebView never follows a link on its own, and a link that no app can handle
                    // is silently ignored.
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
            // JavaScript must be enabled so that the loaded page can call getSlideData through the
            // "testInterface" bridge.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Compares only scheme and host, ignoring case, plus the exact port; path and query are not
     * checked. Uri.getPort() returns -1 when no port is written, so a URL that spells out ":443"
     * does not match a base without one.
     */
    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(String.valueOf(Const.Url.SEND_SMSHTML));
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    // Receives the slider verification result from the web page
    public class testJsInterface {

        /**
         * Bridge methods run on a WebView background thread, so the request and the view change
         * are posted to the UI thread.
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
     * Reads the amount field when the callback arrives, so an edit made after the dialog closed
     * changes the amount that is sent.
     */
    public void checkRImageCode(String slideData) {
        // slideData must parse as a JSON object.
        JsonObject obj = new JsonParser().parse(slideData).getAsJsonObject();
        // A raw map is used because the values mix Strings and Gson JsonElements.
        HashMap hashMap = new HashMap();
        hashMap.put("payword", erjipassword);
        hashMap.put("amount", et_shuliang.getText() + "");
        // These values are JsonElement instances, or null when the key is missing from slideData.
        hashMap.put("scene", obj.get("scene"));
        hashMap.put("nc_token", obj.get("nc_token"));
        hashMap.put("sessionid", obj.get("sessionid"));
        hashMap.put("appkey", obj.get("appkey"));
        hashMap.put("sig", obj.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_NLH)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(hashMap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> info) {
                        // Any other code does nothing here, and the screen stays open.
                        if (info.code == 200) {
                            toast("转让成功");
                            finish();
                        }
                    }
                });
    }
}
