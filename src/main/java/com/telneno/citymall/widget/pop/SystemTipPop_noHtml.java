/*
 * Shows a centered popup with a title, a body and an optional second body as plain text, so any
 * markup in them appears literally. Confirm calls the caller's confirm and then closes the popup,
 * and dismiss only closes it.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class SystemTipPop_noHtml extends CenterPopupView {

    private OnInputCallBack callBack;
    private String title;
    private String content;
    private String content2;

    public SystemTipPop_noHtml(Context context, String title, String content, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.title = title;
        this.callBack = callBack;
    }

    /**
     * Use this form to show the second body. The four-argument form leaves content2 null, so that
     * text view is hidden.
     */
    public SystemTipPop_noHtml(Context context, String title, String content,String content2, OnInputCallBack callBack) {
        super(context);
        this.content = content;
        this.content2 = content2;
        this.title = title;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_system;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final TextView TvTitle = findViewById(R.id.tv_title);
        TvTitle.setText(title);
        final TextView TvContent = findViewById(R.id.tv_content);
        TvContent.setText(content);
        final TextView TvContent2 = findViewById(R.id.tv_content2);

        // A null or empty content2 collapses its view with GONE, so it takes no space in the
        // layout.
        if (StringUtil.isEmpty(content2)){
            TvContent2.setVisibility(View.GONE);
        }else{
            TvContent2.setText(content2);
        }

        findViewById(R.id.tv_dismiss).setOnClickListener(v -> {
            dismiss();
        });
        // The callback runs before dismiss, so it is invoked on every confirm tap.
        findViewById(R.id.tv_affirm).setOnClickListener(v -> {
            callBack.confirm();
            dismiss();
        });
    }

    /**
     * Has a single hook, reached only from the confirm button.
     */
    public interface OnInputCallBack {
        void confirm();
    }
}
