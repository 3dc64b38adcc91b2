/*
 * Runs a screen that transfers consumption balance to another account, gated by a slider check
 * shown in an embedded WebView. On setup it requests the transfer config and the account info,
 * storing them in tuangouBean and acctinfo, and each amount edit asks the server for a fee quote.
 * The confirm button validates recipient, amount, minimum and balance, then either opens a
 * password dialog or offers to set a secondary password. The dialog stores the password in
 * erjipassword and loads the verify page. That page calls back through testJsInterface, and
 * checkRImageCode then posts the transfer, closing the activity on code 200.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Views and both beans are fields because the async callbacks, the JS bridge and the click
 * handlers reach them after setup has returned.
 */
public class MyZhuanranFragment16 extends BaseFragment {
    EditText et_shuliang, et_renshuliang;
    TextView tishi, zhuanrantytle;
    TextView tv_quanbu, keyong, daozhang, zhuanransxf;
    Button tv_queren;
    View zongbuju;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    /**
     * Set when the dialog's confirm is accepted and read later by checkRImageCode, so it holds the
     * last password entered; it stays null until then.
     */
    public String erjipassword;
    /**
     * Filled by getConfig; the fee request and the confirm button both skip their work while it is
     * null.
     */
    TuangouBean tuangouBean;
    /**
     * Filled by getAcctInfoData; holds the balance that the confirm and fill-all buttons compare
     * against.
     */
    AcctInfoBean acctinfo;

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() returns non-null.
     */
    public static MyZhuanranFragment16 getInstance() {
        MyZhuanranFragment16 sf = new MyZhuanranFragment16();
        sf.setArguments(new Bundle());
        return sf;
    }


