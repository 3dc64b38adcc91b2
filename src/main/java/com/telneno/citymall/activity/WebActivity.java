/*
 * Loads a web page into a WebView using the "title" and "url" extras, and has no presenter.
 * initWebView configures the view and is shared by subclasses, which override initAllMembersView
 * to choose what to load.
 */
package com.telneno.citymall.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;

/**
 * 网页：url 与 title 由调用方传入
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected String provideTitle() {
        // Null when the intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Settings and the client are applied before loadUrl so the first page already uses them.
        // A missing "url" leaves the view empty.
        initWebView();
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /** JavaScript and DOM storage on, pages fitted to the width, links kept in this WebView. */
    protected void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl tells the WebView the navigation is handled, so the
                // URL is not loaded a second time.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }
}
