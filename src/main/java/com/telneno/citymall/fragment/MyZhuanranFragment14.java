/*
 * Transfers the user's honor-value balance to another account, which is identified by a phone
 * number typed into et_renshuliang. On start, two asynchronous requests fill tuangouBean (fee
 * ratio and minimum) and acctinfo (balance), and every edit of the amount recomputes the net
 * amount shown in daozhang. Confirming checks the input against those two objects, then either
 * offers to set a secondary password or opens a dialog. The dialog stores the password and loads a
 * verification page into the WebView. The page calls back through testJsInterface, and that data
 * is combined with the form fields into an encrypted transfer request.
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
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

import per.goweii.anylayer.Layer;

public class MyZhuanranFragment14 extends BaseFragment  {

    View zongbuju;

    TextView tv_quanbu;
    EditText et_shuliang;
    /**
     * Fee ratio and minimum amount from the config request; it stays null until getConfig
     * succeeds.
     */
    TuangouBean tuangouBean;
    TextView tishi;
    TextView keyong;
    TextView daozhang;

    EditText et_renshuliang;
    Button tv_queren;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    /**
     * Account balance from getAcctInfoData; it stays null until that request succeeds.
     */
    AcctInfoBean acctinfo;
    public WebView testWebview;
    public View weblayout, clossweb;
    /**
     * Secondary password kept between the dialog and the later web-page callback, because
     * checkRImageCode reads it only after verification finishes.
     */
    public String erjipassword;

    public static MyZhuanranFragment14 getInstance() {
        MyZhuanranFragment14 myZhuanranFragment = new MyZhuanranFragment14();
        // Attaches an empty Bundle so getArguments() is non-null for this fragment.
        myZhuanranFragment.setArguments(new Bundle());
        return myZhuanranFragment;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {

        zongbuju = view;

        tv_quanbu =view.findViewById(R.id.tv_quanbu);
        et_shuliang = view.findViewById(R.id.et_shuliang);
        tishi = view.findViewById(R.id.tishi);
        keyong = view.findViewById(R.id.keyong);
        daozhang = view.findViewById(R.id.daozhang);
        et_renshuliang =  view.findViewById(R.id.et_renshuliang );
        zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
        zhuanransxf = view.findViewById(R.id.zhuanransxf);

        testWebview = view.findViewById(R.id.webview);
        weblayout = view.findViewById(R.id.weblayout);
        clossweb = view.findViewById(R.id.clossweb);

        tv_queren =  view.findViewById(R.id.tv_queren);

        // The recipient field takes a phone number, so it shows a numeric keypad.
        et_renshuliang.setHint("请输入手机号");
        et_renshuliang.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_renshuliang.setMaxLines(11);
    }

    @Override
    protected void initAllMembersView() {

        daozhang.setText("0.00");

        zhuanrantytle.setText("转让荣誉值数量");
        tishi.setText("(提示：对应荣誉值数量将转让到对方账户)");


        // Both requests are asynchronous, so until they return, the amount watcher shows 0.00 and
        // confirm returns without a message; initwebview relies on zongbuju, which
        // findViewByViewId sets earlier.
        getConfig();
        getAcctInfoData();
        initwebview();

        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim() + "";
                // An empty amount or config that has not arrived resets the net amount instead of
                // computing it.
                if (StringUtil.isEmpty(text) || tuangouBean == null) {
                    daozhang.setText("0.00");
                } else {
                    double amount;
                    try {
                        amount = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    // The fee is amount times the ratio percent, truncated down to two decimals.
                    // For example, amount 100 with ratio "5" gives a fee of 5.00, and "95.0" is
                    // displayed. A ratio such as 0.3 on 1.13 gives 0.00339, which truncates to
                    // 0.00. A non-numeric ratio string throws here.
                    double caji = (1.0 * amount * Double.parseDouble(tuangouBean.getAcct_born_beans_4_trans_other_fee_ratio())) / 100;
                    BigDecimal bigDecimal = BigDecimal.valueOf(caji);
                    caji = Double.parseDouble(bigDecimal.setScale(2, RoundingMode.DOWN).toString());
                    caji = (amount - caji);
                    daozhang.setText(caji + "");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: recipient present, amount present, data loaded, amount
                // parses, amount at least the minimum, balance non-zero, balance covers the
                // amount. The first check that fails stops the click.
                String  text =  et_renshuliang.getText() + "";
                if (StringUtil.isEmpty(text)) {
                    toast("请输入收款人信息");
                    return;
                }
                text =   et_shuliang.getText() + "";
                if (StringUtil.isEmpty(text)) {
                    toast("请输入转让荣誉值数量");
                    return;
                }
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    toast("请输入转让荣誉值数量");
                    return;
                }
                // The configured minimum must be an integer string, otherwise parseInt throws.
                int min = Integer.parseInt(tuangouBean.getAcct_born_beans_4_trans_other_min());

                if (amount < min) {
                    toast("输入转让荣誉值数量不能小于" + min);
                    return;
                }

                // The string "0" is rejected directly; other balances are compared numerically on
                // the next check.
                if (StringUtil.isEmpty(acctinfo.getBorn_beans_amt()) || acctinfo.getBorn_beans_amt().equals("0")) {
                    toast("荣誉值数量不足");
                    return;
                }

                if (Double.parseDouble(acctinfo.getBorn_beans_amt()) < amount) {
                    toast("荣誉值数量不足,转让失败");
                    return;
                }
                // An empty payword or the value "40" is treated as having no secondary password,
                // so the user is sent to Set2PasswordActivity instead of the dialog.
                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (anyLayer, v) -> {
                        anyLayer.dismiss();
                        // baseBundle is shared with the base class, so it is cleared first so that
                        // only payword is forwarded.
                        baseBundle.clear();
                        baseBundle.putString("payword",UserInfo.getInstance().getPayword());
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
                // Fills the amount with the whole-number part of the balance. For example, "12.75"
                // becomes 12. The resulting text change re-runs the watcher, which updates
                // daozhang.
                int canyu = 0;
                if (acctinfo == null || StringUtil.isEmpty(acctinfo.getBorn_beans_amt())) {
                    canyu = 0;
                } else {
                    canyu = (int) Double.parseDouble(acctinfo.getBorn_beans_amt() + "");
                }
                et_shuliang.setText(canyu + "");
            }
        });
    }


    //获取配置项
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this).execute(new JsonCallback<BaseResponse<TuangouBean>>() {

            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    // The fee label and amount hint are refreshed from the config so the user sees
                    // the ratio and minimum before typing.
                    zhuanransxf.setText("(手续费："+tuangouBean.getAcct_born_beans_4_trans_other_fee_ratio()+"%)");
                    et_shuliang.setHint("请输入荣誉值数量(最小值为" + response.data.getAcct_born_beans_4_trans_other_min() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }



    private void getAcctInfoData() {
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            acctinfo = response.data;
                            // An empty balance is shown as "0".
                            keyong.setText("荣誉值：" + (TextUtils.isEmpty(response.data.getBorn_beans_amt()) ? "0" : response.data.getBorn_beans_amt()) + "");
                        }
                    }

                });

    }


    public void showdialog() {
        // The dialog summarises the amount, recipient and net amount currently on screen, with the
        // values highlighted through HTML font tags.
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (Layer layer) -> {
            //                            动态布局显示
            String message = "你确认将 "
                    + "<font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font>"
                    + " 荣誉值转让给 "
                    + "<font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>"
                    + "，实际到账 "
                    + "<font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);

            TextView puptitle =  layer.getView(R.id.puptitle);
            puptitle.setText("荣誉值转让");

            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener((View v) -> {
                layer.dismiss();
            });

            layer.getView(R.id.quxiao).setOnClickListener((View v) -> {
                layer.dismiss();
            });

            layer.getView(R.id.queding).setOnClickListener((View v) -> {
                // Closes the soft keyboard when get_keyHeight reports it is showing, before the
                // verification page appears.
                if (get_keyHeight() > 0){
                    InputMethodManager imm = (InputMethodManager)getActivity(). getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                String text = et_pass_phone.getText() + "";
                if (StringUtil.isEmpty(text)) {
                    toast("请输入二级密码");
                    return;
                }
                // The password is not sent here; it is held until the verification page reports
                // back.
                erjipassword = text;

                weblayout.setVisibility(View.VISIBLE);
                // baseMap is shared state, so it is cleared and only the scene marker is encrypted
                // and URL-encoded as the page's query parameter.
                baseMap.clear();
                baseMap.put("scene", "trans_beans");

                String parameter = null;
                try {
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The dialog closes even if the URL could not be built, leaving weblayout visible.
                layer.dismiss();
            });
        });
    }

    /**
     * Sets up the WebView overlay: the close button hides it, links are routed, and the JavaScript
     * bridge is registered. weblayout and testWebview are looked up again from zongbuju with the
     * same ids as in findViewByViewId.
     */
    public void initwebview() {

        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("荣誉值转让");


        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            //单页面支持缩放
            testWebview.getSettings().setUseWideViewPort(true);
            //置webview在加载的时候就在最大的缩小状态
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links on the verification page's host and scheme stay in this WebView; any
                    // other URL is handed to an external app. Returning true means the WebView
                    // never navigates by itself.
                    if (isSmsPageUrl(url)) {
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
            //javascript 接口必须加
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Pages loaded here reach getSlideData under the name "testInterface"; JavaScript must
            // be enabled for that to work.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    /**
     * Matches only on scheme and host, the host case-insensitively, so any path or query on the
     * same host counts as the verification page. A URL without a host never matches.
     */
    private boolean isSmsPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost())
                && TextUtils.equals(target.getScheme(), base.getScheme());
    }

    /**
     * Bridge object that the verification page calls with its result.
     */
    public class testJsInterface {
        /**
         * slideData must be a JSON object string with scene, nc_token, sessionid, appkey and sig.
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            // JavascriptInterface methods run off the UI thread, so the request and the view
            // change are posted to weblayout's thread.
            System.out.println(slideData);
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }


    /**
     * Builds the transfer request from the recipient, the stored password, the amount text and the
     * five verification fields taken from slideData. Missing keys put null into the map, and
     * values are stored as JsonElement objects. The map is encrypted into a single "parameter"
     * field.
     */
    public void checkRImageCode(String slideData) {
        // Throws if slideData is not a JSON object.
        JsonObject root = new JsonParser().parse(slideData).getAsJsonObject();

        HashMap<String, Object> param = new HashMap<>();
        param.put("in_tel", et_renshuliang.getText() + "");
        param.put("payword", erjipassword);
        param.put("amount", et_shuliang.getText() + "");


        param.put("scene", root.get("scene"));
        param.put("nc_token", root.get("nc_token"));
        param.put("sessionid", root.get("sessionid"));

        param.put("appkey", root.get("appkey"));
        param.put("sig", root.get("sig"));


        OkGo.<BaseResponse<Object>>post(Const.Url.RONGYUZHIZR).tag(this)
                .params("parameter", GeneralUtil.encryptParams(param))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only response code 200 shows success and closes the host activity; other
                        // codes get no handling here.
                        if (response.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }

                });

    }




}
