/*
 * Centre dialog with one text field for a new attribute name. Confirm rejects an empty field with
 * a toast and otherwise passes the text to input and dismisses; cancel only dismisses.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GoodTagAddPop extends CenterPopupView {

    private OnInputCallBack callBack;

    public GoodTagAddPop(Context context, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText popGoodTadAddEdit = findViewById(R.id.popGoodTadAddEdit);
        findViewById(R.id.popGoodTadAddCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.popGoodTadAddConfirm).setOnClickListener(v -> {
            String attr = popGoodTadAddEdit.getText().toString();
            // TextUtils.isEmpty rejects only zero-length text, so input made of spaces is passed
            // on unchanged.
            if(TextUtils.isEmpty(attr)) {
                ToastUtils.showShort("请输入属性");
                return;
            }
            callBack.input(attr);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_tag_add;
    }


    public interface OnInputCallBack {
        void input(String attr);
    }
}
