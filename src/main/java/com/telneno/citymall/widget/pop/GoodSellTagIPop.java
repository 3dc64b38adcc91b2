/*
 * Centre dialog that collects a price, an optional xz value and a quantity as text, and hands them
 * to the caller's callback on confirm. The boolean given to the constructor decides whether the xz
 * row and its divider are shown. The same flag decides whether an empty xz field blocks
 * confirmation. Confirm checks the fields in the order price, xz, num and stops with a toast at
 * the first empty one; only when every required field has text does it call input and dismiss.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GoodSellTagIPop extends CenterPopupView {

    private OnInputCallBack callBack;
    /**
     * Set in the constructor and read in onCreate for both row visibility and validation.
     */
    private boolean xzCheck;

    public GoodSellTagIPop(Context context, boolean xznum, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.xzCheck = xznum;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (xzCheck) {
            findViewById(R.id.popGoodSellXzLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.popGoodSellXzLine).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.popGoodSellXzLayout).setVisibility(View.GONE);
            findViewById(R.id.popGoodSellXzLine).setVisibility(View.GONE);
        }
        EditText popGoodSellPrice = findViewById(R.id.popGoodSellPrice);
        EditText popGoodSellXz = findViewById(R.id.popGoodSellXz);
        EditText popGoodSellNum = findViewById(R.id.popGoodSellNum);
        findViewById(R.id.popGoodSellCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.popGoodSellConfirm).setOnClickListener(v -> {
            String price = popGoodSellPrice.getText().toString();
            // The xz field is read even when its row is hidden, so with xzCheck false input can
            // receive an empty xz string.
            String xz = popGoodSellXz.getText().toString();
            String num = popGoodSellNum.getText().toString();
            if(TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入价格");
                return;
            }
            if (xzCheck) {
                if(TextUtils.isEmpty(xz)) {
                    ToastUtils.showShort("请输入原宇宙");
                    return;
                }
            }
            if(TextUtils.isEmpty(num)) {
                ToastUtils.showShort("请输入数量");
                return;
            }
            // The values go out as raw text with no numeric parsing, so "12.5" and "abc" both pass
            // as long as they are not empty.
            callBack.input(price,xz,num);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_good_sell_tag;
    }


    public interface OnInputCallBack {
        void input(String price, String xz, String num);
    }
}
