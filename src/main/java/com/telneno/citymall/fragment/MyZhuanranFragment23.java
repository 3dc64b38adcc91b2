/*
 * A screen for transferring points from the user's account to a recipient entered in
 * et_renshuliang. On setup it asks the server for the transfer config (fee ratio and minimum
 * amount) and the account balance. Each edit to the amount triggers a fee request whose result
 * fills daozhang. The confirm button checks the input against the config and the balance, then
 * either offers to set a secondary password or opens a password dialog. Confirming that dialog
 * loads a verification page in an embedded WebView, whose script hands slide data back through the
 * JavaScript interface. checkRImageCode then posts the transfer and closes the activity on
 * success.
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
import java.util.Map;

public class MyZhuanranFragment23 extends BaseFragment{

    View zongbuju;

    EditText et_shuliang;

    TextView keyong;
    TextView tv_quanbu;
    TextView daozhang;
    EditText et_renshuliang;
    Button tv_queren;
    TextView tishi;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    TuangouBean tuangouBean;
    AcctInfoBean acctinfo;

    /**
     * Creates the fragment with an empty arguments bundle, so getArguments() is non-null.
     */
    public static MyZhuanranFragment23 getInstance() {
        MyZhuanranFragment23 sf = new MyZhuanranFragment23();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    protected void findViewByViewId(View root) {

        // The root is kept so initwebview can look up the web title and web views later.
        zongbuju = root;
        et_shuliang = root.findViewById(R.id.et_shuliang);
        tishi = root.findViewById(R.id.tishi);
        tv_quanbu = root.findViewById(R.id.tv_quanbu);
        keyong = root.findViewById(R.id.keyong);
        daozhang = root.findViewById(R.id.daozhang);
        et_renshuliang = root.findViewById(R.id.et_renshuliang);
        zhuanrantytle = root.findViewById(R.id.zhuanrantytle);

        zhuanransxf = root.findViewById(R.id.zhuanransxf);
        // The web views are looked up here and again in initwebview, by the same ids from the same
        // root.
        testWebview = root.findViewById(R.id.webview);
        weblayout = root.findViewById(R.id.weblayout);
        clossweb =  root.findViewById(R.id.clossweb);
        tv_queren =  root.findViewById(R.id.tv_queren);

    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让KC积分数量");
        tishi.setText("(提示：对应KC积分数量将转让到对方账户)");
        // Both requests are asynchronous, so tuangouBean and acctinfo stay null until their
        // responses arrive; meanwhile the watcher only resets daozhang and the confirm button does
        // nothing.
        getConfig();
        getAcctInfoData();
        // Must run after findViewByViewId, because it uses clossweb and zongbuju.
        initwebview();
        // 设置可以输入小数的输入框
        et_shuliang.setInputType(8194);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence value, int start, int before, int count) {
                if (value.toString().contains(".")) {
                    // Keeps at most two decimals. For "12.345", indexOf(".") is 2 and 6 - 1 - 2 =
                    // 3 > 2, so the text becomes subSequence(0, 5) = "12.34". The setText call
                    // fires the watcher again with the shorter value, which passes.
                    if (value.length() - 1 - value.toString().indexOf(".") > 2) {
                        value = value.toString()
                                .subSequence(0,
                                        value.toString().indexOf(".") + 3);
                        et_shuliang.setText(value);
                        et_shuliang.setSelection(value.length());
                    }
                }
                // A lone "." is turned into "0." with the cursor after the dot.
                if (value.toString().trim().substring(0).equals(".")) {
                    value = "0" + value;
                    et_shuliang.setText(value);
                    et_shuliang.setSelection(2);
                }

                // Blocks a leading zero unless a dot follows it: "05" is cut back to "0", while
                // "0.5" is kept.
                if (value.toString().startsWith("0")
                        && value.toString().trim().length() > 1) {
                    if (!value.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(value.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        return;
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                String amount = s.toString().trim() + "";
                // Every non-empty edit requests the fee again. Empty input, or a config not yet
                // loaded, resets the display without a request.
                if (!StringUtil.isEmpty(amount) && tuangouBean != null){
                    GroupuBeansFee(amount,tuangouBean.getAcct_green_pts_4_trans_other_u_beans_fee_ratio());
                }else {
                    daozhang.setText("0.00");
                }
            }
        });


        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when ListenerUtils.checkDoubleClick returns false for this view id.
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                String shoukuanrenshoujihao = et_renshuliang.getText()+"";
                if (StringUtil.isEmpty(shoukuanrenshoujihao)){
                    toast("请输入收款人信息");
                    return;
                }
                String zhuanranKCjifenshuliang  = et_shuliang.getText()+"";
                if (StringUtil.isEmpty(zhuanranKCjifenshuliang)){
                    toast("请输入转让KC积分数量");
                    return;
                }

                // Parsed before the config check. "0." parses to 0.0, which is then compared
                // against the minimum.
                double zhuanranshuliang = Double.parseDouble(zhuanranKCjifenshuliang);
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // A missing minimum counts as 0. With a minimum of "100", an amount of 99.5 is
                // rejected here.
                int zhuanranshuliang_min
                        = Integer.parseInt(tuangouBean.getAcct_green_pts_4_trans_other_min_amt() == null ? "0":tuangouBean.getAcct_green_pts_4_trans_other_min_amt());
                if (zhuanranshuliang < zhuanranshuliang_min){
                    toast("输入转让KC积分数量不能小于"+zhuanranshuliang_min);
                    return;
                }

                // An empty balance or the exact string "0" is rejected before any numeric
                // comparison. A balance of "0.00" passes this check but fails the next one for any
                // positive amount.
                if (StringUtil.isEmpty(acctinfo.getGreen_pts_amt()) || acctinfo.getGreen_pts_amt().equals("0")){
                    toast("KC积分数量不足");
                    return;
                }
                if (Double.parseDouble(acctinfo.getGreen_pts_amt()) < zhuanranshuliang){
                    toast("KC积分数量不足,转让失败");
                    return;
                }

                // An empty stored payword, or the value "40", leads to the setup prompt. Any other
                // value goes straight to the password dialog.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")){
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (dialog, data1) -> {
                        dialog.dismiss();
                        // baseBundle is shared by the fragment, so it is cleared first to avoid
                        // carrying earlier extras into Set2PasswordActivity.
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                }else {
                    showdialog();
                }

            }

        });

        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills in the whole balance cut to an integer, so "123.78" becomes 123. With no
                // balance loaded it fills in 0. Setting the text fires the watcher, which requests
                // the fee for that amount.
                int wholeBalance = 0;
                if (acctinfo != null && !StringUtil.isEmpty(acctinfo.getGreen_pts_amt())){
                    wholeBalance = (int)Double.parseDouble(acctinfo.getGreen_pts_amt()+"");
                }
                et_shuliang.setText(wholeBalance + "");
            }
        });
    }


    /**
     * tuangouBean stays null until this succeeds. The watcher and the confirm button both wait for it.
     */
    public void getConfig() {
        PostRequest request = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig).tag(this);
        request.execute(new JsonCallback<BaseResponse<TuangouBean>>(){
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;

                    // A fee ratio of null or "0" hides the fee label. Otherwise the ratio is shown
                    // as a percent; for example, "5" is displayed as 5%.
                    if ("0".equals(tuangouBean.getAcct_green_pts_4_trans_other_u_beans_fee_ratio()) || tuangouBean.getAcct_green_pts_4_trans_other_u_beans_fee_ratio() == null){
                        zhuanransxf.setVisibility(View.GONE);
                    }else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费："+tuangouBean.getAcct_green_pts_4_trans_other_u_beans_fee_ratio()+"%KC通证)");
                    }

                    // The hint names the minimum only when it is present and not "0".
                    if ("0".equals(tuangouBean.getAcct_green_pts_4_trans_other_min_amt()) || tuangouBean.getAcct_green_pts_4_trans_other_min_amt() == null){
                        et_shuliang.setHint("请输入KC积分数量");
                    }else {
                        et_shuliang.setHint("请输入KC积分数量(最小值为"+response.data.getAcct_green_pts_4_trans_other_min_amt()+")");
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
        PostRequest request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    // Stored for the confirm and fill-all handlers. The balance label falls back
                    // to "0" when the amount is empty.
                    acctinfo = response.data;
                    keyong.setText("KC积分："+(TextUtils.isEmpty(response.data.getGreen_pts_amt())?"0":response.data.getGreen_pts_amt())+"");
                }
            }
        });
    }


    /**
     * Sends amount and ratio as one encrypted "parameter" field. Each successful response replaces
     * daozhang's text with the returned fee. Nothing clears that text except the watcher when the
     * input is empty or no config is loaded.
     */
    private void GroupuBeansFee(String amount ,String ratio) {

        Map<String , Object> map = new HashMap<>();
        map.put("amount" ,amount);
        map.put("ratio" , ratio);
        PostRequest request = OkGo.<BaseResponse<Shouxufei>>post(Const.Url.GroupuBeansFee).tag(this).params("parameter", GeneralUtil.encryptParams(map));
        request.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> response) {
                if (response.data != null) {
                    daozhang.setText("手续费："+response.data.getFee_amt()+"KC通证");

                }
            }
        });
    }


    public void showdialog(){
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
                            // The three highlighted values are the current texts of the amount
                            // field, the recipient field and daozhang. The last one is whatever
                            // the latest fee response or reset left there.
                            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> KC积分转让给 <font color=\"#2a6a8f\">"
                                    + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
                            TextView puptitle =  layer.getView(R.id.pupBuyTitle);
                            TextView edtext =  layer.getView(R.id.et_pass_phone);
                            TextView title = (TextView) layer.getView(R.id.puptitle);
                            title.setText("KC积分转让");
                            puptitle.setText(Html.fromHtml(message));
                            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                                layer.dismiss();
                            });
                            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                                layer.dismiss();
                            });
                            layer.getView(R.id.queding).setOnClickListener(v -> {

                                // Hides the soft keyboard only when get_keyHeight reports a
                                // positive value.
                                if (get_keyHeight() > 0) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                                String pass = edtext.getText()+"";

                                if (StringUtil.isEmpty(pass)){
                                    toast("请输入二级密码");
                                    return;
                                }
                                // Kept in a field because checkRImageCode runs later, from the web
                                // page callback, not from this dialog.
                                erjipassword = pass;

                                // Shows the web overlay, then loads the verification page. baseMap
                                // is cleared so only the scene is sent. The encrypted parameter is
                                // URL-encoded because it goes into the query string.
                                weblayout.setVisibility(View.VISIBLE);
                                baseMap.clear();
                                baseMap.put("scene", "verify_pay_word");
                                try {
                                    String parameter = GeneralUtil.encryptParams(baseMap);
                                    parameter = URLEncoder.encode(parameter, "utf-8");
                                    testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter="+parameter);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                layer.dismiss();
                            });

                        });
    }


    public View clossweb;

    public WebView testWebview;
    public View weblayout;
    public String erjipassword;
    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                // Closing only hides the overlay. erjipassword keeps its value until the next
                // confirmation overwrites it.
                weblayout.setVisibility(View.GONE);

            }
        });

        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("KC积分转让");

        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
            testWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Links followed inside the verification page load in the same WebView instead of
            // leaving the app.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                    webview.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page's script reaches getSlideData through the name "testInterface"; JavaScript
            // must be enabled for this to work.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }


    /**
     *  滑动拼图 验证
     */
    public void checkRImageCode(String slideData){
        // slideData must be a JSON object. Its scene, nc_token, sessionid, appkey and sig entries
        // go into the map as Gson elements, while the other entries are plain strings.
        JsonObject mObject = new JsonParser().parse(slideData).getAsJsonObject();

        Map<String , Object> map = new HashMap<>();
        map.put("in_tel" ,et_renshuliang.getText()+"" );
        map.put("payword" ,erjipassword);
        map.put("amount" ,et_shuliang.getText()+"");
        map.put("scene" ,mObject.get("scene"));
        map.put("nc_token" , mObject.get("nc_token"));
        map.put("sessionid" , mObject.get("sessionid"));
        map.put("appkey" , mObject.get("appkey"));
        map.put("sig" , mObject.get("sig"));

        PostRequest request = OkGo.<BaseResponse<Object>>post(Const.Url.GroupgreenPts2Other).tag(this)
                .params("parameter", GeneralUtil.encryptParams(map));
        request.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 shows the success toast and closes the hosting activity. Other
                // codes leave the screen as it is.
                if (response.code == 200){
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });

    }


    /**
     * Accepts a URL whose host matches SEND_SMSHTML's host (ignoring case) and whose scheme
     * matches exactly. Path, port and query are not compared, so another page on the same host
     * also passes.
     */
    private boolean isVerifyPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(base.getScheme(), page.getScheme());
    }


    public class testJsInterface{

        @JavascriptInterface
        public void getSlideData(String slideData){
            System.out.println(slideData);
            testWebview.post(() -> {
                if (!isVerifyPage(testWebview.getUrl())) {
                    return;
                }
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }


    /**
     * No presenter is used; all requests are made directly from this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id looked up in findViewByViewId and initwebview.
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
