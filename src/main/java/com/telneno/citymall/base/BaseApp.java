/*
 * Sets up the application for each process that runs it. onCreate stores the instance, installs
 * the crash handler, gives WebView a per-process data directory on Android P and later, then
 * initialises the permission library, xUtils and OkGo. The static helpers build the WeChat API
 * wrapper lazily and keep a once-per-day flag in preferences.
 */
package com.telneno.citymall.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.AppUtils;
import com.telneno.citymall.network.HttpLogInterceptor;
import com.telneno.citymall.utils.CrashHanlder;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.wxapi.WXSignIn;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.qw.soul.permission.SoulPermission;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.xutils.x;

public class BaseApp extends MultiDexApplication {
    /**
     * Process name of the main process; other processes get their own WebView data suffix.
     */
    private static final String PROCESS = "com.telneno.citymall"; // 主进程
    private static BaseApp instance;
    /**
     * Returns the instance stored in onCreate, which is the live Application from then on.
     */
    public static BaseApp getInstance(){
        if (instance == null){
            instance = new BaseApp();
        }
        return instance;
    }

    private static IWXAPI WXAPI;
    /**
     * Built and registered on the first call only; later calls return the same wrapper.
     */
    public static IWXAPI getWxInstance(){
        if (WXAPI == null){
            WXAPI = new WXSignIn(WXAPIFactory.createWXAPI(getInstance(), "YOUR_WX_APP_ID"));
            WXAPI.registerApp("YOUR_WX_APP_ID");
        }
        return WXAPI;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers run, because initOkGo reads it through getInstance.
        instance = this;

        CrashHanlder.getInstance().init(this);
        initPieWebView();

        SoulPermission.init(this);

        x.Ext.init(this); // XUtils3 初始化

        initOkGo(this); // OkGo 初始化
    }

    // 用于采用网页WebView模块
    private void initPieWebView(){
        // From Android P, processes of one app may not share a WebView data directory, so every
        // process except the main one gets a suffix. It falls back to PROCESS when its name is
        // unknown, and this must run before any WebView is used in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!PROCESS.equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(TextUtils.isEmpty(processName) ? PROCESS : processName);
            }
        }
    }

    /**
     * Finds this process by matching the running process pids against myPid. It returns null when
     * the context is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 必须在全局Application先调用，获取context上下文，否则缓存无法使用
     */
    public static void initOkGo(Context context) {
        HttpHeaders headers = new HttpHeaders();
        // These headers go with every OkGo request.
        headers.put("os", "android");
        headers.put("version", AppUtils.getAppVersionName());

        //创建HttpLoggingInterceptor（打印请求log）对象
        HttpLogInterceptor interceptor = new HttpLogInterceptor("okgo");
        interceptor.setColorLevel(Level.WARNING);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);

        // Cookies are kept only in memory, so they are lost when the process dies.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        OkGo.getInstance().init(getInstance()) //必须调用初始化
                .setOkHttpClient(builder.build())
                .addCommonHeaders(headers);
        // A failed request is retried once.
        OkGo.getInstance().setRetryCount(1);//全局的重试次数

    }

    // 判断今天是否已经记录过
    public static boolean isActing(){
        // Reads the last recorded date and compares it with today's date formatted as year, month
        // and day.
        String timeStr = PreferenceUtils.getString(getInstance(), "isactingdata", "");
        SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy年MM月dd日");

        java.util.Date currentTime = new Date(System.currentTimeMillis());
        String dateString = mFormatter.format(currentTime);

        // Returns false on the first call of a day and stores today's date, so every later call
        // that day returns true.
        if (dateString.equals(timeStr))
            return true;
        else
            PreferenceUtils.putString(getInstance(), "isactingdata", dateString);
        return false;
    }
}
