/*
 * A withdrawal screen for one of three account balances, picked by the "fromtype" extra: "10" (the
 * default), "20" or "12". Setup starts two requests, for the balances (getZhuaninfo) and the
 * withdrawal config (getConfig). Every onResume fetches the settlement account and the user
 * record. These four results land in fields in whatever order the callbacks return, and the
 * confirm button waits for all of them. Confirm runs local checks and a server check, then opens a
 * dialog that takes the second password. That dialog loads Const.Url.SEND_SMSHTML in an in-page
 * WebView, and the page's script calls testInterface.getSlideData, which submits the withdrawal
 * through checkRImageCode.
 */
package com.telneno.citymall.activity.tuangou;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.activity.kuaijiepay.CreateUSerpayActivity;
import com.telneno.citymall.activity.qyf.CarkCreateActivity;
import com.telneno.citymall.activity.qyf.MyCardlistActivity;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.Kuaijie_yinlian;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.Shouxufei;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfRenzhengPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Tixian1Activity extends ToolBarSmsActivity<QyfRenzhengPresenter> {

    @Override
    public QyfRenzhengPresenter createPresenter() {
        // This screen has no presenter. Every request goes straight through OkGo and is tagged
        // with this activity.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mytuangoutixian1;
    }

    Button tv_queren;
    TextView zhuanransxf;
    TextView daozhang;
    TextView keyong;
    ImageView ylrz_img;
    TextView et_bankname;
    TextView et_bankno;
    TextView edusting;
    TextView et_skrxinr;
    EditText et_shuliang;
    ImageView xiangimg;
    public View zhangedu;
    Qyfsendcodebean qyfsendcodebean;
    /**
     * Balances from ACCT_INFO. The field stays null until getZhuaninfo's callback stores them.
     */
    AcctInfoBean tuangZhinfo;
    /**
     * Withdrawal config from Groupconfig, holding the minimums, fee ratio and remark. The field
     * stays null until getConfig returns.
     */
    TuangouBean tuangouBean;
    View shibaitishi_layout;

    @Override
    protected String provideTitle() {
        return "提现审核";
    }

    @Override
    protected String provideButton() {
        return "提现记录 ";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The toolbar's right-hand button opens the withdrawal record list.
        return view -> startActivity(TixianmingxiActivity.class);
    }


    @Override
    protected void updateUIPostAsyncTask() {

    }

    TextView registerGetCode;
    Button qurnzheng;
    TextView shibaitishi;
    /**
     * Tracks which way the next tap on xianglayout flips zhuanransxf: true shows it, false hides
     * it. getConfig makes the remark visible without touching this flag, so after it returns the
     * first tap sets VISIBLE again and only the second tap hides it.
     */
    boolean showtism = true;
    Button yinlianzhangh;

    @Override
    protected void initAllMembersView() {
        shibaitishi = findViewById(R.id.shibaitishi);
        edusting = findViewById(R.id.edustring);
        // fromtype picks the balance shown in keyong, the one checked on confirm, and the
        // acct_channel sent with the withdrawal. A missing or empty extra becomes "10".
        fromtype = getIntent().getStringExtra("fromtype");
        if (StringUtil.isEmpty(fromtype)) {
            fromtype = "10";
        }
        shibaitishi_layout = findViewById(R.id.shibaitishi_layout);
        ylrz_img = findViewById(R.id.ylrz_img);
        keyong = findViewById(R.id.keyong);
        xiangimg = findViewById(R.id.xiangimg);
        et_bankname = findViewById(R.id.et_bankname);
        et_bankno = findViewById(R.id.et_bankno);
        yinlianzhangh = findViewById(R.id.yinlianzhangh);
        zhangedu = findViewById(R.id.zhangedu);
        et_shuliang = findViewById(R.id.et_shuliang);
        registerGetCode = findViewById(R.id.registerGetCode);
        daozhang = findViewById(R.id.daozhang);
        qurnzheng = findViewById(R.id.qurnzheng);
        zhuanransxf = findViewById(R.id.zhuanransxf);
        testWebview = findViewById(R.id.webview);
        weblayout = findViewById(R.id.weblayout);
        clossweb = findViewById(R.id.clossweb);
        tv_queren = findViewById(R.id.tv_queren);
        et_skrxinr = findViewById(R.id.et_skrxinr);
        xiangimg.setImageResource(R.mipmap.xiangxiaxia);

        // Gives the toolbar's text button an icon on its right side.
        RelativeLayout tool_bar = findViewById(R.id.tool_bar);
        TextView tv_bar_more = tool_bar.findViewById(R.id.tv_bar_more);
        Drawable drawable = getResources().getDrawable(R.mipmap.tixianmulu);
        tv_bar_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // Starting text, shown until the first fee reply. An empty field sets it back to this.
        daozhang.setText("预计手续费：0.00 KC通证");

        // The two requests run asynchronously, and their callbacks may arrive in either order.
        // initwebview puts a listener on clossweb, so it has to run after the findViewById calls
        // above.
        getZhuaninfo();
        getConfig();
        initwebview();
        findViewById(R.id.xianglayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showtism) {
                    zhuanransxf.setVisibility(View.VISIBLE);
                    showtism = false;
                } else {
                    showtism = true;
                    zhuanransxf.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.tv_quanbu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tuangZhinfo == null) {
                    return;
                }
                // Fills the field with the whole-number part of the balance for the current type,
                // the one that keyong shows and confirm checks, for example 123.99 becomes 123. An
                // unknown type gives 0. Nothing happens before getZhuaninfo has returned.
                int showmm = 0;
                if (fromtype.equals("10")) {
                    if (!StringUtil.isEmpty(tuangZhinfo.getPrize_pts_amt() + "")) {
                        showmm = (int) Double.parseDouble(tuangZhinfo.getPrize_pts_amt() + "");
                    }
                } else if (fromtype.equals("20")) {
                    if (!StringUtil.isEmpty(tuangZhinfo.getShop_beans_amt() + "")) {
                        showmm = (int) Double.parseDouble(tuangZhinfo.getShop_beans_amt() + "");
                    }
                } else if (fromtype.equals("12")) {
                    if (!StringUtil.isEmpty(tuangZhinfo.getBalance2_amt() + "")) {
                        showmm = (int) Double.parseDouble(tuangZhinfo.getBalance2_amt() + "");
                    }
                }
                et_shuliang.setText(showmm + "");
            }
        });
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit asks the server for the fee on the new amount. This needs tuangouBean
            // from getConfig. An empty field, or any edit before getConfig has returned, resets the
            // estimate to 0.00 locally, with no request.
            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString().trim() + "";
                if (!StringUtil.isEmpty(amount) && tuangouBean != null) {
                    // The ratio is passed on as the config gives it. The fee itself is computed on
                    // the server and shown by GroupuBeansFee.
                    GroupuBeansFee(amount, tuangouBean.getAcct_avail_pts_withdraw_u_beans_fee_ratio());
                } else {
                    daozhang.setText("预计手续费：0.00 KC通证");
                }
            }
        });
        // Steps run in this order: double-click guard, non-empty amount, loaded data, certified
        // account, minimum amount, balance, password set, then a server check of the value. Only a
        // response with code 200 from that check opens the confirm dialog.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                    return;
                }
                int min;
                // Appending "" turns the Editable into a String. Unlike the text watcher, this
                // value is not trimmed.
                String pri = et_shuliang.getText() + "";
                if (StringUtil.isEmpty(pri)) {
                    toast("请输入提现金额");
                    return;
                }
                double price;
                try {
                    // For example "12.5" gives 12.5. Text such as "abc" or "." throws and gets the
                    // same prompt as an empty field.
                    price = Double.parseDouble(pri);
                } catch (NumberFormatException e) {
                    toast("请输入提现金额");
                    return;
                }
                // Nothing happens until getConfig, getZhuaninfo and onResume's MY request have
                // returned.
                if (tuangouBean == null || tuangZhinfo == null || myBean == null) {
                    return;
                }
                // The withdrawal sends the settlement account's card name, so it needs one.
                if (kuaijie_yinlian == null) {
                    toast("您还没有进行银联认证，请先银联认证");
                    return;
                }

                // Type "12" has its own minimum. Every other type uses the general withdraw
                // minimum. Both come from tuangouBean.
                if (fromtype.equals("12")) {
                    // Both minimums must be whole-number strings, because parseInt throws on a
                    // value like "10.5".
                    min = Integer.parseInt(tuangouBean.getAcct_avail_pts_withdraw_min_amt());
                } else {
                    min = Integer.parseInt(tuangouBean.getWithdraw_min_amt());
                }
                // With min 100, an amount of 99.5 is rejected and 100 passes.
                if (price < min) {
                    toast("输入提现数量不能小于" + min);
                    return;
                }
                // The prize balance is the default. It stays in use when fromtype matches none of
                // the three branches. An empty balance counts as 0, as keyong shows it.
                double tikuan = TextUtils.isEmpty(tuangZhinfo.getPrize_pts_amt()) ? 0 : Double.parseDouble(tuangZhinfo.getPrize_pts_amt());
                if (fromtype.equals("10")) {
                    tikuan = TextUtils.isEmpty(tuangZhinfo.getPrize_pts_amt()) ? 0 : Double.parseDouble(tuangZhinfo.getPrize_pts_amt());
                } else if (fromtype.equals("20")) {
                    tikuan = TextUtils.isEmpty(tuangZhinfo.getShop_beans_amt()) ? 0 : Double.parseDouble(tuangZhinfo.getShop_beans_amt());
                } else if (fromtype.equals("12")) {
                    tikuan = TextUtils.isEmpty(tuangZhinfo.getBalance2_amt()) ? 0 : Double.parseDouble(tuangZhinfo.getBalance2_amt());
                }
                // An amount equal to the balance passes: a balance of 50 allows 50 but rejects
                // 50.01.
                if (tikuan < price) {
                    toast("余额不足,提现失败");
                    return;
                }
                // An empty payword, or the value "40", counts as no second password. The prompt
                // leads to Set2PasswordActivity with the payword from UserInfo.
                if (StringUtil.isEmpty(myBean.payword) || myBean.payword.equals("40")) {
                    AnyLayerUtils.showSystemAnyLayer(context, "您还未设置二级密码，是否去设置？", "", (layer, view1) -> {
                        layer.dismiss();
                        baseBundle.clear();
                        baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                        startActivity(new Intent(context, Set2PasswordActivity.class).putExtras(baseBundle));
                    });
                    return;
                }
                // Several methods reuse the shared baseMap, and each clears it first.
                // encryptParams turns it into a String at once, so the map only has to hold the
                // values until that call.
                baseMap.clear();
                baseMap.put("scene", "withdraw");
                // The server receives the raw field text, not the parsed price.
                baseMap.put("value", et_shuliang.getText() + "");
                PostRequest<BaseResponse<Kjuserrz>> mPost = OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.CentercheckValues)
                        .tag(this);
                mPost.params("parameter", GeneralUtil.encryptParams(baseMap));
                mPost.execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        if (response.code == 200) {
                            showdialog();
                        } else {
                            toast(response.message + "");
                        }
                    }
                });
            }
        });

    }

    MyBean myBean;

    @Override
    protected void onResume() {
        // Both requests repeat on every resume. So after returning from CreateUSerpayActivity or
        // Set2PasswordActivity, kuaijie_yinlian and myBean reflect any change made there.
        super.onResume();

        PostRequest<BaseResponse<Kuaijie_yinlian>> mPost = OkGo.<BaseResponse<Kuaijie_yinlian>>post(Const.Url.KJ_fetchSettleAcct)
                .tag(this);
        mPost.execute(new JsonCallback<BaseResponse<Kuaijie_yinlian>>() {
                          @Override
                          public void onCodeSuccess(BaseResponse<Kuaijie_yinlian> response) {
                              // A reply with null data changes nothing, and hideDyDialog is not
                              // called. Code 7200 only prompts for certification and leaves
                              // kuaijie_yinlian as it was.
                              if (response.data != null) {
                                  hideDyDialog();
                                  if (response.code == 7200) {
                                      AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, view) -> {
                                          layer.dismiss();
                                          startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                                      });
                                  } else {
                                      // Storing the account lets confirm pass its certification
                                      // check and gives checkRImageCode the card name it sends as
                                      // true_name.
                                      kuaijie_yinlian = response.data;
                                      et_skrxinr.setText(kuaijie_yinlian.getCard_name() + "");
                                      shibaitishi_layout.setVisibility(View.GONE);
                                      yinlianzhangh.setVisibility(View.VISIBLE);
                                      ylrz_img.setVisibility(View.VISIBLE);
                                  }
                              }
                          }

                          @Override
                          public void onError(Response<BaseResponse<Kuaijie_yinlian>> response) {
                              super.onError(response);
                              AnyLayerUtils.showSystemAnyLayer(context, "提示", "您还没有进行银联认证，请先银联认证", (layer, view) -> {
                                  layer.dismiss();
                                  startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "Tixian_kj_Activity"));
                              });
                          }

                          @Override
                          public void onFinish() {
                              super.onFinish();
                          }
                      }

        );

        // myBean is replaced only when data is present, so an empty reply keeps the previous
        // record.
        PostRequest<BaseResponse<MyBean>> mmPost = OkGo.<BaseResponse<MyBean>>post(Const.Url.MY)
                .tag(this);
        mmPost.execute(new JsonCallback<BaseResponse<MyBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<MyBean> response) {
                if (response.data != null) {
                    myBean = response.data;
                }
            }
        });

    }


    String fromtype = "10";

    /**
     * The label in keyong matches the current fromtype, and an empty amount shows as "0". An
     * unknown type leaves keyong as it is but still stores the balances.
     */
    public void getZhuaninfo() {
        baseMap.clear();
        PostRequest<BaseResponse<AcctInfoBean>> mPost = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this);
        mPost.execute(new JsonCallback<BaseResponse<AcctInfoBean>>(this) {

            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    tuangZhinfo = response.data;
                    if (fromtype.equals("10")) {
                        keyong.setText("(余额：" + (TextUtils.isEmpty(response.data.getPrize_pts_amt()) ? "0" : response.data.getPrize_pts_amt()) + ")");
                    } else if (fromtype.equals("20")) {
                        keyong.setText("(消费金：" + (TextUtils.isEmpty(response.data.getShop_beans_amt()) ? "0" : response.data.getShop_beans_amt()) + ")");
                    } else if (fromtype.equals("12")) {
                        keyong.setText("(保证金：" + (TextUtils.isEmpty(response.data.getBalance2_amt()) ? "0" : response.data.getBalance2_amt()) + ")");
                    }

                }
            }
        });
    }

    /**
     * Uses its own map rather than baseMap. Each edit sends its own request, and whichever reply
     * lands last sets daozhang's text. A reply without data leaves the previous estimate in place.
     */
    private void GroupuBeansFee(String amount, String ratio) {

        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("ratio", ratio);
        PostRequest<BaseResponse<Shouxufei>> mPost = OkGo.<BaseResponse<Shouxufei>>post(Const.Url.GroupuBeansFee)
                .tag(this);
        mPost.params("parameter", GeneralUtil.encryptParams(map));
        mPost.execute(new JsonCallback<BaseResponse<Shouxufei>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Shouxufei> response) {
                if (response.data != null) {
                    daozhang.setText("预计手续费：" + response.data.getFee_amt() + " KC通证");
                }
            }
        });
    }

    /**
     * The hint shows acct_avail_pts_withdraw_min_amt for every type, while confirm uses that value
     * only for type "12" and withdraw_min_amt for the others.
     */
    public void getConfig() {
        PostRequest<BaseResponse<TuangouBean>> mPost = OkGo.<BaseResponse<TuangouBean>>post(Const.Url.Groupconfig)
                .tag(this);
        mPost.execute(new JsonCallback<BaseResponse<TuangouBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                if (response.data != null) {
                    tuangouBean = response.data;
                    zhuanransxf.setVisibility(View.VISIBLE);
                    zhuanransxf.setText(tuangouBean.getWithdraw_remark() + "");
                    et_shuliang.setHint("请输入提现金额(最小值为" + response.data.getAcct_avail_pts_withdraw_min_amt() + ")");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The message embeds the raw amount and the whole text of daozhang, label included, in red
     * font tags. Html.fromHtml renders that markup. Close and cancel only dismiss the dialog.
     */
    public void showdialog() {
        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pup_zhuanran2, true, (layer) -> {
            String contnet = "您确认提现 <font color=\"#FF3535\">" + et_shuliang.getText() + "</font> ，扣除手续费后，实际到账 <font color=\"#FF3535\">" + daozhang.getText() + "</font> 。请认证核对收款信息并确定提交 ？";
            TextView tv_content = layer.getView(R.id.pupBuyTitle);
            TextView tv_phone = layer.getView(R.id.et_pass_phone);
            TextView puptitle = layer.getView(R.id.puptitle);
            puptitle.setText("提现");
            tv_content.setText(Html.fromHtml(contnet));
            layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
            layer.getView(R.id.queding).setOnClickListener(v -> {
                // get_keyHeight is above 0 while the soft keyboard is open. The toggle then hides
                // it before the web page appears.
                if (get_keyHeight() > 0) {// 有软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 切换软键盘的显示与隐藏
                }
                String tv_one;
                if (StringUtil.isEmpty(tv_phone.getText() + "")) {
                    toast("请输入二级密码");
                    return;
                }
                tv_one = tv_phone.getText() + "";
                // The password is not sent here. It waits in erjipassword until the page's
                // callback reaches checkRImageCode.
                erjipassword = tv_one;
                weblayout.setVisibility(View.VISIBLE);

                baseMap.clear();
                baseMap.put("scene", "verify_pay_word");
                try {
                    // The encrypted text is URL-encoded so that it travels as one query value.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The dialog closes only on this path. An empty password leaves it open after the
                // toast.
                layer.dismiss();
            });
        });
    }

    /**
     * Overlay that holds the verification WebView, shown by showdialog and hidden by clossweb or
     * after the page's callback.
     */
    public View weblayout;
    public WebView testWebview;
    public View clossweb;

    /**
     * Second password typed in the dialog, read later by checkRImageCode.
     */
    public String erjipassword;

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
        TextView webtitle = findViewById(R.id.webtitle);
        webtitle.setText("提现");
        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);

        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true); // 适应分辨率
            testWebview.getSettings().setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE makes every opening fetch the verification page fresh.
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links on the same origin as SEND_SMSHTML stay in the WebView. Any other link
                    // goes to an external ACTION_VIEW intent, and if no app can handle it, only
                    // the stack trace is printed. Returning true keeps the WebView from loading
                    // the URL a second time itself.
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
            // Page script reaches getSlideData through the name "testInterface". This only works
            // because JavaScript is enabled on the line above.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }
    }

    private static boolean isSmsPageOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * slideData must be a JSON object, or parsing throws. Each JsonObject.get returns the
     * JsonElement for that key, or null if the key is missing, and it goes into the map as is. A
     * local map shadows the baseMap field here. Only code 200 shows the success toast and closes
     * the screen, and this callback does nothing for any other code.
     */
    public void checkRImageCode(String slideData) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObj = parser.parse(slideData).getAsJsonObject();
        Map<String, Object> baseMap = new HashMap<>();
        baseMap.put("payword", erjipassword);
        baseMap.put("amt", et_shuliang.getText() + "");
        // kuaijie_yinlian was non-null when confirm passed. The call still depends on that value
        // at the time the page replies.
        baseMap.put("true_name", kuaijie_yinlian.getCard_name());
        baseMap.put("scene", jsonObj.get("scene"));
        baseMap.put("nc_token", jsonObj.get("nc_token"));
        baseMap.put("sessionid", jsonObj.get("sessionid"));
        baseMap.put("appkey", jsonObj.get("appkey"));
        baseMap.put("sig", jsonObj.get("sig"));
        baseMap.put("acct_channel", fromtype);
        PostRequest<BaseResponse<Object>> mmPost = OkGo.<BaseResponse<Object>>post(Const.Url.CK_WITHDRAWBALANCE)
                .tag(this);
        mmPost.params("parameter", GeneralUtil.encryptParams(baseMap));
        mmPost.execute(new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onCodeSuccess(BaseResponse<Object> response) {
                if (response.code == 200) {
                    toast("提现成功，审核中");
                    finish();
                }
            }
        });
    }

    Kuaijie_yinlian kuaijie_yinlian;


    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            // Posting to weblayout moves the submit and the view changes onto the UI thread, where
            // reading et_shuliang and hiding the overlay are allowed.
            weblayout.post(() -> {
                checkRImageCode(slideData);
                weblayout.setVisibility(View.GONE);
            });
        }
    }

    /**
     * qurnzheng is bound here but has no case, so a tap on it passes the double-click guard and
     * does nothing more.
     */
    @OnClick({R.id.bankinfolayout, R.id.et_addbank, R.id.zhangedu, R.id.yinlianzhangh, R.id.qurnzheng})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bankinfolayout:
                // Both card screens start with request code 0, which onActivityResult passes to
                // super without reading.
                startActivityForResult(new Intent(context, MyCardlistActivity.class), 0);
                break;
            case R.id.et_addbank:
                startActivityForResult(new Intent(context, CarkCreateActivity.class), 0);
                break;
            case R.id.yinlianzhangh:
                baseMap.clear();
                PostRequest<BaseResponse<Kjuserrz>> mmPost = OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY)
                        .tag(this);
                mmPost.params("parameter", GeneralUtil.encryptParams(baseMap));
                mmPost.execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        // Code 72000, or a failed request, opens CreateUSerpayActivity. Any other
                        // code opens Tixian_kj_Activity.
                        if (response.code == 72000) {
                            startActivity(new Intent(Tixian1Activity.this, CreateUSerpayActivity.class));
                        } else {
                            startActivity(Tixian_kj_Activity.class);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                        super.onError(response);
                        startActivity(new Intent(Tixian1Activity.this, CreateUSerpayActivity.class));
                    }
                });
                break;
            case R.id.zhangedu:
                // Unlike et_addbank, this opens the same card-create screen without waiting for a
                // result.
                startActivity(new Intent(context, CarkCreateActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is read here. The data refresh on return comes from onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
