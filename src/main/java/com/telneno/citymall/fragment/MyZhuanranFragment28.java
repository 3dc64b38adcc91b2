/*
 * Runs a screen that converts a user's consumption balance into reward balance. On setup it
 * fetches the transfer config (fee ratio and minimum amount) and the account balance into
 * tuangouBean and acctinfo, which later handlers read. Each amount edit is trimmed to at most two
 * decimals and priced by a server fee request. Confirm checks the amount against the minimum and
 * the balance, requires a second-level password to exist, then opens a dialog whose password entry
 * loads an embedded web verification page. That page calls back through a JavaScript bridge, and
 * its data is posted with the stored password and amount as the transfer request.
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
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * findViewByViewId must run before initAllMembersView, because initAllMembersView and initwebview
 * use the views and the root layout it stores.
 */
public class MyZhuanranFragment28 extends BaseFragment {
    /**
     * Holds the transfer config from getConfig; stays null until that request succeeds, and the
     * fee lookup and confirm checks do nothing until then.
     */
    TuangouBean tuangouBean;
    EditText et_shuliang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    TextView daozhang;
    TextView keyong;
    TextView tishi;
    TextView tv_quanbu;
    Button tv_queren;

    View zongbuju;

    /**
     * Builds the fragment with an empty argument bundle; it takes no parameters.
     */
    public static MyZhuanranFragment28 getInstance() {
        MyZhuanranFragment28 Fragment3 = new MyZhuanranFragment28();
        Bundle bundle = new Bundle();
        Fragment3.setArguments(bundle);
        return Fragment3;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Kept so initwebview can look up the web panel's title and views from the root layout.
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
        // This screen reuses a shared layout, and the recipient section is hidden because a
        // conversion goes to the user's own reward balance.
        view.findViewById(R.id.userlayout).setVisibility(View.GONE);
    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("手续费：0.00 ");
        zhuanrantytle.setText("转换消费余额数量");
        tishi.setText("(提示：对应消费余额数量将转换奖励余额)");
        //获取转让手续费及规则
        getConfig();
        //获取账户余额
        getAcctInfoData();
        initwebview();
        et_shuliang.setInputType(8194);
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Limits input to two decimals by cutting off extra digits, e.g. "1.234": length 5
                // minus 1 minus dot index 1 gives 3, which is more than 2, so the text becomes
                // subSequence(0, 4) = "1.23".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again with the shortened text, which then
                        // passes the check unchanged.
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor moves to index 2, the end of that
                // two-character text.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }

                // Blocks leading zeros before other digits: "05" is cut back to "0", while "0.5"
                // is kept because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        // Returns at once because setText has already restarted the watcher with
                        // the cut text.
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the corrections above, so the fee request sees the corrected text.
                // Each edit sends a request; an empty field, or a config not yet loaded, just
                // resets the label.
                String duihuan = s.toString().trim() + "";
                // Each request's reply overwrites the label when it arrives, so the label shows
                // whichever fee response returned last.
                if (!StringUtil.isEmpty(duihuan) && tuangouBean != null) {
                    GroupuBeansFee(duihuan, tuangouBean.getAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio());
                } else {
                    daozhang.setText("手续费：0.00 ");
                }

            }
        });
        //确定转让
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat click on the same view that ListenerUtils treats as too quick.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                String zhuanchurenshu = et_renshuliang.getText() + "";
                String zhuanchushuliang = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(zhuanchushuliang)) {
                    toast("请输入转让消费余额数量");
                    return;
                }
                double shuliang;
                try {
                    shuliang = Double.parseDouble(zhuanchushuliang);
                } catch (NumberFormatException e) {
                    toast("请输入转让消费余额数量");
                    return;
                }
                // If the config or the balance has not loaded yet, the click returns silently with
                // no toast.
                if (tuangouBean == null || acctinfo == null) {
                    return;
                }
                // A null minimum counts as 0. The checks then run in order: amount below minimum,
                // then an empty or "0" balance, then a balance below the amount. Only the first
                // failing check shows its message.
                int min = Integer.parseInt(tuangouBean.getAcct_avail_pts_trans_2_prize_pts_min_amt() == null ? "0" : tuangouBean.getAcct_avail_pts_trans_2_prize_pts_min_amt());
                if (shuliang < min) {
                    toast("输入转让消费余额数量不能小于" + min);
                } else if (StringUtil.isEmpty(acctinfo.getAvail_pts_amt()) || acctinfo.getAvail_pts_amt().equals("0")) {
                    toast("消费余额数量不足");
                } else if (Double.parseDouble(acctinfo.getAvail_pts_amt()) < shuliang) {
                    toast("消费余额数量不足,转让失败");
                } else {
                    // An empty stored payword, or one equal to "40", opens a prompt to set a
                    // password instead of the transfer dialog. The value is passed to
                    // Set2PasswordActivity.
                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                        AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, layerView) -> {
                            layer.dismiss();
                            // baseBundle is shared and is cleared first, so no earlier extras go
                            // along with the intent.
                            baseBundle.clear();
                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                            startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                        });
                        return;
                    }
                    showdialog();

                }
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in only the whole part of the balance, e.g. a balance of "12.75" becomes
                // "12". Setting the text triggers the watcher, which then asks for the fee. A
                // missing balance gives "0".
                int amt = (acctinfo == null || StringUtil.isEmpty(acctinfo.getAvail_pts_amt())) ? 0 : (int) Double.parseDouble(acctinfo.getAvail_pts_amt());
                et_shuliang.setText(amt + "");
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    public void getConfig() {
        PostRequest<BaseResponse<TuangouBean>> getHttp = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig).tag(this);
        getHttp.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> baseResponse) {
                if (baseResponse.data != null) {
                    tuangouBean = baseResponse.data;
                    // "0".equals comes first so that a null ratio is checked without a null
                    // dereference. A zero or missing ratio hides the fee label; otherwise the
                    // ratio is shown as a percentage.
                    if ("0".equals(tuangouBean.getAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio()) || tuangouBean.getAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio() == null) {
                        zhuanransxf.setVisibility(View.GONE);
                    } else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getAcct_avail_pts_trans_2_prize_pts_u_beans_fee_ratio() + "% )");
                    }
                    // The hint names the minimum only when one is set and is not "0".
                    if ("0".equals(tuangouBean.getAcct_avail_pts_trans_2_prize_pts_min_amt()) || tuangouBean.getAcct_avail_pts_trans_2_prize_pts_min_amt() == null) {
                        et_shuliang.setHint("请输入消费余额数量");
                    } else {
                        et_shuliang.setHint("请输入消费余额数量(最小值为" + baseResponse.data.getAcct_avail_pts_trans_2_prize_pts_min_amt() + ")");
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
     * Holds the account data from getAcctInfoData. Confirm and "all" read its available balance
     * string, which is parsed as a double.
     */
    AcctInfoBean acctinfo;

    private void getAcctInfoData() {
        PostRequest<BaseResponse<AcctInfoBean>> getHttp = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        getHttp.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> baseResponse) {
                if (baseResponse.data != null) {
                    acctinfo = baseResponse.data;
                    // Shows "0" when the balance string is empty, but acctinfo keeps the empty
                    // value, so the confirm check still reports not enough balance.
                    keyong.setText("消费余额：" + (TextUtils.isEmpty(baseResponse.data.getAvail_pts_amt()) ? "0" : baseResponse.data.getAvail_pts_amt()) + "");
                }

            }
        });
    }


    /**
     * Sends amount and ratio as strings, both encrypted into a single "parameter" field, and the
     * server works out the fee. Only the returned fee_amt is shown; nothing here computes the fee
     * locally.
     */
    private void GroupuBeansFee(String amount, String ratio) {
        Map map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        PostRequest<BaseResponse<Shouxufei>> getHttp = OkGo.<BaseResponse<Shouxufei>>post(Const.Url.GroupuBeansFee).tag(this);
        getHttp.params("parameter", GeneralUtil.encryptParams(map));
        getHttp.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> baseResponse) {
                if (baseResponse.data != null) {
                    daozhang.setText("手续费：" + baseResponse.data.getFee_amt() + "KC通证");
                }

            }
        });

    }

    //转让弹窗
    public void showdialog() {
        // The dialog's text is built from the field and the fee label as they are when it opens.
        // The amount sent later is read again from the field when the verification callback
        // arrives.
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            String message = "你确认将 <font color=\"#2a6a8f\">%s</font> 消费余额转换奖励余额，实际到账 <font color=\"#2a6a8f\">%s</font> ";
            // The second value is the whole text of the daozhang label, including its prefix, not
            // a bare number.
            message = String.format(message, et_shuliang.getText() + "", daozhang.getText() + "");
            TextView pupBuTitle = layer.getView(R.id.pupBuyTitle);
            TextView pupBuytishi = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("消费余额转让");
            pupBuTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(view -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(view -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(view -> {//二级密码 不为空       滑动解锁
                //隐藏键盘
                if (get_keyHeight() > 0) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                }
                // With an empty password the dialog stays open; it closes only after the web
                // verification has started.
                if (StringUtil.isEmpty(pupBuytishi.getText() + "")) {
                    toast("请输入二级密码");
                } else {
                    // Stored in a field because the password is needed later, when the JavaScript
                    // callback sends the transfer.
                    erjipassword = pupBuytishi.getText() + "";
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    try {
                        String parameter = GeneralUtil.encryptParams(baseMap);
                        // The encrypted parameter is URL-encoded so it can go in a query string.
                        // UTF-8 is a charset every Java platform must support, so the catch branch
                        // is not reached in practice.
                        parameter = URLEncoder.encode(parameter, "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    layer.dismiss();
                }
            });
        });

    }

    public void initwebview() {
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // Hiding the panel leaves the WebView loaded; the transfer is only sent if the
                // page calls getSlideData.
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
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs on the verification page's own origin load inside the WebView. Any
                    // other URL goes to an outside app, and if no app can handle it, nothing
                    // happens. Returning true in both cases stops the WebView from loading the URL
                    // by default.
                    if (isPageOrigin(url)) {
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
            // JavaScript must be enabled for the page to call the bridge. The page reaches it as
            // window.testInterface, and only the @JavascriptInterface method getSlideData is
            // exposed.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");

        }
    }

    private boolean isPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri page = Uri.parse(Const.Url.SEND_SMSHTML);
        return target.getScheme() != null && target.getHost() != null
                && target.getScheme().equalsIgnoreCase(page.getScheme())
                && target.getHost().equalsIgnoreCase(page.getHost())
                && target.getPort() == page.getPort();
    }

    public View weblayout;
    public View clossweb;
    public WebView testWebview;
    public String erjipassword;
    EditText et_renshuliang;

    /**
     * WebView calls this bridge on a background thread, not the main thread.
     */
    public class testJsInterface {
        /**
         * 此方法是被JS调用
         */
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Posting to the view's queue moves the request and the hiding of the panel onto the
            // UI thread, where the views can be touched safely.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Expects slideData to be a JSON object carrying scene, nc_token, sessionid, appkey and sig.
     * These go into the map as JSON elements, not strings. The amount is read from the field at
     * callback time, not when the dialog was confirmed. Only code 200 shows success and closes the
     * activity.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();
        // Gson throws if slideData is not valid JSON or is not an object. A missing key makes get
        // return null, which is then put into the map as null.
        JsonObject jObject = parser.parse(slideData).getAsJsonObject();
        Map map = new HashMap<>();
        map.put("payword", erjipassword);
        map.put("amount", et_shuliang.getText() + "");
        map.put("scene", jObject.get("scene"));
        map.put("nc_token", jObject.get("nc_token"));
        map.put("sessionid", jObject.get("sessionid"));
        map.put("appkey", jObject.get("appkey"));
        map.put("sig", jObject.get("sig"));
        PostRequest<BaseResponse<Object>> postRequest = OkGo.<BaseResponse<Object>>post(Const.Url.availPts2PrizePts).tag(this);
        // The whole map, including the password, is encrypted into one "parameter" field, in the
        // same way as the fee request.
        postRequest.params("parameter", GeneralUtil.encryptParams(map));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {

            @Override
            public void onCodeSuccess(BaseResponse<Object> baseResponse) {
                if (baseResponse.code == 200) {
                    toast("转让成功");
                    // Finishes the whole host activity, not just this fragment, once the transfer
                    // succeeds.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
