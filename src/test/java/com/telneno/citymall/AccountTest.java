/*
 * Drives the account screens end to end under Robolectric against the server held by TestBackend.
 * Each test opens screens, types, taps and follows the activity each step starts, then checks both
 * what the screens show and what the server now answers for the same account. SMS codes are read
 * back through server.lastSmsCode, so the step that triggers sending has to come first. Every test
 * uses its own phone number, so the accounts do not affect one another.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.telneno.citymall.activity.AppUpdateActivity;
import com.telneno.citymall.activity.EditInfoActivity;
import com.telneno.citymall.activity.HighRealedActivity;
import com.telneno.citymall.activity.RealNameActivity;
import com.telneno.citymall.activity.SettingActivity;
import com.telneno.citymall.activity.TeenagerModeActivity;
import com.telneno.citymall.activity.TeenagerOpenActivity;
import com.telneno.citymall.activity.TeenagerPwdChangeActivity;
import com.telneno.citymall.activity.WebViewActivity;
import com.telneno.citymall.activity.account.AccountBackActivity;
import com.telneno.citymall.activity.account.AccountBackListActivity;
import com.telneno.citymall.activity.account.ChangePwdActivity;
import com.telneno.citymall.activity.account.ForgetSecondActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.account.Set2PasswordActivity;
import com.telneno.citymall.activity.account.UserLogout1Activity;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.Const;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Account, security and profile jobs, from the login prompt, the mine tab and SettingActivity, against the stand-in. */
public class AccountTest extends TestBackend {
    /**
     * Resets a password through the forgot-password screen, then checks on the login screen
     * underneath that a wrong password is refused and the new one logs in. The agreement checkbox
     * is ticked directly because login refuses to send without it.
     */
    @Test
    public void forgottenPasswordIsSetBySmsThenAWrongOneIsRefusedAndTheNewOneLogsIn() throws Exception {
        String tel = "13707000001";
        register(tel, "");
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.tv_login_forgot);
        ForgetSecondActivity forget = follow(ForgetSecondActivity.class);
        type(forget, R.id.et_phone, tel);
        tap(forget, R.id.resetGetCode);
        // The code is read right after the slide, because it is only available once the slider
        // result reaches the screen.
        slide(forget, "reset");
        type(forget, R.id.et_code_code, server.lastSmsCode(tel));
        type(forget, R.id.et_pass, "abc123");
        type(forget, R.id.et_pass_confirm, "abc123");
        tap(forget, R.id.tv_register);
        assertEquals("密码重置成功", toast());
        // The reset screen finishing returns to the login screen opened above, which the rest of
        // the test keeps using.
        assertTrue(forget.isFinishing());

