/*
 * Shows a popup with a title, a web page loaded from the given URL, and a checkbox labeled with
 * styled text. Confirm reports only whether the box is ticked. The popup does not close itself, so
 * the caller decides whether to dismiss it or keep asking.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class Tuangougoumai2 extends CenterPopupView {

    Context context;
    private LayoutInflater mInflater;
    private OnInputCallBack callBack;
    Spanned content;
    private String title;
    private String url;

    public Tuangougoumai2(Context context, String title, Spanned content, String url, OnInputCallBack callBack) {
        super(context);
        this.title = title;
        this.content = content;
        this.callBack = callBack;
        this.context = context;
        this.url = url;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView webView = findViewById(R.id.popwebview);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        // The wide viewport together with overview mode scales the page to fit the popup's width.
        // LOAD_NO_CACHE makes each load fetch fresh content instead of reading from the cache.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is turned on before loadUrl so that scripts on the first page already run.
        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.loadUrl(url);
        final CheckBox cb = findViewById(R.id.cb);
        // Setting the Spanned directly keeps its styling on the checkbox label.
        cb.setText(content);
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            callBack.select(cb.isChecked());
        });
    }

    public interface OnInputCallBack {
        void select(boolean isChecked);
    }
}