    /**
     * Fetches the account info; the balance label shows 0 when the returned amount is null or
     * empty, but acctinfo still keeps the raw value.
     */
    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> info) {
                        if (info.data != null) {
                            acctinfo = info.data;
                            keyong.setText("消费余额：" + (TextUtils.isEmpty(info.data.getAvail_pts_amt()) ? "0" : info.data.getAvail_pts_amt()) + "");
                        }
                    }
                });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected void findViewByViewId(View view) {
        // The root view is kept because initwebview looks views up again through zongbuju, so it
        // depends on this method having run first.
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

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让消费余额数量");
        tishi.setText("(提示：对应消费余额数量将转让到对方账户)");
        // The two requests run concurrently and may finish in either order; the handlers below
        // cope by checking their bean for null.
        getConfig();

        getAcctInfoData();

        initwebview();

        // 8194 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_DECIMAL (8192), allowing
        // digits and a decimal point.
        et_shuliang.setInputType(8194);


        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two decimals: for "12.345" the point is at index 2, 6-1-2 = 3 > 2,
                // so the text becomes subSequence(0, 5) = "12.34". Each setText fires this watcher
                // again with the corrected text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }

                // Blocks leading zeros: in "05" the character after the zero is not ".", so the
                // field is reset to "0"; "0.5" passes unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String shuliangstr = "" + s.toString().trim();
                if (!StringUtil.isEmpty(shuliangstr) && tuangouBean != null) {
                    // Every edit asks the server for the fee. This waits until getConfig has
                    // stored tuangouBean.
                    GroupuBeansFee(shuliangstr, tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio());
                } else {
                    daozhang.setText("0.00");
                }

            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from checkDoubleClick, keyed by the view id, drops this click.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String rentel = "" + et_renshuliang.getText();
                if (StringUtil.isEmpty(rentel)) {
                    toast("请输入收款人信息");
                    return;
                }
                String shuliangstr = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(shuliangstr)) {
                    toast("请输入转让消费余额数量");
                    return;
                }

                // Until both config and account info have arrived, the click does nothing and
                // shows no message.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }

                double shuliang;
                try {
                    shuliang = Double.parseDouble(shuliangstr);
                } catch (NumberFormatException e) {
                    toast("请输入转让消费余额数量");
                    return;
                }
                // A null minimum counts as 0. The minimum is parsed as an integer, so the amount
                // is compared against a whole number.
                int minvaul=Integer.parseInt(tuangouBean.getAcct_avail_pts_4_trans_other_min_amt()==null?"0":tuangouBean.getAcct_avail_pts_4_trans_other_min_amt());
                if (shuliang < minvaul) {
                    toast("输入转让消费余额数量不能小于"+minvaul);
                    return;
                }


                // An empty balance or the exact string "0" is rejected before parsing; a value
                // like "0.00" passes here and is caught by the comparison below.
                if (StringUtil.isEmpty(acctinfo.getAvail_pts_amt()) || acctinfo.getAvail_pts_amt().equals("0")) {
                    toast("消费余额数量不足");
                    return;
                }

                double keyong = Double.parseDouble(acctinfo.getAvail_pts_amt());
                if (keyong < shuliang) {
                    toast("消费余额数量不足,转让失败");
                    return;
                }
                // A non-empty payword other than "40" leads to the password dialog. Otherwise the
                // user is offered Set2PasswordActivity, which receives the current payword through
                // the shared baseBundle, cleared first so no stale extras go along.
                if (!StringUtil.isEmpty(UserInfo.getInstance().getPayword()) && !UserInfo.getInstance().getPayword().equals("40")) {
                    showdialog();
                } else {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v1) -> {
                        layer.dismiss();
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                }

            }
        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the whole balance truncated to an integer: "123.9" becomes 123. With no
                // account info it writes 0. The setText triggers the watcher and so a fee request.
                String balance = acctinfo == null || acctinfo.getAvail_pts_amt() == null ? "" : acctinfo.getAvail_pts_amt();
                int avail_pts_amt = 0;
                if (!StringUtil.isEmpty(balance)) {
                    avail_pts_amt = (int) Double.parseDouble(balance);
                }
                et_shuliang.setText(avail_pts_amt + "");
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fetches the transfer config and stores it. The fee label appears as a percentage only when
     * the ratio is neither null nor "0", and the input hint names the minimum under the same rule.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            tuangouBean = response.data;
                            if (!"0".equals(tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio()) && tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio() != null) {
                                zhuanransxf.setVisibility(View.VISIBLE);
                                zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio() + "%KC通证)");
                            } else {
                                zhuanransxf.setVisibility(View.GONE);
                            }

                            if (!"0".equals(tuangouBean.getAcct_avail_pts_4_trans_other_min_amt()) && tuangouBean.getAcct_avail_pts_4_trans_other_min_amt() != null) {
                                et_shuliang.setHint("请输入消费余额数量(最小值为" + response.data.getAcct_avail_pts_4_trans_other_min_amt() + ")");
                            } else {
                                et_shuliang.setHint("请输入消费余额数量");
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

    /**
     * Sends amount and ratio as one parameter built by GeneralUtil.encryptParams, and on success
     * daozhang shows the returned fee. Replies to earlier edits may arrive after later ones, and
     * whichever lands last sets the label.
     */
    private void GroupuBeansFee(String amount, String ratio) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        OkGo.<BaseResponse<Shouxufei>>post(Const.Url.GroupuBeansFee)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<Shouxufei>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Shouxufei> info) {
                        if (info.data != null) {
                            daozhang.setText("手续费：" + info.data.getFee_amt() + "KC通证");
                        }
                    }
                });
    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            // The summary is HTML so that Html.fromHtml can colour the amount, the recipient and
            // the current daozhang text; the inputs are inserted as typed.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 消费余额转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() +
                    "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("消费余额转让");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener((View v) -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener((View v) -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener((View v) -> {
                // Hides the keyboard only when get_keyHeight reports a positive height, because
                // toggleSoftInput would otherwise show it.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // An empty password keeps the dialog open with a prompt.
                if (StringUtil.isEmpty("" + et_pass_phone.getText())) {
                    toast("请输入二级密码");
                    return;
                }

                // Kept in a field because the transfer is sent later, from the JS callback, after
                // this dialog is gone.
                erjipassword = "" + et_pass_phone.getText();
                //验证滑块
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared, so it is cleared before the scene is set. The encrypted
                // result is URL-encoded because it goes into a query string.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                String parameter = null;
                try {
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this catch is not reached in
                    // practice. If it were, the page would not load but the dialog would still
                    // close.
                    e.printStackTrace();
                }

                layer.dismiss();
            });
        });
    }

    /**
     * Wires the close button, then looks up weblayout and testWebview again from zongbuju.
     * JavaScript is enabled so that the verify page can call testInterface.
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
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("消费余额转让");

        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Every navigation is intercepted by returning true. Pages on the verify page's scheme
            // and host load in this WebView, anything else is handed to an external app, and a
            // missing app is ignored.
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
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    /**
     * Compares only scheme and host, ignoring case, against SEND_SMSHTML; path and port are not
     * compared. A null URL, or one without a host or scheme, fails.
     */
    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    //用滑块验证结果提交转让请求
    public void checkRImageCode(String slideData) {
        // slideData must be a JSON object, otherwise parsing throws. The slider fields are
        // forwarded as they came, while recipient, password and amount are read again from the
        // inputs at this point.
        JsonParser parser = new JsonParser();
        // JsonObject.get returns the element itself, or null for an absent key, so the slider
        // values go into the map as JSON elements.
        JsonObject jsonObject = parser.parse(slideData).getAsJsonObject();
        Map<String, Object> map = new HashMap<>();
        map.put("in_tel", "" + et_renshuliang.getText());
        map.put("payword", erjipassword);
        map.put("amount", "" + et_shuliang.getText());
        map.put("scene", jsonObject.get("scene"));
        map.put("nc_token", jsonObject.get("nc_token"));
        map.put("sessionid", jsonObject.get("sessionid"));
        map.put("appkey", jsonObject.get("appkey"));
        map.put("sig", jsonObject.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.GroupavailPts2Other)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> info) {
                        // The activity is closed only on code 200; any other code leaves the
                        // screen open.
                        if (info.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });

    }

    public class testJsInterface {
        //与js交互时用到的方法，在js里直接调用的
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // JavaScript bridge calls arrive on a WebView background thread, so the request and
            // the view change are posted to the UI thread through weblayout.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }

    }

}
