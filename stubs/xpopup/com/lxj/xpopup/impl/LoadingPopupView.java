package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup (not served by Maven Central): a loading popup from the caller's layout; a
 * TextView with the id tv_title in it shows the title, and is hidden when the title is empty.
 */
public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private String title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        int titleId = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        TextView tvTitle = titleId == 0 ? null : findViewById(titleId);
        if (tvTitle != null) {
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            tvTitle.setText(title);
        }
    }
}
