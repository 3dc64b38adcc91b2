/*
 * Runs a form that converts frozen fangdou into the trade subsidy account, as the class comment
 * says. When the view is set up it requests a config holding the minimum amount and the account
 * info holding the frozen balance. A confirm click checks the input against both of these before a
 * dialog asks for the second-level password. The password is then kept in a field, and an in-page
 * WebView is shown with a verification page. That page calls back through a JavaScript bridge, and
 * the callback data plus the password and amount are posted as encrypted parameters to do the
 * conversion.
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
 * 冻结方豆转贸易补贴
 */
public class MyZhuanranFragment7 extends BaseFragment {
    EditText et_shuliang;
    TextView tishi, keyong, daozhang, zhuanrantytle, zhuanransxf;
    View zongbuju;
    Button tv_queren;
    /**
     * Stays null until getConfig succeeds; while null, the confirm handler returns without any
     * message.
     */
    TuangouBean tuangouBean;
    public View weblayout;
    public View clossweb;
    public WebView testWebview;
    /**
     * Stays null until getAcctInfoData succeeds; it supplies the frozen balance checked on
     * confirm.
     */
    AcctInfoBean acctinfo;
    /**
     * Set from the password dialog and read later in checkRImageCode, after the web verification
     * calls back.
     */
    public String erjipassword;

