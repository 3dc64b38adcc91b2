package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

// Stand-in for the GDT (Tencent) ad SDK (not served by Maven Central): the callbacks of a splash ad.
public interface SplashADZoomOutListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);

    boolean isSupportZoomOut();

    void onZoomOut();

    void onZoomOutPlayFinish();
}
