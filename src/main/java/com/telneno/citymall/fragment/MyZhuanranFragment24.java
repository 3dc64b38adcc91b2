/*
 * Moves an amount of consumption balance into a deposit account. It loads the transfer settings
 * (fee ratio, step, minimum) and then the available balance, and shows the amount that will arrive
 * as the user types. The confirm button checks the input against those settings and the balance,
 * then either offers to set a second-level password or opens a dialog asking for it. Confirming
 * the dialog shows an embedded web page whose JavaScript callback hands back JSON, which is merged
 * with the stored password and amount and posted as one encrypted parameter. tuangouBean must load
 * before tuangZhinfo, and erjipassword must be set before the page calls back.
 */
package com.telneno.citymall.fragment;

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
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;

public class MyZhuanranFragment24 extends BaseFragment{
    EditText et_shuliang;
    TextView keyong;
    TextView daozhang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    public WebView testWebview;
    View zongbuju;
    public View weblayout;
    public View clossweb;
    Button tv_queren;
    TextView tishi;
    TextView tv_quanbu;

    /**
     * Creates the fragment with an empty argument bundle, so the fragment reads nothing from its
     * arguments.
     */
    public static MyZhuanranFragment24 getInstance() {
        MyZhuanranFragment24 fragment = new MyZhuanranFragment24();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Keeps the root view so that initwebview can look up the overlay's views again later.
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
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转入保证金数量");
        tishi.setText("(提示：对应消费余额数量将转到保证金账户)");
        // getConfig is asynchronous, so tuangouBean and tuangZhinfo stay null for a while after
        // this returns; the listeners below check for that before using them.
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
                String money= s.toString().trim()+"";
                // Both a non-blank amount and a loaded config are needed, because the fee ratio
                // comes from tuangouBean.
                if (!StringUtil.isEmpty(money) && tuangouBean != null){
                    double monnyd;
                    try {
                        monnyd = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        daozhang.setText("到账：0.00");
                        return;
                    }
                    // Fee is amount × ratio / 100, cut down to 2 decimals, and the rest is shown
                    // as received; amount 100 at ratio 2.5 gives fee 2.50 and shows "到账：97.5".
                    // Until getConfig has filled tuangouBean, or while the field doesn't parse, it
                    // shows "到账：0.00".
                    double fee =1.0 * monnyd * Double.parseDouble(tuangouBean.getAcct_avail_pts_2_group_beans_fee_ratio()) / 100;
                    BigDecimal roundedFee = BigDecimal.valueOf(fee);
                    roundedFee = roundedFee.setScale(2, BigDecimal.ROUND_DOWN);
                    double leftmoney=monnyd-Double.parseDouble(roundedFee.toString());
                    daozhang.setText("到账："+leftmoney);
                }else {
                    daozhang.setText("到账：0.00");
                }

            }

        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the double-click check fails, the tap is dropped, so a quick second tap
                // does not run the checks twice.
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                String money=""+et_shuliang.getText();
                if (StringUtil.isEmpty(money)){
                    toast("请输入转换消费余额数量");
                    return;
                }

