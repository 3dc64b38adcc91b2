/*
 * Lets the user transfer consumption points to another account. Setup starts two requests: one for
 * the transfer config (fee ratio and minimum amount) and one for the account's point balance. As
 * the amount is typed, the net amount that will arrive is recomputed. The confirm button checks
 * the recipient, amount, minimum, balance and that a pay password is set, then opens a dialog that
 * takes the password and loads a verification page into a WebView. That page's script calls back
 * with verification data, which is posted along with recipient, password and amount; success
 * closes the activity.
 */
package com.telneno.citymall.fragment;

import android.content.Context;
import android.content.Intent;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MyZhuanranFragment10 extends BaseFragment {

    /**
     * Holds the amount to transfer; the text watcher and the confirm handler both parse it as a
     * double.
     */
    EditText et_shuliang;
    EditText et_renshuliang;
    TextView tishi;
    TextView keyong;
    TextView daozhang,zhuanrantytle,zhuanransxf;
    /**
     * Set only by getAcctInfoData's callback and null until then, which is why the confirm and
     * fill-all handlers check it before use.
     */
    AcctInfoBean acctinfo;
    /**
     * Set only by getConfig's callback; while it is null the net amount stays "0.00" and confirm
     * returns without a message.
     */
    TuangouBean tuangouBean;
    /**
     * Root view kept so initwebview can look up the web overlay views after binding.
     */
    View zongbuju;

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read anywhere in this
     * class.
     */
    public static MyZhuanranFragment10 getInstance() {
        MyZhuanranFragment10 fragment = new MyZhuanranFragment10();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    protected void findViewByViewId(View zongbuju) {
        this.zongbuju=zongbuju;
        et_shuliang=zongbuju.findViewById(R.id.et_shuliang);
        tishi=zongbuju.findViewById(R.id.tishi);
        keyong=zongbuju.findViewById(R.id.keyong);
        daozhang=zongbuju.findViewById(R.id.daozhang);
        et_renshuliang=zongbuju.findViewById(R.id.et_renshuliang);
        zhuanrantytle=zongbuju.findViewById(R.id.zhuanrantytle);
        zhuanransxf=zongbuju.findViewById(R.id.zhuanransxf);
        testWebview=zongbuju.findViewById(R.id.webview);
        weblayout=zongbuju.findViewById(R.id.weblayout);
        clossweb=zongbuju.findViewById(R.id.clossweb);
        tv_queren=zongbuju.findViewById(R.id.tv_queren);
        tv_quanbu=zongbuju.findViewById(R.id.tv_quanbu);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让消费积分数量");
        tishi.setText("(提示：对应消费积分数量将转让到对方账户)");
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
                String amtstring = s.toString().trim()+"";
                if(!StringUtil.isEmpty(amtstring) && tuangouBean != null){
                    double amt;
                    try {
                        // Text such as "." or "-" passes the empty check but fails to parse, so
                        // the net amount falls back to "0.00".
                        amt = Double.parseDouble(amtstring);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // Fee = amount × ratio / 100, truncated (not rounded) to two decimals. For
                    // example, amount 100 at ratio 5 gives a fee of 5.00, so "95.0" is shown. The
                    // value uses Double's own text form, so it may not have two decimals. Until
                    // getConfig has filled tuangouBean, or while the field doesn't parse, "0.00"
                    // is shown.
                    double shouxufei=1*amt*Double.parseDouble(tuangouBean.getAcct_shop_coupon_4_trans_other_fee_ratio())/100;
                   BigDecimal bigDecimal=BigDecimal.valueOf(shouxufei);
                   bigDecimal=bigDecimal.setScale(2, RoundingMode.DOWN);
                    double daozhangprice=amt-Double.parseDouble(bigDecimal.toString());
                    daozhang.setText(daozhangprice+"");
                }else {
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username=et_renshuliang.getText()+"";
                if(StringUtil.isEmpty(username)){
                    toast("请输入收款人信息");
                    return;
                }
                String amtStr = et_shuliang.getText()+"";
                if(StringUtil.isEmpty(amtStr)){
                    toast("请输入转让消费积分数量");
                    return;
                }
                double amt;
                try {
                    amt = Double.parseDouble(amtStr);
                } catch (NumberFormatException e) {
                    toast("请输入转让消费积分数量");
                    return;
                }
                // Until both the config and the account data have arrived, confirm does nothing
                // and shows no message.
                if(tuangouBean==null||acctinfo==null){
                    return;
                }

                // The minimum comes from the config as an integer and is compared with the decimal
                // amount, so with a minimum of 10 an amount of 9.5 is rejected.
                int min=Integer.parseInt(tuangouBean.getAcct_shop_coupon_4_trans_other_min_amt());
                if(amt<min){
                    toast("输入转让消费积分数量不能小于"+min);
                    return;
                }
                // An empty balance or exactly "0" is refused here. A balance such as "0.00" passes
                // this check, but the next comparison refuses it for any positive amount.
                if(StringUtil.isEmpty(acctinfo.getConsume_pts_amt())||acctinfo.getConsume_pts_amt().equals("0")){
                    toast("消费积分数量不足");
                    return;
                }
                // Only a balance strictly below the amount is refused, so transferring the whole
                // balance is allowed.
                if(Double.parseDouble(acctinfo.getConsume_pts_amt())<amt){
                    toast("消费积分数量不足,转让失败");
                    return;
                }
                // An empty pay password, or the value "40", is treated as not set. The user is
                // offered Set2PasswordActivity, which receives the current value under "payword".
                if(StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")){
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v1) -> {
                        layer.dismiss();
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(mContext,Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                    return;
                }
                // Reached only when every check above has passed.
                showdialog();
            }

        });
        tv_quanbu.setVisibility(View.VISIBLE);
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount with the balance cut down to a whole number, so "12.75" becomes
                // "12". With no account data it fills 0. Setting the text triggers the watcher,
                // which recomputes the net amount.
                String pts = acctinfo == null ? null : acctinfo.getConsume_pts_amt();
                int  acctAmt = !StringUtil.isEmpty(pts)
                        ? (int) Double.parseDouble(pts) : 0;
                et_shuliang.setText(""+acctAmt);
            }
        });
    }

    Button tv_queren;
    TextView tv_quanbu;
    /**
     * On a successful response with data, stores the config, shows the fee ratio and sets the
     * minimum amount as the field's hint. The net amount is not recomputed here; it updates the
     * next time the amount text changes.
     */
    public void getConfig() {
        // The request is tagged with this fragment, the usual OkGo way to cancel requests by
        // owner.
        PostRequest<BaseResponse<TuangouBean>> req = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this);
        req.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean=response.data;
                   zhuanransxf.setText("(手续费：" +tuangouBean.getAcct_shop_coupon_4_trans_other_fee_ratio()+"%KC通证"+")");
                    et_shuliang.setHint("(最小值为"+response.data.getAcct_shop_coupon_4_trans_other_min_amt()+")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * On success stores the account data and shows the point balance, showing "0" when the balance
     * is empty.
     */
    private void getAcctInfoData() {
        PostRequest<BaseResponse<AcctInfoBean>> req = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        req.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    acctinfo=response.data;
                    keyong.setText("消费积分："+ (TextUtils.isEmpty(response.data.getConsume_pts_amt()) ? "0" : response.data.getConsume_pts_amt()) + "");
                }
            }
        });
    }

    public void showdialog() {
        // The dialog text is built from the current contents of the amount, recipient and
        // net-amount views, and its font tags are rendered through Html.fromHtml.
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 消费积分转让给 <font color=\"#2a6a8f\">" +et_renshuliang.getText()
                    + "</font>，实际到账 <font color=\"#2a6a8f\">"+daozhang.getText()+"</font> ";
            final TextView pupBuyTitle = (TextView) layer.getView(R.id.pupBuyTitle);
            final TextView et_pass_phone = (TextView) layer.getView(R.id.et_pass_phone);
            TextView puptitle = (TextView) layer.getView(R.id.puptitle);
            puptitle.setText("消费积分转让");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // Hides the soft keyboard only when get_keyHeight reports a positive height,
                // because toggleSoftInput would otherwise show the keyboard.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //切换软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                    toast("请输入二级密码");
                    return;
                }
                // The password is kept in a field because the transfer is sent later, from the
                // WebView callback, after the dialog has been dismissed.
                erjipassword=et_pass_phone.getText() + "";
                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared and cleared first, so the page request carries only the scene.
                // The encrypted map is URL-encoded into the "parameter" query value.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                String parameter = null;
                try {
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Runs whether or not encoding succeeded, so an encoding failure leaves the
                // overlay open with no page loaded.
                layer.dismiss();
            });
        }));
    }
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    public String erjipassword;
    /**
     * The close button hides the overlay, which drops the attempt without sending anything. Every
     * link the page follows is loaded inside this WebView. JavaScript is enabled and the callback
     * object is exposed under the name "testInterface" for the page's script.
     */
    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle=zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("消费积分转让");
        weblayout=zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
            testWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps each navigation inside the
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new MyZhuanranFragment10.testJsInterface(), "testInterface");
        }
    }

    //js 调用android
    public class testJsInterface {

        /**
         * Called by the page's script. slideData is a JSON object whose verification fields are
         * forwarded with the transfer.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Methods marked @JavascriptInterface run off the main thread, so the work is posted
            // to the UI thread. checkRImageCode reads the EditTexts, and the overlay is hidden
            // after the request is built.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    public void checkRImageCode(String slideData) {
        // Parses the page's JSON; input that is not a JSON object throws here. The five
        // verification fields are copied into the request as JsonElements, without being converted
        // to strings.
        JsonObject json = new JsonParser().parse(slideData).getAsJsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("username", et_renshuliang.getText()+"");
        params.put("payword", erjipassword );
        params.put("amt", et_shuliang.getText()+"");
        params.put("scene", json.get("scene"));
        params.put("nc_token", json.get("nc_token"));
        params.put("sessionid", json.get("sessionid"));
        params.put("appkey", json.get("appkey"));
        params.put("sig", json.get("sig"));
        // Recipient, password, amount and verification fields are sent as one encrypted
        // "parameter" value.
        PostRequest<BaseResponse<Object>> zhuanran = OkGo.<BaseResponse<Object>>post(Const.Url.HUQANHZ).tag(this)
                .params("parameter", GeneralUtil.encryptParams(params));
        zhuanran.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only code 200 shows success and finishes the hosting activity; any other code
                // gets no handling in this class.
                if (response.code == 200) {
                    toast("转让成功");
                   getActivity().finish();
                    return;
                }
            }
        });
    }

}
