/*
 * Collects a withdrawal request: an amount typed by the user and an address picked from
 * StarAddressListActivity. The picker is started for a result with request code 0.
 * onActivityResult stores the returned bean in selectBean and fills the address and remark fields
 * from it. On submit, the amount and the selected card id are posted together with the fixed
 * wallet type "20". A response with non-null data shows a toast and finishes the host activity.
 */
package com.telneno.citymall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.earnings.StarAddressListActivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.WithdrawAddressBean;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;

/**
 * 申请提现
 */
public class WithdrawXzFragment extends BaseFragment {

    //初始化控件

    private TextView withdrawXzMoney;
    private EditText withdrawXzNum;
    private EditText withdrawXzAddress;
    private EditText withdrawXzRemark;
    /**
     * Stays null until an address comes back from the picker, and submission is refused while it
     * is null.
     */
    private WithdrawAddressBean.DatasBean selectBean = null;

    public static WithdrawXzFragment getInstance() {
        return new WithdrawXzFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_withdraw_xz;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {

        withdrawXzMoney = view.findViewById(R.id.withdrawXzMoney);
        withdrawXzNum = view.findViewById(R.id.withdrawXzNum);
        withdrawXzAddress = view.findViewById(R.id.withdrawXzAddress);
        withdrawXzRemark = view.findViewById(R.id.withdrawXzRemark);

        view.findViewById(R.id.withdrawXzLook).setOnClickListener(v -> {
        });

        view.findViewById(R.id.withdrawXzSelect).setOnClickListener(v -> {
            // Request code 0 is the value onActivityResult checks for.
            startActivityForResult(new Intent(mContext, StarAddressListActivity.class), 0);
        });

        view.findViewById(R.id.withdrawXzBt).setOnClickListener(v -> {
            //点击申请提交
            String num = withdrawXzNum.getText().toString();
            // Only emptiness is checked, so any non-empty text, numeric or not, is sent as due_amt
            // unchanged.
            if (TextUtils.isEmpty(num)) {
                toast("请输入提现原宇宙数量");
                return;
            }

            if (selectBean == null) {
                toast("请选择提现地址");
                return;
            }

            // The fixed wallet type and the id of the picked address are sent together with the
            // amount the user typed.
            baseMap.clear();
            baseMap.put("wallet_type", "20");
            baseMap.put("card_id", selectBean.getId());
            baseMap.put("due_amt", num);

            OkGo.<BlankResponse>post(Const.Url.WITHDRAW_DATA_CREATE).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>(mActivity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {

                            // A success code whose data is null shows nothing and leaves the form
                            // open.
                            if (response.data != null) {
                                toast("提现成功");
                                finishActivity();
                            }

                        }

                    });

        });

    }

    @Override
    protected void initAllMembersView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when all three conditions hold, so a cancelled picker keeps the
        // current selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            WithdrawAddressBean.DatasBean datasBean = (WithdrawAddressBean.DatasBean) data.getSerializableExtra("WithdrawAddressBean");
            // An OK result without the "WithdrawAddressBean" extra sets selectBean to null, which
            // discards any earlier choice.
            selectBean = datasBean;
            if (selectBean != null) {
                // Assumes getCard_dto() is non-null for a returned bean.
                withdrawXzAddress.setText(datasBean.getCard_dto().getAddress());
                withdrawXzRemark.setText(datasBean.getCard_dto().getRemark());
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
