/*
 * Lets the user transfer 中贝 from their account to a recipient entered on screen. On setup it
 * asynchronously loads the transfer config (fee ratio and minimum amount) into tuangouBean and the
 * account balance into acctinfo. While the amount is typed it keeps the field to a valid
 * two-decimal number and shows the fee and total deduction. The confirm button checks the
 * recipient, amount, minimum, balance and whether a second-level password is set, then opens a
 * password dialog. The dialog stores the password in erjipassword and loads a slide-verification
 * page in the WebView; the page calls back through testJsInterface, and checkRImageCode sends the
 * transfer.
 */
package com.telneno.citymall.fragment;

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
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;

/*
 * 中贝转让
 */
public class MyZhuanranFragment18 extends BaseFragment {

    /**
     * Root view, kept so initwebview can look up the web title, web layout and WebView inside it.
     */
    View zongbuju;
    EditText et_shuliang;
    TextView zhuanrantytle;
    TextView zhuanransxf;
    TextView tishi;
    TextView tv_quanbu;
    TextView keyong;
    TextView daozhang;
    EditText et_renshuliang;
    Button tv_queren;
    /**
     * Transfer config from getConfig; stays null until that response arrives, so the fee text and
     * the minimum check depend on it.
     */
    TuangouBean tuangouBean;
    /**
     * Account data from getAcctInfoData; while it is null the confirm click returns silently and
     * the "all" button fills 0.
     */
    AcctInfoBean acctinfo;
    public WebView testWebview;
    public View weblayout;
    public View clossweb;
    /**
     * Holds the password typed in the dialog across the asynchronous WebView step, until
     * checkRImageCode reads it.
     */
    public String erjipassword;

    /**
     * Factory that attaches an empty argument bundle.
     */
    public static MyZhuanranFragment18 getInstance() {
        MyZhuanranFragment18 myZhuanrangFragment = new MyZhuanranFragment18();
        Bundle bundle = new Bundle();
        myZhuanrangFragment.setArguments(bundle);
        return myZhuanrangFragment;
    }


    @Override
    protected void findViewByViewId(View view) {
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

    }

