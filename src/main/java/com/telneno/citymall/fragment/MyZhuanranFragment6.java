/*
 * Moves a user-entered amount of available balance into a subsidy account through a multi-step
 * confirmation. On setup, a config request supplies the minimum amount and an account request
 * supplies the current balance, and both are kept in fields. The confirm button checks the input
 * against those values and then opens a password dialog. The dialog stores the password and loads
 * a verification page in an embedded WebView. That page calls back through the JavaScript bridge
 * with slide-check data, which is posted together with the password and amount to finish the
 * transfer.
 */
package com.telneno.citymall.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

/**
 * Has no presenter and no title, and builds its UI from fragment_zhuanrang. The input, network
 * callbacks and WebView bridge all work through the instance fields below.
 */
public class MyZhuanranFragment6 extends BaseFragment {


  EditText et_shuliang;
  TextView tishi;
  TextView keyong;
  TextView daozhang;
  TextView zhuanrantytle;
  TextView zhuanransxf;
  /**
   * Root view passed to findViewByViewId. initwebview looks up the web title and views from it, so
   * findViewByViewId must run first.
   */
  View zongbuju;

  public WebView testWebview;
  public View  weblayout;
  public View clossweb;

  Button tv_queren;
  /**
   * Filled only by getConfig's success callback. The confirm handler silently returns while this
   * or acctinfo is still null.
   */
  TuangouBean tuangouBean;
  AcctInfoBean acctinfo;
  /**
   * Set when the dialog is confirmed and read later by checkRImageCode. The password therefore has
   * to survive the whole WebView verification step.
   */
  public String erjipassword;