        type(login, R.id.et_pass_phone, tel);
        type(login, R.id.et_pass_pass, "abc999");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        // A refused login starts no activity, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.et_pass_pass, "abc123");
        tap(login, R.id.tv_login);
        follow(MainActivity.class);
        assertTrue(UserInfo.getInstance().isLogin());
        assertEquals(tel, UserInfo.getInstance().getTel());
    }

    /**
     * Logs in by SMS code. The token saved in UserInfo must then be accepted by the my endpoint.
     */
    @Test
    public void smsCodeLogsIn() throws Exception {
        String tel = "13707000002";
        register(tel, "");
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.tv_yanzhengma);
        type(login, R.id.et_pass_phone, tel);
        tap(login, R.id.registerGetCode);
        // The scene JSON is passed to sendsms directly, in place of the slider page, and settle
        // lets the request finish before the code is read.
        login.sendsms("{\"scene\":\"login\"}");
        settle();
        type(login, R.id.et_code, server.lastSmsCode(tel));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login, R.id.tv_login);
        follow(MainActivity.class);
        assertEquals(200, answer("my", "{}", UserInfo.getInstance().getToken()).get("code").getAsInt());
    }

    /**
     * Checks the order of the checks: phone, then password, then agreement. After the switch to
     * SMS mode, the code is asked for instead of the password. No SMS is ever sent.
     */
    @Test
    public void loginAsksForEachEmptyFieldAndTheAgreementBeforeSending() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.tv_login);
        assertEquals("手机号不能为空!", toast());
        type(login, R.id.et_pass_phone, "13707000003");
        tap(login, R.id.tv_login);
        assertEquals("密码不能为空!", toast());
        type(login, R.id.et_pass_pass, "abc123");
        tap(login, R.id.tv_login);
        assertEquals("请先阅读并同意用户使用协议", toast());
        tap(login, R.id.tv_yanzhengma);
        tap(login, R.id.tv_login);
        assertEquals("验证码不能为空!", toast());
        // Every refusal happens before any request, so the server never produced a code for this
        // number.
        assertNull(server.lastSmsCode("13707000003"));
    }

    /**
     * The WeChat button ends in WXSignIn, which refuses sign-in at once. The login screen must
     * report the failure and start nothing.
     */
    @Test
    public void weChatLoginReachesTheSignInStandInAndSaysItCouldNotSignIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login, R.id.loginWx);
        // screens of earlier tests in this sandbox stay subscribed to WeChat's answers and may toast after it
        List<String> toasts = new ArrayList<>();
        for (Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            toasts.add(((TextView) shown.getView().findViewById(android.R.id.message)).getText().toString());
        }
        // The expected text is the screen's failure prefix followed by the errStr that WXSignIn
        // puts in its refused response.
        assertTrue(toasts.contains("微信登录失败：未能登录微信"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Logs out from settings. The token is kept beforehand, so the test can prove afterwards that
     * the server rejects it with 401.
     */
    @Test
    public void logoutFromSettingsEndsTheSessionAndTheMineTabAsksToLogInAgain() throws Exception {
        String token = logIn("13707000004").get("token").getAsString();
        SettingActivity setting = settings();
        tap(setting, R.id.tv_quit);
        tap(setting, R.id.tv_affirm);
        follow(LoginActivity.class);
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals(401, answer("my", "{}", token).get("code").getAsInt());

        // A fresh MainActivity, opened after logout, sends the mine tab to the login screen with a
        // prompt.
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.ni_my);
        assertEquals("请前往登录！", toast());
        follow(LoginActivity.class);
    }

    /**
     * Changes the login password with an SMS code. A mismatched confirmation is refused first.
     * Success logs the user out, and the server then accepts the new password with no token.
     */
    @Test
    public void loginPasswordIsChangedWithAnSmsCodeAndTheNewOneLogsIn() throws Exception {
        String tel = "13707000005";
        logIn(tel);
        SettingActivity setting = settings();
        tap(setting, R.id.mit_pwd);
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        // The phone field is filled in from the logged-in account, which is why the code is read
        // for the same number.
        assertEquals(tel, text(change, R.id.et_phone));
        tap(change, R.id.changeGetCode);
        slide(change, "reset");
        type(change, R.id.et_code_code, server.lastSmsCode(tel));
        type(change, R.id.et_pass, "new456");
        type(change, R.id.et_pass_confirm, "new465");
        tap(change, R.id.tv_register);
        assertEquals("两次输入的密码不一致", toast());
        type(change, R.id.et_pass_confirm, "new456");
        tap(change, R.id.tv_register);
        assertEquals("密码重置成功", toast());
        follow(LoginActivity.class);
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals(200, answer("login", "{\"tel\":\"" + tel + "\",\"password\":\"new456\"}", null).get("code").getAsInt());
    }

    /**
     * Sets a payment password, then changes it. The settings row's status text (read through
     * status) flips from unset to set, and the server's payword field is checked after setting.
     */
    @Test
    public void payPasswordIsSetThenChangedAndSettingsShowItSet() throws Exception {
        String tel = "13707000006";
        logIn(tel);
        SettingActivity setting = settings();
        assertEquals("未设置", status(setting, R.id.mainDrawer2Psd));
        tap(setting, R.id.mainDrawer2Psd);
        Set2PasswordActivity set = follow(Set2PasswordActivity.class);
        assertEquals("设置二级密码", text(set, R.id.tv_bar_title));
        setPayPassword(set, tel, "111111", "111112");
        assertEquals("两次输入的密码不一致", toast());
        setPayPassword(set, tel, "111111", "111111");
        assertEquals("二级密码设置成功", toast());
        assertEquals("10", answer("my", "{}", UserInfo.getInstance().getToken()).getAsJsonObject("data").get("payword").getAsString());
        assertEquals("设置", status(settings(), R.id.mainDrawer2Psd));

        // Passing the payword extra opens the screen in change mode, which shows on the button
        // text.
        Set2PasswordActivity change = open(Set2PasswordActivity.class, new Intent().putExtra("payword", "10"));
        assertEquals("确认修改", text(change, R.id.set2PsdBt));
        change.checkRImageCode("", "{\"scene\":\"set_pay_word\"}", tel, "set_pay_word");
        settle();
        // Prefixing the real code with x makes it wrong, so the change is refused before the
        // correct retry through setPayPassword.
        type(change, R.id.set2PsdCode, "x" + server.lastSmsCode(tel));
        type(change, R.id.set2PsdPass, "222222");
        type(change, R.id.set2PsdPass2, "222222");
        tap(change, R.id.set2PsdBt);
        assertEquals("验证码错误", toast());
        setPayPassword(change, tel, "222222", "222222");
        assertEquals("二级密码设置成功", toast());
    }

    /**
     * Edits the profile. An empty nickname is refused, then nickname, gender and birth date are
     * saved. A reopened screen must show them, a picked avatar must upload and read back byte for
     * byte, and the mine tab must show the new nickname.
     */
    @Test
    public void profileEditSavesNicknameSexAndAvatarAndTheMineTabShowsThem() throws Exception {
        logIn("13707000007");
        MainActivity main = mineTab(open(MainActivity.class, new Intent()));
        tap(main, R.id.tv_edit);
        EditInfoActivity edit = follow(EditInfoActivity.class);
        type(edit, R.id.et_nickname, "");
        tap(edit, R.id.tv_bar_more);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.et_nickname, "小明");
        type(edit, R.id.tv_gender, "女");
        type(edit, R.id.tv_birth, "1990-01-02 ");
        tap(edit, R.id.tv_bar_more);
        assertEquals("修改成功", toast());

        edit = open(EditInfoActivity.class, new Intent());
        assertEquals("女", text(edit, R.id.tv_gender));
        // The birth text is compared exactly, including the trailing space it was typed with.
        assertEquals("1990-01-02 ", text(edit, R.id.tv_birth));
        byte[] picture = {1, 2, 3, 4, 5};
        // The picked file is handed back as the picture selector's result intent, as if the
        // gallery had returned it; settle waits for the upload.
        edit.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked(picture)))));
        settle();
        String head = answer("my", "{}", UserInfo.getInstance().getToken()).getAsJsonObject("data").get("image_head").getAsString();
        assertEquals(head, UserInfo.getInstance().getImage_head());
        assertTrue(Arrays.equals(picture, read(head)));

        // Switching tabs away and back makes the mine tab show the new nickname.
        tap(main, R.id.ni_home);
        tap(main, R.id.ni_my);
        assertEquals("小明", text(main, R.id.tv_nickname));
    }

    /**
     * Certifies the real name from the drawer. Picking the front ID picture hides its hint. The
     * name is required, and a short ID number is refused before an 18-character one succeeds. The
     * drawer then shows certified, and its entry opens the done page with the saved name and ID.
     */
    @Test
    public void realNameWithItsIdPicturesShowsCertifiedInTheDrawer() throws Exception {
        logIn("13707000008");
        MainActivity main = mineTab(open(MainActivity.class, new Intent()));
        assertEquals("未认证", text(main, R.id.mainDraweshimingState));
        tap(main, R.id.mainDraweshiminglayout);
        RealNameActivity real = follow(RealNameActivity.class);
        tap(real, R.id.realNamePaPerFront);
        pickPicture(new byte[]{9, 8, 7});
        assertEquals(android.view.View.INVISIBLE, real.findViewById(R.id.realNamePaPerText1).getVisibility());
        tap(real, R.id.bt_ok);
        assertEquals("请输入您的姓名", toast());
        type(real, R.id.et_city_name, "张三");
        type(real, R.id.et_city_id, "1101011990");
        tap(real, R.id.bt_ok);
        assertEquals("身份证号码格式不正确", toast());
        type(real, R.id.et_city_id, "11010119900307123X");
        tap(real, R.id.bt_ok);
        assertEquals("认证成功！", toast());
        assertTrue(real.isFinishing());

        tap(main, R.id.ni_home);
        tap(main, R.id.ni_my);
        assertEquals("已认证", text(main, R.id.mainDraweshimingState));
        tap(main, R.id.mainDraweshiminglayout);
        HighRealedActivity done = follow(HighRealedActivity.class);
        assertEquals("张三", text(done, R.id.realSuccessName));
        assertEquals("11010119900307123X", text(done, R.id.realSuccessId));
    }

    /**
     * From settings: clearing the cache must empty the cache directory, the update screen must
     * report the latest version, and the agreement entry must open the web page whose URL serves
     * the agreement text.
     */
    @Test
    public void settingsClearTheCacheShowTheStandInsVersionAndOpenTheAgreementPage() throws Exception {
        logIn("13707000009");
        // A 4096-byte file gives the clear-cache step something to remove, so the empty-directory
        // check below means something.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin").toPath(), new byte[4096]);
        SettingActivity setting = settings();
        tap(setting, R.id.mit_clear);
        tap(setting, R.id.tv_affirm);
        assertEquals("清除成功", toast());
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);

        tap(setting, R.id.settingItemUpdate);
        AppUpdateActivity update = follow(AppUpdateActivity.class);
        assertEquals("已是最新版本", text(update, R.id.appUpdateNew));

        tap(setting, R.id.miv_xieyi);
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals(Const.Url.PROTOCOL, page.getIntent().getStringExtra("url"));
        assertTrue(new String(read(Const.Url.PROTOCOL), "UTF-8").contains("服务协议"));
    }

    /**
     * Opens teenager mode with a password after a mismatch is refused, and checks the server's
     * type field changing. The password is then reset by SMS. Closing must refuse the old password
     * and accept the reset one, and the type must go back.
     */
    @Test
    public void teenagerModeOpensWithItsPasswordClosesWithItAndItsPasswordIsReset() throws Exception {
        String tel = "13707000010";
        logIn(tel);
        TeenagerModeActivity mode = open(TeenagerModeActivity.class, new Intent());
        type(mode, R.id.et_pwd, "1234");
        type(mode, R.id.et_pwd_new, "4321");
        tap(mode, R.id.btn_ok);
        assertEquals("两次密码不一致", toast());
        type(mode, R.id.et_pwd_new, "1234");
        tap(mode, R.id.btn_ok);
        assertEquals("设置成功", toast());
        TeenagerOpenActivity opened = follow(TeenagerOpenActivity.class);
        assertEquals("2", my("type"));
        assertEquals("关闭青少年模式", text(opened, R.id.btn_close));

        tap(opened, R.id.btn_change);
        TeenagerPwdChangeActivity reset = follow(TeenagerPwdChangeActivity.class);
        // The code is read straight after the tap, with no slide step in between.
        tap(reset, R.id.youngGetCode);
        type(reset, R.id.et_code_code, server.lastSmsCode(tel));
        type(reset, R.id.et_pass, "567890");
        type(reset, R.id.et_pass_confirm, "567890");
        tap(reset, R.id.tv_register);
        assertEquals("重置成功", toast());

        type(opened, R.id.et_pwd, "1234");
        tap(opened, R.id.btn_close);
        assertEquals("密码错误", toast());
        type(opened, R.id.et_pwd, "567890");
        tap(opened, R.id.btn_close);
        assertTrue(opened.isFinishing());
        assertEquals("1", my("type"));
    }

    /**
     * Closes an account through settings. The next step asks for a code until one is typed. After
     * the confirmation, a fresh SMS login for the same number is refused by the server with the
     * closed-account message.
     */
    @Test
    public void closedAccountCanNoLongerLogIn() throws Exception {
        String tel = "13707000011";
        logIn(tel);
        SettingActivity setting = settings();
        tap(setting, R.id.settingZx);
        UserLogout1Activity close = follow(UserLogout1Activity.class);
        tap(close, R.id.logoutNext);
        assertEquals("请输入验证码", toast());
        // The phone number is taken from the screen, so the code is requested for the number the
        // screen shows.
        close.checkRImageCode("", "{\"scene\":\"close\"}", text(close, R.id.logoutPhone), "");
        settle();
        type(close, R.id.logoutTextCode, server.lastSmsCode(tel));
        tap(close, R.id.logoutNext);
        tap(close, R.id.tv_affirm);
        assertEquals("注销成功", toast());
        follow(LoginActivity.class);
        // This request makes the server issue a new login code for the closed number, which the
        // login call below then uses.
        post("register_img_verify", "{\"tel\":\"" + tel + "\",\"scene\":\"login\"}", null);
        JsonObject login = answer("login", "{\"tel\":\"" + tel + "\",\"sms_code\":\"" + server.lastSmsCode(tel) + "\"}", null);
        assertEquals("该账号已注销", login.get("message").getAsString());
    }

    /**
     * Closes one account through the API directly, then logs in as a second account to request its
     * recovery. A bad email is refused, the fee popup appears, and confirming keeps the form open.
     * The recovery list then shows the closed number as unpaid.
     */
    @Test
    public void recoveryOfAClosedAccountAsksItsFeeStaysUnpaidAndIsListed() throws Exception {
        String closed = "13707000012";
        String token = logIn(closed).get("token").getAsString();
        post("user_close_sms", "{\"tel\":\"" + closed + "\",\"scene\":\"close\"}", token);
        post("user_close", "{\"sms_code\":\"" + server.lastSmsCode(closed) + "\"}", token);
        logIn("13707000013");
        SettingActivity setting = settings();
        tap(setting, R.id.settingZh);
        AccountBackActivity back = follow(AccountBackActivity.class);
        type(back, R.id.accountBackPhone, closed);
        tap(back, R.id.accountBackCodeSend);
        slide(back, "get_back");
        type(back, R.id.accountBackCodeEt, server.lastSmsCode(closed));
        type(back, R.id.accountBackEmail, "mail");
        tap(back, R.id.accountBackBt);
        assertEquals("请输入正确邮箱地址", toast());
        type(back, R.id.accountBackEmail, "a@b.cn");
        tap(back, R.id.accountBackBt);
        assertEquals("找回账号需支付30元手续费", text(back, R.id.popPayContent));
        tap(back, R.id.popPayOk);
        assertFalse(back.isFinishing());

        tap(back, R.id.tv_bar_more);
        AccountBackListActivity list = follow(AccountBackListActivity.class);
        assertEquals(closed, text(list, R.id.itemAcBackPhone));
        assertEquals("待支付", text(list, R.id.itemAcBackState));
    }

    /** What the slider page hands to the screen's testInterface once it is slid to the end. */
    private static void slide(ToolBarSmsActivity<?> activity, String scene) throws Exception {
        // The inner-class interface is created on this activity, so the slide result reaches the
        // screen that asked for the code.
        fromPage(() -> activity.new testJsInterface().getSlideData("{\"scene\":\"" + scene + "\"}"));
    }

    /**
     * Requests a payment-password code, waits for it, then fills the code and both password fields
     * and submits. Callers check the toast that follows.
     */
    private static void setPayPassword(Set2PasswordActivity set, String tel, String password, String again) throws InterruptedException {
        set.checkRImageCode("", "{\"scene\":\"set_pay_word\"}", tel, "set_pay_word");
        settle();
        type(set, R.id.set2PsdCode, server.lastSmsCode(tel));
        type(set, R.id.set2PsdPass, password);
        type(set, R.id.set2PsdPass2, again);
        tap(set, R.id.set2PsdBt);
    }

    /** SettingActivity as the drawer's 设置 opens it. */
    private static SettingActivity settings() throws InterruptedException {
        // The settings entry sits in the mine tab's drawer, so the tab is opened first.
        tap(mineTab(open(MainActivity.class, new Intent())), R.id.mainDrawerSet);
        return follow(SettingActivity.class);
    }

    private static String status(Activity activity, int item) {
        // Reads the status text inside a MyItemView row, found by the row's id.
        return ((TextView) activity.findViewById(item).findViewById(R.id.myItemStatus)).getText().toString();
    }

    /** A picture the gallery hands back, as a file on the device. */
    private static byte[] read(String url) throws Exception {
        // Reads any URL to its end into memory; it serves both the avatar address and the
        // agreement page. read returns -1 at the end of the stream, so the loop stops there.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    private static JsonObject answer(String api, String json, String token) throws Exception {
        // Parses the response body as a JSON object, so a body that is not an object fails the
        // test here.
        return JsonParser.parseString(post(api, json, token)).getAsJsonObject();
    }

    private static String my(String field) throws Exception {
        // Reads one field of the current user's my data as a string, using the token UserInfo
        // holds.
        return answer("my", "{}", UserInfo.getInstance().getToken()).getAsJsonObject("data").get(field).getAsString();
    }
}
