/*
 * Centre dialog for adding a specification entry with a remark. The spec field must hold text, but
 * the remark may be empty. On a valid confirm both texts go to input(attr, remark) and the dialog
 * closes.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GoodTagItemAddPop extends CenterPopupView {

    private OnInputCallBack callBack;

    public GoodTagItemAddPop(Context context, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText popGoodTadItemAddEdit = findViewById(R.id.popGoodTadItemAddEdit);
        EditText popGoodTadItemAddBz = findViewById(R.id.popGoodTadItemAddBz);
        findViewById(R.id.popGoodTadItemAddCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.popGoodTadItemAddConfirm).setOnClickListener(v -> {
            String attr = popGoodTadItemAddEdit.getText().toString();
            // The remark is never checked, so input can receive an empty string for it.
            String bz = popGoodTadItemAddBz.getText().toString();
            if(TextUtils.isEmpty(attr)) {
                ToastUtils.showShort("请输入规格");
                return;
            }
            callBack.input(attr,bz);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_tag_item_add;
    }


    public interface OnInputCallBack {
        void input(String attr, String remark);
    }
}
