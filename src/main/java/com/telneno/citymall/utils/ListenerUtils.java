/*
 * Throttles clicks with two static fields shared by all callers: checkDoubleClick returns false
 * when the same view id is clicked again within Const.NO_DOUBLE_CLICK_TIME milliseconds of the
 * last accepted click, and true otherwise.
 */
package com.telneno.citymall.utils;

import com.telneno.citymall.network.Const;

public class ListenerUtils {

    public static int mId = -1;

    private static long mFirstClickTime;

    // 防止控件重复点击
    public static boolean checkDoubleClick(int viewId) {
        boolean ret = true;
        long currentClickTime = System.currentTimeMillis();
        if (mId != -1 && mId == viewId) {
            if (currentClickTime - mFirstClickTime > Const.NO_DOUBLE_CLICK_TIME) {
                mFirstClickTime = currentClickTime;
            } else {
                ret = false;
            }
        } else {
            mId = viewId;
            mFirstClickTime = currentClickTime;
        }
        return ret;
    }
}
