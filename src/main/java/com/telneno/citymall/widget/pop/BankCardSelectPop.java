/*
 * Shows a centred popup that lists the given withdrawal bank cards as single-choice rows and hands
 * the chosen card to the callback. The check flags live on the beans of the list passed in. Row
 * clicks write those flags, and the confirm button reads them back. The callback fires only once a
 * card is checked, and the popup then closes. Cancel just closes it.
 */
package com.telneno.citymall.widget.pop;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.WithdrawAddressBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankCardSelectPop extends CenterPopupView {
    private OnInputCallBack callBack;
    private Context context;
    private List<WithdrawAddressBean.DatasBean> beanList;

    public BankCardSelectPop(Context context, List<WithdrawAddressBean.DatasBean> beanList, OnInputCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView bankCardList = findViewById(R.id.popBankCardList);
        // Each row shows the card's address followed by the last four digits of the card number in
        // brackets.
        bankCardList.setAdapter(new CommonAdapter<WithdrawAddressBean.DatasBean>(context, R.layout.item_pup_bankcard, beanList) {
            @Override
            protected void convert(ViewHolder holder, WithdrawAddressBean.DatasBean bean, int i) {
                String cardNo;
                // Numbers longer than four characters are cut to their tail, so "6222001234" shows
                // as "1234". Shorter numbers are shown whole.
                if (bean.getCard_dto().getUser_card_no().length() > 4) {
                    cardNo = bean.getCard_dto().getUser_card_no().substring(bean.getCard_dto().getUser_card_no().length() - 4);
                } else {
                    cardNo = bean.getCard_dto().getUser_card_no();
                }
                holder.setText(R.id.itemPupBankName, bean.getCard_dto().getAddress() + "(" + cardNo + ")");
                holder.setImageResource(R.id.itemPupBankCheck, bean.isCheck() ? R.mipmap.icon_check_red : R.mipmap.icon_check_gray);
                holder.setOnClickListener(R.id.itemPupBankLayout, view -> {
                    // Clicking a row that is already checked does nothing. Otherwise the loop
                    // checks only row i and clears every other row, and the refresh redraws all
                    // the check icons.
                    if (!beanList.get(i).isCheck()) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (i == j) {
                                beanList.get(j).setCheck(true);
                            } else {
                                beanList.get(j).setCheck(false);
                            }
                        }
                        notifyDataSetChanged();
                    }

                });
            }
        });

        findViewById(R.id.popBankCardCancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.popBankCardConfirm).setOnClickListener(view -> {
            WithdrawAddressBean.DatasBean bean = null;
            // Takes the first checked card in list order. With none checked, the user gets a toast
            // and the popup stays open.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isCheck()) {
                    bean = beanList.get(i);
                    break;
                }
            }
            if (bean == null) {
                ToastUtils.showShort("选择银行卡");
                return;
            }
            callBack.select(bean);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bankcard_select;
    }

    public interface OnInputCallBack {
        void select(WithdrawAddressBean.DatasBean bean);
    }
}
