/*
 * Converts a user's consumption points into their balance account. When views are set up, two POST
 * requests start. One loads the account info: available points and the permission flag. The other
 * loads the config: the fee and the minimum amount. Both results are stored in fields that later
 * handlers check for null. The amount watcher shows the net received value. The confirm button
 * checks permission, the minimum, available points and whether a pay password is set, then opens a
 * password dialog. That dialog loads a verification page in the embedded WebView, and the page
 * calls back through a JavaScript interface with its slide data. Finally checkRImageCode sends the
 * password, amount and slide fields encrypted to the transfer endpoint and finishes the activity
 * on success.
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
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyZhuanranFragment3 extends BaseFragment {

    /**
     * Root view of the fragment, kept so initwebview can look up the web overlay's title,
     * container and WebView.
     */
    View zongbuju;
    EditText et_shuliang;
    TextView tishi;
    TextView keyong;

    TextView daozhang;
    TextView zhuanrantytle;
    TextView zhuanransxf;

    public View weblayout;
    public View clossweb;

    public WebView testWebview;
    Button tv_queren;
    TextView tv_quanbu;
    /**
     * Account info from ACCT_INFO; null until that request succeeds, and both click handlers
     * return without action while it is null.
     */
    AcctInfoBean tuangZhinfo;

    /**
     * Pay password captured in the confirm dialog and held until the WebView callback reaches
     * checkRImageCode, which sends it.
     */
    public String erjipassword;
    /**
     * Config from CK_CONFIG; its fee and minimum amount strings are parsed with Integer.parseInt,
     * so they must be integer text.
     */
    TuangouBean tuangouBean;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static MyZhuanranFragment3 getInstance() {
        MyZhuanranFragment3 zhifufragment = new MyZhuanranFragment3();
        Bundle b = new Bundle();
        zhifufragment.setArguments(b);
        return zhifufragment;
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
        tv_quanbu = view.findViewById(R.id.tv_quanbu);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Both requests are started before the listeners are attached and finish asynchronously, so
     * the listeners must cope with tuangZhinfo and tuangouBean still being null.
     */
    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换消费积分数量");
        tishi.setText("(提示：对应消费积分数量将转到余额账户)");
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
                // Recomputes the received amount on every edit; it shows 0.00 for empty or
                // non-numeric input or before the config arrives.
                String num = s.toString().trim() + "";
                if (!StringUtil.isEmpty(num) && tuangouBean != null) {
                    double amt;
                    try {
                        amt = Double.parseDouble(num);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // Received equals the entered amount minus the integer fee. With a fee of "5",
                    // entering "100" shows "95.0", since the double is printed without formatting.
                    // Entering "3" gives -2, which is clamped to 0.00.
                    double received = amt - (double) Integer.parseInt(tuangouBean.getCoupon_2_balance_fee());
                    if (received < 0) {
                        daozhang.setText("0.00");
                    } else {
                        daozhang.setText(received + "");
                    }
                } else {
                    daozhang.setText("0.00");
                }
            }
        });
        // Checks run in a fixed order: permission flag, non-empty numeric amount, config loaded,
        // minimum amount, available points, then pay password. Only when all pass does the
        // password dialog open.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuangZhinfo == null) {
                    return;
                }
                // Transfer is allowed only when the flag is exactly "1"; an empty flag or any
                // other value shows the no-permission toast.
                if (!StringUtil.isEmpty(tuangZhinfo.getIs_shop_coupon_trans_balance())) {
                    if (tuangZhinfo.getIs_shop_coupon_trans_balance().equals("1")) {
                        String shuliang = et_shuliang.getText() + "";
                        if (StringUtil.isEmpty(shuliang)) {
                            toast("请输入转换消费积分数量");
                        } else {
                            double shuliang2;
                            try {
                                shuliang2 = Double.parseDouble(shuliang);
                            } catch (NumberFormatException e) {
                                toast("请输入转换消费积分数量");
                                return;
                            }
                            if (tuangouBean == null) {
                                return;
                            }
                            // The minimum comes from the config; with a minimum of 100, entering
                            // 50 shows the "cannot be less than 100" toast.
                            int shuliang3 = Integer.parseInt(tuangouBean.getCoupon_2_balance_min_amt());
                            if (shuliang2 < shuliang3) {
                                toast("输入转换消费积分数量不能小于" + shuliang3);
                            } else if (StringUtil.isEmpty(tuangZhinfo.getConsume_pts_amt()) || tuangZhinfo.getConsume_pts_amt().equals("0")) {
                                toast("可用消费积分数量不足");
                            } else {
                                if (Double.parseDouble(tuangZhinfo.getConsume_pts_amt()) < shuliang2) {
                                    toast("可用消费积分数量不足,转换失败");
                                } else {
                                    // An empty pay password, or one equal to "40", is handled the
                                    // same way: the user is offered Set2PasswordActivity, with the
                                    // current value passed as the "payword" extra.
                                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                                        AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view) -> {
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
                    } else {
                        toast("没有转让权限！请联系客服。");
                    }
                } else {
                    toast("没有转让权限！请联系客服。");
                }
            }
        });
        tv_quanbu.setVisibility(View.VISIBLE);
        // Fills the amount field with all available points, truncated to a whole number; "123.9"
        // becomes "123". That edit also triggers the watcher.
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuangZhinfo == null) {
                    return;
                }
                String xiaofei = tuangZhinfo.getConsume_pts_amt();
                int fee = 0;
                if (!StringUtil.isEmpty(xiaofei)) {
                    fee = (int) Double.parseDouble(tuangZhinfo.getConsume_pts_amt() + "");
                }
                et_shuliang.setText(fee + "");
            }
        });
    }

    /**
     * Until this succeeds, the fee label and hint stay unset, the watcher shows 0.00 and the
     * confirm button stops at the config check.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this).execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    zhuanransxf.setText("(手续费：" + tuangouBean.getCoupon_2_balance_fee() + "元)");
                    et_shuliang.setHint("请输入转换消费积分数量(最小值为" + response.data.getCoupon_2_balance_min_amt() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The callback receives the hosting activity cast to BaseActivity, so this fragment has to
     * live inside a BaseActivity.
     */
    public void getZhuaninfo() {
        baseMap.clear();
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    tuangZhinfo = response.data;
                    // An empty points value is displayed as "0", but tuangZhinfo still keeps the
                    // empty string.
                    keyong.setText("可用消费积分数：" + (TextUtils.isEmpty(response.data.getConsume_pts_amt()) ? "0" : response.data.getConsume_pts_amt()) + "");
                    if (!StringUtil.isEmpty(response.data.getIs_shop_coupon_trans_balance())) {
                        // The button background only signals the flag state; the click handler
                        // re-checks the flag itself.
                        if (response.data.getIs_shop_coupon_trans_balance().equals("1")) {//1可以转让

                            tv_queren.setBackgroundResource(R.drawable.shape_blue_100_2);
                        } else {
                            tv_queren.setBackgroundResource(R.drawable.shape_circle_tuangoubg4);
                        }
                    } else {
                        tv_queren.setBackgroundResource(R.drawable.shape_circle_tuangoubg4);
                    }
                }
            }
        });
    }

    /**
     * Shows the confirm layer. Its message is built once from the amount and received text as they
     * are at that moment.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            String message = "你确认将 " + "<font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 消费积分退还到余额，实际到账 " + "<font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView tv_tishi = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);

            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("消费积分退还");

            tv_tishi.setText(Html.fromHtml(message));
            View close = layer.getView(R.id.pupBuyClose);
            close.setOnClickListener((View v) -> {
                layer.dismiss();
            });
            View quxiao = layer.getView(R.id.quxiao);
            quxiao.setOnClickListener((View v) -> {
                layer.dismiss();
            });
            View queding = layer.getView(R.id.queding);
            queding.setOnClickListener((View v) -> {
                // The keyboard is toggled only when get_keyHeight reports it as showing, so a
                // hidden keyboard is not opened.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String pass = et_pass_phone.getText() + "";
                // An empty password returns early, so the layer stays open for another try.
                if (StringUtil.isEmpty(pass)) {
                    toast("请输入二级密码");
                    return;
                } else {
                    // The password is stored before the page loads because the JavaScript callback
                    // that uses it arrives later on a separate path.
                    erjipassword = pass;
                    weblayout.setVisibility(View.VISIBLE);
                    // baseMap is shared fragment state, so it is cleared so that only the scene
                    // key is encrypted into the page parameter.
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    try {
                        String parameter = GeneralUtil.encryptParams(baseMap);
                        // The encrypted text is URL-encoded because it goes into a query string.
                        String encodedParameter = URLEncoder.encode(parameter, "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + encodedParameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                layer.dismiss();
            });
        });
    }

    /**
     * Wires the overlay's close button, sets its title and configures the WebView with a wide
     * viewport, overview mode, no cache and JavaScript. It then registers testJsInterface under
     * the name "testInterface", which the loaded page calls.
     */
    public void initwebview() {
        clossweb.setOnClickListener((View.OnClickListener) v -> {
            weblayout.setVisibility(View.GONE);
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("消费积分退还");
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
                    // Links on the same host and scheme as SEND_SMSHTML stay in this WebView, and
                    // any other link is handed to an ACTION_VIEW intent. Every branch returns
                    // true, so the WebView never loads a link on its own.
                    if (isSmsPageHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            // startActivity throws when no app can handle the URI; that exception
                            // is caught and printed so the fragment keeps running.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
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

    private boolean isSmsPageHost(String url) {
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
         * 获取滑块相关参数
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // The work is posted to the main thread because it touches views and starts a request;
            // the overlay is hidden right after the submission starts.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * 携带滑块验证参数提交积分转换
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();  //创建JsonParser
        // slideData must be a JSON object, or parsing throws. Each field below is copied as a
        // JsonElement, and a missing key is stored as null.
        JsonObject jsonObject = parser.parse(slideData).getAsJsonObject();
        HashMap<String, Object> ratioParams = new HashMap<>();
        ratioParams.put("payword", erjipassword);
        // The amount is read again from the field at submit time, so edits made after the dialog
        // are what get sent.
        ratioParams.put("amt", et_shuliang.getText() + "");
        ratioParams.put("scene", jsonObject.get("scene"));
        ratioParams.put("nc_token", jsonObject.get("nc_token"));
        ratioParams.put("sessionid", jsonObject.get("sessionid"));
        ratioParams.put("appkey", jsonObject.get("appkey"));
        ratioParams.put("sig", jsonObject.get("sig"));
        PostRequest<BaseResponse<Object>> post = OkGo.<BaseResponse<Object>>post(Const.Url.CK_COUPONBALABCE).tag(this);
        // All values travel as one encrypted "parameter" form field.
        post.params("parameter", GeneralUtil.encryptParams(ratioParams)).execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 counts as success, which shows a toast and closes the hosting
                // activity.
                if (response.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Returns null, so no presenter is used by this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

}
