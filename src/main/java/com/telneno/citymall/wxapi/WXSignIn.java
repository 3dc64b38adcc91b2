// Stand-in for WeChat sign-in (the WeChat app and its sign-in service can't be had here): each request goes to the served WeChat SDK, except a sign-in request (SendAuth.Req), which is answered at once with a refused SendAuth.Resp, handed on through EventBus as WeChat's answer is.
package com.telneno.citymall.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.ILog;

import org.greenrobot.eventbus.EventBus;

public class WXSignIn implements IWXAPI {
    private final IWXAPI api;

    public WXSignIn(IWXAPI api) {
        this.api = api;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendAuth.Req)) {
            return api.sendReq(req);
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        resp.errStr = "未能登录微信";
        resp.transaction = req.transaction;
        resp.state = ((SendAuth.Req) req).state;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(resp));
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return api.registerApp(appId);
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return api.registerApp(appId, flags);
    }

    @Override
    public void unregisterApp() {
        api.unregisterApp();
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }

    @Override
    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public int getWXAppSupportAPI() {
        return api.getWXAppSupportAPI();
    }

    @Override
    public boolean openWXApp() {
        return api.openWXApp();
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return api.sendResp(resp);
    }

    @Override
    public void detach() {
        api.detach();
    }

    @Override
    public void setLogImpl(ILog log) {
        api.setLogImpl(log);
    }
}
