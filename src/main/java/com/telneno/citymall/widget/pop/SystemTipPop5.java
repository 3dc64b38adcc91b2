/*
 * Shows a centered confirmation popup with an HTML-formatted title, a plain agreement line, a web
 * view that loads a fixed agreement address from Const, and a checkbox that gates confirmation.
 * The caller's OnInputCallBack is told when the agreement text is tapped, when confirm is tapped
 * with the box checked, and with a prompt message when confirm is tapped unchecked. The dismiss
 * button and the web view's close button are handled locally and never reach the callback.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class SystemTipPop5 extends CenterPopupView {

    private OnInputCallBack callBack;
    private String title;
    private String content;
    private String content2;

    public SystemTipPop5(Context context, String title, String content, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.title = title;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system4;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_agreement2)).setText(content);
        final TextView TvTitle = findViewById(R.id.tv_title);
        final CheckBox cb=findViewById(R.id.cb);

        TvTitle.setText(Html.fromHtml(title));
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(Const.Url.zhifuxieye);
        TextView TvContent2 = findViewById(R.id.tv_content2);
        // An empty content2 hides the second text view instead of leaving a blank line; otherwise
        // it is parsed as HTML like the title.
        if (StringUtil.isEmpty(content2)) {
            TvContent2.setVisibility(View.GONE);
        } else {
            TvContent2.setText(Html.fromHtml(content2));
        }
        // The layout holds both a content block and a checkbox row, and this popup shows only the
        // checkbox row.
        findViewById(R.id.tv_contentlayout).setVisibility(View.GONE);
        findViewById(R.id.cb_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.tv_agreement2).setOnClickListener(v -> {
            dismiss();
        });
        // Closing the web view only hides its container; the popup itself stays open.
        findViewById(R.id.clossweb).setOnClickListener(v -> {
            findViewById(R.id.weblayout).setVisibility(View.GONE);
        });
        findViewById(R.id.tv_dismiss).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_agreement2).setOnClickListener(v -> {
            callBack.showxieyi();

        });
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            // Confirming needs the box ticked. While it is unticked, the popup stays open and
            // error receives the prompt text.
            if (cb.isChecked()){
                callBack.confirm();
                dismiss();
            }else{
                callBack.error("请先阅读预购协议");

            }

        });
    }

    /**
     * Hooks the host implements: confirm after a checked confirm tap, showxieyi on an agreement
     * tap, and error with a message string.
     */
    public interface OnInputCallBack {
        void confirm();
        void showxieyi();
        void error(String str);


    }
}
