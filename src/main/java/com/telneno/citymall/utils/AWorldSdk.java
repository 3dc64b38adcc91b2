/*
 * Keeps the application context and the ad configuration, then starts analytics, push, crash
 * reporting, popup styling, the configured ad networks and the default pull-to-refresh header and
 * footer. initSdk stores its arguments and runs the whole start-up sequence. initSdk2 only stores
 * them, so getContext and the ad config become available without starting any SDK. The contexts
 * and config sit in static fields that every caller shares, and they stay until the next call to
 * either method.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.graphics.Color;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.Adinit;
import com.telneno.citymall.widget.ClassicsFooter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.tencent.bugly.crashreport.CrashReport;

public class AWorldSdk {

    static boolean cs_init,yl_init,bd_init,ks_init;

    private static Context sContext;
    private static Adinit adinit;

    static boolean isPrivacyReady;


    private static Context mContext;

    public static void initSdk(Adinit mAdinit, Context context, Context mContext) {
        // Only the application context is kept, so it outlives an Activity passed in. getContext
        // returns null until one of the two init methods has run.
        sContext = context.getApplicationContext();
        AWorldSdk.mContext = mContext;
        adinit = mAdinit;
        initSomething();
    }

    public static void initSdk2(Adinit mAdinit, Context context, Context mContext) {
        sContext = context.getApplicationContext();
        AWorldSdk.mContext = mContext;
        adinit = mAdinit;
    }

    public static Context getContext() {
        return sContext;
    }


    /**
     * The order is: statistics first, then push, crash reporting, popup shadow, the ad networks,
     * and last the refresh defaults.
     */
    private static void initSomething() {
        //百度
        StatService.init(sContext, "YOUR_BAIDU_STAT_APP_KEY", "baidu");
        StatService.setAuthorizedState(sContext, false);
        StatService.start(sContext);
        //极光
        JPushInterface.setDebugMode(true);
        // When isPrivacyReady is false, push data collection is turned off before
        // JPushInterface.init runs. It is turned back on after init in every case.
        if (!isPrivacyReady) {
            JCollectionAuth.setAuth(sContext, false);
        }
        JPushInterface.init(sContext);
        JCollectionAuth.setAuth(sContext, true);
        //腾讯bugly
        CrashReport.initCrashReport(sContext, "YOUR_BUGLY_APP_ID", false);

        XPopup.setShadowBgColor(Color.parseColor("#80000000"));//遮罩颜色

        //广告
        if (adinit!=null){
            // The type of each media entry picks the ad network: 20 goes to init_ylh, 50 to
            // init_ks and 60 to init_csj. Any other type is skipped. A null adinit skips ad setup,
            // but the refresh defaults are still installed.
            for (int i = 0;i < adinit.getMedia().size(); i++){
                if(adinit.getMedia().get(i).getType() == 20){//广点通
                    AD_utls.init_ylh(adinit.getMedia().get(i).getApp_id_android(),sContext);
                }else if(adinit.getMedia().get(i).getType() == 50){//快手
                    AD_utls.init_ks(adinit.getMedia().get(i).getApp_id_android(),sContext);
                }else if(adinit.getMedia().get(i).getType() == 60){//穿山甲
                    AD_utls.init_csj(adinit.getMedia().get(i).getApp_id_android(),sContext);
                }
            }
        }
        initRefresh();
    }

    private static void initRefresh(){
        //下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.new_black);//全局设置主题颜色
            return new MaterialHeader(context);//指定为Material风格Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
