/*
 * Second registration screen: it collects phone, SMS code and invite code and registers through
 * RegisterPresenter. Clicks go to onViewClicked; asking for a code shows a web page loaded with
 * encrypted scene parameters, and a result string delivered to sendsms is passed to the presenter
 * with the phone. Registering requires the agreement box and sends a device identifier read from,
 * or written to, a file named by app version and day. Presenter outcomes arrive via the
 * RegisterView callbacks, where a 200 response stores the user, sets the Authorization header and
 * opens MainActivity. An EventBus subscription handles an app-exit event by clearing the session
 * and returning to LoginActivity.
 */
package com.telneno.citymall.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.even.AppExit;
import com.telneno.citymall.even.RegEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.presenter.RegisterPresenter;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegSecondActivity extends ToolBarSmsActivity<RegisterPresenter> implements RegisterView<LoginBean> {
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.registerGetCode)
  TextView btnGetCode;
  @BindView(R.id.ll_captcha)
  LinearLayout llCaptcha;
  @BindView(R.id.et_invite)
  EditText etInvite;
  @BindView(R.id.tv_register)
  TextView tvRegister;
  @BindView(R.id.cb)
  CheckBox cb;
  @BindView(R.id.tv_agreement2)
  TextView tvAgreement2;
  @BindView(R.id.webview)
  WebView testWebview;
  /**
   * Trimmed copies of the phone and code fields, refreshed on every click; the success callbacks
   * post mEtPhone, so it holds the text as of the last click.
   */
  private String mEtPhone;
  private String mEtCode;


  /**
   * Appended after a comma to each device identifier built in getAppPhoneUUID; while it stays
   * empty the identifier ends with the comma.
   */
  private String OAId = "";
  private boolean isGetOAId = false;


  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // Registering lets this screen receive the AppExit event handled below on the main thread.
    EventBus.getDefault().register(this);
  }

  @Override
  public RegisterPresenter createPresenter() {
    return new RegisterPresenter(getContext());
  }


  @OnClick({R.id.iv_back, R.id.registerGetCode, R.id.tv_register, R.id.tv_agreement2, R.id.tv_agreement3})
  public void onViewClicked(View view) {
    // Drops the click when ListenerUtils reports a repeat on the same id, on top of the binder's
    // own debouncing.
    if (!ListenerUtils.checkDoubleClick(view.getId())) return;
    // Both fields are read before the switch so every branch, and the later callbacks, see the
    // current trimmed text.
    mEtPhone = etPhone.getText().toString().trim();
    mEtCode = etCode.getText().toString().trim();
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.registerGetCode:
        // toggleSoftInput flips the keyboard state, so it is called only when the measured
        // keyboard height shows it open; with the keyboard closed the call would open it.
        if (get_keyHeight() > 0) {
          InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
          inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (StringUtil.isEmpty(mEtPhone)) {
          toast("请输入手机号");
          return;
        }

        // No presenter call happens on this branch; the next step starts when the page's result
        // reaches sendsms.
        weblayout.setVisibility(View.VISIBLE);
        // baseMap is shared, so it is emptied first to make scene the only parameter that gets
        // encrypted.
        baseMap.clear();
        baseMap.put("scene", "regist");
        try {
          // The encrypted text is URL-encoded so characters such as plus, slash or equals survive
          // as one query value; UTF-8 is always supported in Java, so the catch branch is not
          // expected to run.
          String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
          testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        break;
      case R.id.tv_agreement3:
        // baseBundle is shared too; clearing it keeps extras from an earlier navigation out of
        // this WebViewActivity launch.
        baseBundle.clear();
        baseBundle.putString("url", Const.Url.POLICY);
        baseBundle.putString("title", "《隐私协议》");
        startActivity(WebViewActivity.class, baseBundle);
        break;
      case R.id.tv_agreement2:
        baseBundle.clear();
        baseBundle.putString("url", Const.Url.PROTOCOL);
        baseBundle.putString("title", "《用户服务协议》");
        startActivity(WebViewActivity.class, baseBundle);
        break;
      case R.id.tv_register:
        // Without the agreement box checked, only a prompt is shown and nothing is sent.
        if (!cb.isChecked()) {
          toast("请先阅读并同意用户使用协议");
          return;
        }
        // Concatenating with an empty string turns the invite Editable into a String, empty when
        // nothing is typed; the last argument may create or rewrite the identifier file.
        presenter.validDate(mEtPhone, mEtCode, etInvite.getText() + "",getAppPhoneUUID());
        break;
    }
  }

  @Override
  public void success(LoginBean bean) {
  }

  @Override
  public void successData(LoginBean bean) {
    // Posts the phone captured at the last click in a RegEven, then closes this screen.
    toast("注册成功");
    EventBus.getDefault().post(new RegEven(mEtPhone));
    finish();
  }

  @Override
  public void successResponse(BaseResponse<LoginBean> response) {
    // The toast shows for every code; 200 logs straight in, 10000 only posts RegEven and leaves
    // this screen open, and other codes do nothing more.
    toast("注册成功");
    if (response.code == 200) {
      loginSuccessModel(response.data, 0);
    } else if (response.code == 10000) {
      EventBus.getDefault().post(new RegEven(mEtPhone));
    }
  }

  @Override
  public void token(TokenBean bean) {
  }

  @Override
  public void onFinishview() {

  }

  /**
   * Saves phone, name and the whole model as JSON in preferences and through AWorldUtils, then
   * sets the token as the Authorization header for later OkGo requests.
   */
  public void loginSuccessModel(LoginBean model, int type) {
    PreferenceUtils.putString(context, "LOGIN_USER_PHONE", model.tel);
    PreferenceUtils.putString(context, "LOGIN_USER_NAME", model.username);
    PreferenceUtils.putString(context, "LOGIN_USER_INFO", GsonUtils.toJson(model));
    AWorldUtils.saveUserInfo(model);
    // The headers object must exist before put, so OkGo is initialised first when it is missing;
    // put on null would throw NullPointerException.
    if (OkGo.getInstance().getCommonHeaders() == null) {
      BaseApp.initOkGo(context);
    }
    OkGo.getInstance().getCommonHeaders().put("Authorization", model.token);
    startMainActivity();
  }

  private void startMainActivity() {
    // finish follows, so going back from MainActivity does not return to registration.
    startActivity(new Intent(context, MainActivity.class));
    finish();
  }

  @Override
  protected void updateUIPostAsyncTask() {
    // Hands btnGetCode to the base class's showCheckCodeEnable when its async task completes, the
    // same call made when an SMS send succeeds.
    showCheckCodeEnable(btnGetCode);
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_register_two;
  }

  @Override
  protected String provideTitle() {
    return "用户注册";
  }


  private void initView() {
    testWebview.getSettings().setUseWideViewPort(true);
    testWebview.getSettings().setLoadWithOverviewMode(true);
    testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Loading the URL itself and returning true keeps every link inside this WebView instead of
    // handing it to another app.
    testWebview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    // JavaScript must be enabled for the slider page to work
    testWebview.getSettings().setJavaScriptEnabled(true);
    // Exposes the base class's interface object to page scripts under the name testInterface; this
    // bridge works only with JavaScript enabled as above.
    testWebview.addJavascriptInterface(new ToolBarSmsActivity.testJsInterface(), "testInterface");
    testWebview.loadUrl("file:///android_asset/huadong.html");
  }

  @Override
  public void sendsms(String slideData) {
    // slideData is the result returned by the slider page, and it is sent with the same phone field
    // and "regist" scene as the page request.
    presenter.checkRImageCode("YOUR_CAPTCHA_APP_ID", slideData, etPhone.getText() + "", "regist");
  }


  private String getAppPhoneUUID() {
    TextUtils.isEmpty(OAId);
    // A UUID.txt left in the older directory is deleted, so only the per-day file below is used.
    String oldFilePath = Const.VIDEO_STORAGE_DIR + "UUID.txt";
    if (FileUtils.isFileExists(oldFilePath)) {
      FileUtils.delete(oldFilePath);
    }
    // one UUID file per app version and day
    String filePath = Const.UUID_STORAGE_DIR + (AppUtils.getAppVersionName().replace(".", "") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))) + ".txt";
    if (FileUtils.isFileExists(filePath)) {
      String str = FileIOUtils.readFile2String(filePath);
      // An existing but empty file is treated like a missing one: a fresh value is made and
      // written back.
      if (TextUtils.isEmpty(str)) {
        str = UUID.randomUUID().toString() + "," + OAId;
        delUUIDSaveNew(filePath, str);
      }
      return str;
    } else {
      // Format is a random UUID, a comma, then OAId.
      String uuidStr = UUID.randomUUID().toString() + "," + OAId;
      delUUIDSaveNew(filePath, uuidStr);
      return uuidStr;
    }
  }


  private void delUUIDSaveNew(String uuidFilePath, String uuidStr) {
    // The whole directory is cleared first so at most one identifier file stays; if deletion
    // reports failure nothing is written, the value is still returned, and the next call finds no
    // file and makes another UUID.
    boolean success = FileUtils.deleteFilesInDir(Const.UUID_STORAGE_DIR);
    if (success) {
      FileIOUtils.writeFileFromString(uuidFilePath, uuidStr);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void AppExit(AppExit event) {
    // Pending requests are cancelled before user data is cleared, then every activity is closed
    // and a fresh LoginActivity is started from this one.
    OkGo.getInstance().cancelAll();
    AWorldUtils.cleanUserInfo(context);
    ActivityUtils.finishAllActivities();
    startActivity(new Intent(this, LoginActivity.class));
  }

  @Override
  public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {
    // Applies the code-button state, then confirms the send with a toast.
    showCheckCodeEnable(btnGetCode);
    toast("验证码已发送");
  }

  @Override
  public void sendpaySMSSuccess(Qyfsendcodebean bean) {

  }

  @Override
  public void sendpaySMSErrer(LoginBean bean) {

  }

  @Override
  public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {

  }

  @Override
  public void validDateSuccess() {

  }
}
