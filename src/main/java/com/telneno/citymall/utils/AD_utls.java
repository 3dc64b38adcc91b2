/*
 * Starts three ad SDKs (GDTAdSdk, TTAdSdk and KsAdSDK) from app IDs the caller supplies, with one
 * entry point for each network. It also hands out KsAdSDK scene builders and load managers. Those
 * two helpers run initKSSDK with the application instance before each use, so a caller can get a
 * builder or load manager without starting the SDK first.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telneno.citymall.base.BaseApp;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

public class AD_utls {

    //广点通初始化
    public static void init_ylh(String appID, Context mContext){
        //-- 初始化SDK
        GDTAdSdk.initWithoutStart(mContext,appID);
        // Start-up has two steps: initWithoutStart registers the app ID, then start launches the
        // SDK. Both listener callbacks are empty, so success or failure is not reported back.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailed(Exception e) {

            }
        });

    }

    //穿山甲初始化
    public static void init_csj(String appID, Context mContext){
        TTAdSdk.init(mContext, buildConfig(appID, mContext));

    }

    //快手初始化
    public static void init_ks(String appID, Context mContext){
        // Init has to come before start. initKSSDK also attaches the callback that logs success or
        // the failure message.
        initKSSDK(appID,mContext);
        KsAdSDK.start();
    }

    /**
     * Initialises the SDK with the application context first, so a scene for the given position ID
     * can be built even if init_ks has not run.
     */
    public static KsScene.Builder createKSSceneBuilder(String appID,long posId){
        initKSSDK(appID,BaseApp.getInstance());
        KsScene.Builder builder = new KsScene.Builder(posId);
        builder.setBackUrl("ksad://returnback");
        return builder;
    }

    /**
     * Runs init first for the same reason as createKSSceneBuilder, then returns the SDK's shared
     * load manager.
     */
    public static KsLoadManager getLoadManager(String appID) {
        initKSSDK(appID,BaseApp.getInstance());
        return KsAdSDK.getLoadManager();
    }

    public static void initKSSDK(String appID, Context mContext) {
        KsAdSDK.init(mContext, new SdkConfig.Builder().appId(appID)
                .appName("android")
                .showNotification(true)
                .debug(true)
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("快手","start success");
                    }
                    @Override
                    public void onFail(int i, String s) {
                        Log.i("快手","start fail msg: "+s);

                    }
                }).build());
    }

    /**
     * Builds the TTAdSdk configuration from the caller's app ID, with mediation and debug turned
     * on.
     */
    private static TTAdConfig buildConfig(String appID,Context mContext) {
        return new TTAdConfig.Builder()
                .appId(appID)
                .appName("android")
                .debug(true)
                .useMediation(true)
                .build();
    }

}
