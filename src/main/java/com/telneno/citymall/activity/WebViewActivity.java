package com.telneno.citymall.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.utils.StringUtil;

/**
 * 网页：url 与 title 由调用方传入，消息还会带上 datasBea
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        baseBundle = getIntent().getExtras();
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (baseBundle == null) {
            return;
        }
        String url = baseBundle.getString("url");
        CommonProblemBean.DatasBean datasBean = (CommonProblemBean.DatasBean) baseBundle.getSerializable("datasBea");
        if (!StringUtil.isEmpty(url)) {
            webview.loadUrl(url);
        } else if (datasBean != null) {
            // 消息没有链接时显示消息的内容
            webview.loadDataWithBaseURL(null, datasBean.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }
}
