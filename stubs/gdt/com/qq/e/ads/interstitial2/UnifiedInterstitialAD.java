package com.qq.e.ads.interstitial2;

// Stand-in for the GDT (Tencent) ad SDK (not served by Maven Central): the interstitial ad type, which the app only declares a field of.
public class UnifiedInterstitialAD {
}
