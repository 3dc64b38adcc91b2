/*
 * Centre dialog for entering an SMS verification code; sending the code and checking it are both
 * left to the caller. The get-code button passes its own TextView and this popup to sendsmsbt, so
 * the caller can change the button's text and state. Confirm rejects an empty code with a toast
 * and otherwise calls input with the code and this popup.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SendSmsPop extends CenterPopupView {
    /**
     * Kept as a field so the same TextView reaches sendsmsbt on every tap.
     */
    TextView registerGetCode;
    private OnInputCallBack callBack;

    public SendSmsPop(Context context, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText popGoodTadAddEdit = findViewById(R.id.popGoodTadAddEdit);
        registerGetCode = findViewById(R.id.registerGetCode);
        findViewById(R.id.popGoodTadAddCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.popGoodTadAddConfirm).setOnClickListener(v -> {
            String attr = popGoodTadAddEdit.getText().toString();
            if (TextUtils.isEmpty(attr)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            // Confirm does not dismiss here; the popup is passed along so the receiver decides
            // when to close it.
            callBack.input(attr, this);
          
        });
        findViewById(R.id.registerGetCode).setOnClickListener(v -> {
            callBack.sendsmsbt(registerGetCode, this);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_send_sms;
    }

    public interface OnInputCallBack {
        void input(String attr, SendSmsPop sendSmsPop);

        void sendsmsbt(TextView registerGetCode, SendSmsPop sendSmsPop);
    }


}
