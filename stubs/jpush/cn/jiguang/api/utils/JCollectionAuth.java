package cn.jiguang.api.utils;

import android.content.Context;

// Stand-in for JPush (not served by Maven Central): the data collection switch; the stand-in collects nothing.
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
