/*
 * Starts a launch ad from one of three ad networks, chosen by a platform key, and reports the
 * outcome through an Adlistenter. initad sends "ks" to a full-screen video load, "csj" to a splash
 * load that waits for TTAdSdk.start, and "ylh" to a Tencent SplashAD kept in splashADaaa. For "bd"
 * and "gg" it calls nothing on the listener, and any other key goes straight to gotohome. Each
 * loader calls gotohome when its ad fails, closes, ends or is skipped, so gotohome is the cue to
 * leave the launch screen. Failures on the csj and ylh paths also pass onError a message prefixed
 * with the network name, plus the error code as a string.
 */
package com.telneno.citymall.utils.adSettings;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telneno.citymall.utils.UIUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class Kaipinutils {

    /**
     * Log tag used only by the csj load-failure log line.
     */
    String TAG="广告";
    /**
     * Holds the Tencent splash ad created by tengxun; each tengxun call replaces it.
     */
    SplashAD splashADaaa = null;

    /**
     * platform must not be null, because equals is called on it directly; ggid is passed unchanged
     * to the chosen loader as its ad slot id.
     */
    public void initad(String platform, String ggid, Activity context, ViewGroup layoutview,
                       Adlistenter adlistenter) {
        if (platform.equals("ks")) {
            kuaishou(ggid,context,layoutview,adlistenter);
        } else if (platform.equals("csj")) {
            // CSJloadSplashAd runs only after TTAdSdk.start reports success. On fail, onError and
            // gotohome are called.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    CSJloadSplashAd(ggid,context,layoutview,adlistenter);
                }

                @Override
                public void fail(int code, String msg) {
                    adlistenter.onError(ggid,"穿山甲——开屏："+msg,code+"");
                    adlistenter.gotohome();
                }
            });

        } else if (platform.equals("bd")) {
            // 不处理
        } else if (platform.equals("ylh")) {
            tengxun(ggid,context,layoutview,adlistenter);
        } else if (platform.equals("gg")) {
            // 不处理
        } else {
            // Unknown platform: no ad is loaded, so the caller is sent on at once.
            adlistenter.gotohome();
        }
    }

    /**
     * Builds an AdSlot sized to the whole screen and requests a csj splash ad with a 3000 ms
     * timeout; the ad appears only after it has rendered.
     */
    public void CSJloadSplashAd(String ggid,Activity context,ViewGroup layoutview,Adlistenter adlistenter) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // The template size is given in dp and the image size in px, so the same width is read in
        // both units; for example, 1080 px at density 3 is 360 dp.
        float expressViewWidth = UIUtils.getScreenWidthDp(context);// 单位dp
        int width = UIUtils.getScreenWidthInPx(context);//单位px

        int height = UIUtils.getScreenHeight(context);//单位px
        // Height is read in px and then converted, so the image size and the template size
        // describe the same screen area.
        float expressViewHeight = UIUtils.px2dip(context,height);// 单位dp


        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(context);
        //设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ggid)
                .setImageAcceptedSize(width, height) //单位px
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//设置期望个性化模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //请求开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, String.valueOf(csjAdError.getMsg()));
                adlistenter.onError(ggid,"穿山甲——开屏："+csjAdError.getMsg(),csjAdError.getCode()+"");
                adlistenter.gotohome();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad, or a missing or finishing activity, returns without calling the
                // listener, so gotohome is not sent on these paths.
                if (csjSplashAd == null) {
                    return;
                }
                if (layoutview == null || context.isFinishing()) {
                    return;
                }
                // Clears the container first so the splash view becomes its only child.
                layoutview.removeAllViews();
                //把开屏广告view添加到ViewGroup中
                csjSplashAd.showSplashView(layoutview);

                //设置splash的监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // closeType is not checked, so every kind of close ends the launch screen.
                        adlistenter.gotohome();
                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is reported the same way as a load failure: onError first, then
                // gotohome.
                adlistenter.onError(ggid,"穿山甲——开屏："+csjAdError.getMsg(),csjAdError.getCode()+"");
                adlistenter.gotohome();
            }

        }, 3000);

    }
    /**
     * Creates a Tencent SplashAD with a 5000 ms timeout, fetches it and shows it in layoutview. An
     * exception thrown while creating or starting it sends the user home without calling onError.
     */
    public void tengxun(String ggid,Activity activity,ViewGroup layoutview,Adlistenter adlistenter) {
        try {
        splashADaaa
                = new SplashAD(activity, ggid, new SplashADZoomOutListener() {
            @Override
            public void onADDismissed() {
                // Dismissal after the ad has shown is the normal way out of the launch screen.
                adlistenter.gotohome();
            }

            @Override
            public void onNoAD(AdError adError) {
                // On this path gotohome runs before onError, the reverse of the csj order.
                adlistenter.gotohome();
                adlistenter.onError(ggid,"腾讯——开屏："+adError.getErrorMsg(),adError.getErrorCode()+"");
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

                // dissdialog is called when the ad is exposed, not when it loads or is presented.
                adlistenter.dissdialog();

            }

            @Override
            public void onADLoaded(long l) {

            }

            @Override
            public boolean isSupportZoomOut() {
                // Zoom-out is declined, so the two zoom-out callbacks below are left empty.
                return false;
            }

            @Override
            public void onZoomOut() {

            }

            @Override
            public void onZoomOutPlayFinish() {

            }

        } , 5000);
        splashADaaa.fetchAdOnly();
        splashADaaa.showAd(layoutview);
        }
        catch (Exception ex){
            adlistenter.gotohome();
        }
    }

    public void kuaishou(String ggid,Activity context,ViewGroup layoutview,Adlistenter adlistenter) {
        // ggid must be a decimal number; Long.parseLong throws NumberFormatException otherwise,
        // and unlike in tengxun nothing here catches it.
        KsScene scene = new KsScene.Builder(Long.parseLong(ggid))
                .build();
        // The ks path loads a full-screen video instead of a splash ad and never calls onError.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error only sends the user home; code and msg are not passed on.
                adlistenter.gotohome();
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // A null or empty list returns without calling the listener, while a null or
                // disabled first ad sends the user home.
                if (list == null || list.size() <= 0) {
                    return;
                }
                if (list.get(0) == null) {
                    adlistenter.gotohome();
                    return;
                }
                if (!list.get(0).isAdEnable()) {
                    adlistenter.gotohome();
                    return;
                }
                // Only the first ad in the list is used.
                list.get(0).setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onPageDismiss() {

                    }

                    // Play error, normal end and skip each end the launch screen; clicks and page
                    // dismissal do not.
                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        adlistenter.gotohome();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        adlistenter.gotohome();
                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        adlistenter.gotohome();
                    }
                });

                // Shows the ad over the given activity; layoutview is not used on this path.
                list.get(0).showFullScreenVideoAd(context, null);

            }
        });
    }
}
