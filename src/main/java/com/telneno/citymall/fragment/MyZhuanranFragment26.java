/*
 * Moves an amount from the user's prize balance into their spendable balance. Setup starts two
 * requests, one for the fee ratio and minimum amount and one for the current prize balance, and
 * prepares an embedded WebView; their results sit in tuangouBean and acctinfo, which stay null
 * until the responses arrive. While the user types, the amount is held to two decimals and the fee
 * line is recomputed. On confirm, the amount is checked and a dialog collects the second-level
 * password. The WebView then shows a verification page, which calls back through the JavaScript
 * bridge, and checkRImageCode posts the transfer with the stored password.
 */
package com.telneno.citymall.fragment;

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

import per.goweii.anylayer.Layer;

/**
 * 奖金余额  转让
 */
public class MyZhuanranFragment26 extends BaseFragment {

    EditText et_shuliang,et_renshuliang;
    TextView tishi,tv_quanbu,keyong,daozhang,zhuanrantytle,zhuanransxf;
    /**
     * Filled only by getAcctInfoData's callback, so it stays null until that response arrives; the
     * confirm and "whole balance" handlers both check for null.
     */
    AcctInfoBean acctinfo;
    public WebView testWebview;
    public View weblayout;
    Button tv_queren;
    /**
     * Set when the dialog's confirm button is pressed and read later by checkRImageCode, so the
     * dialog step must come before the verification page reports back.
     */
    public String erjipassword;
    /**
     * Holds config from getConfig: the fee ratio, as a percent string, and the minimum amount;
     * null until the response arrives.
     */
    TuangouBean tuangouBean;
    public View clossweb;

    /**
     * Root view kept so that initwebview can look up the overlay's views after findViewByViewId
     * has run.
     */
    View zongbuju;

