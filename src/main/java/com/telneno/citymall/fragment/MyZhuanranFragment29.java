/*
 * Runs the screen that converts HJ points into KC points. initAllMembersView loads the conversion
 * config, and only after that succeeds does it load the account balance. Each amount edit asks the
 * server for the fee. The confirm button checks the amount against the config and the balance,
 * then shows a dialog that collects the second-level password and opens a slide-verification page
 * in a WebView. The page passes its result back through the JavaScript interface, and
 * checkRImageCode then submits the password, the amount and the slide fields. tuangouBean,
 * tuangZhinfo, erjipassword and the amount field are the state these steps share.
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Shouxufei;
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
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 转让界面
 */
public class MyZhuanranFragment29 extends BaseFragment {
    /**
     * Holds the amount. The fee watcher, the confirm checks, the confirmation message and the
     * final submission all read it, so the amount submitted is whatever the field holds when the
     * slide result arrives.
     */
    EditText et_shuliang;
    TextView tv_quanbu, zhuanrantytle, zhuanransxf;
    TextView keyong;
    TextView daozhang;
    /**
     * Conversion config from getConfig; it stays null until that request returns data, and while
     * it is null the fee watcher and confirm button go no further.
     */
    TuangouBean tuangouBean;
    /**
     * Account info with the HJ balance; it is loaded only from getConfig's success callback, so it
     * is null whenever the config has not loaded.
     */
    AcctInfoBean tuangZhinfo;
    Button tv_queren;
    /**
     * Set by the dialog's confirm button before the verification page loads, and read later by
     * checkRImageCode.
     */
    public String erjipassword;
    TextView tishi;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    /**
     * The bundle is empty and this class reads no arguments from it.
     */
    public static MyZhuanranFragment29 getInstance() {
        MyZhuanranFragment29 tab_01_fragment = new MyZhuanranFragment29();
        Bundle bundle = new Bundle();
        tab_01_fragment.setArguments(bundle);
        return tab_01_fragment;
    }
    /**
     * Root view, kept so initwebview can look up the web overlay views after findViewByViewId.
     */
    View zongbuju;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    protected void findViewByViewId(View view) {
        zongbuju = view;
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
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换HJ积分数量");
        tishi.setText("(提示：对应HJ积分数量将转到KC积分)");
        // Both requests are asynchronous; the balance request is chained inside getConfig's
        // success callback rather than started here.
        getConfig();
        // Needs zongbuju and clossweb, so it must run after findViewByViewId.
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
                // Every edit sends a fee request. Clearing the field, or a config not yet loaded,
                // resets the fee text without a request.
                String amount = "" + s.toString().trim();
                if (!StringUtil.isEmpty(amount) && tuangouBean != null) {
                    GroupuBeansFee(amount, tuangouBean.getAcct_rights_pts_4_trans_green_pts_u_beans_fee_ratio());
                } else {
                    daozhang.setText("手续费：0.00 KC通证");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from ListenerUtils.checkDoubleClick ends the click without any
                // action.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String sl = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(sl)) {
                    toast("请输入转换HJ积分数量");
                    return;
                }
                // If either request has not returned data yet, the tap is ignored without a
                // message.
                if (tuangouBean == null || tuangZhinfo == null) {
                    return;
                }
                // The checks run in this order: number format, minimum, empty or "0" balance, then
                // balance versus amount. For example, with a minimum of 100, "99.5" is rejected;
                // with a balance of "12.75", "13" is rejected as insufficient.
                double amount;
                try {
                    amount = Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                    toast("请输入转换HJ积分数量");
                    return;
                }
                int slInt = (int) amount;
                // The minimum is compared with the unrounded amount, so "99.9" fails against a
                // minimum of 100.
                int must = Integer.parseInt(tuangouBean.getAcct_rights_pts_4_trans_green_pts_min_amt());
                if (amount < must) {
                    toast("输入转换HJ积分数量不能小于" + must);
                    return;
                }

                // Only the literal strings "" and "0" are caught here; a balance of "0.00" is
                // caught by the numeric check below whenever the amount is positive.
                if (StringUtil.isEmpty(tuangZhinfo.getRights_pts_amt()) || tuangZhinfo.getRights_pts_amt().equals("0")) {
                    toast("HJ积分数量不足");
                    return;
                }

                if (Double.parseDouble(tuangZhinfo.getRights_pts_amt()) < amount) {
                    toast("HJ积分数量不足,转换失败");
                    return;
                }
                // A missing payword, or the value "40", leads to the password-setup prompt instead
                // of the confirmation dialog.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v1) -> {
                        layer.dismiss();
                        // baseBundle is shared, so it is cleared first to keep earlier extras out
                        // of the intent.
                        baseBundle.clear();
                        baseBundle.putString("payword",UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                }else{
                    showdialog();
                }
            }
        });
        tv_quanbu.setVisibility(View.VISIBLE);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the whole-number balance, or 0 before account info arrives; setting the
                // text fires the watcher, which then requests the fee.
                int shuliang = 0;
                if (tuangZhinfo != null && !StringUtil.isEmpty(tuangZhinfo.getRights_pts_amt())) {
                    // The balance is truncated to a whole number, e.g. "12.75" becomes 12.
                    shuliang = (int) Double.parseDouble("" + tuangZhinfo.getRights_pts_amt());
                }
                et_shuliang.setText("" + shuliang);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /***
     * 获取转赠配置
     */
    public void getConfig() {
        PostRequest post = OkGo.post(Const.Url.Groupconfig).tag(this);
        post.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_rights_pts_4_trans_green_pts_u_beans_fee_ratio() + "%)");
                    et_shuliang.setHint("请输入转换数量(最小值为" + response.data.getAcct_rights_pts_4_trans_green_pts_min_amt() + ")");
                    getZhuaninfo();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取积分信息
     */
    public void getZhuaninfo() {
        // No entries are added after clearing, so this request sends no parameters from baseMap.
        baseMap.clear();
        PostRequest post = OkGo.post(Const.Url.ACCT_INFO).tag(this);
        // The hosting activity is cast to BaseActivity, so the cast throws if the fragment sits in
        // another activity type.
        post.execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    tuangZhinfo = response.data;
                    // An empty balance is shown as "0".
                    keyong.setText("HJ积分数：" + (TextUtils.isEmpty(response.data.getRights_pts_amt()) ? "0" : response.data.getRights_pts_amt()));
                }

            }
        });

    }

    /////////手续费计算
    private void GroupuBeansFee(String amount, String ratio) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        PostRequest post = OkGo.post(Const.Url.GroupuBeansFee).tag(this);
        post.params("parameter", GeneralUtil.encryptParams(map));
        post.execute(new JsonCallback<BaseResponse<Shouxufei>>() {

            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> response) {
                if (response.data != null) {
                    daozhang.setText("手续费：" + response.data.getFee_amt() + " KC通证 ");
                }
            }
        });
    }


    /**
     * Shows the confirmation dialog and, once a password is entered, opens the verification
     * overlay.
     */
    public void showdialog() {

        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // The message embeds the current amount and the whole fee text, prefix included;
            // Html.fromHtml renders the two colored font spans.
            String message = "你确认将 <font color=\"#f89635\">" + et_shuliang.getText() + "</font> HJ积分转换成KC积分 ， <font color=\"#f89635\">" + daozhang.getText() + "</font> ？";
            TextView pupBuyTitle = (TextView) layer.getView(R.id.pupBuyTitle);
            TextView eteErweimamay = (TextView) layer.getView(R.id.et_pass_phone);
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // The soft keyboard is toggled closed only when get_keyHeight() reports a positive
                // height.
                if (get_keyHeight() > 0) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty("" + eteErweimamay.getText())) {
                    toast("请输入二级密码");
                    return;
                }
                // Stored now because the slide callback arrives later and the submission needs it.
                erjipassword = "" + eteErweimamay.getText();
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared, so it is cleared to leave only the scene in the encrypted
                // query.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    // The encrypted string is URL-encoded so it can go into the query as the value
                    // of parameter.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    //   获取滑动验证码
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Reached only after a non-empty password; close and cancel dismiss the dialog
                // without loading the page.
                layer.dismiss();
            });
        });
    }

    /**
     * Sets up the verification overlay. The close button hides it without submitting anything.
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
        TextView tv = zongbuju.findViewById(R.id.webtitle);
        tv.setText("HJ积分转换");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);


        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {

            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Always returns true. URLs with the verification page's origin are loaded again in
            // this WebView, and others go to an external ACTION_VIEW activity; if no app can
            // handle them, the exception is only printed.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSameOrigin(url, Const.Url.SEND_SMSHTML)) {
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
            // 页面通过 testInterface 回传滑动验证结果
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }
    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(base);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(home.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(home.getHost())
                && target.getPort() == home.getPort();
    }

    /**
     * 滑动验证通过后提交积分转换
     */
    public void checkRImageCode(String slideData) {
        // slideData must be a JSON object, or getAsJsonObject throws. Any of the five keys
        // missing from it puts null into the map.
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(slideData).getAsJsonObject();

        HashMap<String, Object> params = new HashMap<>();

        // The password and amount come from fragment state, and the five slide fields are copied
        // from the page's JSON.
        params.put("payword", erjipassword);
        params.put("amt", et_shuliang.getText() + "");
        params.put("scene", object.get("scene"));
        params.put("nc_token", object.get("nc_token"));
        params.put("sessionid", object.get("sessionid"));
        params.put("appkey", object.get("appkey"));
        params.put("sig", object.get("sig"));

        // Submits the conversion with every value encrypted into the single "parameter" field.
        PostRequest post = OkGo.post(Const.Url.rightsPts2GreenPts).tag(this);
        post.params("parameter", GeneralUtil.encryptParams(params));
        post.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 shows success and finishes the host activity; otherwise the screen
                // stays open.
                if (response.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Exposed to the page as "testInterface".
     */
    public class testJsInterface {

        @JavascriptInterface
        //不能省略不写
        public void getSlideData(String slideData) {
            // Prints the raw slide data to standard output.
            System.out.println(slideData);
            // Bridge methods run off the UI thread, so the submission and the overlay hiding are
            // posted to the view's thread.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }

    }


}
