/*
 * Lets the user transfer part of their bonus balance to another account. On start it loads the
 * transfer config and the account balance, and it keeps the amount field to two decimals,
 * requesting a fee quote after each edit. The confirm button checks the recipient, amount, minimum
 * and balance, then opens a password dialog. That dialog loads a verification page in a WebView,
 * whose JavaScript bridge returns data that is merged with the recipient, password and amount into
 * the transfer request. The tuangouBean, acctinfo and erjipassword fields carry state from earlier
 * steps into later ones.
 */
package com.telneno.citymall.fragment;

import android.content.ActivityNotFoundException;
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

public class MyZhuanranFragment25 extends BaseFragment {

    TextView tishi;
    EditText et_shuliang;
    public WebView testWebview;
    public View weblayout;
    /**
     * Filled when the password dialog is confirmed and read later by checkRImageCode, after the
     * web verification calls back.
     */
    public String erjipassword;
    /**
     * Transfer config, null until getConfig succeeds; while null, no fee request is sent and
     * confirm returns silently.
     */
    TuangouBean tuangouBean;
    EditText et_renshuliang;
    TextView tv_quanbu, keyong,daozhang, zhuanrantytle, zhuanransxf;
    public View clossweb;
    Button tv_queren;
    View zongbuju;

    /**
     * Sets an empty arguments Bundle, so getArguments() is non-null for this fragment.
     */
    public static MyZhuanranFragment25 getInstance() {
        MyZhuanranFragment25 fragment = new MyZhuanranFragment25();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Kept so initwebview can look up the web overlay's title, container and WebView from the
        // same root.
        zongbuju = view;
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = (view.findViewById(R.id.tishi));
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

    AcctInfoBean acctinfo;

    @Override
    protected void initAllMembersView() {
        daozhang.setText("手续费：0.00 KC通证");
        String titleText = "转让奖金余额数量";
        zhuanrantytle.setText(titleText);
        String tipText = "(提示：对应奖金余额数量将转让到对方账户)";
        tishi.setText(tipText);
        // Both requests are asynchronous and their replies may arrive in either order; until each
        // arrives, its field stays null.
        getConfig();
        getAcctInfoData();
        // Needs findViewByViewId to have run first, since it reads zongbuju and clossweb.
        initwebview();
        //保留两位小数点
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts the text to two decimals, e.g. "12.345": 6 - 1 - 2 = 3 > 2, so it keeps
                    // subSequence(0, 5) = "12.34". setText re-enters this watcher, which then
                    // finds only two decimals and stops.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after it, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }

                // A leading zero not followed by "." collapses the field to "0", e.g. "05" becomes
                // "0", so integer amounts never start with zero.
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
                // Every non-empty edit posts its own fee request, and each reply overwrites the
                // fee line. An empty field, or a config not yet loaded, resets it to zero locally.
                String charSequence = "" + s.toString().trim();
                if (!StringUtil.isEmpty(charSequence) && tuangouBean != null) {
                    GroupuBeansFee(charSequence, tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio());
                } else {
                    daozhang.setText("手续费：0.00 KC通证");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ListenerUtils.checkDoubleClick rejects the click for this
                // view id.
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                if (StringUtil.isEmpty("" + et_renshuliang.getText())) {
                    toast("请输入收款人信息");
                    return;
                }
                String shuliang = "" + et_shuliang.getText();
                // Stays 0 when the config gives no minimum; otherwise the config string is parsed
                // as an int.
                int minAmount = 0;
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转让奖金余额数量");
                    return;
                } else {
                    double amount;
                    try {
                        amount = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        toast("请输入转让奖金余额数量");
                        return;
                    }
                    // Returns without a message while config or balance is still loading.
                    if (tuangouBean == null || acctinfo == null) {
                        return;
                    }
                    if (tuangouBean.getAcct_avail_pts_4_trans_other_min_amt() == null) {
                        minAmount = 0;
                    } else {
                        minAmount = Integer.parseInt(tuangouBean.getAcct_avail_pts_4_trans_other_min_amt());
                    }
                    // Example: minimum "100" and amount 50 shows the minimum toast and stops.
                    if (amount < minAmount) {
                        toast("输入转让奖金余额数量不能小于" + minAmount);
                        return;
                    } else {
                        // An empty or "0" balance stops here; otherwise, e.g. balance "80.5" with
                        // amount 90, the parsed balance is compared and the transfer stops.
                        if (StringUtil.isEmpty(acctinfo.getPrize_pts_amt()) || acctinfo.getPrize_pts_amt().equals("0")) {
                            toast("奖金余额数量不足");
                            return;
                        } else {
                            if (Double.parseDouble(acctinfo.getPrize_pts_amt()) < amount) {
                                toast("奖金余额数量不足,转让失败");
                                return;
                            } else {
                                //判断是否有二级密码
                                if (!StringUtil.isEmpty(UserInfo.getInstance().getPayword()) && !UserInfo.getInstance().getPayword().equals("40")) {
                                    // The dialog opens only when the stored payword is non-empty
                                    // and not equal to "40"; any other value leads to the
                                    // set-password prompt instead.
                                    showdialog();
                                } else {
                                    AnyLayerUtils.showSystemAnyLayer(mContext,"您还未设置二级密码，是否去设置？", "", (l, v1) -> {
                                        l.dismiss();
                                        // baseBundle is shared from the base class, so it is
                                        // cleared to keep earlier extras out of the
                                        // Set2PasswordActivity intent.
                                        baseBundle.clear();
                                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                    });
                                }
                            }
                        }
                    }
                }
            }
        });


        //全部：填入奖金余额的整数部分
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: balance "123.78" gives 123, and setText fires the watcher, which also
                // requests the fee for that amount.
                int wholeBalance = 0;
                if (acctinfo != null && !StringUtil.isEmpty(acctinfo.getPrize_pts_amt())) {
                    wholeBalance = (int) Double.parseDouble("" + acctinfo.getPrize_pts_amt());
                }
                et_shuliang.setText("" + wholeBalance);

            }
        });
    }


    /**
     * Stores the config and shows the fee ratio as a percent label, hiding it when the ratio is
     * "0" or null. It adds the minimum to the amount hint only when the minimum is neither "0" nor
     * null.
     */
    public void getConfig() {
        PostRequest postRequest = OkGo.post(Const.Url.Groupconfig).tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    if ("0".equals(tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio()) || tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio() == null) {
                        zhuanransxf.setVisibility(View.GONE);
                    } else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_avail_pts_4_trans_other_u_beans_fee_ratio() + "% KC通证)");
                    }
                    if ("0".equals(tuangouBean.getAcct_avail_pts_4_trans_other_min_amt()) || tuangouBean.getAcct_avail_pts_4_trans_other_min_amt() == null) {
                        et_shuliang.setHint("请输入奖金余额数量");
                    } else {
                        et_shuliang.setHint("请输入奖金余额数量(最小值为" + response.data.getAcct_avail_pts_4_trans_other_min_amt() + ")");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Stores the account info and shows its bonus balance, or "0" when that value is empty.
     */
    private void getAcctInfoData() {
        PostRequest request = OkGo.post(Const.Url.ACCT_INFO).tag(this);

        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    keyong.setText("奖金余额：" + (TextUtils.isEmpty(response.data.getPrize_pts_amt()) ? "0" : response.data.getPrize_pts_amt()) + "");
                }
            }
        });
    }

    /**
     * The fee is worked out by the server: amount and ratio are encrypted into a single
     * "parameter" field, and the returned fee_amt replaces the fee line. A reply without data
     * leaves the line unchanged.
     */
    private void GroupuBeansFee(String amount, String ratio) {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("amount", amount);
        map1.put("ratio", ratio);
        PostRequest request = OkGo.post(Const.Url.GroupuBeansFee).tag(this).params("parameter", GeneralUtil.encryptParams(map1));
        request.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> response) {
                if (response.data != null) {
                    daozhang.setText("手续费：" + response.data.getFee_amt() + " KC通证");
                }
            }
        });
    }

    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // Inserts the current amount, recipient and full fee-line text (prefix included) as
            // colored spans for Html.fromHtml.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 奖金余额转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView tishi = layer.getView(R.id.pupBuyTitle);
            TextView erjimima = layer.getView(R.id.et_pass_phone);
            TextView title = layer.getView(R.id.puptitle);
            title.setText("奖金余额转让");
            tishi.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(view -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(view -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(view -> {
                // Toggles the soft keyboard only when get_keyHeight reports it open, so a closed
                // keyboard is not shown by the toggle.
                if(get_keyHeight() > 0) {
                    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // An empty password keeps the dialog open; the layer is dismissed only after
                // verification has started.
                if (StringUtil.isEmpty("" + erjimima.getText())) {
                    toast("请输入二级密码");
                    return;
                } else {
                    // Saved before the dialog closes because the dialog's views are gone when the
                    // JavaScript callback later needs the password.
                    erjipassword = "" + erjimima.getText();
                    weblayout.setVisibility(View.VISIBLE);
                    // baseMap is a shared base-class map, cleared so only the scene key is
                    // encrypted; the result is URL-encoded so it survives as a query value.
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    try {
                        String parameter = GeneralUtil.encryptParams(baseMap);
                        String encodedParameter = URLEncoder.encode(parameter, "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + encodedParameter);
                    } catch (
                            UnsupportedEncodingException e) {
                        // If encoding fails, nothing loads while the overlay made visible just
                        // above stays shown until the user closes it.
                        e.printStackTrace();
                    }

                    layer.dismiss();
                }
            });
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this fragment calls the network directly.
        return null;
    }

    public void initwebview() {
        // Closing the overlay only hides it; any data already saved, such as erjipassword, is
        // kept.
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView title = zongbuju.findViewById(R.id.webtitle);
        title.setText("奖金余额转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放
            testWebview.getSettings().setLoadWithOverviewMode(true); // 缩小内容以适应屏幕宽度
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Links with the same origin as the verification page stay in this WebView; others go
            // to an external app, and a missing handler is only logged. Returning true in both
            // cases stops the WebView's default handling.
            testWebview.setWebViewClient(new WebViewClient() {
                // 验证页面同源的链接在当前WebView内打开，其他链接交给系统浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSmsPageOrigin(url)) {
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

            // JavaScript is needed for the verification page to call getSlideData through the
            // "testInterface" bridge.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    private boolean isSmsPageOrigin(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    /**
     * Bridge methods are invoked off the UI thread, so the work is posted to weblayout to run on
     * the UI thread, where views may be touched.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);

                // Hidden after the request is sent; the overlay closes whatever the transfer
                // result.
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * slideData must be a JSON object, or parsing throws. The five verification values are put in
     * as JsonElement objects, with null for absent keys. Recipient and amount are read from the
     * fields at callback time, so later edits to them are what gets sent.
     */
    public void checkRImageCode(String slideData) {

        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonObject object = parser.parse(slideData).getAsJsonObject();  //创建JsonObject对象
        HashMap<String, Object> map = new HashMap<>();
        map.put("in_tel", "" + et_renshuliang.getText());
        map.put("payword", erjipassword);
        map.put("amount", "" + et_shuliang.getText());
        map.put("scene", object.get("scene"));
        map.put("nc_token", object.get("nc_token"));
        map.put("sessionid", object.get("sessionid"));
        map.put("appkey", object.get("appkey"));
        map.put("sig", object.get("sig"));

        PostRequest postRequest = OkGo.post(Const.Url.prizePts2Other).tag(this).params("parameter", GeneralUtil.encryptParams(map));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 shows success and finishes the host activity; no other reply is
                // handled here.
                if (response.code == 200) {
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });

    }
}