    /**
     * Returns a new instance with an empty argument bundle.
     */
    public static MyZhuanranFragment26 getInstance() {
        MyZhuanranFragment26 jingxiaoshangFragment = new MyZhuanranFragment26();
        Bundle bundle = new Bundle();
        jingxiaoshangFragment.setArguments(bundle);
        return jingxiaoshangFragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        zongbuju=view;

        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        tv_quanbu = view.findViewById(R.id.tv_quanbu);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        et_renshuliang = view.findViewById(R.id.et_renshuliang);
        zhuanrantytle=view.findViewById(R.id.zhuanrantytle);
        zhuanransxf=view.findViewById(R.id.zhuanransxf);
        testWebview = view.findViewById(R.id.webview);
        weblayout=view.findViewById(R.id.weblayout);
        clossweb=view.findViewById(R.id.clossweb);
        tv_queren = view.findViewById(R.id.tv_queren);

        // Hides the recipient section, since this screen only converts the user's own balance.
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);
    }

    @Override
    protected void initAllMembersView() {

        daozhang.setText("手续费：0.00 ");
        zhuanrantytle.setText("转换奖金余额数量");
        tishi.setText("(提示：对应奖金余额数量将转换消费余额)");

        // Both requests are asynchronous and can answer in either order, so later code checks
        // tuangouBean and acctinfo for null instead of assuming they are set.
        getConfig();
        getAcctInfoData();
        initwebview();

        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // Example: for "12.345", the length is 6 and the '.' is at index 2, so 6-1-2 =
                    // 3 > 2, and the text is cut to subSequence(0, 5) = "12.34"; setText fires the
                    // watcher again, and the check then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                //判断第一个字符若为"."后自动补"0"
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }
                //首位为"0"时，后面只能跟"."
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because setText calls inside onTextChanged re-enter the watcher, this sees the
                // corrected text.
                String zhifujine = "" + editable.toString().trim();
                if (!StringUtil.isEmpty(zhifujine) && tuangouBean != null) {
                    // Until getConfig has set tuangouBean, the fee line stays at zero.
                    GroupuBeansFee(zhifujine, tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio());
                } else {
                    daozhang.setText("手续费：0.00 ");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when checkDoubleClick reports a repeated tap on the same view id.
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }

                String renshu = et_renshuliang.getText() + "";
                String shuliang = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转让奖金余额数量");
                    return;
                }
                double shuliang_db = Double.parseDouble(shuliang);//输入数量
                // If either response has not arrived yet, the tap does nothing and shows no
                // message.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }

                // A null minimum counts as 0, so any non-negative amount passes this check.
                int min = Integer.parseInt(tuangouBean.getAcct_prize_pts_trans2_avail_pts_min_amt() == null ? "0" : tuangouBean.getAcct_prize_pts_trans2_avail_pts_min_amt());//最小值
                if (shuliang_db < min) {
                    toast("输入转让奖金余额数量不能小于"+min);
                    return;
                }
                // Only an empty string or the literal "0" is caught here; a value such as "0.00"
                // falls through to the numeric comparison below, which rejects any positive
                // amount.
                if (StringUtil.isEmpty(acctinfo.getPrize_pts_amt()) || acctinfo.getPrize_pts_amt().equals("0")) {
                    toast("奖金余额数量不足");
                    return;
                }
                // Example: a balance of "100.5" with an input of 120 gives 100.5 < 120, so the
                // transfer is refused.
                if (Double.parseDouble( acctinfo.getPrize_pts_amt()) < shuliang_db) {
                    toast("奖金余额数量不足,转让失败");
                    return;
                }

                // An empty payword flag, or the value "40", is treated as "no second-level
                // password set"; the user is offered Set2PasswordActivity instead of the dialog.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", new AnyLayerUtils.SystemClickListener() {
                        @Override
                        public void onClick(Layer layer, View view) {
                            layer.dismiss();

                            // baseBundle is shared, inherited state, so it is cleared first to
                            // drop extras from earlier use.
                            baseBundle.clear();
                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                            startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                        }
                    });
                } else {
                    showdialog();
                }

            }
        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The balance is truncated to an int: "88.76" fills in 88, and a null account or
                // an empty balance fills in 0. setText triggers the watcher, which updates the fee
                // line.
                int wholeBalance = acctinfo != null && !StringUtil.isEmpty(acctinfo.getPrize_pts_amt()) ? (int) Double.parseDouble(acctinfo.getPrize_pts_amt()) : 0;
                et_shuliang.setText(wholeBalance + "");

            }
        });
    }

    public void getConfig() {
        // Tagging the request with the fragment groups it with the others under one OkGo tag.
        PostRequest<BaseResponse<TuangouBean>> request = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig).tag(this);
        request.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {

                if (response.data != null) {
                    tuangouBean = response.data;

                    // The percent label is shown only when the ratio is non-null and not the
                    // literal "0"; otherwise it is hidden.
                    if (!"0".equals(tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio()) && tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio() != null) {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio() + "% )");
                    } else {
                        zhuanransxf.setVisibility(View.GONE);
                    }

                    if (!"0".equals(tuangouBean.getAcct_prize_pts_trans2_avail_pts_min_amt()) && tuangouBean.getAcct_prize_pts_trans2_avail_pts_min_amt() != null) {
                        et_shuliang.setHint("请输入奖金余额数量(最小值为" + response.data.getAcct_prize_pts_trans2_avail_pts_min_amt() + ")");
                    } else {
                        et_shuliang.setHint("请输入奖金余额数量");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void getAcctInfoData() {
        PostRequest<BaseResponse<AcctInfoBean>> request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    // Shows "0" when the balance string is empty.
                    keyong.setText("奖金余额：" + (TextUtils.isEmpty(response.data.getPrize_pts_amt()) ? "0" : response.data.getPrize_pts_amt()) + "");
                }
            }
        });
    }

    /**
     * Computes the fee as amount × ratio / 100, truncated toward zero at two decimals. Example:
     * 123.45 at ratio 3 gives 3.7035, then 3.70, shown as "3.7" because the double drops the
     * trailing zero. The ratio is read from tuangouBean, which the caller has already checked for
     * null.
     */
    private void GroupuBeansFee(String amount, String ratio) {

        double shuliang_db = 0.00;
        double shuliang_db2 = 0.00;
        if (!StringUtil.isEmpty(amount)) {
            shuliang_db = Double.parseDouble(amount);//输入数量
            shuliang_db2 = Double.parseDouble( tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio() == null ? "0" : tuangouBean.getAcct_prize_pts_trans2_avail_pts_ratio()) * 1.0;//手续费
            double fee = shuliang_db * shuliang_db2 /100;
            double a_double = Double.parseDouble(BigDecimal.valueOf(fee).setScale(2, RoundingMode.DOWN).toString());      //向下舍入为两位小数
            daozhang.setText("手续费：" + a_double + " ");
        } else {
            daozhang.setText("手续费：0.00 ");
        }
    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
                // Built from the field's text at the moment the dialog opens; daozhang's text
                // includes its own "手续费：" label and trailing space.
                String  message="你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font>" + " 奖金余额转换消费余额，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font>" + " ";
                TextView titleGoods = layer.getView(R.id.pupBuyTitle);
                TextView et_pass_phone =  layer.getView(R.id.et_pass_phone);

                TextView puptitle = layer.getView(R.id.puptitle);
                puptitle.setText("奖金余额转让");
                titleGoods.setText(Html.fromHtml(message));

                layer.getView(R.id.pupBuyClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });

                layer.getView(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });
                layer.getView(R.id.queding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // get_keyHeight comes from the base class; when it reports a positive
                        // height, toggleSoftInput is used to dismiss the keyboard.
                        if (get_keyHeight() > 0) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        String erjipassword_str = "" + et_pass_phone.getText();
                        if (StringUtil.isEmpty(erjipassword_str)) {
                            toast("请输入二级密码");
                            // The dialog stays open on an empty password, because this return
                            // happens before layer.dismiss().
                            return;
                        }

                        erjipassword=erjipassword_str;

                        // The overlay is made visible before the page load starts, so the page
                        // appears in place of the form.
                        weblayout.setVisibility(View.VISIBLE);
                        // The inherited baseMap is reused: it is cleared, given only the
                        // verification scene, encrypted with GeneralUtil.encryptParams, then
                        // URL-encoded as the single query parameter.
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

    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);

            }
        });

        // Re-reads the same view ids as findViewByViewId, so weblayout and testWebview end up
        // pointing at the same views either way.
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("奖金余额转让");

        //你要用到的webview
        weblayout=zongbuju.findViewById(R.id.weblayout);

        testWebview = zongbuju.findViewById(R.id.webview);

         WebView  webview = zongbuju.findViewById(R.id.webview);
        testWebview=webview;
        if (webview != null) {
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setLoadWithOverviewMode(true);


            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true stops the WebView from handling any navigation itself; only URLs that
            // pass isVerifyPageUrl are loaded again here, and all others are dropped.
            webview.setWebViewClient(new WebViewClient() {
                //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isVerifyPageUrl(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Exposes testJsInterface to page scripts under the name "testInterface"; the
            // verification page reports its result through getSlideData.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }
    private static boolean isVerifyPageUrl(String url) {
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

    //对返回值处理
    public void checkRImageCode(String slideData) {

        // slideData must be a JSON object string. The scene, nc_token, sessionid, appkey and sig
        // values are forwarded as JsonElements, and a missing key puts null in the map.
        JsonObject object = new JsonParser().parse(slideData).getAsJsonObject();

        // This local map shadows the inherited baseMap, so the map used by showdialog is left
        // untouched.
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("payword",erjipassword);
        // The amount is read from the field when the callback arrives, so an edit made after the
        // dialog closed is the value that gets sent.
        baseMap.put("amount",et_shuliang.getText()+"");
        baseMap.put("scene",object.get("scene"));
        baseMap.put("nc_token",object.get("nc_token"));
        baseMap.put("sessionid",object.get("sessionid"));
        baseMap.put("appkey",object.get("appkey"));
        baseMap.put("sig",object.get("sig"));

        PostRequest<BaseResponse<Object>> view = OkGo.<BaseResponse<Object>>post(Const.Url.prizePts2availPts).tag(this);
        view.params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only response code 200 shows the success toast and closes the host
                        // activity; other codes do nothing here.
                        if (response.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });
    }
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            //拿到滑动后回传的String类型的data
            System.out.println(slideData);
            //对拿到data的处理，这里提交给前端请求服务器
            weblayout.post(() -> {
                // The transfer request is sent first, and the overlay is hidden right after,
                // without waiting for the response.
                checkRImageCode(slideData);
                //验证完成，隐藏view
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated by the base class for this screen.
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected String provideTitle() {
        // A null title leaves any title handling to the base class.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter; its requests are made directly in the fragment.
        return null;
    }
}
