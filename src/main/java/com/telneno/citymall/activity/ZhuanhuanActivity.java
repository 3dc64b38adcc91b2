/*
 * Runs a transfer screen. It loads account figures from ACCT_INFO into zhuanranBean and the
 * labels, previews the amount left after the fee as the user types, and on confirm checks the
 * inputs against those figures before asking for the second password in a dialog. Confirming the
 * dialog stores that password in erjipassword and loads the SEND_SMSHTML page into the WebView
 * overlay. That page's script calls testJsInterface.getSlideData with a JSON string, which hides
 * the overlay and hands the JSON to checkRImageCode to post the transfer. The confirm path stops
 * while zhuanranBean is null, so the account request has to succeed before anything can be sent.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.text.Editable;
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

public class ZhuanhuanActivity extends BaseActivity {
    @BindView(R.id.et_pass_phone)
    EditText et_pass_phone;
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
    @BindView(R.id.phonelayout)
    public View phonelayout;
    /**
     * Account figures from the last ACCT_INFO reply with code 200. It stays null until then, so
     * the preview shows zero and the confirm button does nothing.
     */
    AcctInfoBean zhuanranBean;
    @BindView(R.id.chakanjilu)
    public View chakanjilu;
    /**
     * Second password typed in the dialog. It is set before the web page loads and read later by
     * checkRImageCode, so it holds the last value entered.
     */
    public  String erjipassword;
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected String provideTitle() {
        return "提取";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_zhuanhua;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Starts at zero because the preview only updates on text changes. The account request is
        // asynchronous, so zhuanranBean is still null when the watcher is attached.
        daozhang.setText("0.0000嫁接苗");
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
                // Input that is empty, doesn't parse or is below 2 shows zero, and so does any
                // input before zhuanranBean has loaded. For 100 with fee_ratio "5": 100 - 100
                // * 5 / 100 = 95, shown as "95.0000嫁接苗". The 2 here does not depend on
                // min_draw_count.
                String  et_shuliang_ = "" + editable.toString().trim();
                if (!StringUtil.isEmpty(et_shuliang_) && zhuanranBean != null){
                    double s1;
                    try {
                        s1 = Double.parseDouble(et_shuliang_);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.0000嫁接苗");
                        return;
                    }
                  if ( s1 >=2){
                      double received = s1 - s1 * Double.parseDouble(zhuanranBean.getFee_ratio()) / 100;
                      DecimalFormat df1 = new DecimalFormat("######0.0000");
                      String toals = df1.format(received);
                      daozhang.setText(toals + "嫁接苗");
                  }else{
                      daozhang.setText("0.0000嫁接苗");
                  }
                }else{
                    daozhang.setText("0.0000嫁接苗");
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
        // A false result from ListenerUtils.checkDoubleClick drops the click. This check runs
        // after the binding's own DebouncingOnClickListener.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_queren:
                String et_shuliang_ = "" + et_shuliang.getText();
                String et_pass_phone_ = "" + et_pass_phone.getText();

                if (StringUtil.isEmpty(et_pass_phone_)) {
                    toast("请输入提取账号");
                    return;
                }
                if (StringUtil.isEmpty(et_shuliang_)) {
                    toast("请输入提取数量");
                    return;
                }
                double num_;
                // Text that is not a number gets the same prompt as empty text.
                try {
                    num_ = Double.parseDouble(et_shuliang_);
                } catch (NumberFormatException e) {
                    toast("请输入提取数量");
                    return;
                }
                // Without account data the click is ignored silently, with no toast.
                if (zhuanranBean == null) {
                    return;
                }
                // The minimum is parsed as an int and compared with the decimal amount. With
                // min_draw_count "10", an amount of 9.5 is rejected and 10 passes.
                int num_min = Integer.parseInt(zhuanranBean.getMin_draw_count());
                if (num_ < num_min) {
                    toast("输入提取仙草苗数量不能小于"+String.valueOf(num_min));
                    return;
                }
                // A balance that is empty or exactly the string "0.0000" is refused before any
                // number parsing. Other spellings of zero, such as "0", fall through to the
                // numeric check below, which refuses them for any positive amount.
                if ((StringUtil.isEmpty(zhuanranBean.getBornbeans_balance())) || zhuanranBean.getBornbeans_balance().equals("0.0000")) {
                    toast("可用仙草苗数量不足");
                    return;
                }

                // An amount equal to the balance is allowed. A balance of "50.0000" accepts 50 but
                // refuses 50.5.
                if (Double.parseDouble(zhuanranBean.getBornbeans_balance()) < num_) {
                    toast("可用仙草苗数量不足,提取失败");
                    return;
                }
                // An empty payword, or one equal to "40", counts as no second password. The layer
                // then offers to open Set2PasswordActivity with the current payword, and the
                // transfer stops either way.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showShiHuAnyLayer(R.mipmap.pup_buy_zhifu, context, "您还未设置二级密码，是否去设置？", "", (layer, vieww) -> {
                        layer.dismiss();
                        // baseBundle is shared across the activity, so it is cleared before the
                        // single extra is put in.
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                    return;

                }
                // Every check has passed at this point. The dialog collects the second password
                // and starts the web step.
                showdialog();

                break;

            case R.id.chakanjilu:
                startActivity(new Intent(ZhuanhuanActivity.this, ZhuanranlistActivity.class));

                break;

        }
    }
    public void getZhuaninfo() {
        // baseMap is shared with showdialog, so it is cleared here and the request sends an empty
        // encrypted parameter set.
        baseMap.clear();

        // The request is tagged with this activity so OkGo can cancel it by tag. Only code 200
        // fills zhuanranBean and the labels; any other reply leaves the defaults in place and the
        // confirm button inert.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.code == 200) {

                            zhuanranBean = response.data;


                            xsshu.setText(response.data.getCertok_cnt()+"");
                            keyong.setText("可提取" + response.data.getBornbeans_balance() + "仙草苗");
                            et_bfb.setText(response.data.getFee_ratio() + "%");
                            // The hint shows the same server minimum that the confirm check
                            // enforces.
                            et_shuliang.setHint("请输入提取数量(最小值为"+response.data.getMin_draw_count()+")");

                        }
                    }
                });

    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(this, R.layout.pup_zhuanran, true, layer -> {

                // This is the dialog's own et_pass_phone field, used as the password input. It is
                // not the activity's field of the same id.
                EditText phone = (EditText) layer.getView(R.id.et_pass_phone);
                layer.getView(R.id.quxiao).setOnClickListener((view) -> layer.dismiss());
                layer.getView(R.id.queding).setOnClickListener((view) -> {
                    // Hides the keyboard only when get_keyHeight reports it as open, since
                    // toggleSoftInput would otherwise show it.
                    if (get_keyHeight() > 0){
                        InputMethodManager inputmgr=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        inputmgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // An empty password keeps the dialog open and shows a prompt.
                    if (StringUtil.isEmpty("" + phone.getText())) {
                        toast("请输入二级密码");
                        return;
                    }

                    erjipassword= "" + phone.getText();

                    // The overlay is shown before the page loads. It stays up until the page calls
                    // back or the close button hides it.
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "trans_beans");
                    try {
                        // The encrypted scene parameter is URL-encoded because it goes into a
                        // query string. Every Java platform must support UTF-8, so the catch is
                        // not expected to run.
                        String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The dialog closes only after the page load has been started.
                    layer.dismiss();
                });
        });
    }
    /**
     * initwebview exposes this object to the page's script under the name testInterface.
     */
    public class testJsInterface {
        /**
         * The page's JavaScript calls this on a WebView thread, not the main thread. The work is
         * therefore posted to weblayout to run on the UI thread, where checkRImageCode can read
         * the EditTexts and the overlay can be hidden.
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
    public void initwebview() {
        // The close button only hides the overlay; no transfer is sent.
        findViewById(R.id.clossweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) return;
                weblayout.setVisibility(View.GONE);
            }
        });

        ((TextView)findViewById(R.id.webtitle)).setText("能量转让");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            // Wide viewport with overview mode fits the page to the overlay, and LOAD_NO_CACHE
            // fetches the page fresh on each load.
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every link the page follows loads in this same WebView, which keeps the flow inside
            // the overlay.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript must be enabled for the page to reach testInterface.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    /**
     * Sends the transfer. The phone and amount are read from the fields now, so edits made after
     * confirming are what gets sent. slideData must be a JSON object, or getAsJsonObject throws.
     * Missing keys are stored as null. On code 200 the screen closes.
     */
    public void checkRImageCode(String slideData) {

        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        // This is a raw map. The JSON fields go in as JsonElement objects, not strings, next to
        // the three string values.
        HashMap paramMap = new HashMap<>();
        paramMap.put("in_tel",""+et_pass_phone.getText());
        paramMap.put("payword",erjipassword);
        paramMap.put("amount",""+et_shuliang.getText());
        paramMap.put("scene", object.get("scene"));
        paramMap.put("nc_token", object.get("nc_token"));
        paramMap.put("sessionid", object.get("sessionid"));
        paramMap.put("appkey", object.get("appkey"));
        paramMap.put("sig", object.get("sig"));
        // REGISTER_NLH receives the encrypted map. Any reply other than 200 leaves the screen open
        // with its inputs intact.
        OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_NLH).tag(this)
                .params("parameter", GeneralUtil.encryptParams(paramMap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        if (response.code == 200) {
                            toast("转让成功");
                            finish();

                        }
                    }
                });
    }
}