                // Until both the config and the account info have arrived, a tap does nothing and
                // shows no message.
                if (tuangouBean == null || tuangZhinfo == null) {
                    return;
                }
                // Input must be a whole number and an exact multiple of the configured step; with
                // step 100, input 250 leaves 50 and is rejected, and so is input that isn't a
                // whole number.
                int moneyInt;
                try {
                    moneyInt = Integer.parseInt(money);
                } catch (NumberFormatException e) {
                    toast("请输入"+tuangouBean.getAcct_avail_pts_2_group_beans_bei()+"的倍数");
                    return;
                }
                int chushuyushu=moneyInt%Integer.parseInt(tuangouBean.getAcct_avail_pts_2_group_beans_bei());
                if (chushuyushu>0){
                    toast("请输入"+tuangouBean.getAcct_avail_pts_2_group_beans_bei()+"的倍数");
                    return;
                }
                // Here the amount is already known to be a whole multiple of the step; it is
                // compared as a double against the integer minimum, so with minimum 100, input 50
                // is rejected even when 50 is a valid multiple.
                double money_d=Double.parseDouble(money);
                int zuixiaojine=Integer.parseInt(tuangouBean.getAcct_avail_pts_2_group_beans_min_amt());
                if (money_d<zuixiaojine){
                    toast("输入转换消费余额数量不能小于" + zuixiaojine);
                    return;
                }
                // A blank balance, or one that is exactly the string "0", stops the transfer
                // before any numeric compare is made.
                if (StringUtil.isEmpty(tuangZhinfo.getAvail_pts_amt())||tuangZhinfo.getAvail_pts_amt().equals("0")){
                    toast("消费余额数量不足");
                    return;
                }else {
                    double keyong=Double.parseDouble(tuangZhinfo.getAvail_pts_amt());
                    if (keyong<money_d){
                        toast("消费余额数量不足,转换失败");
                    }else {
                        // An empty payword, or the value "40", counts as no second-level password
                        // being set, so the user is offered the password screen instead of the
                        // dialog.
                        if (StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")){
                            AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view1) -> {
                                layer.dismiss();
                                baseBundle.clear();
                                // The current payword value is passed to Set2PasswordActivity
                                // through the shared bundle, which is cleared first so no earlier
                                // extras go with it.
                                baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));

                            });
                        }else {
                            showdialog();
                        }
                    }
                }
            }
        });
        tv_quanbu.setVisibility(View.VISIBLE);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stays 0 when the config or the balance is missing, so the field is then set
                // to "0".
                int keyong=0;
                if (tuangZhinfo != null && tuangouBean != null && !StringUtil.isEmpty(tuangZhinfo.getAvail_pts_amt())){
                    // The balance is cut to a whole number and then rounded down to a multiple of
                    // the step; a balance of 1234.56 with step 100 becomes 1234 and then 1200.
                    keyong= (int) Double.parseDouble(tuangZhinfo.getAvail_pts_amt());
                    int beishu=Integer.parseInt(tuangouBean.getAcct_avail_pts_2_group_beans_bei());
                    if (keyong>=beishu){
                        keyong= (keyong/beishu)*beishu;
                    }else {
                        keyong=0;
                        toast("消费余额数量不足");
                    }
                }
                // setText on the field fires the TextWatcher above, so the arrival amount updates
                // to match the filled-in value.
                et_shuliang.setText(""+keyong);
            }
        });
    }

    /**
     * Account info from ACCT_INFO; only its available balance is read here, and it is null until
     * getZhuaninfo succeeds.
     */
    AcctInfoBean tuangZhinfo;
    /**
     * Transfer settings from Groupconfig (fee ratio, step and minimum), null until getConfig
     * succeeds; the listeners and getZhuaninfo read it.
     */
    TuangouBean tuangouBean;
    /**
     * Posts to the config endpoint; on success with data it stores the settings, shows the fee
     * percentage and the minimum as the field's hint, and only then starts the account request.
     */
    public void getConfig() {
        PostRequest request = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig).tag(this);
        request.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> data) {
                if (data.data == null) {
                    return;
                }
                tuangouBean = data.data;
                zhuanransxf.setText("(手续费："+data.data.getAcct_avail_pts_2_group_beans_fee_ratio()+"%)");
                et_shuliang.setHint("请输入转入数量(最小值为"+data.data.getAcct_avail_pts_2_group_beans_min_amt()+")");
                // The account request is chained here because its callback reads the step from
                // tuangouBean, which is set just above.
                getZhuaninfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the account info and shows the available balance next to the required step; a null
     * data body leaves the previous values in place.
     */
    public void getZhuaninfo() {
        baseMap.clear();
        PostRequest request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>((BaseActivity) getActivity()) {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> data) {
                if (data.data == null) {
                    return;
                }
                tuangZhinfo=data.data;
                // A blank balance is shown as "0", and the hint repeats the step from the config
                // that was loaded first.
                keyong.setText("消费余额数："+(TextUtils.isEmpty(data.data.getAvail_pts_amt()) ? "0" : data.data.getAvail_pts_amt()) +"（请输入"+tuangouBean.getAcct_avail_pts_2_group_beans_bei()+"的倍数）");
            }
        });
    }
    private void GroupuBeansFee(String amount,String ratio) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        PostRequest request = OkGo.<BaseResponse<Shouxufei>>post(Const.Url.GroupuBeansFee).tag(this);
        request.params("parameter", GeneralUtil.encryptParams(map));
        request.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> data) {
                if (data.data == null) {
                    return;
                }
                daozhang.setText("手续费："+data.data.getFee_amt()+"保证金");

            }
        });
    }
    /**
     * Opens the confirm dialog; its title repeats the typed amount and the current arrival text,
     * colored through Html.fromHtml, and its field takes the second-level password.
     */
    public void showdialog(){
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // daozhang already holds its own "到账：" prefix, so that prefix appears inside the
            // message as well.
            String message="你确认将 <font color=\"#2a6a8f\">"+et_shuliang.getText()+"</font> 消费余额转入成保证金，实际 <font color=\"#2a6a8f\">"+daozhang.getText()+"</font> ？";
            TextView textViewTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            textViewTitle.setText(Html.fromHtml( message));

            layer.getView(R.id.pupBuyClose).setOnClickListener(view -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(view -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(view -> {
                if (get_keyHeight()>0){//判断软键盘打开状态，点击关闭软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, which is why it is only called
                    // when the keyboard height shows it as open.
                    inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(et_pass_phone.getText()+"")){
                    toast("请输入二级密码");
                    return;
                }
                // The password is kept in a field because it is read later by checkRImageCode,
                // which runs only when the web page calls back.
                erjipassword=et_pass_phone.getText()+"";
                // The overlay is shown before the page loads so it covers the form while the user
                // completes the verification page.
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    // The encrypted parameters are URL-encoded because they are sent in the query
                    // string; if encoding fails, the overlay still shows but no page is loaded.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });
        });
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Wires the overlay's close button, sets the web page title, and configures the WebView with
     * JavaScript and the bridge object the verification page calls.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Closing the overlay only hides it; nothing is submitted and erjipassword keeps
                // its value.
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("消费余额转换");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (null != testWebview) {

            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE makes every load of the verification page come from the network.
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links on the same host as SEND_SMSHTML stay in this WebView; any other link
                    // is handed to whatever app handles ACTION_VIEW, and the failure is only
                    // logged if none does.
                    if (isSmsPageHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning true stops the WebView's own handling, since each URL has already
                    // been dealt with above.
                    return true;
                }

            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // The page reaches getSlideData through the JavaScript name "testInterface".
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    /**
     * Compares hosts without regard to case; a URL with no host gives null and so counts as a
     * different host.
     */
    private boolean isSmsPageHost(String url) {
        String host = Uri.parse(url).getHost();
        String expected = Uri.parse(Const.Url.SEND_SMSHTML).getHost();
        return host != null && host.equalsIgnoreCase(expected);
    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge calls arrive on a WebView background thread, so the request and the view
            // change are posted to the UI thread.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }

    }
    public String erjipassword;
    /**
     * slideData must be a JSON object; each verification key is copied as a JsonElement, and a
     * missing key puts null into the parameters.
     */
    public void checkRImageCode(String slideData) {

        JsonObject jsonObject = new JsonParser().parse(slideData).getAsJsonObject();
        HashMap<String, Object> params = new HashMap<>();
        params.put("payword", erjipassword);
        // The amount is read from the field at callback time, so any edit made while the overlay
        // was open is what gets sent.
        params.put("amt", et_shuliang.getText() + "");
        params.put("scene", jsonObject.get("scene"));
        params.put("nc_token", jsonObject.get("nc_token"));
        params.put("sessionid", jsonObject.get("sessionid"));
        params.put("appkey", jsonObject.get("appkey"));
        params.put("sig", jsonObject.get("sig"));
        PostRequest request = OkGo.<BaseResponse<Object>>post(Const.Url.availPts2GroupBeans).tag(this);
        // All values go in one encrypted "parameter" field rather than as separate form fields.
        request.params("parameter", GeneralUtil.encryptParams(params));
        request.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> data) {
                // Only code 200 shows the success toast and closes the host activity; any other
                // code that reaches this callback changes nothing.
                if (data.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }
        });
    }
}
