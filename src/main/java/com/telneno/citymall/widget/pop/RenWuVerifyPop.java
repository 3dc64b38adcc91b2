/*
 * Bottom sheet that inflates its layout and wires only a close button. Dismissing it cancels every
 * OkGo request tagged with this popup.
 */
package com.telneno.citymall.widget.pop;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.telneno.citymall.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;

public class RenWuVerifyPop extends BottomPopupView {
    private OnStarAddressCallBack callBack;
    public WebView testWebview;

    public RenWuVerifyPop(Activity activity, OnStarAddressCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.pupClose).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Requests tagged with this instance are cancelled here, so none of them keep running
        // after the sheet closes.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_renwu_verify;
    }

    public interface OnStarAddressCallBack {
        void callBack(String address);
    }
}
