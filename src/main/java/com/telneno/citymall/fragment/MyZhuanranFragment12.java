/*
 * Lets the user move account balance to another user, gated by a paid-password check and a web
 * verification step before the transfer request is sent. On start it requests the transfer config
 * (fee ratio, minimum amount) and the account balance in parallel; both land in fields that stay
 * null until their responses arrive, and the amount watcher and confirm button depend on them.
 * Confirming validates the inputs, then either offers to set a payword or opens a dialog that
 * captures it. The dialog shows a WebView page, whose JavaScript bridge hands back JSON that
 * checkRImageCode merges with the form and posts as the transfer.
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

import per.goweii.anylayer.Layer;

/**
 * Shared state: tuangouBean and acctinfo are filled by the network callbacks, and erjipassword is
 * written by the dialog and read when the web page reports back.
 */
public class MyZhuanranFragment12 extends BaseFragment {
    View   zongbuju;
    EditText et_shuliang;
    EditText et_renshuliang;
    TextView tishi;
    TextView keyong;
    TextView daozhang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    Button tv_queren;
    public View weblayout;
    public WebView testWebview;
    public View clossweb;
    TuangouBean tuangouBean;
    public String erjipassword;


    /**
     * The arguments bundle is always empty; nothing here reads it.
     */
    public static MyZhuanranFragment12 getInstance() {
        MyZhuanranFragment12 fragment = new MyZhuanranFragment12();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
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
    protected void findViewByViewId(View rootView) {
        // Root is kept so initwebview can look up the web overlay views later.
        zongbuju= rootView;
        et_shuliang=rootView.findViewById(R.id.et_shuliang);
        tishi=rootView.findViewById(R.id.tishi);
        keyong=rootView.findViewById(R.id.keyong);
        daozhang=rootView.findViewById(R.id.daozhang);
        et_renshuliang=rootView.findViewById(R.id.et_renshuliang);
        zhuanrantytle=rootView.findViewById(R.id.zhuanrantytle);
        zhuanransxf=rootView.findViewById(R.id.zhuanransxf);

        testWebview=rootView.findViewById(R.id.webview);
        weblayout=rootView.findViewById(R.id.weblayout);
        clossweb=rootView.findViewById(R.id.clossweb);
        tv_queren=rootView.findViewById(R.id.tv_queren);
    }

    /**
     * Null until getAcctInfoData succeeds; the confirm button does nothing while it is null.
     */
    AcctInfoBean acctinfo;

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");
        zhuanrantytle.setText("转让余额数量");
        tishi.setText("(提示：对应余额数量将转让到对方账户)");
        // Both requests are asynchronous, so the watcher and button below can run before either
        // result is set.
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
                // Fee on the typed amount, truncated down to two decimals and subtracted; e.g. 100
                // at a ratio of "1.5" gives a fee of 1.50 and shows 98.5. Until getConfig has
                // filled tuangouBean, or while the field doesn't parse, it shows "0.00".
                String amount=""+s.toString().trim();
                if (!StringUtil.isEmpty(amount) && tuangouBean != null) {
//                    减免手续费
                    double fee;
                    try {
                        // Truncation matters near a cent boundary: 33.33 at ratio "1.5" gives
                        // 0.49995, which setScale with DOWN cuts to 0.49 rather than rounding to
                        // 0.50.
                        fee = Double.parseDouble(amount) * 1.00 * (Double.parseDouble(tuangouBean.getAcct_balance_4_trans_other_fee_ratio())) / 100;
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    BigDecimal feeValue = BigDecimal.valueOf(fee);//获取BigDecimal对象
                    BigDecimal roundedFee = feeValue.setScale(2, RoundingMode.DOWN);//通过调用setScale(精度，舍入模式)方法进行规则制定
                        String sx=roundedFee.toString();
                    // The net is computed in double from the two strings, so the shown value is
                    // not scaled to two decimals.
                    double jianmianshouxf=Double.parseDouble(amount) - Double.parseDouble(sx);
                    daozhang.setText(""+jianmianshouxf);
                }else{
                    daozhang.setText("0.00");
                }
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ListenerUtils.checkDoubleClick rejects this click.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String  sk=""+et_renshuliang.getText();
                if (StringUtil.isEmpty(sk)) {
                    toast("请输入收款人信息");
                    return;
                }
                String amtDouble = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(amtDouble)) {
                    toast("请输入转让余额数量");
                    return;
                }
                double amt;
                try {
                    amt = Double.parseDouble(amtDouble);
                } catch (NumberFormatException e) {
                    toast("请输入转让余额数量");
                    return;
                }
                // Returns without a message while either response is still missing.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // The minimum is parsed as an int and compared against the double amount; with min
                // "10", an amount of 9.5 is rejected.
                int zhuanranzuixiao=Integer.parseInt(tuangouBean.getAcct_balance_4_trans_other_min_amt());

                if(amt<zhuanranzuixiao){
                    toast("输入转让余额数量不能小于"+zhuanranzuixiao);
                    return;
                }
                // Blocks the transfer when the balance is empty or exactly "0".
                if (StringUtil.isEmpty(acctinfo.getBalance_amt()) || acctinfo.getBalance_amt().equals("0")) {
                    toast("余额数量不足");
                    return;
                }
                // Compares the parsed balance to the amount; an amount equal to the balance is
                // allowed.
                if (Double.parseDouble(acctinfo.getBalance_amt()) < amt) {
                    toast("余额数量不足,转让失败");
                    return;
                }
                // An empty payword or the value "40" is treated as unset, so the user is offered
                // Set2PasswordActivity with the current payword in the bundle instead of the
                // confirm dialog.
                if(StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40") ){
                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", new AnyLayerUtils.SystemClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            layer.dismiss();
                            baseBundle.clear();
                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                            startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                        }
                    });
                }else {
                    showdialog();
                }

            }
        });
    }

    /**
     * On success this stores the config and fills the fee label and amount hint; a null data field
     * leaves tuangouBean null.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            tuangouBean=response.data;
                            zhuanransxf.setText("(手续费："+tuangouBean.getAcct_balance_4_trans_other_fee_ratio()+"%"+")");
                            et_shuliang.setHint("请输入余额数量(最小值为"+ response.data.getAcct_balance_4_trans_other_min_amt()+")");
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
                            acctinfo=response.data;
                            // An empty balance is displayed as "0", but acctinfo keeps the raw
                            // value for the checks in the confirm handler.
                            keyong.setText("余额："+(TextUtils.isEmpty(response.data.getBalance_amt()) ? "0" : response.data.getBalance_amt())+"");
                        }
                    }
                });
    }

    /**
     * Shows the confirm layer with the amount, recipient and net figure taken from the current
     * views, so edits made after opening are not reflected.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // The values are wrapped in font tags and rendered through Html.fromHtml below.
            String message = "你确认将 " + "<font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font>" + " 余额转让给 " + "<font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>" + "，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView tv = layer.getView(R.id.pupBuyTitle);
            TextView passedtext=layer.getView(R.id.et_pass_phone);
            TextView puptitle=layer.getView(R.id.puptitle);

            puptitle.setText("消费余额转让");
            tv.setText(Html.fromHtml(message));

            layer.getView(R.id.pupBuyClose).setOnClickListener((view) -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener((view) -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener((view) -> {
                if (!ListenerUtils.checkDoubleClick(R.id.queding)) {
                    return;
                }
                // When get_keyHeight reports a positive height, the soft keyboard is toggled so it
                // does not cover the overlay.
                if (get_keyHeight()>0){
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                String pass=passedtext.getText()+"";
                if(StringUtil.isEmpty(pass)){
                    toast("请输入二级密码");
                    return;
                }
                // Stored for checkRImageCode, which runs later when the web page calls back.
                erjipassword=pass;

                weblayout.setVisibility(View.VISIBLE);
                // baseMap is reused, so it is cleared first; only the scene key goes into the
                // encrypted, URL-encoded query parameter.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                String parameter = "";
                try {
                    parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap),
                            "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter="
                            + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The layer closes whether or not the page load was started.
                layer.dismiss();
            });
        });
    }

    /**
     * Must run after findViewByViewId, since it reads zongbuju; it re-fetches weblayout and
     * testWebview from that root.
     */
    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });
        TextView webtitle=zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("消费余额转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            testWebview.setWebViewClient(new WebViewClient() {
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

            testWebview.getSettings().setJavaScriptEnabled(true);
            // Exposes testJsInterface to page scripts under the name testInterface; JavaScript
            // must be enabled for the page to call it.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private static boolean isSmsPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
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
     * The slideData JSON must be an object; its scene, nc_token, sessionid, appkey and sig are
     * copied as JsonElements next to the recipient, stored payword and amount, then encrypted into
     * a single parameter.
     */
    public void checkRImageCode(String slideData) {
        JsonObject jsonObject = new JsonParser().parse(slideData).getAsJsonObject();
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", ""+ et_renshuliang.getText());
        map.put("payword",  erjipassword);
        map.put("amt", ""+ et_shuliang.getText());
        map.put("scene", jsonObject.get("scene"));
        map.put("nc_token", jsonObject.get("nc_token"));
        map.put("sessionid", jsonObject.get("sessionid"));
        map.put("appkey", jsonObject.get("appkey"));
        map.put("sig", jsonObject.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.YUEEHUZHUAN)
                .tag(this)
                .params("parameter",GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // Only code 200 shows the success toast and closes the hosting activity;
                        // other codes do nothing here.
                        if (response.code == 200) {
                            toast("转让成功");
                            getActivity().finish();
                        }
                    }
                });
    }

}
