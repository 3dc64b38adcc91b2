/*
 * Checks whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppJumpUtil {

    // 是否安装了某个应用
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
