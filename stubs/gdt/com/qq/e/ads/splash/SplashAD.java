package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

// Stand-in for the GDT (Tencent) ad SDK (not served by Maven Central): a splash ad that loads at once, reports itself shown and then dismissed.
public class SplashAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000));
    }

    public void showAd(ViewGroup container) {
        handler.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
