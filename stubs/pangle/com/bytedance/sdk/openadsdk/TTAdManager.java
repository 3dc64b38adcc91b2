package com.bytedance.sdk.openadsdk;

import android.content.Context;

// Stand-in for the Pangle ad SDK (not served by Maven Central): hands out the ad loader.
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