  /**
   * Creates the fragment with an empty argument Bundle, so the base class always finds non-null
   * arguments.
   */
  public static MyZhuanranFragment6 getInstance() {
    MyZhuanranFragment6 fragment = new MyZhuanranFragment6();
    fragment.setArguments(new Bundle());
    return fragment;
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
  protected void findViewByViewId(View view) {
    zongbuju=view;
    et_shuliang = view.findViewById(R.id.et_shuliang);
    tishi = view.findViewById(R.id.tishi);
    keyong = view.findViewById(R.id.keyong);
    daozhang = view.findViewById(R.id.daozhang);
    zhuanrantytle = view.findViewById(R.id.zhuanrantytle);
    zhuanransxf = view.findViewById(R.id.zhuanransxf);

    testWebview = (WebView)view. findViewById(R.id.webview);
    weblayout = view. findViewById(R.id.weblayout);
    clossweb = view. findViewById(R.id.clossweb);

    tv_queren = view.findViewById(R.id.tv_queren);
  }

  @Override
  protected String provideTitle() {
    return null;
  }

  @Override
  protected void initAllMembersView() {
    daozhang.setText("0.00");
    zhuanrantytle.setText("转换可用方豆数量");
    tishi.setText("(提示：对应可用方豆数量将转到贸易补贴账户)");
    // Both requests are started here without waiting on each other. The input can be used before
    // either one answers, which is why the confirm handler checks both fields for null.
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
        // Mirrors the typed amount into daozhang with no fee applied. Typing "12.5" shows "12.5",
        // while empty or unparsable text such as "." shows "0.00".
        String s = editable.toString().trim() + "";
        if (!StringUtil.isEmpty(s)) {

          double amt;
          try {
            amt = Double.parseDouble(s);
          } catch (NumberFormatException e) {
            daozhang.setText("0.00");
            return;
          }

          daozhang.setText(amt + "");
        } else {
          daozhang.setText("0.00");

        }
      }
    });
    tv_queren.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Ignores repeated taps on the same view id that checkDoubleClick rejects, so one tap
        // cannot open the dialog twice.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
          return;
        }
        String text = et_shuliang.getText() + "";

        if (StringUtil.isEmpty(text)) {
          toast("请输入要转换的可用方豆数量");
          return;
        }

        double amt;
        try {
          amt = Double.parseDouble(text);
        } catch (NumberFormatException e) {
          toast("请输入要转换的可用方豆数量");
          return;
        }
        if (tuangouBean == null || acctinfo == null) {
          return;
        }
        // The configured minimum is parsed as an integer and compared with the double input. With
        // a minimum of "100", entering 50 shows the minimum warning and stops.
        int acct_dou2_means_froze_min_amt = Integer.parseInt(tuangouBean.getAcct_dou2_means_froze_min_amt());
          if (amt < acct_dou2_means_froze_min_amt) {
            toast("输入可用方豆数量不能小于" + acct_dou2_means_froze_min_amt);
          }  else if (StringUtil.isEmpty(acctinfo.getDou())||acctinfo.getDou().equals("0")) {
            toast("可用方豆数量不足");
        }else {

          double dou = Double.parseDouble(acctinfo.getDou());
            // With a balance of "80" and an input of 100, the transfer is refused here.
            if (dou < amt) {
              toast("可用方豆数量不足,转换失败");
            } else {
              // The password dialog opens only when the stored payword is non-empty and not "40".
              // Otherwise the user is offered the set-password screen, and the current payword
              // value is passed along in the shared baseBundle.
              if (!StringUtil.isEmpty(UserInfo.getInstance().getPayword())&&!UserInfo.getInstance().getPayword().equals("40")) {
                showdialog();
              } else {
                AnyLayerUtils.showSystemAnyLayer(mContext, "您还未设置二级密码，是否去设置？", "", (layer, v) -> {
                  layer.dismiss();
                  baseBundle.clear();
                  baseBundle.putString("payword", UserInfo.getInstance().getPayword());
                  startActivity(new Intent(mContext, Set2PasswordActivity.class).putExtras(baseBundle));
                });
              }
            }

        }

      }
    });
  }

  private void getAcctInfoData() {
    ((PostRequest)
        OkGo.post(Const.Url.ACCT_INFO).tag(this))
        .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
          @Override
          public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
            if (response.data != null) {
              acctinfo = response.data;
              // A missing balance is shown as "0" in the label, but acctinfo still keeps the
              // original value, so the confirm check sees it as empty.
              StringBuilder keyo = new StringBuilder().append("可用方豆：").append(TextUtils.isEmpty(response.data.getDou()) ? "0" : response.data.getDou());
              keyong.setText( keyo + "");
            }
          }
        });
  }


  public void getConfig() {
    ((PostRequest) OkGo.post(Const.Url.CK_CONFIG).tag(this)).execute(new JsonCallback<BaseResponse<TuangouBean>>() {
      @Override
      public void onCodeSuccess(BaseResponse<TuangouBean> response) {
        if (response.data != null) {
          tuangouBean = response.data;
          // Hides the fee label and puts the configured minimum into the input hint.
          zhuanransxf.setVisibility(View.GONE);

          et_shuliang.setHint("请输入可用方豆数量(最小值为"+response.data.getAcct_dou2_means_froze_min_amt()+")");
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }
    });
  }
  public void showdialog() {
    AnyLayerUtils.showBindCenterAnyLayer(mContext,R.layout.pup_zhuanran2 , true, layer -> {

      // Builds HTML so the amount and the mirrored daozhang value show in a highlighted color.
      // Html.fromHtml renders the font tags.
      String message  ="你确认将 <font color=\"#2a6a8f\">"+et_shuliang.getText()+"</font> 可用方豆转换成贸易补贴，实际到账"+" <font color=\"#2a6a8f\">"+daozhang.getText()+"</font> ";

      TextView textView = layer.getView(R.id.pupBuyTitle);
      TextView et_pass_phone = layer.getView(R.id.et_pass_phone);
      TextView puptitle = layer.getView(R.id.puptitle);
      puptitle.setText("可用方豆转贸易补贴");
      textView.setText(Html.fromHtml(message));
      layer.getView(R.id.pupBuyClose).setOnClickListener(v -> layer.dismiss());
      layer.getView(R.id.quxiao).setOnClickListener(v -> layer.dismiss());
      layer.getView(R.id.queding).setOnClickListener(v -> {
        // Hides the soft keyboard only when get_keyHeight reports it as open, because
        // toggleSoftInput would otherwise show it instead.
        if (get_keyHeight() > 0) {
          InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
          imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (StringUtil.isEmpty(et_pass_phone.getText() + "")) {
          toast("请输入二级密码");
        } else {
          // The password is not sent here. It is kept until the slide data comes back from the
          // WebView.
          erjipassword=et_pass_phone.getText() + "";

          weblayout.setVisibility(View.VISIBLE);
          // baseMap is shared with the base class, so it is cleared to make sure only the scene
          // entry is encrypted into the page parameter.
          baseMap.clear();

          baseMap.put("scene", "verify_pay_word");


          String parameter;
          try {
            // The encrypted parameters are URL-encoded before being added as a query value. If
            // encoding fails, the page is not loaded, but the web layer is already visible.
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
  /**
   * Wires the close button, disables caching, keeps same-host http(s) navigation inside the
   * WebView and registers the JavaScript bridge. It must run after findViewByViewId because it
   * reads zongbuju.
   */
  public void initwebview(){
    clossweb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
          return;
        }
        // Closing only hides the layer. The page stays loaded and erjipassword keeps its value.
        weblayout.setVisibility(View.GONE);

      }
    });

    TextView webtitle = zongbuju.findViewById(R.id.webtitle);
    webtitle.setText("可用方豆转贸易补贴");
    weblayout = zongbuju.findViewById(R.id.weblayout);
    testWebview = zongbuju.findViewById(R.id.webview);
    testWebview = zongbuju.findViewById(R.id.webview);


    if (testWebview != null) {
      //根据内容和可用空间自动缩放页面
      testWebview.getSettings().setUseWideViewPort(true);
      //是否应该放大或缩小页面视图以适合WebView的宽度
      testWebview.getSettings().setLoadWithOverviewMode(true);
      //不使用缓存
      testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      //客户端（Client）处理页面跳转
      testWebview.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          //    表示当需要从一个url跳转到另一个url的时候是否使用当前的webview加载。
          if (isVerifyPageUrl(url)) {
            // Verification-page links load in place, and any other URL is handed to an external
            // app. Returning true in both cases stops the WebView's default loading.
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
      //第一个参数是暴露给JS的Java对象。第二个参数是JS访问Java对象的名称
      testWebview.addJavascriptInterface(new testJsInterface(), "testInterface");
    }


  }

  /**
   * Compares only host, ignoring case, and requires an http or https scheme. A link on the same
   * host as SEND_SMSHTML with scheme https returns true, while a different host or a tel: scheme
   * returns false.
   */
  private static boolean isVerifyPageUrl(String url) {
    Uri base = Uri.parse(Const.Url.SEND_SMSHTML);
    Uri target = Uri.parse(url);
    String scheme = target.getScheme();
    return base.getHost() != null
        && base.getHost().equalsIgnoreCase(target.getHost())
        && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
  }
  public class testJsInterface {
    //JS调用android的方法
    @JavascriptInterface
    public void getSlideData(String slideData) {
      // Bridge calls arrive on a WebView background thread, so the UI work is posted to weblayout
      // to run on the main thread.
      System.out.println(slideData);

      weblayout.post(() -> {
        checkRImageCode(slideData);
        weblayout.setVisibility(View.GONE);
      });

    }


  }

  //滑动验证提交服务器验证
  public void checkRImageCode(String slideData) {

    // slideData must be a JSON object string. The scene and token fields are copied as JsonElement
    // values, not as plain strings, into the request map.
    JsonObject asJsonObject = new JsonParser().parse(slideData).getAsJsonObject();
    HashMap<String, Object> map = new HashMap<>();
    map.put("payword", erjipassword);
    // The amount is read again from the input at submit time, so an edit made while the WebView
    // was open changes what is sent.
    map.put("amt", et_shuliang.getText() + "");
    map.put("scene", asJsonObject.get("scene"));
    map.put("nc_token", asJsonObject.get("nc_token"));
    map.put("sessionid", asJsonObject.get("sessionid"));
    map.put("appkey", asJsonObject.get("appkey"));
    map.put("sig", asJsonObject.get("sig"));


    ((PostRequest) ((PostRequest) OkGo.post(Const.Url.CK_DOUZHUANDJZC).tag(this)).params("parameter", GeneralUtil.encryptParams(map), new boolean[0])).execute(new JsonCallback<BaseResponse<Object>>() {
      @Override
      public void onCodeSuccess(BaseResponse<Object> response) {
        // Only code 200 counts as success, and it closes the hosting activity. Other codes leave
        // the screen open.
        if (response.code == 200) {
          toast("转换成功");
          getActivity().finish();

        }
      }
    });


  }
}
