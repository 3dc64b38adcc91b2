/*
 * Converts an entered amount of the account's available balance into another account, showing the
 * fee-adjusted arrival amount while the user types. At setup, two async POSTs fill tuangouBean
 * (fee ratio and minimum) and acctinfo (balance), and the watcher and confirm button wait on both.
 * Confirm checks the input, the minimum, the balance and whether a payword exists, then opens a
 * dialog that stores the secondary password and loads a verification page into the WebView. That
 * page calls back through the JS interface, checkRImageCode posts its data with the password and
 * amount, and a 200 code finishes the host activity.
 */
package com.telneno.citymall.fragment;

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

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;

public class MyZhuanranFragment5 extends BaseFragment {
    TextView keyong;
    TextView zhuanransxf;//手续费
    TextView zhuanrantytle;
    EditText et_shuliang;//输入数量
    TextView daozhang;//到账数量
    TextView tishi;
    Button tv_queren;

    TuangouBean tuangouBean;
    AcctInfoBean acctinfo;
    View zongbuju;
    public WebView testWebview;

    /**
     * Returns a new fragment with an empty argument Bundle, so the arguments are never null.
     */
    public static MyZhuanranFragment5 getInstance() {
        MyZhuanranFragment5 sf = new MyZhuanranFragment5();
        sf.setArguments(new Bundle());
        return sf;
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
        // Kept as the root so initwebview can look up the web title, container and WebView later.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        // initwebview attaches its close listener to clossweb before it re-runs any lookup, so it
        // depends on this assignment having already happened.
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换可用方豆数量");
        tishi.setText("(提示：对应可用方豆数量将转到消费积分账户)");
        // Both requests are asynchronous, so the watcher and the confirm button may run before
        // tuangouBean or acctinfo is set; each one checks for null.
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
                // The fee ratio comes from tuangouBean, which only getConfig fills. Without it, an
                // empty field or one that doesn't parse shows "0.00".
                String shuliang = s.toString().trim() + "";
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null) {
                    double shuliangdouble;
                    try {
                        shuliangdouble = Double.parseDouble(shuliang);//输入的数量
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // Fee is amount × ratio / 100. For example, 200 at ratio "2.5" gives 5.0, and
                    // the field shows 195.0. The shown value is the exact difference as a double's
                    // text, not a two-decimal string.
                    double shouxferl = shuliangdouble * 1.0 * Double.parseDouble(tuangouBean.getAcct_dou2_shopcoupon_fee_ratio()) / (100);//扣除的手续费
                    // Rounding down keeps the fee at or below the exact percentage. The double's
                    // decimal text is rounded, so a product stored just under a cent keeps its cent.
                    BigDecimal bigDecimal = BigDecimal.valueOf(shouxferl).setScale(2, BigDecimal.ROUND_DOWN);
                    double realdaozhangshaoshu = BigDecimal.valueOf(shuliangdouble).subtract(bigDecimal).doubleValue();
                    daozhang.setText(realdaozhangshaoshu + "");
                } else {
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves at once when ListenerUtils.checkDoubleClick returns false for this view
                // id.
                if(!ListenerUtils.checkDoubleClick(view.getId())){
                    return;
                }
                // The text is not trimmed here, but Double.parseDouble ignores surrounding
                // whitespace, so " 50 " still parses as 50.
                String shuliang = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转换可用方豆数量");
                    return;
                }
                //判断是否大于最小转换数量
                double shuliangdouble;
                try {
                    shuliangdouble = Double.parseDouble(shuliang);
                } catch (NumberFormatException e) {
                    toast("请输入转换可用方豆数量");
                    return;
                }
                // If the config or the balance hasn't arrived yet, the tap does nothing and shows
                // no message.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // The minimum is parsed as an int while the input is a double; with a minimum of
                // "100", an input of 99.5 is rejected and 100 passes.
                int miniv = Integer.parseInt(tuangouBean.getAcct_dou2_shopcoupon_min_amt());
                if (shuliangdouble < miniv) {
                    toast("输入转换可用方豆数量不能小于" + miniv);
                    return;
                }
                //判断小于方豆小于输入的数量
                if (StringUtil.isEmpty(acctinfo.getDou()) || acctinfo.getDou().equals("0")) {
                    toast("可用方豆数量不足");
                    return;
                }
                if (Double.parseDouble(acctinfo.getDou()) < shuliangdouble) {
                    toast("可用方豆数量不足,转换失败");
                    return;
                }
                //判断有没有二级密码
                //判断什么有没有设置二级支付密码
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v) -> {
                        layer.dismiss();
                        // baseBundle is shared, so it is cleared to make payword the only extra
                        // sent to Set2PasswordActivity.
                        baseBundle.clear();
                        //设置二级密码
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                    return;
                }
                //弹出二级密码
                showdialog();
            }
        });
    }

    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        // With null data, tuangouBean stays null, so the arrival amount keeps
                        // showing "0.00" and confirm stays silent.
                        if (response.data != null) {
                            tuangouBean = response.data;
                            // The same ratio string is shown here as a percent and divided by 100
                            // in the watcher, so "2.5" means 2.5%.
                            zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_dou2_shopcoupon_fee_ratio() + "%)");
                            et_shuliang.setHint("请输入转换可用方豆数量" + "(最小值为" + response.data.getAcct_dou2_shopcoupon_min_amt() + ")");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            acctinfo = response.data;
                            // An empty balance is displayed as "0" but stored unchanged; the
                            // confirm handler treats it as insufficient.
                            keyong.setText("可用方豆：" + (TextUtils.isEmpty(response.data.getDou()) ? "0" : response.data.getDou()) + "");

                        }
                    }
                });
    }



    /**
     * Holds the password between the dialog's confirm tap and the later JS callback, which runs
     * only after the verification page finishes.
     */
    public String erjipassword;
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            // The amount and arrival text are read once, when the dialog is built; the later
            // submission reads the amount field again.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 可用方豆转换成消费积分，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView tv_content = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("可用方豆转换");
            tv_content.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();//取消

            });
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // The keyboard is toggled closed only when get_keyHeight reports a height above
                // zero.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //判断是否输入二级密码
                String erjipwd = et_pass_phone.getText() + "";
                // An empty password returns before the dismiss, so the dialog stays open for
                // another try.
                if (StringUtil.isEmpty(erjipwd)) {
                    toast("请输入二级密码");
                    return;
                }
                erjipassword=erjipwd;
                //网络请求
                //滑动验证请求数据
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared, so it is cleared first and holds only the scene; it is
                // encrypted, URL-encoded as UTF-8 and passed as the page's parameter query value.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    String param = java.net.URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + param);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The dialog closes only once a password was taken and the verification overlay is
                // visible.
                layer.dismiss();
            });
        });
    }


    public View weblayout;
    public View clossweb;
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("可用方豆转换");
        // These lookups use the same ids as findViewByViewId, so the fields end up pointing at the
        // same views inside zongbuju.
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            //强制重新加载，不使用缓存
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Every navigation returns true, so the WebView never loads a link on its own.
            // Verification-site URLs are loaded again here, and other URLs go to an external
            // ACTION_VIEW activity; if no activity can handle a URL, it is dropped.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // The page's script reaches getSlideData under the name "testInterface"; JavaScript
            // has to be enabled for that call to work.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getPort() == base.getPort();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    //js调用java
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                // The overlay is hidden after the request is queued, whatever the request's
                // outcome.
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    //提交滑动验证结果和转换请求
    public void checkRImageCode(String slideData) {
        // slideData has to be a JSON object, or parsing and getAsJsonObject throw. object.get
        // returns a JsonElement, or null for a missing key, and that value goes into the map as
        // is.
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(slideData);
        JsonObject object = element.getAsJsonObject();
        HashMap<String, Object> map7 = new HashMap<>();
        // The password comes from the field set on the dialog's confirm tap, and the amount is
        // read from the input now, so edits made after the dialog are what gets sent.
        map7.put("payword", erjipassword);
        map7.put("amt", et_shuliang.getText() + "");
        map7.put("scene", object.get("scene"));
        map7.put("nc_token", object.get("nc_token"));
        map7.put("sessionid", object.get("sessionid"));
        map7.put("appkey", object.get("appkey"));
        map7.put("sig", object.get("sig"));
        // The whole map is encrypted into one "parameter" form field.
        OkGo.<BaseResponse<Object>>post(Const.Url.CK_DOUCKKEYONGZHA)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(map7),new boolean[0])
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only code 200 shows the success message and closes the host activity;
                        // any other code leaves the screen as it is.
                        if (response.code==200){
                            toast("转换成功");
                            getActivity().finish();
                        }
                    }
                });

    }
}
