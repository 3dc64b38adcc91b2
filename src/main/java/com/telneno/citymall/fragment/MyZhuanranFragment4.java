/*
 * Lets the user move an amount of KC积分 into the balance account. On start, two POST requests load
 * the account's available amount and the transfer config (fee ratio and minimum), and a text
 * watcher shows the credited value as the user types. The confirm button checks the amount against
 * the minimum and the available amount, then either asks for a payword in a dialog or offers to
 * open Set2PasswordActivity. After the payword is entered, a verification page is loaded into the
 * embedded WebView; its script calls back through testJsInterface with slide data, and
 * checkRImageCode posts the payword, the amount and that data, encrypted, to the transfer
 * endpoint. The payword stays in erjipassword between the dialog and that callback.
 */
package com.telneno.citymall.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
 * Most fields hold views bound in findViewByViewId. tuangouBean and tuangZhinfo stay null until
 * their requests succeed, and the listeners check for that.
 */
public class MyZhuanranFragment4 extends BaseFragment {

    /**
     * Transfer config from getConfig. Its fee ratio in percent and its minimum amount are strings,
     * parsed each time they are used.
     */
    TuangouBean tuangouBean;
    View zongbuju;
    /**
     * Account info from getZhuaninfo. Its ad allowance amount is the upper limit for a transfer
     * and the value the all button fills in.
     */
    AcctInfoBean tuangZhinfo;
    EditText et_shuliang;
    TextView keyong;
    TextView daozhang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    Button tv_queren;
    TextView tishi;
    TextView tv_quanbu;
    /**
     * Payword typed in the confirm dialog. It is kept until the verification page calls back, so
     * checkRImageCode can send it.
     */
    public String erjipassword;

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static MyZhuanranFragment4 getInstance() {
        MyZhuanranFragment4 fragment = new MyZhuanranFragment4();
        Bundle bundle = new Bundle();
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
        // The root view is kept so initwebview can look up the web title and find the web views
        // again.
        zongbuju=view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);
        tishi = view.findViewById(R.id.tishi);
        tv_quanbu = view.findViewById(R.id.tv_quanbu);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Starts both requests and then wires the listeners. The responses arrive later, so until then
     * the watcher shows 0.00 and confirm returns without a message.
     */
    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换KC积分数量");
        tishi.setText("(提示：对应KC积分数量将转到余额账户)");
        getZhuaninfo();
        getConfig();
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
                String shuliang = editable.toString().trim() + "";
                // With no config loaded, the fee ratio is unknown, so this also falls through to
                // 0.00.
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null) {
                    double miaoshu;
                    try {
                        miaoshu = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The fee is the ratio in percent of the amount, cut (not rounded) to two
                    // decimals. The credited amount is the amount minus that fee, shown as a plain
                    // double. For example, 1000 at ratio "3" gives a fee of 30.00 and shows
                    // "970.0". Without tuangouBean from getConfig, or when the field doesn't
                    // parse, it shows "0.00".
                    double shouxufei = BigDecimal.valueOf(
                            1.0 * miaoshu * Double.parseDouble(tuangouBean.getAdallowance_2_balance_fee_ratio()) / 100
                    ).setScale(2, RoundingMode.DOWN).doubleValue();
                    daozhang.setText(miaoshu - shouxufei + "");
                } else {
                    daozhang.setText("0.00");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ListenerUtils.checkDoubleClick rejects the tap.
                if (!ListenerUtils.checkDoubleClick(view.getId()))
                    return;
                String shuliang = (et_shuliang.getText()) + "";
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转换KC积分数量");
                } else {
                    // Returns silently while either request has not completed yet.
                    if (tuangouBean == null || tuangZhinfo == null) {
                        return;
                    }
                    double miaoshu;
                    try {
                        miaoshu = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        toast("请输入转换KC积分数量");
                        return;
                    }
                    // The minimum is parsed as an int and compared with the double entry. For
                    // example, with minimum 100, an entry of 99.5 is rejected and 100 passes.
                    int miaoshumin = Integer.parseInt(tuangouBean.getAdallowance_2_balance_min_amt());
                    if (miaoshu < miaoshumin) {
                        toast("输入转换KC积分数量不能小于" + miaoshumin);
                    } else {
                        // An empty or "0" available amount counts as insufficient without parsing.
                        // Otherwise any entry above the available amount is refused: with 500
                        // available, 600 fails and 500 passes.
                        if (!StringUtil.isEmpty(tuangZhinfo.getAd_allowance_amt())
                                && !tuangZhinfo.getAd_allowance_amt().equals("0")) {
                            if (Double.parseDouble(tuangZhinfo.getAd_allowance_amt()) < miaoshu) {
                                toast("可用KC积分数量不足,转换失败");
                            } else {
                                // The dialog opens only when the stored payword is non-empty and
                                // not "40". In every other case the user is offered
                                // Set2PasswordActivity, which receives the current payword value
                                // in the bundle.
                                if (!StringUtil.isEmpty(UserInfo.getInstance().getPayword()) && !UserInfo.getInstance().getPayword().equals("40")) {
                                    showdialog();
                                } else {
                                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view1) -> {
                                        layer.dismiss();
                                        baseBundle.clear();
                                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                    });
                                }
                            }
                        } else {
                            toast("可用KC积分数量不足");
                        }
                    }
                }
            }
        });
        tv_quanbu.setVisibility(View.VISIBLE);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the available amount cut to a whole number, e.g. 123.9
                // becomes 123, or with 0 if account info has not loaded. Setting the text fires
                // the watcher, which recomputes the credited amount.
                int quanbushu = 0;
                if (tuangZhinfo != null && !StringUtil.isEmpty(tuangZhinfo.getAd_allowance_amt())) {
                    quanbushu = (int) Double.parseDouble(tuangZhinfo.getAd_allowance_amt() + "");
                }
                et_shuliang.setText(quanbushu + "");
            }
        });
    }


    /**
     * 获取转转配置信息
     */

    public void getConfig() {

        ((PostRequest) OkGo.post(Const.Url.CK_CONFIG)
                .tag(this))
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        // On success, the fee ratio goes into the fee label and the minimum into
                        // the field hint. Null data leaves tuangouBean null, which keeps confirm
                        // inactive.
                        if (response.data != null) {
                            tuangouBean = response.data;
                            zhuanransxf.setText("(手续费：" + tuangouBean.getAdallowance_2_balance_fee_ratio() + "%)");
                            et_shuliang.setHint("请输入转换KC积分数量" + "(最小值为" + response.data.getAdallowance_2_balance_min_amt() + ")");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * The callback is built with the host activity cast to BaseActivity, so this throws
     * ClassCastException if the fragment sits in any other activity.
     */
    public void getZhuaninfo() {
        baseMap.clear();
        ((PostRequest) OkGo.post(Const.Url.ACCT_INFO).tag(this))
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            tuangZhinfo = response.data;
                            // Shows "0" when the amount is empty.
                            keyong.setText("可用KC积分数：" + (TextUtils.isEmpty(response.data.getAd_allowance_amt()) ? "0" : response.data.getAd_allowance_amt() + ""));
                        }
                    }
                });
    }


    /**
     * The message quotes the raw field text and the credited text already on screen, so it
     * reflects the watcher's last result rather than a fresh calculation.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> KC积分转入成余额，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ？";
            TextView pupBuyTitle = (TextView) layer.getView(R.id.pupBuyTitle);
            TextView sfz = (TextView) layer.getView(R.id.et_pass_phone);
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                //隐藏软键盘
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String sfzstr2 = "" + sfz.getText();
                if (StringUtil.isEmpty(sfzstr2)) {
                    toast("请输入二级密码");
                } else {
                    // The payword is only stored here. It is sent later, together with the
                    // verification data.
                    erjipassword = sfzstr2;
                    // The overlay is shown before the page loads. The scene parameter is encrypted
                    // by GeneralUtil.encryptParams and then URL-encoded, so it travels as a single
                    // query value.
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = null;
                    try {
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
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
     * Must run after findViewByViewId because it reads zongbuju. It wires the overlay's close
     * button, sets its title and configures the WebView.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId()))
                    return;
                weblayout.setVisibility(View.GONE);
            }
        });
        ((TextView) zongbuju.findViewById(R.id.webtitle)).setText("KC积分转换");

        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            // A wide viewport with overview mode fits the page to the view width. With no cache,
            // each verification loads the page fresh.
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links on the verification host stay in the WebView. Any other URL goes to an
                    // external app, and the link is dropped if no app can handle it. Returning
                    // true in both cases stops the WebView's default loading.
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
            // JavaScript is enabled so the page can call getSlideData on the object exposed under
            // the name testInterface.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Returns true only for http or https URLs whose host matches, ignoring case, the host of
     * SEND_SMSHTML. Port and path are not compared. For example, https with the same host and any
     * path passes, while a null URL or another scheme returns false.
     */
    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        String scheme = target.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost());
    }

    /**
     * slideData must be JSON object text, or parsing throws. Any of the five keys missing from it
     * is put into the map as null, since JsonObject.get returns null for absent members.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject object = parser.parse(slideData).getAsJsonObject();  //创建JsonObject对象

        HashMap map = new HashMap<>();
        map.put("payword", erjipassword);
        // amt is read from the field when the callback runs, so it carries whatever the field
        // holds at that moment.
        map.put("amt", et_shuliang.getText() + "");
        map.put("scene", object.get("scene"));
        map.put("nc_token", object.get("nc_token"));
        map.put("sessionid", object.get("sessionid"));
        map.put("appkey", object.get("appkey"));
        map.put("sig", object.get("sig"));

        ((PostRequest) ((PostRequest) OkGo.post(Const.Url.CK_ADABUTIEZHUANRAN)
                .tag(this))
                .params("parameter", GeneralUtil.encryptParams(map),
                        new boolean[0]))

                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only code 200 counts as success, and then the host activity is closed.
                        if (response.code == 200) {
                            toast("转换成功");
                            getActivity().finish();
                        }
                    }

                });
    }

    /**
     * 图形验证回调结果
     */
    public class testJsInterface {
        /**
         * The page's script calls this on a WebView thread, not the main thread. The work is
         * therefore posted to weblayout so the request starts and the views change on the UI
         * thread.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                // The overlay is hidden right after the request is sent, whatever its outcome.
                weblayout.setVisibility(View.GONE);
            });
        }
    }
}
