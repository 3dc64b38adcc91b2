/*
 * Runs a screen that converts a typed KC points amount into FH points. On setup it requests the
 * conversion config (fee ratio and minimum) and the account balance, and it wires the amount field
 * so each non-empty edit asks the server for the fee. The confirm button checks the amount against
 * the minimum and the balance. It then either offers to set a second-level password or opens a
 * dialog that collects one. Submitting the dialog loads a verification page in an overlay WebView,
 * whose script calls back through a JavaScript bridge. The callback then posts the conversion with
 * the stored password, the current amount and the page's verification fields.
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

public class MyZhuanranFragment27 extends BaseFragment {
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    /**
     * Attaches an empty Bundle, so the fragment's arguments are non-null but hold no keys.
     */
    public static MyZhuanranFragment27 getInstance() {
        MyZhuanranFragment27 myZhuanranFragment = new MyZhuanranFragment27();
        Bundle bundle = new Bundle();
        myZhuanranFragment.setArguments(bundle);
        return myZhuanranFragment;
    }

    /**
     * Stays null until getConfig succeeds; the fee watcher and the confirm button both check for
     * that before using it.
     */
    TuangouBean tuangouBean;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    EditText et_renshuliang;
    EditText et_shuliang;
    Button tv_queren;
    TextView tishi;
    TextView tv_quanbu;
    TextView keyong;
    TextView daozhang;
    TextView zhuanransxf;
    TextView zhuanrantytle;
    /**
     * Filled by getAcctInfoData; while it is null the confirm button returns without any message.
     */
    AcctInfoBean acctinfo;
    /**
     * The root view is kept so initwebview can look up the title, overlay and WebView again.
     */
    View zongbuju;

    @Override
    protected void findViewByViewId(View view) {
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
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("手续费：0.00 ");
        zhuanrantytle.setText("转换KC积分数量");
        tishi.setText("(提示：对应KC积分数量将转换FH积分)");
        // Both requests are asynchronous, so tuangouBean and acctinfo may still be null when the
        // user first types or taps.
        getConfig();
        getAcctInfoData();
        initwebview();
        // Allows digits and one decimal point only, so the parsing below mostly sees plain
        // numbers.
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //限制小数点后位数
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals: for "12.345" the dot is at 2 and the length is 6, so
                // 6-1-2=3 is above 2 and the text becomes "12.34". setText fires this watcher
                // again, and that second pass finds two decimals and changes nothing.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s + "";
                s1 = s1.trim().toString();
                if (!StringUtil.isEmpty(s1) && tuangouBean != null) {
                    // Every non-empty edit asks the server for the fee. Until getConfig has set
                    // tuangouBean, the fee line stays at zero.
                    GroupuBeansFee(s1, tuangouBean.getAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio());
                } else {
                    daozhang.setText("手续费：0.00 ");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ListenerUtils.checkDoubleClick returns false the tap is dropped, so a quick
                // second tap does not run the checks again.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String renshu = et_renshuliang.getText() + "";
                String shuliang = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(shuliang)) {
                    toast("请输入转让KC积分数量");
                    return;
                }
                double d;
                try {
                    // Text that does not parse gets the same prompt as empty input.
                    d = Double.parseDouble(shuliang);
                } catch (NumberFormatException e) {
                    toast("请输入转让KC积分数量");
                    return;
                }
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // A null minimum counts as 0. For example, with a minimum of "100", an amount of
                // 99.5 is rejected here.
                int min = Integer.parseInt(tuangouBean.getAcct_kc_pts_trans_2_share_pts_min_amt() == null ? "0" : tuangouBean.getAcct_kc_pts_trans_2_share_pts_min_amt());
                if (d < min) {
                    toast("输入转让KC积分数量不能小于" + min);
                    return;
                } else if (StringUtil.isEmpty(acctinfo.getGreen_pts_amt()) || acctinfo.getGreen_pts_amt().equals("0")) {
                    toast("KC积分数量不足");
                    return;
                } else if (Double.parseDouble(acctinfo.getGreen_pts_amt()) < d) {
                    toast("KC积分数量不足,转让失败");
                    return;
                } else {
                    // An empty pay word, or one equal to "40", counts as not set. The layer's
                    // confirm action opens Set2PasswordActivity and passes the current value in
                    // baseBundle under "payword".
                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                        AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view1) -> {
                            layer.dismiss();
                            baseBundle.clear();
                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                            startActivity(new Intent(mContext, Set2PasswordActivity.class)
                                    .putExtras(baseBundle));
                        });
                    } else {
                        showdialog();
                    }
                }
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the whole-number part of the balance: "123.78" becomes 123.
                // With no account data or an empty balance, it fills 0.
                int wholeBalance = 0;
                if (acctinfo != null && !StringUtil.isEmpty(acctinfo.getGreen_pts_amt())) {
                    wholeBalance = (int) Double.parseDouble("" + acctinfo.getGreen_pts_amt());
                }
                et_shuliang.setText(wholeBalance + "");
            }
        });
    }


    /**
     * Sends a POST tagged with this fragment. A fee ratio of "0" or null hides the fee label.
     * Otherwise the label shows the ratio with a percent sign, so "5" gives "(手续费：5% )". The
     * minimum, when present and not "0", is added to the amount hint.
     */
    public void getConfig() {
        //获取开启配置获取开启设置
        PostRequest request = OkGo.post(Const.Url.Groupconfig).tag(this);
        request.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> tuangouBeanBaseResponse) {
                if (tuangouBeanBaseResponse.data != null) {
                    tuangouBean = tuangouBeanBaseResponse.data;
                    if ("0".equals(tuangouBean.getAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio())||tuangouBean.getAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio()==null) {
                        zhuanransxf.setVisibility(View.GONE);
                    }else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费："+ tuangouBean.getAcct_kc_pts_trans_2_share_pts_u_beans_fee_ratio() +"% )");
                    }
                    if (!"0".equals(tuangouBean.getAcct_kc_pts_trans_2_share_pts_min_amt())&&tuangouBean.getAcct_kc_pts_trans_2_share_pts_min_amt()!=null) {
                        et_shuliang.setHint("请输入KC积分数量(最小值为" + tuangouBeanBaseResponse.data.getAcct_kc_pts_trans_2_share_pts_min_amt() + ")");
                    } else {
                        et_shuliang.setHint("请输入KC积分数量");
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
     * Fetches the account data and shows Green_pts_amt as the KC balance, with "0" shown when it
     * is empty.
     */
    private void getAcctInfoData() {
        //请求积分列表
        PostRequest request = OkGo.post(Const.Url.ACCT_INFO).tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo = response.data;
                    keyong.setText("KC积分：" + (TextUtils.isEmpty(response.data.getGreen_pts_amt()) ? "0" : response.data.getGreen_pts_amt()) + "");

                }
            }
        });
    }

    //获取手续费
    private void GroupuBeansFee(String amount, String ratio) {
        // Sends amount and ratio as one encrypted "parameter" field. Each keystroke fires its own
        // request, and every success overwrites the fee line with the returned Fee_amt.
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        PostRequest request = OkGo.post(Const.Url.GroupuBeansFee).tag(this);
        request.params("parameter", GeneralUtil.encryptParams(map));
        request.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> shouxufeiBaseResponse) {
                if (shouxufeiBaseResponse.data!=null){
                    daozhang.setText("手续费："+shouxufeiBaseResponse.data.getFee_amt()+"KC通证");
                }
            }
        });
    }

    /**
     * Set when the dialog is submitted and read later by checkRImageCode, after web verification
     * has finished.
     */
    public String erjipassword;

    /**
     * Builds the confirmation text from the current amount field and the fee line's text. The font
     * tags colour both values once Html.fromHtml renders them.
     */
    public void showdialog() {
// 中间显示 转换确认弹窗
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            String message = "你确认将 " + "<font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> KC积分转换FH积分，实际到账 " + "<font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView title = (TextView) layer.getView(R.id.pupBuyTitle);
            TextView edt_2ji = (TextView) layer.getView(R.id.et_pass_phone);
            TextView tv_title = (TextView) layer.getView(R.id.puptitle);
            tv_title.setText("KC积分转换");
            title.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(view -> {
                layer.dismiss();

            });
            layer.getView(R.id.quxiao).setOnClickListener(view -> {
                layer.dismiss();

            });
            layer.getView(R.id.queding).setOnClickListener(view -> {
                // Hides the soft keyboard first when the base class reports that it has a height.
                if (get_keyHeight() > 0) {
                    InputMethodManager inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String s = edt_2ji.getText() + "";
                if (StringUtil.isEmpty(s)) {
                    toast("请输入二级密码");
                } else {
                    // Stores the password and shows the web overlay. It then loads SEND_SMSHTML
                    // with scene "verify_pay_word" as an encrypted, URL-encoded query value. The
                    // conversion itself only runs once that page calls back.
                    erjipassword = edt_2ji.getText() + "";
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = null;
                    try {
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter="+parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }
            });
        });
    }
    /**
     * Assigned both in findViewByViewId and again in initwebview from the kept root view.
     */
    public WebView testWebview;

    public View weblayout;
    public View clossweb;

    //初始化webview
    public void initwebview() {
        // Closing the overlay abandons verification, so no conversion request is sent.
        // erjipassword keeps its last value.
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });
        ((TextView) zongbuju.findViewById(R.id.webtitle)).setText("KC积分转换");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 使能JS脚本
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSmsPageOrigin(url)) {
                        view.loadUrl(url);
                    } else {
                        String scheme = Uri.parse(url).getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            });
            // Exposes testJsInterface to page scripts under the name "testInterface", so the
            // verification page can call getSlideData.
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private boolean isSmsPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(final String slideData) {
            // Bridge methods run on a WebView background thread, so the view work and the request
            // are posted to the UI thread through weblayout.
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * slideData must be a JSON object. scene, nc_token, sessionid, appkey and sig are copied as
     * Gson JsonElement values, and a missing key puts null into the map. The amount is read from
     * the field at this moment, not from when the dialog was confirmed. A response code of 200
     * shows a toast and finishes the host activity.
     */
    public void checkRImageCode(String slideData) {
        JsonObject object = new JsonParser().parse(slideData).getAsJsonObject();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payword", erjipassword);
        map.put("amount", "" + et_shuliang.getText());
        map.put("scene", object.get("scene"));
        map.put("nc_token", object.get("nc_token"));
        map.put("sessionid", object.get("sessionid"));
        map.put("appkey", object.get("appkey"));
        map.put("sig", object.get("sig"));
        PostRequest postRequest = OkGo.post(Const.Url.kcPts2SharePts).tag(this);
        postRequest.params("parameter", GeneralUtil.encryptParams(map));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {

            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                if (response.code == 200) {
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });
    }
}