    @Override
    protected void initAllMembersView() {
        daozhang.setText("0.00");

        zhuanrantytle.setText("转让中贝数量");
        tishi.setText("(提示：对应中贝数量将转让到对方账户)");
        // Both requests return asynchronously in any order, which is why the text watcher and both
        // click handlers must handle a null tuangouBean or acctinfo.
        getConfig();//中贝转让配置
        getAcctInfoData();//获取账户中贝详情
        initwebview();//滑动验证
        et_shuliang.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只能输入小数
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for "12.345", 6 - 1 - 2 = 3 > 2, so it is
                    // cut to the first indexOf + 3 = 5 chars, "12.34". setText runs the watcher
                    // again, but the shortened text passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_shuliang.setText(s);
                        et_shuliang.setSelection(s.length());
                    }
                }

                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_shuliang.setText(s);
                    et_shuliang.setSelection(2);
                }

                //如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_shuliang.setText(s.subSequence(0, 1));
                        et_shuliang.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fee needs tuangouBean, which getConfig fills asynchronously; until then, or
                // while the field doesn't parse, "0.00" is shown.
                String per = s.toString().trim();
                String daokuan = "";
                String sxf = per + "";
                if (!StringUtil.isEmpty(sxf) && tuangouBean != null) {
                    double dsxf;
                    try {
                        dsxf = Double.parseDouble(sxf);
                    } catch (NumberFormatException e) {
                        daozhang.setText("0.00");
                        return;
                    }
                    double sxfb = 0;
                    // The ratio is treated as a percentage and a null ratio means no fee. For
                    // example, amount 3.33 and ratio "1.5" give 4.995 / 100 = 0.04995, which is
                    // rounded down to 0.04.
                    double xxsxf = (tuangouBean.getTrans_zhongbei_fee_ratio() == null ? 0 : Double.parseDouble(tuangouBean.getTrans_zhongbei_fee_ratio())) * 1.0 * dsxf;
                    sxfb = xxsxf / 100;
                    BigDecimal bigDecimal = BigDecimal.valueOf(sxfb);
                    BigDecimal bigDecimal1 = bigDecimal.setScale(2, RoundingMode.DOWN);
                    sxfb = Double.parseDouble(bigDecimal1.toString());
                    //拼接手续费
                    String str_sxf = "";
                    // The fee part is shown only when the rounded fee is positive; otherwise just
                    // the deduction is shown.
                    if (sxfb > 0) {
                        str_sxf = "手续费：" + sxfb;
                    }
                    //实际扣除
                    daokuan = "实际扣除：" + BigDecimal.valueOf(dsxf).add(BigDecimal.valueOf(sxfb)).toPlainString();
                    daokuan = str_sxf + "   " + daokuan;
                } else {
                    daokuan = "0.00";
                }
                daozhang.setText(daokuan);
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when ListenerUtils.checkDoubleClick returns true for this view id.
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                // Prefixing "" turns the Editable into a String for the empty check.
                String s = "" + et_renshuliang.getText();
                if (StringUtil.isEmpty(s)) {
                    toast("请输入收款人信息");
                } else {

                    s = "" + et_shuliang.getText();
                    if (StringUtil.isEmpty(s)) {
                        toast("请输入转让中贝数量");
                    } else {
                        double zbsl;
                        try {
                            zbsl = Double.parseDouble(s);
                        } catch (NumberFormatException e) {
                            toast("请输入转让中贝数量");
                            return;
                        }
                        // Returns without a message while either async response has not arrived
                        // yet.
                        if (tuangouBean == null || acctinfo == null) {
                            return;
                        }
                        // The minimum is parsed as a decimal, and null counts as 0. It is then
                        // compared with the decimal amount.
                        double typemin = Double.parseDouble((tuangouBean.getTrans_zhongbei_min_amt() == null ? "0" : tuangouBean.getTrans_zhongbei_min_amt()));

                        // With a minimum of "10" and an amount of 9.5, the toast shows "10",
                        // because stripTrailingZeros drops the ".0".
                        if (zbsl < typemin) {
                            toast("输入转让中贝数量不能小于" + BigDecimal.valueOf(typemin).stripTrailingZeros().toPlainString());
                        } else {
                            // Rejects only an empty balance or the exact string "0"; other zero
                            // forms fall through to the comparison below.
                            if (StringUtil.isEmpty(acctinfo.getZhongbei_amt()) || acctinfo.getZhongbei_amt().equals("0")) {
                                toast("中贝数量不足");
                            } else {
                                //判断中贝数量是否足够转让
                                double ye = Double.parseDouble(acctinfo.getZhongbei_amt());
                                if (ye < zbsl) {
                                    toast("中贝数量不足,转让失败");
                                } else {
                                    //判断是否设置了二级密码
                                    if (StringUtil.isEmpty(UserInfo.getInstance().getPayword()) || UserInfo.getInstance().getPayword().equals("40")) {
                                        AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, view1) -> {
                                            layer.dismiss();
                                            // The shared bundle is cleared first so only the
                                            // payword extra is passed on.
                                            baseBundle.clear();
                                            baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                                            startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                                        });
                                    } else {
                                        //弹起输入二级密码
                                        showdialog();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        tv_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the field with the whole balance truncated to an integer: "12.75" becomes
                // "12"; it is 0 when no balance is known.
                int zb = 0;
                String zbsr = acctinfo == null || acctinfo.getZhongbei_amt() == null ? "" : acctinfo.getZhongbei_amt();
                if (!StringUtil.isEmpty(zbsr)) {
                    double sl = Double.parseDouble(zbsr);
                    zb = (int) sl;
                }
                et_shuliang.setText(zb + "");
            }
        });
    }

    public void getConfig() {
        // On success it stores the config, hides the fee label when the ratio is null or "0", and
        // adds the minimum to the amount hint when one is set.
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG).tag(this).execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    if ("0".equals(tuangouBean.getTrans_zhongbei_fee_ratio()) || tuangouBean.getTrans_zhongbei_fee_ratio() == null) {
                        zhuanransxf.setVisibility(View.GONE);
                    } else {
                        zhuanransxf.setVisibility(View.VISIBLE);
                        zhuanransxf.setText("(手续费：" + tuangouBean.getTrans_zhongbei_fee_ratio() + "%)");
                    }
                    if ("0".equals(tuangouBean.getTrans_zhongbei_min_amt()) || tuangouBean.getTrans_zhongbei_min_amt() == null) {
                        et_shuliang.setHint("请输入中贝数量");
                    } else {
                        et_shuliang.setHint("请输入中贝数量(最小值为" + response.data.getTrans_zhongbei_min_amt() + ")");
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
        // Stores the account data and shows the balance, or "0" when the balance is empty.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (response.data != null) {
                            acctinfo = response.data;
                            keyong.setText("中贝：" + (TextUtils.isEmpty(response.data.getZhongbei_amt()) ? "0" : response.data.getZhongbei_amt()) + "");
                        }
                    }
                });
    }

    //第一步 二级密码
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(mContext, R.layout.pup_zhuanran2, true, (layer) -> {
            // The confirmation embeds the typed amount, the recipient and the current daozhang
            // text (the fee and deduction line, or "0.00"), with highlighted spans rendered by
            // Html.fromHtml.
            String message = "你确认将 <font color=\"#2a6a8f\">" + et_shuliang.getText() + "</font> 中贝转让给 <font color=\"#2a6a8f\">" + et_renshuliang.getText() + "</font>，实际到账 <font color=\"#2a6a8f\">" + daozhang.getText() + "</font> ";
            TextView contentitle = layer.getView(R.id.pupBuyTitle);
            TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("中贝转让");
            contentitle.setText(Html.fromHtml(message));
            layer.getView(R.id.pupBuyClose).setOnClickListener(view -> {
                layer.dismiss();
            });
            View quxiao = layer.getView(R.id.quxiao);
            quxiao.setOnClickListener(view -> {
                layer.dismiss();
            });
            View queding = layer.getView(R.id.queding);
            queding.setOnClickListener(view -> {
                // Hides the soft keyboard first when get_keyHeight reports a positive height.
                int keyHeight = get_keyHeight();
                if (keyHeight > 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                    toast("请输入二级密码");
                    return;
                }
                // Stored here because the transfer request is sent later, from the WebView
                // callback, after the dialog has closed.
                erjipassword = "" + et_pass_phone.getText();
                weblayout.setVisibility(View.VISIBLE);
                // The shared baseMap is cleared so only the scene goes into the encrypted
                // parameter; the result is URL-encoded before being put into the query string.
                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
                // The dialog closes even if encoding fails, in which case the web layer stays
                // visible with nothing loaded.
                layer.dismiss();
            });
        });
    }


    /**
     * Sets up the verification layer: the close button hides it, caching is off so each load
     * fetches the page again, and JavaScript is on so the page can reach the bridge.
     */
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
        TextView webtitle = zongbuju.findViewById(R.id.webtitle);
        webtitle.setText("中贝转让");
        weblayout = zongbuju.findViewById(R.id.weblayout);

        testWebview = zongbuju.findViewById(R.id.webview);
        testWebview = zongbuju.findViewById(R.id.webview);

        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Loads a navigation inside this WebView only when its host matches the verification
            // page; returning true means other URLs are dropped, not handed to another app.
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isVerifyPageHost(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Exposes testJsInterface to page scripts under the name "testInterface".
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");

        }
    }

    /**
     * Compares hosts case-insensitively; a null URL or one without a host gives false.
     */
    private static boolean isVerifyPageHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String expected = Uri.parse(Const.Url.SEND_SMSHTML).getHost();
        return host != null && host.equalsIgnoreCase(expected);
    }

    /**
     * Bridge object the verification page calls into; its method runs on the WebView's bridge
     * thread, not the UI thread.
     */
    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(final String slideData) {
            System.out.println(slideData);
            //验证成功 回调
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });

        }

    }

    //二级密码+验证码
    public void checkRImageCode(String slideData) {
        // slideData must be a JSON object, or the parse throws. Its scene, nc_token, sessionid,
        // appkey and sig go into the map as Gson JsonElement values, and a missing key puts null.
        JsonParser parser = new JsonParser();
        JsonObject object = parser.parse(slideData).getAsJsonObject();
        HashMap<String, Object> baseMap2 = new HashMap<>();
        // Recipient and amount are read from the fields at callback time, not when the dialog was
        // confirmed.
        baseMap2.put("in_tel", et_renshuliang.getText() + "");
        baseMap2.put("payword", erjipassword);
        baseMap2.put("amount", et_shuliang.getText() + "");
        baseMap2.put("scene", object.get("scene"));
        baseMap2.put("nc_token", object.get("nc_token"));
        baseMap2.put("sessionid", object.get("sessionid"));
        baseMap2.put("appkey", object.get("appkey"));
        baseMap2.put("sig", object.get("sig"));
        String parameter = GeneralUtil.encryptParams(baseMap2);
        // The whole map is encrypted into a single "parameter" form field.
        OkGo.<BaseResponse<Object>>post(Const.Url.acctzhongbei2Other).tag(this).params("parameter", parameter).execute(new JsonCallback<BaseResponse<Object>>() {

            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                // Only a response code of 200 shows success and finishes the host activity.
                if (response.code == 200) {
                    toast("转让成功");
                    getActivity().finish();
                }
            }
        });

    }


    /**
     * No presenter is used; all requests are made directly in this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Layout inflated for this fragment; it has to contain every view id looked up in
     * findViewByViewId.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhuanrang3;
    }

    /**
     * No title is supplied.
     */
    @Override
    protected String provideTitle() {
        return null;
    }
}
