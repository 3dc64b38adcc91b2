/*
 * Reads screen size and density from the context's display metrics and converts pixels to dp.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float px2dip(Context context, float px) {
        // Returns the unrounded float, unlike ZXingUtils.Px2Dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
