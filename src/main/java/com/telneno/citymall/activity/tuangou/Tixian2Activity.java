/*
 * Withdraws the account's full balance to a bank card through an SMS-verified flow. On each resume
 * it requests account info from the same endpoint twice. The first request shows the balance. The
 * second, unless a card was just picked from the card list, loads the default card into the card
 * panel. The get-code button sends card number, phone and balance and keeps the returned bean. The
 * confirm button then sends that bean's order number with the typed code. A WebView overlay
 * exposes a JavaScript bridge and hides itself once the page reports slide data.
 */
package com.telneno.citymall.activity.tuangou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.qyf.CarkCreateActivity;
import com.telneno.citymall.activity.qyf.MyCardlistActivity;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.Mybank;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfRenzhengPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

public class Tixian2Activity extends ToolBarSmsActivity<QyfRenzhengPresenter> {
    /**
     * Currently selected card. Null shows the add-card panel and stops both the code request and
     * the confirmation at their first check.
     */
    Mybank mybank;
    /**
     * True only after a card comes back from the card list, so the next onResume keeps that choice
     * instead of replacing it with the default card; both navigation clicks reset it to false.
     */
    boolean getonebank=false;
    View bankinfolayout;

    /**
     * Looks up the views before initwebview runs, since initwebview sets the listener on clossweb
     * found here.
     */
    @Override
    protected void initAllMembersView() {
        addbanklayout=findViewById(R.id.addbanklayout);
        bankinfolayout=findViewById(R.id.bankinfolayout);
        et_bankname=findViewById(R.id.et_bankname);
        et_bankno=findViewById(R.id.et_bankno);
        et_phone=findViewById(R.id.et_phone);
        et_code=findViewById(R.id.et_code);
        et_zhanghyuyue=findViewById(R.id.et_zhanghyuyue);
        registerGetCode=findViewById(R.id.registerGetCode);



        testWebview = findViewById(R.id.webview);
        weblayout=findViewById(R.id.weblayout);
        clossweb=findViewById(R.id.clossweb);

        tv_queren=findViewById(R.id.tv_queren);
        RelativeLayout tool_bar=findViewById(R.id.tool_bar);
        TextView tv_bar_more=tool_bar.findViewById(R.id.tv_bar_more);
        // Puts the list icon to the right of the toolbar's extra text.
        Drawable drawable=getResources().getDrawable(R.mipmap.tixianmulu);
        tv_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        initwebview();
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mytuangoutixian2;
    }

