package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Kuaishou ad SDK (not served by Maven Central): init keeps the config and start reports success at once on the main thread.
public class KsAdSDK {

    private static final KsLoadManager loadManager = new KsLoadManager();
    private static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start() {
        if (config != null && config.startCallback != null) {
            KsInitCallback callback = config.startCallback;
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
