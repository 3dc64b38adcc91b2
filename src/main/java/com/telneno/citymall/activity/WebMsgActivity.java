/*
 * Ignores the intent extras: it reuses WebActivity's WebView setup and always loads USER_MSG with
 * the signed-in user's token appended as the token query parameter.
 */
package com.telneno.citymall.activity;

import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.Const;

/**
 * 消息网页
 */
public class WebMsgActivity extends WebActivity {

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected void initAllMembersView() {
        initWebView();
        webview.loadUrl(Const.Url.USER_MSG + "?token=" + UserInfo.getInstance().getToken());
    }
}