    /**
     * The bundle is empty, so the fragment carries no arguments and all its state comes from
     * network calls.
     */
    public static MyZhuanranFragment7 getInstance() {

        MyZhuanranFragment7 fragment = new MyZhuanranFragment7();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void findViewByViewId(View zongbuju) {
        // The root view is kept so that initwebview can look up the web title and views after this
        // method.
        this.zongbuju = zongbuju;
        et_shuliang = zongbuju.findViewById(R.id.et_shuliang);
        tishi = zongbuju.findViewById(R.id.tishi);
        keyong = zongbuju.findViewById(R.id.keyong);
        daozhang = zongbuju.findViewById(R.id.daozhang);
        zhuanrantytle = zongbuju.findViewById(R.id.zhuanrantytle);
        zhuanransxf = zongbuju.findViewById(R.id.zhuanransxf);

        testWebview = zongbuju.findViewById(R.id.webview);
        weblayout = zongbuju.findViewById(R.id.weblayout);
        clossweb = zongbuju.findViewById(R.id.clossweb);

        tv_queren = zongbuju.findViewById(R.id.tv_queren);

    }

    @Override
    protected void initAllMembersView() {

        daozhang.setText("0.00");
        zhuanrantytle.setText("转换冻结方豆数量");
        tishi.setText("(提示：对应冻结方豆数量将转到贸易补贴账户)");
        // Both requests run asynchronously and in no fixed order; initwebview runs before either
        // response arrives.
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

                // Mirrors the typed amount one to one into daozhang, e.g. "12.5" shows 12.5, while
                // blank or unparsable text such as "." shows 0.00.
                String trimamt = "" + s.toString().trim();
                if (!StringUtil.isEmpty(trimamt)) {
                    try {
                        double enamt = 1 * Double.parseDouble(trimamt);
                        daozhang.setText("" + enamt);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                    }
                } else {
                    daozhang.setText("0.00");
                }
            }
        });


        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ListenerUtils.checkDoubleClick rejects a repeated tap on this
                // view id.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }

                String trimamt = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(trimamt)) {
                    toast("请输入要转换的冻结方豆数量");
                } else {
                    double enamt;
                    try {
                        enamt = Double.parseDouble(trimamt);
                    } catch (NumberFormatException e) {
                        toast("请输入要转换的冻结方豆数量");
                        return;
                    }
                    // If either response has not arrived yet, the click is ignored with no toast.
                    if (tuangouBean == null || acctinfo == null) {
                        return;
                    }
                    // The minimum comes from config as an integer string; with "100" configured,
                    // an input of 50 is refused with a toast.
                    int min_amt = Integer.parseInt(tuangouBean.getAcct_dou_froze_2_means_froze_min_amt());
                    if (enamt < min_amt) {
                        toast("输入冻结方豆数量不能小于" + min_amt);
                    } else {

                        // A frozen balance of "0" is treated like a missing one, so both cases
                        // show the insufficient-balance toast without parsing.
                        if (!StringUtil.isEmpty(acctinfo.getDou_froze()) && !acctinfo.getDou_froze().equals("0")) {
                            double dou_froze = Double.parseDouble(acctinfo.getDou_froze());
                            // For example, with a balance of 80 and an input of 100 the conversion
                            // is refused; equal values pass.
                            if (dou_froze < enamt) {
                                toast("冻结方豆数量不足,转换失败");
                            } else {

                                // An empty payword, or one equal to "40", opens a prompt leading
                                // to Set2PasswordActivity instead of the confirmation dialog.
                                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword())||UserInfo.getInstance().getPayword().equals("40")){
                                    AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view) -> {
                                        layer.dismiss();
                                        baseBundle.clear();
                                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                        startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));

                                    });
                                } else {
                                    showdialog();
                                }

                            }
                        } else {

                            toast("冻结方豆数量不足");

                        }

                    }

                }
            }
        });
    }

    public void getConfig() {
        // Tagged with this fragment, as are the other requests, so OkGo can cancel them by that
        // tag; on success the minimum is also shown in the input hint.
        PostRequest<BaseResponse<TuangouBean>> postRequest = OkGo.
                <BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> baseResponse) {
                if (baseResponse.data != null) {
                    tuangouBean = baseResponse.data;
                    et_shuliang.setHint("请输入冻结方豆数量(最小值为" + baseResponse.data.getAcct_dou_froze_2_means_froze_min_amt() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });

    }

    /*
    获取账户信息
     */
    private void getAcctInfoData() {
        // On success the fee view is hidden and the frozen balance is displayed, with an empty
        // value shown as 0.
        PostRequest<BaseResponse<AcctInfoBean>> postRequest = OkGo.
                <BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this);
        postRequest.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> baseResponse) {
                if (baseResponse.data != null) {
                    acctinfo = baseResponse.data;
                    zhuanransxf.setVisibility(View.GONE);
                    keyong.setText("冻结方豆：" + ((TextUtils.isEmpty(baseResponse.data.getDou_froze())) ? "0" : baseResponse.data.getDou_froze()) + "");
                }

            }


        });
    }

    public void showdialog() {
        // The message puts the raw input text and the daozhang text into HTML font tags, which
        // Html.fromHtml renders in colour.
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, layer -> {
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 冻结方豆转换成贸易补贴，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";

            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("冻结方豆转贸易补贴");
            pupBuyTitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener(v -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // Uses the dialog button id for the repeat-tap check, separate from the main
                // confirm button's id.
                if (!ListenerUtils.checkDoubleClick(R.id.queding)) {
                    return;
                }
                // Hides the soft keyboard only when get_keyHeight reports a positive height,
                // before the web layer is shown.
                if (get_keyHeight() > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                String payword = et_pass_phone.getText() + "";
                if (StringUtil.isEmpty(payword)) {
                    toast("请输入二级密码");
                } else {

                    // No request is sent here; the password waits in erjipassword until the
                    // verification page reports back through getSlideData.
                    erjipassword = payword;
                    weblayout.setVisibility(View.VISIBLE);
                    baseMap.clear();
                    baseMap.put("scene", "verify_pay_word");
                    String parameter = null;
                    try {
                        // Only the scene is sent to the page, as an encrypted map that is then
                        // URL-encoded for the query string. On an encoding error the page is not
                        // loaded, but the overlay stays visible and the dialog still closes.
                        parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                        testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    layer.dismiss();

                }
            });
        });
    }

    /*
    初始化webview
     */
    public void initwebview() {
        // Closing only hides the overlay, so no conversion request is made unless the page has
        // already called back.
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("冻结方豆转贸易补贴");

        weblayout = zongbuju.findViewById(R.id.weblayout);
        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);

            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true stops the WebView from navigating by itself. Matching URLs are loaded
            // explicitly and all others are dropped.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSmsPageOrigin(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });

            testWebview.getSettings().setJavaScriptEnabled(true);
            // JavaScript must be on for the page to reach the bridge, which it sees under the name
            // testInterface.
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

    /**
     * Its one bridge method, getSlideData, is the single way the verification page moves the flow
     * on to checkRImageCode.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Bridge calls come in on a WebView background thread, so the request and the
            // visibility change are posted to the UI thread.
            weblayout.post(() -> {
                //回传到后台
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * The slide data must be a JSON object, or parsing throws before any request is built. The
     * amount is read from the input field now, at callback time.
     */
    public void checkRImageCode(String slideData) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(slideData).getAsJsonObject();
        Map<String, Object> mapparams = new HashMap<>();
        mapparams.put("payword", erjipassword);
        mapparams.put("amt", "" + et_shuliang.getText());
        // Values are Gson JsonElement objects taken straight from the callback JSON, and a missing
        // key puts null into the map.
        mapparams.put("scene", jsonObject.get("scene"));
        mapparams.put("nc_token", jsonObject.get("nc_token"));
        mapparams.put("sessionid", jsonObject.get("sessionid"));
        mapparams.put("appkey", jsonObject.get("appkey"));
        mapparams.put("sig", jsonObject.get("sig"));
        PostRequest<BaseResponse<Object>> postRequest = OkGo.
                <BaseResponse<Object>>post(Const.Url.CK_DOUJIEFDZHUAJNZC).tag(this)
                .params("parameter", GeneralUtil.encryptParams(mapparams));
        postRequest.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> baseResponse) {
                // Only code 200 shows success and closes the hosting activity; any other code
                // leaves the screen open with no message here.
                if (baseResponse.code == 200) {
                    toast("转换成功");
                    getActivity().finish();
                }
            }

        });

    }


}
