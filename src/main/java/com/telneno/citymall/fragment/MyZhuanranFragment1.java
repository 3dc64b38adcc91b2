/*
 * Converts a typed balance amount into the account named on screen. Account info, which gives the
 * available balance, and config, which gives the minimum amount, are requested in parallel, and
 * the confirm button does nothing until both have arrived. Once the amount is checked and a
 * second-level password is known to be set, a dialog collects that password. A slide-verification
 * page then loads in an embedded WebView, and its JavaScript bridge returns the slide result. That
 * result, the password and the amount are posted together, and success closes the host activity.
 */
package com.telneno.citymall.fragment;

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
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyZhuanranFragment1 extends BaseFragment {


    EditText et_shuliang;
    TextView tishi,keyong,daozhang;
    Button tv_queren;
    TextView zhuanrantytle,zhuanransxf;
    public WebView testWebview;
    public  View weblayout,clossweb;
    /**
     * Password typed in the confirm dialog, held until the slide result comes back and is sent
     * with it.
     */
    public String erjipassword;
    /**
     * Config holding the minimum amount; null until getConfig succeeds.
     */
    TuangouBean tuangouBean;
    /**
     * Account info holding the available balance; null until getZhuaninfo succeeds.
     */
    AcctInfoBean tuangZhinfo;
    /**
     * Root view kept so initwebview can find the verification overlay's views.
     */
    View zongbuju;

    public static MyZhuanranFragment1 getInstance() {
        MyZhuanranFragment1 fragment=new MyZhuanranFragment1();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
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
        zhuanrantytle.setText("转换余额数量");
        tishi.setText("(提示：对应余额数量将转换到可用方豆账户)");
        // Both requests run at once and set their fields whenever they return; the click handler
        // checks for both before using them.
        getZhuaninfo();
        getConfig();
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
                // The credited preview is just the typed amount parsed as a double, so "10" shows
                // "10.0"; an empty field or one that doesn't parse shows "0.00".
                String shuliang = "" + s.toString().trim();
                if (!StringUtil.isEmpty(shuliang)) {
                    try {
                        double shijial = Double.parseDouble(shuliang);
                        daozhang.setText("" + shijial);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                    }
                } else {
                    daozhang.setText("0.00");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending the EditText content to an empty string gives its text, so an empty
                // field yields "" and gets a toast.
                String mudi = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(mudi)) {

                    toast("请输入要转换的余额数量");
                } else {
                    double amount;
                    try {
                        amount = Double.parseDouble(mudi);
                    } catch (NumberFormatException e) {
                        toast("请输入要转换的余额数量");
                        return;
                    }
                    // Nothing happens until getConfig and getZhuaninfo have loaded. The minimum is
                    // parsed as an integer and compared with the decimal input.
                    if (tuangouBean == null || tuangZhinfo == null) {
                        return;
                    }
                    // Example: a minimum of "100" with input "99.5" fails and shows the minimum; a
                    // minimum that is not an integer string makes parseInt throw.
                    int minshu = Integer.parseInt(tuangouBean.getAcct_balance_2_dou_min_amt());
                    if (amount < minshu) {
                        toast("输入余额数量不能小于" + minshu);
                    } else if (StringUtil.isEmpty(tuangZhinfo.getBalance_amt())
                            || tuangZhinfo.getBalance_amt().equals("0")) {
                        toast("余额数量不足");
                    } else {
                        //还有余额
                        //判断是否设置二级密码
                        if (Double.parseDouble(tuangZhinfo.getBalance_amt()) < amount) {
                            toast("余额数量不足,转换失败");
                        } else {
                            // A stored payword that is empty or equal to "40" counts as not set,
                            // and the user is offered the password setup screen, which receives
                            // the current value.
                            if (StringUtil.isEmpty(UserInfo.getInstance().getPayword())
                                    || UserInfo.getInstance().getPayword().equals("40")) {
                                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？",
                                        "", (layer, view) -> {
                                            layer.dismiss();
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
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Sends no parameters; on success it stores the config and puts the minimum into the input
     * hint.
     */
    public void getConfig() {

        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            tuangouBean = response.data;
                            et_shuliang.setHint("请输入余额数量" + "(最小值为" + response.data.getAcct_balance_2_dou_min_amt() + ")");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * Shows the balance, or "0" when it is empty, and hides the fee label; the host activity is
     * passed to the callback and must be a BaseActivity.
     */
    public void getZhuaninfo() {
        baseMap.clear();
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (null!=response.data){tuangZhinfo=response.data;}else {return;}
                        keyong.setText("余额："+ (TextUtils.isEmpty(response.data.getBalance_amt())?"0":response.data.getBalance_amt())+"");
                        zhuanransxf.setVisibility(View.GONE);
                    }
                });

    }
    /**
     * The confirm text is built from the raw input and the preview value and rendered as HTML so
     * both numbers show in color.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() +
                    "</font> 余额转换成可用方豆，" + "实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";

            TextView zhuanrantytle2 = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("余额转可用方豆");
            zhuanrantytle2.setText(Html.fromHtml(message));

            layer.getView(R.id.pupBuyClose).setOnClickListener(c -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(c -> {
                layer.dismiss();
            });
            View queding = layer.getView(R.id.queding);
            queding.setOnClickListener(c -> {
                //做确认操作
                if (get_keyHeight() > 0) {
                    InputMethodManager closeInputMethodManager = ((InputMethodManager) (getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)));
                    closeInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String pass = "" + et_pass_phone.getText();
                if (StringUtil.isEmpty(pass)) {
                    toast("请输入二级密码");
                } else {
                    // The verification page is loaded only after a password is entered. Its
                    // request uses the "verify_pay_word" scene, and the encrypted parameter is
                    // URL-encoded because it travels in the query string.
                    erjipassword = pass;
                    weblayout.setVisibility(View.VISIBLE); //滑动验证
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = "";
                    try {
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        String url = Const.Url.SEND_SMSHTML + "?parameter=" + parameter;
                        testWebview.loadUrl(url);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }

            });

        });

    }
    //滑动验证
    public void initwebview() {
        // Closing the overlay drops the verification step; nothing is sent until the page calls
        // back.
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("余额转可用方豆");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every link the page opens loads inside this same WebView instead of being handed to
            // another app.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    return true;
                }

            });
            testWebview.getSettings().setJavaScriptEnabled(true);//允许js代码

            // Page scripts reach getSlideData through the name "testInterface"; this only works
            // with JavaScript enabled just above.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");

        }

    }
    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(String slideData) {
            //该方法执行在app线程里，不是在主线程，所以要更新ui需要runOnUiThread处理
            System.out.println(slideData);
            // Posting to the view's queue moves the work onto the main thread, where getUrl and
            // view updates are allowed. The overlay hides whether or not the data is used.
            weblayout.post(() -> {
                if (isVerifyPage(testWebview.getUrl())) {
                    checkRImageCode(slideData);
                }
                weblayout.setVisibility(View.GONE);
            });
        }
    }
    /**
     * Accepts the loaded page only when its scheme, host and port match the verification URL; path
     * and query are not compared. A URL with no port gives -1 on both sides, so those still match.
     */
    private boolean isVerifyPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri verify = Uri.parse(Const.Url.SEND_SMSHTML);
        return TextUtils.equals(page.getScheme(), verify.getScheme())
                && TextUtils.equals(page.getHost(), verify.getHost())
                && page.getPort() == verify.getPort();
    }
    /**
     * Reads five fields from the page's JSON, and a missing one becomes a null entry; malformed
     * JSON makes the parse throw. The amount is read again from the input field at this moment.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parse = new JsonParser();
        JsonObject tuangou = parse.parse(slideData).getAsJsonObject();
        HashMap<String, Object> hashs = new HashMap<>();
        hashs.put("payword", erjipassword);
        hashs.put("amt", "" + et_shuliang.getText());
        hashs.put("scene", tuangou.get("scene"));
        hashs.put("nc_token", tuangou.get("nc_token"));
        hashs.put("sessionid", tuangou.get("sessionid"));
        hashs.put("appkey", tuangou.get("appkey"));
        hashs.put("sig", tuangou.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.CK_BANANCEKEYFD)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(hashs))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only code 200 counts as done: it shows a toast and closes the host
                        // activity, leaving the screen as it was otherwise.
                        if(response.code==200){
                            toast("转换成功");
                            getActivity().finish();
                        }

                    }
                });


    }
}
