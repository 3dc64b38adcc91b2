/*
 * Installed by init as the default handler for uncaught exceptions; on any crash it clears saved
 * user info, finishes every activity and kills the process.
 */
package com.telneno.citymall.utils;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

public class CrashHanlder implements Thread.UncaughtExceptionHandler {

    private static CrashHanlder INSTANCE = new CrashHanlder();

    private Context mContext;


    private CrashHanlder() {
    }

    public static CrashHanlder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // mContext is set in init before the handler is registered.
        AWorldUtils.cleanUserInfo(mContext);
        ActivityUtils.finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
