/*
 * Runs the login screen, where users sign in by phone with a password or an SMS code, or through
 * WeChat authorization. It then stores the returned account and opens the main screen. The
 * logintype field decides which input row is shown and which credential login() sends, and
 * tv_yanzhengma flips it. Every request reuses the inherited baseMap, so each request builder
 * clears it first, and the map is encrypted into a single "parameter" field. A per-day device id
 * is cached in a file and sent as imei, and setup also asks the server for a newer app version and
 * may show an update dialog.
 */
package com.telneno.citymall.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.feilong.horizontalporgressbar.HorProgressView;
import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.UpdateBean;
import com.telneno.citymall.bean.WxBindBean;
import com.telneno.citymall.even.RegEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.LoginPresenter;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.LoginView;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets its toolbar, SMS-countdown helpers, baseMap, baseBundle, presenter and the
 * slide-verification web view from ToolBarSmsActivity; LoginView supplies the sendSMSSuccess,
 * sendsms and success callbacks.
 */
public class LoginActivity extends ToolBarSmsActivity<LoginPresenter> implements LoginView<LoginBean> {

    @BindView(R.id.et_pass_phone)
    EditText etPassPhone;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_login_forgot)
    TextView tv_login_forgot;
    @BindView(R.id.tv_yanzhengma)
    TextView tv_yanzhengma;
    @BindView(R.id.et_pass_passlayout)//密码登录时
            View et_pass_passlayout;
    @BindView(R.id.ll_captcha)//验证码登录时
            LinearLayout ll_captcha;
    @BindView(R.id.layout_view)
    RelativeLayout layout_view;
    @BindView(R.id.et_pass_pass)
    EditText etPassPass;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.registerGetCode)
    TextView btnGetCode;
    /**
     * Snapshots of the input fields, taken when the login button is clicked and passed to login().
     */
    private String phone;
    private String psw;
    /**
     * Added after a comma to each newly generated device id; nothing in this class assigns it
     * again.
     */
    private String OAId = "";
    String et_codest = "";

    private boolean isGetOAId = false;
    /**
     * Holds either "type_password" or "type_yzm"; any other value matches no branch, so no
     * mode-specific row or credential would be used.
     */
    private String logintype = "type_password";//登录类型

    @Override
    protected String provideTitle() {
        return "用户登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // timeCount is only created once a code has been sent, so on a first resume there is
        // nothing to cancel.
        if (timeCount != null) {
            timeCount.cancel();
            btnGetCode.setEnabled(true);
            btnGetCode.setText("获取验证码");
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Registering here lets the WeChat auth response and the registration event reach
        // loginWxPayBind and regData.
        EventBus.getDefault().register(this);

        // Pre-fills the phone number saved by the last successful login (see loginSuccessModel),
        // or leaves the field empty.
        String phoneStr = PreferenceUtils.getString(context, "LOGIN_USER_PHONE", "");
        etPassPhone.setText(phoneStr);

        // Starts the version check at the same time as the screen is set up; its dialog appears
        // whenever the response arrives.
        appVersionUpdate();

        // Brings the visible rows in line with the starting mode; these four settings must match
        // the ones the tv_yanzhengma toggle applies.
        if (logintype.equals("type_password")) {
            ll_captcha.setVisibility(View.GONE);
            et_pass_passlayout.setVisibility(View.VISIBLE);
            tv_login_forgot.setVisibility(View.VISIBLE);
            tv_yanzhengma.setText("用验证码登录>>");
        } else if (logintype.equals("type_yzm")) {
            ll_captcha.setVisibility(View.VISIBLE);
            et_pass_passlayout.setVisibility(View.GONE);
            tv_login_forgot.setVisibility(View.INVISIBLE);
            tv_yanzhengma.setText("用账户登录>>");
        }

        // Hidden multi-tap trigger: five taps on this view within two seconds write today's date
        // under "isactingdata" and rebuild the OkGo client.
        findViewById(R.id.zhuabaview).setOnClickListener(new View.OnClickListener() {
            //5次点击
            final static int COUNTS = 5;
            //两秒之内
            final static long DURATION = 2000;

            // Ring of the last five tap times, oldest at index 0.
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                //每次点击时，数组向前移动一位
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //为数组最后一位赋值
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // After the shift, mHits[0] is the time of the fifth-most-recent tap; if that tap
                // is no more than 2000 ms old, five taps fell inside the window. For example, taps
                // at 10000, 10300, 10600, 10900 and 11200 ms give 10000 >= 11200 - 2000, so the
                // trigger fires.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {

                    // The date is written in a year-month-day pattern with Chinese unit
                    // characters, so anything that reads "isactingdata" must parse the same
                    // format.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                    String mydate = formatter.format(new Date(System.currentTimeMillis()));
                    PreferenceUtils.putString(context, "isactingdata", mydate);
                    // Runs after the preference is written, so that the client setup can see the
                    // new value.
                    BaseApp.initOkGo(context);

                }
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getContext());
    }

    @OnClick({R.id.registerGetCode, R.id.tv_login, R.id.loginWx,
            R.id.tv_register, R.id.tv_login_forgot, R.id.tv_yanzhengma,
            R.id.img_clear, R.id.tv_agreement2, R.id.tv_agreement3})
    public void onViewClicked(View view) {

        // A rapid repeat click on the same view returns false and is ignored, which keeps requests
        // and screens from opening twice.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_agreement2:
                // baseBundle is shared, so it is cleared to keep extras from an earlier navigation
                // out of the new intent.
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.PROTOCOL);
                baseBundle.putString("title", "《用户服务协议》");
                startActivity(WebViewActivity.class, baseBundle);
                break;
            case R.id.tv_agreement3:
                baseBundle.clear();
                baseBundle.putString("url", Const.Url.POLICY);
                baseBundle.putString("title", "《隐私协议》");
                startActivity(WebViewActivity.class, baseBundle);
                break;
            case R.id.img_clear:
                etPassPhone.setText("");
                break;
            case R.id.registerGetCode:
                //是否开启了键盘
                if(get_keyHeight() > 0){
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Closes the keyboard so the slide-verification web layer shown below is not
                    // hidden behind it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(etPassPhone.getText() + "")) {
                    toast("请输入手机号");
                    return;
                }
                // Getting a code is a two-step flow: this loads a verification page into the web
                // layer, and when it reports back through sendsms the presenter asks for the SMS.
                weblayout.setVisibility(View.VISIBLE);
                // Only "scene" is sent, so earlier keys left in the shared map must be cleared
                // away first.
                baseMap.clear();
                baseMap.put("scene", "login");
                try {
                    String parameter = GeneralUtil.encryptParams(baseMap);
                    // The encrypted parameter may hold characters that are not legal in a query
                    // string, so it is URL-encoded before being appended.
                    String encodedParameter = URLEncoder.encode(parameter, "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + encodedParameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.loginWx:
                // WeChat login needs the agreement box ticked as well, just like phone login.
                if (!cb.isChecked()) {
                    toast("请先阅读并同意用户使用协议");
                    return;
                }

                SendAuth.Req reqwx = new SendAuth.Req();
                reqwx.scope = "snsapi_userinfo";
                reqwx.state = "wechat_sdk_demo_test";
                // This transaction tag is what loginWxPayBind compares against to tell a login
                // response from a binding one.
                reqwx.transaction = "loginWx";
                BaseApp.getWxInstance().sendReq(reqwx);

                break;
            case R.id.tv_login:
                // All three fields are read whatever the mode; login() then sends only the one the
                // current mode needs.
                phone = etPassPhone.getText().toString();
                psw = etPassPass.getText().toString();
                et_codest = etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                // Only the credential for the current mode must be non-empty; for example, in code
                // mode an empty password is allowed.
                if (logintype.equals("type_password")) {
                    if (TextUtils.isEmpty(psw)) {
                        toast("密码不能为空!");
                        return;
                    }
                } else if (logintype.equals("type_yzm")) {
                    if (TextUtils.isEmpty(et_codest)) {
                        toast("验证码不能为空!");
                        return;
                    }
                }

                // The agreement check comes after field validation, so missing input is reported
                // first.
                if (!cb.isChecked()) {
                    toast("请先阅读并同意用户使用协议");
                    return;
                }

                // getAppPhoneUUID may read, delete and write files, and it runs on each login
                // attempt.
                login(phone, psw, et_codest, getAppPhoneUUID());

                break;
            case R.id.tv_register:
                Intent i = new Intent(context, RegSecondActivity.class);
                startActivity(i);
                break;
            case R.id.tv_login_forgot:
                startActivity(new Intent(context, ForgetSecondActivity.class));
                break;
            case R.id.tv_yanzhengma:
                // Toggles between the two modes and swaps the rows, the forgot-password link and
                // the toggle label to match; the forgot link is set INVISIBLE instead of GONE, so
                // it keeps its space in the layout.
                if (logintype.equals("type_yzm")) {
                    logintype = "type_password";
                    ll_captcha.setVisibility(View.GONE);
                    et_pass_passlayout.setVisibility(View.VISIBLE);
                    tv_login_forgot.setVisibility(View.VISIBLE);
                    tv_yanzhengma.setText("用验证码登录>>");
                } else if (logintype.equals("type_password")) {
                    logintype = "type_yzm";
                    ll_captcha.setVisibility(View.VISIBLE);
                    et_pass_passlayout.setVisibility(View.GONE);
                    tv_login_forgot.setVisibility(View.INVISIBLE);
                    tv_yanzhengma.setText("用账户登录>>");
                }
                break;
        }
    }

    /**
     * Shared by password/SMS login (type 0) and WeChat login (type 1); both types currently go on
     * to the main screen.
     */
    public void loginSuccessModel(LoginBean model, int type) {

        // The saved phone fills the field on the next visit; the whole model is also kept as JSON.
        PreferenceUtils.putString(context, "LOGIN_USER_PHONE", model.tel);
        PreferenceUtils.putString(context, "LOGIN_USER_NAME", model.username);
        PreferenceUtils.putString(context, "LOGIN_USER_INFO", GsonUtils.toJson(model));

        AWorldUtils.saveUserInfo(model);

        // Makes sure the shared header map exists before writing to it, by setting up the client
        // if it has no common headers.
        if(OkGo.getInstance().getCommonHeaders()==null)
        {
            BaseApp.initOkGo(context);
        }
        // From here on, every OkGo request carries the returned token in the Authorization header.
        OkGo.getInstance().getCommonHeaders().put("Authorization", model.token);

        switch (type){
            case 0:
                startMainActivity();
                break;
            case 1:
                startMainActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWxPayBind(SendAuth.Resp resp) {
        baseMap.clear();
        baseMap.put("code", resp.code);
        baseMap.put("type", 2);

        OkGo.<BaseResponse<WxBindBean>>post(Const.Url.WXPAY_BIND).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<WxBindBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<WxBindBean> response) {

                        if (response.data != null) {
                            // "loginBind" goes straight to the main screen; "loginWx" matches the
                            // tag set when the login button sent the request, and goes on to
                            // loginWx with the openid the server returned.
                            if (resp.transaction.equals("loginBind")) {

                                startMainActivity();

                            } else if (resp.transaction.equals("loginWx")) {
                                loginWx(response.data.getOpenid(), getAppPhoneUUID());
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regData(RegEven regEven) {
        etPassPhone.setText(regEven.getPhone());
        etPassPass.setText(regEven.getPassword());
    }

    /**
     * 获取设备Id
     *
     * @return 当天缓存的UUID，没有时生成新的 [random UUID,OAId]
     */
    private String getAppPhoneUUID() {

        TextUtils.isEmpty(OAId);

        //兼容以前文件的清理
        String delOldUUIDFile = Const.VIDEO_STORAGE_DIR + "UUID.txt";
        // A UUID.txt left in the video storage folder is removed before the per-day file is used.
        if (FileUtils.isFileExists(delOldUUIDFile)) {
            FileUtils.delete(delOldUUIDFile);
        }

        //获取本地的 当前版本+yyyyMMDD.txt的UUID文本【用于判断是同设备调用】
        String delTodayOldUUIDFile = Const.UUID_STORAGE_DIR + AppUtils.getAppVersionName().replace(".", "") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")) + ".txt";

        //1、先读取
        if (FileUtils.isFileExists(delTodayOldUUIDFile)) {
            // The cache name is UUID_STORAGE_DIR plus the version without dots plus the yyyyMMdd
            // stamp plus .txt; for example, version 1.2.3 gives "123" followed by the day's eight
            // digits. The same id is therefore reused within one day and one version, and a new
            // one is made when either changes.
            String readfile2String = FileIOUtils.readFile2String(delTodayOldUUIDFile);
            // A non-empty file is reused as it is; an empty one falls through and is replaced with
            // a new id.
            if (!TextUtils.isEmpty(readfile2String)) {
                return readfile2String;
            }

            //2、读取为空
            String uuid = UUID.randomUUID().toString() + "," + OAId;
            delUUIDSaveNew(delTodayOldUUIDFile, uuid);

            return uuid;
        } else {
            //3、本地没有文件时
            String uuid = UUID.randomUUID().toString() + "," + OAId;
            // With no file for today, a new random id is created, saved and returned.
            delUUIDSaveNew(delTodayOldUUIDFile, uuid);

            return uuid;
        }
    }

    /**
     * Clears every file in the UUID folder, including older days' files, before writing the new
     * one; if the clearing fails, nothing is written, so the id returned is not kept and the next
     * call creates another.
     */
    private void delUUIDSaveNew(String uuidFilePath, String uuidStr) {
        if (FileUtils.deleteFilesInDir(Const.UUID_STORAGE_DIR)) {
            FileIOUtils.writeFileFromString(uuidFilePath, uuidStr);
        }
    }

    /**
     * app版本更新信息
     */
    private void appVersionUpdate() {

        // Asks the server for version info; no parameters are sent with this request.
        OkGo.<BaseResponse<UpdateBean>>post(Const.Url.APP_VERSION_UPDATE).tag(this)
                .execute(new JsonCallback<BaseResponse<UpdateBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<UpdateBean> response) {

                        // With no data there is nothing to compare, so no dialog is shown and the
                        // "kaishiyinc" flag is left unchanged.
                        if (response.data == null) return;

                        String verName = AppUtils.getAppVersionName();
                        String releaveid = verName.replace(".", "");
                        String cur_ver = response.data.getAndroid_cur_ver().replace(".", "");
                        String base_ver = response.data.getAndroid_base_ver().replace(".", "");

                        // Versions are compared as three-digit numbers with the dots removed, such
                        // as "1.2.3" becoming 123, so any version that does not reduce to exactly
                        // three digits skips the check.
                        if (!(releaveid.length() == 3 && cur_ver.length() == 3 && base_ver.length() == 3)) {
                            return;
                        }

                        try {
                            int curVersion = Integer.parseInt(releaveid);
                            int curVer = Integer.parseInt(cur_ver);//最新
                            int baseVer = Integer.parseInt(base_ver);//旧的强制升级
                            // The "av" field is only stripped of dots, with no length check; if it
                            // fails to parse, the catch below drops the whole check.
                            int apiId = Integer.parseInt(response.data.getAv().replace(".", ""));

                            // Acts only when the app is not the version reported in av and is no
                            // newer than the latest; for example, app 123 with latest 130 and av
                            // 130 qualifies.
                            if (apiId != curVersion && curVersion <= curVer) {
                                // "kaishiyinc" is false when an update applies and true otherwise;
                                // it is only written here.
                                PreferenceUtils.putBoolean(context, "kaishiyinc", false);
                                //弹框提示 有新版本需要更新 【未强制更新时带有忽略按钮】
                                if (curVer > curVersion) {
                                    // The dialog is shown only when the latest is strictly newer,
                                    // so equal versions set the flag without prompting.
                                    AnyLayerUtils.showBindCenterAnyLayer(context, R.layout.ui_dialog_update, false, layer -> {
                                        //是否强制更新
                                        TextView tvNo = layer.getView(R.id.basic_ui_tv_dialog_update_no);

                                        //更新布局和下载布局，默认显示第一个布局
                                        View gengxinlayout = layer.getView(R.id.gengxinlayout);
                                        View xiazailayout = layer.getView(R.id.xiazailayout);

                                        //下载进度+百分比
                                        TextView tvbaifenshu = layer.getView(R.id.baifenshu);
                                        HorProgressView mHorProgressView = layer.getView(R.id.progressBar1);

                                        // Hides the dismiss button when the minimum forced version
                                        // is above the installed one; for example, a base of 125
                                        // with the app at 123 forces the update.
                                        tvNo.setVisibility(baseVer > curVersion ? View.INVISIBLE : View.VISIBLE);

                                        ((TextView) layer.getView(R.id.basic_ui_tv_dialog_update_version_name)).setText("新版本V" + response.data.getAndroid_cur_ver());

                                        layer.getView(R.id.basic_ui_tv_dialog_update_yes).setOnClickListener(v -> {

                                            // An empty url type or "1" downloads inside the app
                                            // and swaps the dialog to its progress view; any other
                                            // value opens the download URL in a browser.
                                            if (StringUtil.isEmpty(response.data.getAndroid_url_type()) || response.data.getAndroid_url_type().equals("1")) {
                                                /** 1 应用内升级
                                                 *  其他 通过浏览器跳转升级 */
                                                //仅隐藏更新内容布局，显示下载布局
                                                gengxinlayout.setVisibility(View.GONE);
                                                xiazailayout.setVisibility(View.VISIBLE);

                                                String targetPath = customLocalStoragePath(getResources().getString(R.string.myapp_name));

                                                // The progress view and percentage label are handed
                                                // over, so the download can update them in the
                                                // dialog.
                                                downloadFile(layer, mHorProgressView, tvbaifenshu, LoginActivity.this, response.data.getAndroid_file_url(), response.data.getAndroid_url(), targetPath, response.data.getAndroid_file_url());
                                            } else {
                                                Intent action = new Intent();
                                                action.setAction("android.intent.action.VIEW");
                                                Uri content_url = Uri.parse(response.data.getAndroid_url());
                                                action.setData(content_url);
                                                context.startActivity(action);
                                            }
                                        });
                                        // Only dismisses the dialog, leaving the "kaishiyinc" flag
                                        // false.
                                        layer.getView(R.id.basic_ui_tv_dialog_update_no).setOnClickListener(v -> {
                                            layer.dismiss();
                                        });
                                    });
                                }
                            } else {
                                PreferenceUtils.putBoolean(context, "kaishiyinc", true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void success(String data) {

    }

    //进入主页
    private void startMainActivity() {
        // Finishing the activity keeps the login screen off the back stack once the main screen is
        // open.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    public void login(String phone, String password, String et_codest, String imei) {
        // Clearing first keeps keys such as "scene" or "code" from earlier requests out of the
        // login payload.
        baseMap.clear();
        baseMap.put("tel", phone);
        baseMap.put("os", "Android");
        baseMap.put("appVer", AppUtils.getAppVersionName());
        baseMap.put("imei", imei);
        // Sends either the password or the SMS code, depending on the mode, never both.
        if (logintype.equals("type_password")) {
            baseMap.put("password", password);
        } else if (logintype.equals("type_yzm")) {
            baseMap.put("sms_code", et_codest);
        }

        OkGo.<BaseResponse<LoginBean>>post(Const.Url.LOGIN).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<LoginBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<LoginBean> response) {

                        if (response.data != null) {
                            // Data only reaches loginSuccessModel when the response carries some;
                            // an empty success does nothing.
                            loginSuccessModel(response.data, 0);
                        }
                    }
                });
    }

    //微信登录
    public void loginWx(String openid, String imei) {
        // Same payload as login() except that openid replaces the phone and the credential.
        baseMap.clear();
        baseMap.put("openid", openid);
        baseMap.put("os", "Android");
        baseMap.put("appVer", AppUtils.getAppVersionName());
        baseMap.put("imei", imei);

        OkGo.<BaseResponse<LoginBean>>post(Const.Url.LOGIN_WX).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<LoginBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<LoginBean> response) {

                        if (response.data != null) {
                            // Type 1 marks this as a WeChat login for loginSuccessModel.
                            loginSuccessModel(response.data, 1);
                        }
                    }
                });
    }

    @Override
    public void sendSMSSuccess() {
        // Starts the get-code countdown only once the server confirms the SMS was sent.
        showCheckCodeEnable(btnGetCode);
        toast("验证码已发送");
    }

    @Override
    public void sendsms(String slideData) {
        // Passes the slide-verification result, together with the current phone field and the
        // login scene, to the presenter, which requests the SMS.
        presenter.checkRImageCode("7025200", slideData, "" + etPassPhone.getText(), "login");
    }

    @Override
    protected void updateUIPostAsyncTask() {
        // Also starts the countdown on the get-code button, as the SMS-sent callback does.
        showCheckCodeEnable(btnGetCode);
    }
}