    @Override
    public QyfRenzhengPresenter createPresenter() {
        // Requests on this screen are made directly with OkGo, so no presenter is built.
        return null;
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    protected String provideTitle() {

        return "银联账户";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    /**
     * Latest account info; its balance becomes the withdrawal amount sent with the code request.
     */
    Qyfacctinfo qyfacctinfo;
    TextView et_bankname;
    TextView et_bankno;
    TextView et_phone;
    TextView et_zhanghyuyue;
    TextView registerGetCode;
    EditText et_code;
    /**
     * Set by a successful code request; confirm refuses to run while it is null, and its order
     * number links the withdrawal to the SMS.
     */
    Qyfsendcodebean qyfsendcodebean;
    @Override
    protected void onResume() {
        super.onResume();
        showDyDialog();
        OkGo.<BaseResponse<Qyfacctinfo>>post(Const.Url.QYF_ACCTINFO)// 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback<BaseResponse<Qyfacctinfo>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfacctinfo> response) {
                        if(response.data!=null) {
                            qyfacctinfo = response.data;
                            hideDyDialog();
                            // Concatenating with "" shows the balance's text form, whatever its
                            // numeric type.
                            et_zhanghyuyue.setText(""+qyfacctinfo.getBalance_amt());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
        // Skipped when a card was just chosen in the card list, which arrives in onActivityResult
        // before this onResume.
        if(!getonebank) {
            OkGo.<BaseResponse<Qyfacctinfo>>post(Const.Url.QYF_ACCTINFO)// 请求方式和请求url
                    .tag(this)
                    .execute(new JsonCallback<BaseResponse<Qyfacctinfo>>() {
                        @Override
                        public void onCodeSuccess(BaseResponse<Qyfacctinfo> response) {
                            if(response.data!=null) {
                                // If a card is already shown and the server still has a default
                                // card, the shown card is kept. If the server has no default card,
                                // the shown card is cleared so the add-card panel appears. For
                                // example, after returning from card creation with no card shown,
                                // the default card is loaded.
                                if(mybank != null && !StringUtil.isEmpty(response.data.getDefaultBank().getId())){
                                    return;
                                }
                                if(mybank != null && StringUtil.isEmpty(response.data.getDefaultBank().getId())){
                                    mybank=null;
                                }
                                if(mybank == null){
                                    qyfacctinfo = response.data;
                                    // An empty default-card id means the account has no default
                                    // card.
                                    if(StringUtil.isEmpty(response.data.getDefaultBank().getId())){
                                        mybank=null;
                                    }else {
                                        mybank = response.data.getDefaultBank();
                                    }
                                    if (mybank != null) {
                                        addbanklayout.setVisibility(View.GONE);
                                        bankinfolayout.setVisibility(View.VISIBLE);
                                        et_bankname.setText(mybank.getBankName());
                                        et_bankno.setText(mybank.getCardNo());
                                        et_phone.setText(""+mybank.getPhone());
                                        // Five bank codes choose bank_bg1, bank_bg2 or bank_bg4;
                                        // any other code falls back to bank_bg3.
                                        if (mybank.getBankCode().equals("CCB")) {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg1);
                                        } else if (mybank.getBankCode().equals("BOC")) {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                                        } else if (mybank.getBankCode().equals("ABC")) {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg4);
                                        } else if (mybank.getBankCode().equals("CITIC")) {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                                        } else if (mybank.getBankCode().equals("CMB")) {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                                        } else {
                                            bankinfolayout.setBackgroundResource(R.mipmap.bank_bg3);
                                        }
                                    }else{
                                        addbanklayout.setVisibility(View.VISIBLE);
                                        bankinfolayout.setVisibility(View.GONE);
                                        // Clearing the phone makes a later phone click report that
                                        // no card exists.
                                        et_phone.setText("");
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }
    }

    @OnClick({R.id.bankinfolayout, R.id.et_addbank, R.id.tv_queren, R.id.registerGetCode,R.id.et_phone})
    public void onViewClicked(View view) {
        // Returns early when ListenerUtils.checkDoubleClick rejects the click for this view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bankinfolayout:
                getonebank=false;
                // Request code 0 is the only one onActivityResult accepts.
                startActivityForResult(new Intent(context, MyCardlistActivity.class), 0);
                break;
            case R.id.et_addbank:
                getonebank=false;
                // Started without a result; a newly created card is picked up by the onResume
                // reload, because getonebank was reset just above.
                startActivity(new Intent(context, CarkCreateActivity.class));
                break;
            case R.id.et_phone:
                // The phone field is filled only from a card, so empty text means no card is
                // loaded yet.
                if(StringUtil.isEmpty(""+et_phone.getText())){
                    toast("请先添加银行卡");
                }else{
                    toast("手机号不可修改");
                }
                break;
            case R.id.registerGetCode:
                if(mybank==null){
                    toast("请选择银行卡号");
                    return;
                }
                if(StringUtil.isEmpty(""+et_bankno.getText())){
                    toast("请选择银行卡号");
                    return;
                }
                if(StringUtil.isEmpty(""+et_phone.getText())){
                    toast("请输入银行卡预留手机号");
                    return;
                }
                // The balance is checked as text: an empty string or exactly "0" stops the
                // request.
                if(StringUtil.isEmpty(""+qyfacctinfo.getBalance_amt())||("" + qyfacctinfo.getBalance_amt()).equals("0")){
                    toast("提现金额不能为0！");
                    return;
                }
                {
                    // The three values are encrypted together by GeneralUtil.encryptParams and
                    // sent as a single "parameter" field.
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("cardNo", "" + et_bankno.getText());
                    params.put("phone", "" + et_phone.getText());
                    params.put("amount", "" + qyfacctinfo.getBalance_amt());

                    OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_withdrawsendsms)// 请求方式和请求url
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(params))
                            .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                                @Override
                                public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                                    // Keeping the response enables confirmation;
                                    // showCheckCodeEnable gets the button that started the
                                    // request.
                                    qyfsendcodebean= response.data;
                                    showCheckCodeEnable(registerGetCode);
                                    toast("验证码已发送");
                                }
                            });
                }

                break;
            case R.id.tv_queren:
                if(mybank==null){
                    toast("请选择银行卡号");
                    return;
                }
                if(StringUtil.isEmpty(""+et_code.getText())){
                    toast("请输入验证码");
                    return;
                }
                if(StringUtil.isEmpty(""+et_phone.getText())){
                    toast("请选择银行卡号");
                    return;
                }
                // A code must have been requested first, because its order number is needed below.
                if(qyfsendcodebean==null){
                    toast("请先获取验证码");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                {
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The order number from the code response ties this withdrawal to the SMS code
                    // the user typed.
                    params.put("source_order_sn", "" + qyfsendcodebean.getOrder_sn());
                    params.put("sms_code", "" + et_code.getText());
                    OkGo.<BaseResponse<Object>>post(Const.Url.QYF_withdraw)// 请求方式和请求url
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(params))
                            .execute(new JsonCallback<BaseResponse<Object>>() {
                                @Override
                                public void onCodeSuccess(BaseResponse<Object> response) {
                                    // The screen closes only when the response code is 200.
                                    if(response.code==200){
                                        toast("提现成功");
                                        finish();
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    Button tv_queren;

    View addbanklayout;


    /**
     * Web overlay views, found again in initwebview.
     */
    public View clossweb;
    public WebView testWebview;
    public View weblayout;

    @Override
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView spinner=findViewById(R.id.webtitle);
        spinner.setText("提现");
        weblayout=findViewById(R.id.weblayout);

        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the URL here keeps navigation inside this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            });

            // 网页能够执行js
            WebSettings webSettings = testWebview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(),
                    "testInterface");
        }
    }

    /**
     * Parses slideData as a JSON object; input that is not a JSON object makes Gson throw.
     */
    public void checkRImageCode(String slideData) {
        new JsonParser().parse(slideData)
                .getAsJsonObject();

    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge calls arrive off the main thread, so parsing and the visibility change are
            // posted to run on the UI thread.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }


    /**
     * Accepts only request 0 with RESULT_OK and non-null data, and reads the chosen card from the
     * serializable "Mybank" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&requestCode==0&&data!=null) {
            mybank = (Mybank) data.getSerializableExtra("Mybank");
            if(mybank!=null){
                // Marks the card as chosen so the onResume that follows does not replace it with
                // the default card.
                getonebank=true;
                addbanklayout.setVisibility(View.GONE);
                bankinfolayout.setVisibility(View.VISIBLE);
                et_bankname.setText(mybank.getBankName());
                et_bankno.setText(mybank.getCardNo());
                et_phone.setText(""+mybank.getPhone());
                if(mybank.getBankCode().equals("CCB")){
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg1);
                }else if(mybank.getBankCode().equals("BOC")){
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                }else if(mybank.getBankCode().equals("ABC")){
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg4);
                }else if(mybank.getBankCode().equals("CITIC")){
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                }else if(mybank.getBankCode().equals("CMB")){
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg2);
                }else{
                    bankinfolayout.setBackgroundResource(R.mipmap.bank_bg3);
                }
            }

        }
    }
}
