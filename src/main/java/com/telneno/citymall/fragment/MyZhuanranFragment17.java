/*
 * Turns part of the user's consumption balance into equity value, using a ratio and a minimum
 * amount from a config request and the balance from an account request. The two requests are sent
 * when the views are set up and fill tuangouBean and acctinfo, which the text watcher and the
 * confirm button read. Confirming checks the amount and the second-level password, then asks for
 * that password in a dialog. A slider check then runs in a WebView. Its result comes back through
 * the JavaScript bridge and is sent, with the amount and password, in one encrypted exchange
 * request.
 */
package com.telneno.citymall.fragment;

import android.app.Activity;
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
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 消费余额转让为权益值
 */
public class MyZhuanranFragment17 extends BaseFragment  {
    EditText et_renshuliang,et_shuliang;
    TextView tishi,tv_quanbu;
    TextView zhuanransxf;
    TextView keyong,daozhang,zhuanrantytle;
    Button tv_queren;
    /**
     * Both beans stay null until their requests succeed, and no request is retried, so every
     * reader below checks for null or quietly does nothing.
     */
    TuangouBean tuangouBean;
    AcctInfoBean acctinfo;
    /**
     * Arguments are an empty Bundle; the fragment reads all of its data from the network.
     */
    public static MyZhuanranFragment17 getInstance() {
        MyZhuanranFragment17 fragment = new MyZhuanranFragment17();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this fragment sends its requests directly through OkGo.
        return null;
    }
     /**
      * Holds the root view so that initwebview can find the title, web layer and WebView inside
      * it.
      */
     View zongbuju;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }
    @Override
    protected void findViewByViewId(View view) {
        zongbuju = view;
        et_shuliang=view.findViewById(R.id.et_shuliang);
        tishi=view.findViewById(R.id.tishi);
        tv_quanbu=view.findViewById(R.id.tv_quanbu);
        keyong=view.findViewById(R.id.keyong);
        daozhang=view.findViewById(R.id.daozhang);
        et_renshuliang=view.findViewById(R.id.et_renshuliang);
        zhuanrantytle=view.findViewById(R.id.zhuanrantytle);
        zhuanransxf=view.findViewById(R.id.zhuanransxf);
        testWebview=view.findViewById(R.id.webview);
        weblayout=view.findViewById(R.id.weblayout);
        clossweb=view.findViewById(R.id.clossweb);
        tv_queren=view.findViewById(R.id.tv_queren);
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The order matters only in that the labels are set before the requests start; the
        // listeners attached below may fire before either response arrives.
        daozhang.setText("0.00");
        zhuanrantytle.setText("转换消费余额");
        tishi.setText("(提示：对应消费余额将转让到权益值)");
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
                String str = s.toString().trim();
                if(!StringUtil.isEmpty(str)){
                    // Shows "0.00" until getConfig has filled tuangouBean with a non-zero ratio, or
                    // while the field doesn't parse. The amount is divided by the ratio and cut to
                    // two decimals, so 100 at a ratio of 3 gives 33.333… and shows 33.33.
                    String ratio = tuangouBean == null ? null : tuangouBean.getPoints_to_equiry_ratio();
                    if(ratio == null || Double.parseDouble(ratio) == 0){
                        daozhang.setText("0.00");
                        return;
                    }
                    double total;
                    try {
                        total = Double.parseDouble(str)/ Double.parseDouble(ratio)*1.0;
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // BigDecimal.valueOf keeps the double's shortest decimal form, and DOWN
                    // truncates instead of rounding, so 99.999 becomes 99.99. Parsing it back to a
                    // double drops trailing zeros on display: 33.30 shows "33.3" and 5.00 shows
                    // "5.0".
                    BigDecimal   bd = BigDecimal.valueOf(total);
                    bd = bd.setScale(2,  RoundingMode.DOWN);
                    String money = bd.toString();
                    double money2 = Double.parseDouble(money);
                    daozhang.setText(money2+"");
                }else{
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within the helper's interval are ignored.
                if(!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                // Until both the config and the balance have arrived, the tap does nothing and
                // shows no message.
                if(tuangouBean == null || acctinfo == null)
                    return;
                String str = et_shuliang.getText()+"";
                if(!StringUtil.isEmpty(str)){
                    double shuliang;
                    try {
                        shuliang = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        toast("请输入转让消费余额");
                        return;
                    }
                    // A missing minimum counts as 0. For example, with a minimum of "100", an
                    // entry of 50 shows the minimum toast and stops there.
                    int points_to_equiry_min = Integer.parseInt(tuangouBean.getPoints_to_equiry_min()==null?"0":tuangouBean.getPoints_to_equiry_min());
                    if(shuliang < points_to_equiry_min){
                        toast("输入转让消费余额不能小于"+points_to_equiry_min);
                    }else{
                        // An empty balance or the exact string "0" is rejected at once. Any other
                        // balance is compared as a number, so "80.5" against an entry of 100 fails
                        // with the second message.
                        if(StringUtil.isEmpty(acctinfo.getShop_points_amt()) || acctinfo.getShop_points_amt().equals("0")){
                            toast("消费余额不足");
                        }else{
                            if(Double.parseDouble(acctinfo.getShop_points_amt())<shuliang){
                                toast("消费余额不足,转让失败");
                            }else{
                                // A stored payword that is empty or equals "40" sends the user to
                                // Set2PasswordActivity, after a prompt, instead of opening the
                                // confirmation dialog. baseBundle is cleared first so that extras
                                // from earlier uses are not passed along.
                                if( StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40") ){
                                    AnyLayerUtils.showSystemAnyLayer(mContext,"您还未设置二级密码，是否去设置？","",(layer, anyView) -> {
                                        layer.dismiss();
                                        baseBundle.clear();
                                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                    });
                                }else{
                                    showdialog();
                                }
                            }
                        }
                    }
                }else{
                    toast("请输入转让消费余额");
                }
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the field with the whole balance cut to an integer, so "123.45" becomes
                // 123, or 0 when there is no account data. Setting the text also runs the watcher
                // and updates the preview.
                int keyong_user = 0;
                if(acctinfo != null && !StringUtil.isEmpty(acctinfo.getShop_points_amt())){
                    keyong_user=Integer.parseInt((int)Double.parseDouble(acctinfo.getShop_points_amt()+"")+"");
                }
                et_shuliang.setText(keyong_user+"");
            }
        });

    }
   /**
    * Stores the config and shows the ratio line, for example "消费余额3:1换权益值" for a ratio of "3".
    * When the ratio is "0" or null, the line is hidden instead. The input hint shows the minimum
    * only when it is set and is not "0".
    */
   public void getConfig(){
       PostRequest<BaseResponse<TuangouBean>> request = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this);
       request.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
           @Override
           public void onCodeSuccess(BaseResponse<TuangouBean> data) {
               if (data.data != null){
                   tuangouBean=data.data;
                   if("0".equals(tuangouBean.getPoints_to_equiry_ratio()+"") || tuangouBean.getPoints_to_equiry_ratio()==null){
                       zhuanransxf.setVisibility(View.GONE);
                   }else{
                       zhuanransxf.setVisibility(View.VISIBLE);
                       zhuanransxf.setText("(消费余额"+tuangouBean.getPoints_to_equiry_ratio()+":1换权益值)");
                   }

                   if("0".equals(tuangouBean.getPoints_to_equiry_min()+"") || tuangouBean.getPoints_to_equiry_min()==null){
                       et_shuliang.setHint("请输入消费余额");
                   }else{
                       et_shuliang.setHint("请输入消费余额(最小值为"+data.data.getPoints_to_equiry_min()+")");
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
     * Stores the account data and shows the balance label, with "0" when the amount is empty. The
     * confirm button and tv_quanbu depend on this result.
     */
    private void getAcctInfoData() {
        PostRequest<BaseResponse<AcctInfoBean>> request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> data) {
                if (data.data != null){
                    acctinfo=data.data;
                    keyong.setText("消费余额："+(TextUtils.isEmpty(data.data.getShop_points_amt()) ? "0" : data.data.getShop_points_amt()) +"");
                }
            }
        });
    }

    /**
     * The confirmation text shows the entered amount and the current preview from daozhang, so the
     * figure shown is whatever the watcher last computed. The layer's et_pass_phone field is where
     * the second-level password is typed.
     */
    public void showdialog(){
        AnyLayerUtils.showBindCenterAnyLayer(mContext,R.layout.pup_zhuanran2,true, layer -> {
            String message="你确认将 <font color=\"#2a6a8f\">"+et_shuliang.getText()+"</font> 消费余额兑换权益值 ，实际到账 <font color=\"#2a6a8f\">"+daozhang.getText()+"</font> ";
            TextView name = layer.getView(R.id.pupBuyTitle);
            TextView moeny = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("兑换权益值");
            name.setText(Html.fromHtml(message));
            View viewById1 = layer.getView(R.id.pupBuyClose);
            viewById1.setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();
            });
            View viewById2 = layer.getView(R.id.queding);
            viewById2.setOnClickListener(v -> {
                // The soft keyboard is toggled only when get_keyHeight reports a positive height,
                // so that it is not opened when it is already hidden.
                int keyHeight = get_keyHeight();// 获取软键盘高度
                if(keyHeight > 0){
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The password is kept in erjipassword because the exchange request is sent later,
                // from the JavaScript callback, after this dialog is gone.
                String str = moeny.getText()+"";
                if(!StringUtil.isEmpty(str)){
                    erjipassword=str;
                    weblayout.setVisibility(View.VISIBLE);
                    // baseMap is shared, so it is cleared first to keep stale keys out of the
                    // encrypted parameter. The map is encrypted and then URL-encoded before it is
                    // added to the query string of the verification page.
                    baseMap.clear();
                    baseMap.put("scene","verify_pay_word");
                    try {
                        String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML+"?parameter="+parameter);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }else{
                    toast("请输入二级密码");
                }
            });
        });
    }
    /**
     * Written by the dialog's confirm button and read by checkRImageCode, so the dialog must be
     * confirmed before the page can report back.
     */
    public String erjipassword;
    public View clossweb;
    public WebView testWebview;
    public View weblayout;
    /**
     * Sets up the close button and the WebView used for the slider check. The page can call
     * getSlideData because the bridge object is registered under the name "testInterface". Caching
     * is turned off, so the page is fetched again each time it is shown.
     */
    public void initwebview(){
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("兑换权益值");
        weblayout=zongbuju.findViewById(R.id.weblayout);
        testWebview=zongbuju.findViewById(R.id.webview);
        testWebview=zongbuju.findViewById(R.id.webview);
        if (testWebview != null){
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true after loading the URL in the same view keeps navigation inside this
            // WebView instead of handing links to another app.
            testWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * slideData must be a JSON object, or getAsJsonObject throws. Each verification field is put
     * into the map as the JsonElement that the page sent, and as null when the key is missing. The
     * recipient phone and the amount are read again from the fields at this point, not taken from
     * the moment the user confirmed.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("in_tel", et_renshuliang.getText() + "");// 受让人手机号
        map3.put("payword", erjipassword);// 支付密码
        map3.put("points_amt", et_shuliang.getText() + "");// 转让消费余额数量
        map3.put("scene", object.get("scene"));// 验证场景
        map3.put("nc_token", object.get("nc_token"));// 安全图片验证码令牌
        map3.put("sessionid", object.get("sessionid"));// 安全图片验证码会话
        map3.put("appkey", object.get("appkey"));// 安全图片验证码appkey
        map3.put("sig", object.get("sig"));// 安全图片验证码 签名
        PostRequest request = OkGo.post(Const.Url.HaoshiduoequityExchange).tag(this);

        // The whole map is encrypted into the single "parameter" field; no other form fields are
        // sent.
        request.params("parameter", GeneralUtil.encryptParams(map3), new boolean[0])
        .execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> data) {
                // Only code 200 shows the success toast and closes the host activity; any other
                // result leaves the screen open, and this callback shows no message.
                if (data.code == 200) {
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });
    }



}
