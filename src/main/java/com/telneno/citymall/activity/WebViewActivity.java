/*
 * Loads the "url" extra when it is not empty. Otherwise it renders the HTML content of a DatasBean
 * passed under "datasBea", and it shows nothing when there are no extras at all.
 */
package com.telneno.citymall.activity;

import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.utils.StringUtil;

/**
 * 网页：url 与 title 由调用方传入，消息还会带上 datasBea
 */
public class WebViewActivity extends WebActivity {

    @Override
    protected void initAllMembersView() {
        // initWebView runs even when there are no extras, so the view is configured before the
        // early return.
        baseBundle = getIntent().getExtras();
        initWebView();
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
}
