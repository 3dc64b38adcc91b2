/*
 * Shows the user's orders in a six-tab pager and runs a two-step action on a single order.
 * showzhuanrang opens a popup that collects a password and, unless pop_type is "duihuan", a phone
 * number, then reveals a verification page in a WebView. When that page calls back through
 * getSlideData, checkRImageCode combines the stored popup fields with the verification values and
 * posts them to one of two endpoints. The popup and the callback share erjipassword, et_tel,
 * et_sorder_id, pop_type and beanList, so showzhuanrang must run before any callback, and
 * initwebview must have run before the popup's confirm button is tapped.
 */
package com.telneno.citymall.activity.order;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.fragment.MyOrderFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.tab.SlidingTabLayout;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.myOrderTabLayout)
    SlidingTabLayout myOrderTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;

    /**
     * Tab to show first, taken from the launching intent's "index" extra, or 0 (the first tab)
     * when the extra is absent.
     */
    int index = 0;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        index = getIntent().getIntExtra("index", 0);
        // The adapter is built before the WebView setup; the popup's confirm button needs the
        // WebView views that initwebview looks up here.
        initAdapter();
        initwebview();
    }

    private void initAdapter() {
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("全部");
        tabTitle.add("待付款");
        tabTitle.add("待发货");
        tabTitle.add("待收货");
        tabTitle.add("待评价");
        tabTitle.add("已完成");

        // Fragments pair with tab titles by position, so both lists must be reordered together;
        // the number passed to getInstance does not follow the position (the third tab gets 20).
        fragmentList.add(MyOrderFragment.getInstance(0));
        fragmentList.add(MyOrderFragment.getInstance(1));
        fragmentList.add(MyOrderFragment.getInstance(20));
        fragmentList.add(MyOrderFragment.getInstance(21));
        fragmentList.add(MyOrderFragment.getInstance(30));
        fragmentList.add(MyOrderFragment.getInstance(60));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
        myOrderPager.setAdapter(baseFragmentAdapter);
        // A limit of 5 with six pages keeps every page alive once it is created, so switching tabs
        // does not rebuild fragments.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setViewPager(myOrderPager);

        // Called after setAdapter so the requested page exists.
        myOrderPager.setCurrentItem(index);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Popup inputs held here until checkRImageCode runs, which only happens later from the page's
     * JavaScript callback.
     */
    String pop_type;
    String erjipassword, et_tel, et_sorder_id;
    List<OrderBean.DatasBean> beanList = new ArrayList<>();

    /**
     * Clears the previous attempt's inputs first, so a cancelled popup cannot leave stale values
     * for the next request; beanList is kept for locating the order's position once the request
     * succeeds.
     */
    public void showzhuanrang(List<OrderBean.DatasBean> beanList, OrderBean.DatasBean dataBean, String pop_type) {
        erjipassword = "";
        et_sorder_id = "";
        et_tel = "";
        this.pop_type = pop_type;
        this.beanList = beanList;

        AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.pup_zhuanran_order, true,
                layer -> {
                    TextView puptitle = layer.getView(R.id.puptitle);
                    TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
                    TextView et_tel = layer.getView(R.id.et_tel);
                    View et_tellayout = layer.getView(R.id.et_tellayout);
                    TextView pupBuyTitle = layer.getView(R.id.pupBuyTitle);
                    TextView tishi = layer.getView(R.id.tishi);

                    // Outside "duihuan" mode value stays empty, so pupBuyTitle shows no text and
                    // puptitle keeps its layout text.
                    String value = "";
                    // pop_type must not be null, because equals is called on it.
                    if (MyOrderActivity.this.pop_type.equals("duihuan")) {
                        et_tellayout.setVisibility(View.GONE);

                        puptitle.setText("兑换");
                        // For a due pay money of 100 this reads "您确认将 该笔订单 兑换成 100兑换券 ？", with the
                        // order phrase and the amount drawn in #2a6a8f.
                        value = "您确认将 <font color=\"#2a6a8f\">该笔订单</font> 兑换成 <font color=\"#2a6a8f\">" + dataBean.getDue_pay_money() + "兑换券</font> ？";
                        tishi.setText("注：兑换后将不可撤回，请谨慎操作。");
                    } else {
                        et_tellayout.setVisibility(View.VISIBLE);
                        tishi.setText("注：请仔细核对接收人手机号。");
                    }

                    pupBuyTitle.setText(Html.fromHtml(value));
                    layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
                    layer.getView(R.id.quxiao).setOnClickListener(v ->
                            layer.dismiss());
                    layer.getView(R.id.queding).setOnClickListener(v -> {
                        //关闭软键盘
                        if (get_keyHeight() > 0) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(MyOrderActivity.this.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // Appending "" turns the CharSequence into a String for the emptiness
                        // check; an empty password stops here with the popup left open.
                        if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
                            toast("请输入二级密码");
                            return;
                        }
                        // A phone number is required only outside "duihuan" mode.
                        if (!MyOrderActivity.this.pop_type.equals("duihuan") && StringUtil.isEmpty(et_tel.getText() + "")) {
                            toast("请输入转让手机号");
                            return;
                        }
                        // Values are stored only after validation passes; the local TextView
                        // et_tel hides the field, hence the qualified MyOrderActivity.this.et_tel.
                        erjipassword = et_pass_phone.getText() + "";
                        MyOrderActivity.this.et_tel = et_tel.getText() + "";
                        et_sorder_id = dataBean.getId();
                        // Shows the verification overlay and loads the page with scene
                        // "set_pay_word", encrypted and URL-encoded into the "parameter" query
                        // value.
                        weblayout.setVisibility(View.VISIBLE);
                        baseMap.clear();
                        baseMap.put("scene", "set_pay_word");

                        try {
                            String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                            testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                        } catch (UnsupportedEncodingException e) {
                            // If the encoding fails, no page loads, yet the overlay is already
                            // visible and the popup is still dismissed below.
                            e.printStackTrace();
                        }
                        layer.dismiss();
                    });

                });
    }

    /**
     * Overlay holding the verification WebView; visible from the popup's confirm until the close
     * button hides it.
     */
    public View weblayout;
    WebView testWebview;//网页验证用的WebView

    View clossweb;

    //网页验证
    public void initwebview() {
        clossweb = findViewById(R.id.clossweb);
        clossweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkDoubleClick returns false the tap is ignored and the overlay stays
                // open.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                weblayout.setVisibility(View.GONE);
            }
        });

        TextView webtitle = findViewById(R.id.webtitle);
        webtitle.setText("验证");

        weblayout = findViewById(R.id.weblayout);
        testWebview = findViewById(R.id.webview);
        if (testWebview != null) {
            testWebview.getSettings().setUseWideViewPort(true);
            testWebview.getSettings().setLoadWithOverviewMode(true);
            //设定缓存模式
            testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            testWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isVerifyPageUrl(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            //网页加载调用js
            testWebview.getSettings().setJavaScriptEnabled(true);
            // Page script reaches getSlideData under the name "testInterface"; JavaScript is
            // enabled on the line above.
            testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
        }

    }

    private boolean isVerifyPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        String verifyHost = Uri.parse(Const.Url.SEND_SMSHTML).getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(verifyHost);
    }

    //网页验证回调执行
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(String slideData) {
            System.out.println(slideData);
            checkRImageCode(slideData);
        }
    }

    /**
     * slideData must parse to a JSON object, otherwise Gson throws. pop_type must already be set by
     * showzhuanrang. Keys missing from the object are put as null.
     */
    public void checkRImageCode(String slideData) {
        JsonObject jsonObject = new JsonParser().parse(slideData).getAsJsonObject();
        // Body combines the popup values stored by showzhuanrang with five values copied from the
        // page's JSON; these are put as Gson elements, not plain strings.
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("payword", erjipassword);
        bodyMap.put("store_order_id", et_sorder_id);

        if (!pop_type.equals("duihuan")) {
            bodyMap.put("in_tel", et_tel);
        }

        bodyMap.put("scene", jsonObject.get("scene"));
        bodyMap.put("nc_token", jsonObject.get("nc_token"));
        bodyMap.put("sessionid", jsonObject.get("sessionid"));
        bodyMap.put("appkey", jsonObject.get("appkey"));
        bodyMap.put("sig", jsonObject.get("sig"));
        // "duihuan" selects Vctrans2ExchangeBeans, anything else Vcmtrans2Other; the body is
        // encrypted into one "parameter" field, and tag(this) lets OkGo cancel the request by this
        // activity.
        OkGo.<BaseResponse<Object>>post(pop_type.equals("duihuan") ? Const.Url.Vctrans2ExchangeBeans : Const.Url.Vcmtrans2Other)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(bodyMap))
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Object> response) {
                        // The server message is shown for every response reaching onCodeSuccess,
                        // whatever its code.
                        toast(response.message);
                        // On code 200 the first bean whose id matches the order gets its position
                        // posted, e.g. a match at position 2 posts "updateorder_zhuanrang_2".
                        if (response.code == 200 && beanList != null && beanList.size() > 0) {
                            for (int i = 0; i < beanList.size(); i++) {
                                if (beanList.get(i).getId().equals(et_sorder_id)) {
                                    EventBus.getDefault().post("updateorder_zhuanrang_" + i);//更新转让后的可转让状态情况
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
