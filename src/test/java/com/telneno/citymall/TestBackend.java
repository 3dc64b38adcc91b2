package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.telneno.citymall.MainActivity;
import com.telneno.citymall.base.BaseApp;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.server.BackendServer;
import com.telneno.citymall.utils.AWorldUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test helpers: the backend stand-in where Const points, started for each test class that extends
 * this one, members registered through it, screens run until the answers are in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBackend {
    public static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        start();
    }

    @AfterClass
    public static void stopServer() {
        stop();
    }

    /** Starts the stand-in where Const points (Const reads its setting once per sandbox). */
    public static BackendServer start() throws Exception {
        server = BackendServer.start(URI.create(Const.getBASE_URL()).getPort());
        return server;
    }

    public static void stop() {
        server.stop();
    }

    /** Lets the main looper and the stand-in's answers run until nothing is pending. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    /** Calls what the page's script calls, from a thread of its own as WebView does, and lets the answers come in; what it threw fails the test. */
    public static void fromPage(Runnable call) throws Exception {
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        page.start();
        page.join();
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
        settle();
    }

    /** Gives the logged-in phone the pay password over HTTP, with the SMS code the stand-in issued. */
    public static void setPayPassword(String tel, String token, String password) throws Exception {
        post("register_img_verify", "{\"tel\":\"" + tel + "\",\"scene\":\"set_2_password\"}", null);
        post("set_2_password", "{\"sms_code\":\"" + server.lastSmsCode(tel) + "\",\"new_payword\":\""
                + password + "\",\"con_new_payword\":\"" + password + "\"}", token);
    }

    /** Registers the phone over HTTP with the SMS code the stand-in issued; answers the login (LoginBean). */
    public static JsonObject register(String tel, String invitation) throws Exception {
        post("register_img_verify", "{\"tel\":\"" + tel + "\",\"scene\":\"regist\"}", null);
        return JsonParser.parseString(post("register", "{\"tel\":\"" + tel + "\",\"sms_code\":\""
                + server.lastSmsCode(tel) + "\",\"invitation_code\":\"" + invitation + "\"}", null))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** Registers the phone and logs the app in as LoginActivity.loginSuccessModel does; answers the login. */
    public static JsonObject logIn(String tel) throws Exception {
        JsonObject login = register(tel, "");
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", false);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "LOGIN_USER_INFO", login.toString());
        AWorldUtils.saveUserInfo(GsonUtils.fromJson(login.toString(), LoginBean.class));
        if (OkGo.getInstance().getCommonHeaders() == null) {
            BaseApp.initOkGo(RuntimeEnvironment.getApplication());
        }
        OkGo.getInstance().getCommonHeaders().put("Authorization", login.get("token").getAsString());
        return login;
    }

    /** Posts the request's JSON as the app does (AES "parameter", the token as Authorization); answers the body. */
    public static String post(String api, String json, String token) throws Exception {
        RequestBody form = new FormBody.Builder().add("parameter", AESCrypt.getInstance().encrypt(json)).build();
        Request.Builder request = new Request.Builder().url(Const.getBASE_URL() + "api/" + api).post(form);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Builds the screen for the intent and lets it load. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Builds the screen that the app started last, checking its class. */
    public static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Types into the screen's text field. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the screen's view and lets the answers come in. */
    public static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast (its own view, or a plain one). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).trim();
    }

    /** The texts that the view shows, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Logs the member in and opens the main screen on its mine tab, past the start-up notice. */
    public static MainActivity mineTab(String tel) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        logIn(tel);
        return mineTab(open(MainActivity.class, new Intent()));
    }

    /** The list's row at the adapter position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Takes the main screen of the member logged in already past the start-up notice (shown once a member) to its mine tab. */
    public static MainActivity mineTab(MainActivity main) throws InterruptedException {
        confirmNotice(main);
        tap(main, R.id.ni_my);
        return main;
    }

    /** Confirms the main screen's start-up notice (a layer over the screen), if it shows. */
    public static void confirmNotice(Activity main) throws InterruptedException {
        View confirm = main.findViewById(R.id.ui_dialog_gg_confirm);
        if (confirm != null) {
            com.telneno.citymall.utils.ListenerUtils.mId = -1;
            confirm.performClick();
            settle();
        }
    }

    /** What the gallery hands back for a picture with these bytes. */
    public static LocalMedia picked(byte[] bytes) throws Exception {
        File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    /** Hands the screen that opened the gallery one picture with these bytes, as the gallery would. */
    public static void pickPicture(byte[] bytes) throws Exception {
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(picked(bytes))));
        settle();
    }
}
