package com.baidu.mobstat;

import android.content.Context;

// Stand-in for Baidu Mobile Statistics (not served by Maven Central): records and sends nothing.
public class StatService {

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
