/*
 * Runs the screen for withdrawing account balance to a payee's payment code. On start it
 * asynchronously loads the fee and minimum-amount config and the account balance, and it shows a
 * live net-amount preview while the user types. Submitting first checks the amount, the payee name
 * and an uploaded payment image, then the minimum and the balance, then whether a secondary
 * password is set. The password dialog opens a web page in an overlay, and that page calls back
 * through a JavaScript interface. The callback data is merged with the form fields, the password
 * and the image path into one encrypted withdrawal request. The fields tuangouBean, tuangZhinfo,
 * pichttpst and erjipassword carry state between these asynchronous steps.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.Layer;

public class TixianActivity extends BaseActivity {

    /**
     * Shows the balance text set by getZhuaninfo.
     */
    TextView keyong;
    /**
     * daozhang holds the net amount the text watcher computes, which showdialog later quotes, and
     * zhuanransxf shows the fee ratio.
     */
    TextView daozhang, zhuanransxf;
    Button tv_queren;
    EditText et_shuliang, et_shuliangname;
    /**
     * Set when the password dialog is confirmed and read only when the web page reports back, so
     * it holds the most recently entered password.
     */
    public String erjipassword;
    @BindView(R.id.uppay_img)
    ImageView uppay_img;
    /**
     * Remote path of the uploaded payment image. It stays empty until an upload callback fires,
     * and the submit button refuses to continue while it is empty.
     */
    String pichttpst = "";
    /**
     * weblayout is the overlay around the verification page. It is hidden by clossweb, or after
     * the page reports back.
     */
    public View weblayout, clossweb;
    public WebView testWebview;
    /**
     * Config from getConfig, null until that reply arrives. Its fee ratio is parsed as a double
     * and its minimum amount as an int, so a non-integer minimum would throw.
     */
    TuangouBean tuangouBean;
    /**
     * Account info from getZhuaninfo, null until that reply arrives.
     */
    AcctInfoBean tuangZhinfo;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mytuangoutixian;
    }

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The title bar's extra button opens the withdrawal record screen.
        return v -> {
            startActivity(TixianmingxiActivity.class);
        };
    }

    @Override
    protected String provideButton() {
        return "提现记录";
    }

    @Override
    protected void initAllMembersView() {
        et_shuliang = findViewById(R.id.et_shuliang);
        keyong = findViewById(R.id.keyong);
        daozhang = findViewById(R.id.daozhang);
        zhuanransxf = findViewById(R.id.zhuanransxf);

        testWebview = findViewById(R.id.webview);
        weblayout = findViewById(R.id.weblayout);
        clossweb = findViewById(R.id.clossweb);
        tv_queren = findViewById(R.id.tv_queren);
        et_shuliangname = findViewById(R.id.et_shuliangname);

        RelativeLayout tool_bar = findViewById(R.id.tool_bar);
        TextView tv_bar_more = tool_bar.findViewById(R.id.tv_bar_more);
        Drawable drawableleft = getResources().getDrawable(R.mipmap.tixianmulu);
        // Puts the icon on the right side of the title bar's extra text.
        tv_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableleft, null);

        daozhang.setText("0.00");
        // Both requests are asynchronous, so tuangouBean and tuangZhinfo stay null for a while,
        // and the watcher and the confirm handler guard against that.
        getZhuaninfo();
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
                // The ratio is a percentage and the fee is truncated, not rounded, to two decimals
                // before subtracting. For example, 250 at ratio "0.6" gives a fee of 1.5, so 248.5
                // is shown. Before getConfig has returned, or for an amount that doesn't parse, the
                // placeholder is shown.
                String shuliang = "" + s.toString().trim();
                if (!StringUtil.isEmpty(shuliang) && tuangouBean != null) {
                    double bs;
                    try {
                        bs = Double.parseDouble(shuliang);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    double xiafeijgs = (bs * 1.0 * Double.parseDouble(tuangouBean.getWithdraw_fee_ratio())) / 100;
                    double daoz = bs - Double.parseDouble(new BigDecimal(xiafeijgs).setScale(2, RoundingMode.DOWN).toString());
                    daozhang.setText(daoz + "");
                } else {
                    daozhang.setText("0.00");
                }
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that checkDoubleClick rejects is dropped, so a fast double tap opens
                // only one dialog.
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                // Concatenating with "" turns the Editable into a String, and an empty field gives
                // "".
                final String shuliangst = "" + et_shuliang.getText();
                if (StringUtil.isEmpty(shuliangst)) {
                    toast("请输入提现金额");
                    return;
                }
                String shuliangnamest = "" + et_shuliangname.getText();
                if (StringUtil.isEmpty(shuliangnamest)) {
                    toast("请输入收款人姓名");
                    return;
                }
                if (StringUtil.isEmpty(pichttpst)) {
                    toast("请上传收款信息");
                    return;
                }

                String msg="请务必输入收款码对应的真实收款人姓名，如姓名与收款码对应收款人不符，会导致审核失败，无法提现，请认真检查，确保无误！";
                // The three checks here only ensure the inputs are present. The amount, balance
                // and password checks run only after the user accepts this warning about the payee
                // name matching the payment code.
                AnyLayerUtils.showSystemOkAnyLayer2(context, "提示", Html.fromHtml(msg), new AnyLayerUtils.SystemClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Nothing is checked until getConfig and getZhuaninfo have returned.
                        if (tuangouBean == null || tuangZhinfo == null) {
                            layer.dismiss();
                            return;
                        }
                        double shul;
                        try {
                            shul = Double.parseDouble(shuliangst);
                        } catch (NumberFormatException e) {
                            toast("请输入提现金额");
                            layer.dismiss();
                            return;
                        }
                        // For example, with a minimum of "10", an amount of 5 is rejected with a
                        // toast and 10 passes on to the balance check.
                        int intmls = Integer.parseInt(tuangouBean.getWithdraw_min_amt());
                        if (shul < intmls) {
                            toast("输入提现数量不能小于" + intmls);
                        } else {
                            // An empty balance counts as 0, as keyong shows it.
                            if ((TextUtils.isEmpty(tuangZhinfo.getBalance_amt()) ? 0 : Double.parseDouble(tuangZhinfo.getBalance_amt())) < shul) {
                                toast("余额不足,提现失败");
                            } else {

                                // A payword that is empty or equals "40" is treated as not set.
                                // The user is then offered Set2PasswordActivity, which gets the
                                // current value in baseBundle.
                                if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                                    AnyLayerUtils.showSystemAnyLayer(context, "您还未设置二级密码，是否去设置？", "", (layer1, view) -> {
                                        layer1.dismiss();
                                        baseBundle.clear();
                                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                        startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                                    });
                                } else {
                                    // The password dialog is the only path that leads on to the
                                    // web page and the withdrawal request.
                                    TixianActivity.this.showdialog();
                                }
                            }
                        }
                        // Reached after every branch except the early returns, which dismiss the
                        // dialog themselves.
                        layer.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Fetches the withdrawal config with no parameters. On success it stores the config and shows
     * the fee ratio and the minimum as a hint. Tagging with the activity groups the request under
     * it.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            tuangouBean = response.data;
                            zhuanransxf.setText("提现手续费：" + tuangouBean.getWithdraw_fee_ratio() + "%)");
                            et_shuliang.setHint("请输入提现金额(最小值为" + response.data.getWithdraw_min_amt() + ")");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public void getZhuaninfo() {
        baseMap.clear();
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>(this) {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            tuangZhinfo = response.data;
                            // An empty balance is shown as "0".
                            keyong.setText("(余额：" + (TextUtils.isEmpty(response.data.getBalance_amt()) ? "0" : response.data.getBalance_amt()) + " ,");
                        }
                    }

                });
    }

    /**
     * Builds the final confirmation from the amount field and from daozhang's current text, so the
     * net amount quoted is whatever the watcher last computed.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pup_zhuanran2, true, (layer) -> {
            String mst = "您确认提现 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> ，扣除手续费后，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> 。请认证核对收款信息并确定提交 ？";
            TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("提现");
            pupBuyTitle.setText(Html.fromHtml(mst));
            layer.getView(R.id.pupBuyClose).setOnClickListener((v) -> {
                layer.dismiss();
            });
            layer.getView(R.id.quxiao).setOnClickListener((v) -> {
                layer.dismiss();
            });
            layer.getView(R.id.queding).setOnClickListener((v) -> {
                // The soft keyboard is hidden only when get_keyHeight reports it open, because
                // toggleSoftInput would otherwise show it.
                if (get_keyHeight() > 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String phonest = "" + et_pass_phone.getText();
                if (StringUtil.isEmpty(phonest)) {
                    toast("请输入二级密码");
                    return;
                }

                // The password is kept for checkRImageCode and is never sent to the web page,
                // which receives only the encrypted scene.
                erjipassword = phonest;
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                // Only the scene goes into the page URL. It is encrypted, URL-encoded and appended
                // to SEND_SMSHTML as the query value "parameter".
                baseMap.put("scene", "verify_pay_word");
                String parameter = null;
                try {
                    parameter = GeneralUtil.encryptParams(baseMap);
                    parameter = URLEncoder.encode(parameter, "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                layer.dismiss();
            });
        });
    }

    /**
     * Click binding comes through TixianActivity_ViewBinding rather than a listener set in this
     * class.
     */
    @OnClick({R.id.uppay_img})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.uppay_img:
                // Opens the gallery for one compressed image. Selecting it uploads the file and
                // then sets pichttpst and the preview.
                PictureSelector.create(TixianActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // Anything other than exactly one selected item is ignored.
                                if (list != null && list.size() == 1) {
                                    // pichttpst changes only in the upload callback, so if an
                                    // upload does not call back, the previous path is kept.
                                    OkGoInfoManager.getInstance().fileUpLoad(list.get(0), httppath -> {
                                        pichttpst = httppath;
                                        GlideUtils.getInstance().intoRoundImageView(list.get(0).getCompressPath(), uppay_img, 3);
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Wires the overlay's close button and title, then sets up the WebView. Every link opens
     * inside the view, nothing is cached, and JavaScript can call testJsInterface under the name
     * "testInterface".
     */
    public void initwebview() {

        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) return;
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView webtitle = findViewById(R.id.webtitle);
        webtitle.setText("提现");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every navigation inside this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            });

            testWebview.getSettings().setJavaScriptEnabled(true);
            testJsInterface jsI = new testJsInterface();
            testWebview.addJavascriptInterface(jsI, "testInterface");
        }
    }

    /**
     * Exposes getSlideData to the page's JavaScript. WebView invokes such methods on a background
     * thread, so the work is posted to weblayout to run on the UI thread.
     */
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
     * Sends the withdrawal request. It expects slideData to be a JSON object and throws otherwise.
     * The result combines the stored password and image path, the current amount and name text,
     * and five values copied from the page. The whole map is encrypted into a single "parameter".
     * Only a reply code of 200 shows the success toast and closes the screen.
     */
    public void checkRImageCode(String slideData) {
        JsonObject object = new JsonParser().parse(slideData).getAsJsonObject();
        Map<String, Object> mapinfo = new HashMap<>();
        mapinfo.put("payword", erjipassword);
        mapinfo.put("pay_img", "" + pichttpst);
        mapinfo.put("amt", "" + et_shuliang.getText());
        mapinfo.put("true_name", "" + et_shuliangname.getText());
        // JsonObject.get returns null for a missing key, so any key absent from the page's data is
        // sent as null.
        mapinfo.put("scene", object.get("scene"));
        mapinfo.put("nc_token", object.get("nc_token"));
        mapinfo.put("sessionid", object.get("sessionid"));
        mapinfo.put("appkey", object.get("appkey"));
        mapinfo.put("sig", object.get("sig"));
        OkGo.<BaseResponse<Object>>post(Const.Url.CK_WITHDRAWBALANCE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(mapinfo))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        if (response.code == 200) {
                            toast("提现成功，审核中");
                            finish();
                        }
                    }
                });
    }
}
