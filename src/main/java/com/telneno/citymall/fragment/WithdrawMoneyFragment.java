/*
 * Lets the user type a withdrawal amount, choose one of their saved bank cards and submit the
 * withdrawal. The same screen lists those cards, with a delete button on each row. onResume
 * reloads the cards into beanList, which is read by both the adapter and the card-selection popup.
 * selectBean holds the card picked in the popup until the withdrawal is submitted or that card is
 * deleted. The amount given to getInstance is only displayed; the amount submitted is read from
 * the edit box, and a successful submission finishes the hosting activity.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.earnings.BankCardAddActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.WithdrawAddressBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.SlideRecyclerView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.telneno.citymall.widget.pop.BankCardSelectPop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawMoneyFragment extends BaseFragment {


    /**
     * Read from the arguments in findViewByViewId and shown in withdrawQMoney. The withdrawal
     * request does not use it.
     */
    String qian;

    /**
     * 提现金额
     */
    private TextView withdrawQMoney;
    /**
     * 银行卡
     */
    private TextView withdrawQNumber;
    /**
     * 选择按钮
     */
    private ImageView withdrawQCheck;
    /**
     * 手输提现金额
     */
    private EditText withdrawQEdit;
    /**
     * 银行卡列表
     */
    private SlideRecyclerView withdrawQList;
    /**
     * 适配器
     */
    private EmptyAdapter<WithdrawAddressBean.DatasBean> adapter;
    /**
     * 选择的银行卡
     */
    private WithdrawAddressBean.DatasBean selectBean = null;
    /**
     * 银行卡列表
     */
    private List<WithdrawAddressBean.DatasBean> beanList = new ArrayList<>();

    /**
     * Keeps the amount in the fragment arguments, so it is restored along with the fragment.
     */
    public static WithdrawMoneyFragment getInstance(String qian) {
        WithdrawMoneyFragment fragment = new WithdrawMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qian", qian);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        //获取金额
        if (getArguments() != null) qian = getArguments().getString("qian");
        withdrawQMoney = view.findViewById(R.id.withdrawQMoney);
        withdrawQNumber = view.findViewById(R.id.withdrawQNumber);
        withdrawQEdit = view.findViewById(R.id.withdrawQEdit);
        withdrawQCheck = view.findViewById(R.id.withdrawQCheck);
        withdrawQList = view.findViewById(R.id.withdrawQList);
        // If no arguments were set, qian stays null when this text is set.
        withdrawQMoney.setText(qian);
        //银行卡选择弹出框
        view.findViewById(R.id.withdrawQCheckLayout).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            // The popup needs at least one card to show, so an empty list stops here with a toast.
            if (beanList.size() == 0) {
                toast("请添加银行卡");
                return;
            }
            // Back presses and outside touches do not dismiss this popup.
            new XPopup.Builder(mContext)
                    .autoFocusEditText(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new BankCardSelectPop(mContext, beanList, bean -> {
                        String card_no;
                        // Only the last four digits are shown. For example, "123456789" has length
                        // 9, so substring(5) gives "6789". Numbers of four characters or fewer are
                        // shown whole.
                        if (bean.getCard_dto().getUser_card_no().length() > 4) {
                            card_no = bean.getCard_dto().getUser_card_no().substring(bean.getCard_dto().getUser_card_no().length() - 4);
                        } else {
                            card_no = bean.getCard_dto().getUser_card_no();
                        }
                        String content = bean.getCard_dto().getAddress() + "(" + card_no + ")";
                        withdrawQNumber.setText(content);
                        withdrawQCheck.setImageResource(R.mipmap.icon_check_red);
                        // Stored last; the submit button checks this field and sends its id as
                        // card_id.
                        selectBean = bean;
                    }))
                    .show();
        });
        //添加银行卡
        view.findViewById(R.id.withdrawQAdd).setOnClickListener(v -> {
            // Returning from the add screen fires onResume, which reloads the list so the new card
            // appears.
            startActivity(BankCardAddActivity.class);
        });
        //提现
        view.findViewById(R.id.withdrawQButton).setOnClickListener(v -> {
            // The amount is only checked for being empty; it is sent as the raw text in due_amt.
            String um = withdrawQEdit.getText().toString();
            if (TextUtils.isEmpty(um)) {
                toast("请输入提现金额");
                return;
            }
            if (selectBean == null) {
                toast("请选择提现银行卡");
                return;
            }
            baseMap.clear();
            // The request always sends the fixed wallet type "21".
            baseMap.put("wallet_type", "21");
            baseMap.put("card_id", selectBean.getId());
            baseMap.put("due_amt", um);
            OkGo.<BlankResponse>post(Const.Url.WITHDRAW_DATA_CREATE)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                    .execute(new JsonCallback<BlankResponse>(mActivity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            // The activity is closed only when the server's response carries data.
                            if (response.data != null) {
                                finishActivity();
                            }
                        }
                    });
        });
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        getList();
    }

    /**
     * 获取页面数据
     */
    public void getList() {
        baseMap.clear();
        // Loads every card in one request by asking for page 1 with a page size of 999.
        baseMap.put("type", 1);
        baseMap.put("page", 1);
        baseMap.put("pagesize", 999);
        OkGo.<BaseResponse<WithdrawAddressBean>>post(Const.Url.WITHDRAW_CARD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BaseResponse<WithdrawAddressBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<WithdrawAddressBean> response) {
                        // The same list object is refilled in place because both the adapter and
                        // the popup hold a reference to it.
                        beanList.clear();
                        if (response.data.getDatas() != null) {
                            beanList.addAll(response.data.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // Each row shows the cardholder name and the full card number, and its delete button
        // removes that row's card.
        adapter = new EmptyAdapter<WithdrawAddressBean.DatasBean>(mContext, R.layout.item_bankcard_address, beanList) {
            @Override
            protected void convert(ViewHolder holder, WithdrawAddressBean.DatasBean bean, int position) {
                holder.setText(R.id.itemBankCardName, bean.getCard_dto().getUser_name());
                holder.setText(R.id.itemBankCardNo, bean.getCard_dto().getUser_card_no());
                // The position captured when the row is bound is the one passed to the delete
                // request.
                holder.setOnClickListener(R.id.itemBankCardDel, v -> delWithdrawCard(position));
            }
        };
        withdrawQList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerHeight(1).setDividerColor(Color.parseColor("#10000000")).build());
        withdrawQList.setAdapter(adapter);
    }

    /**
     * 删除提现银行卡
     *
     * @param position position
     */
    private void delWithdrawCard(int position) {
        baseMap.clear();
        // The id sent is that of the card at the given position at the moment of the click.
        baseMap.put("id", beanList.get(position).getId());
        OkGo.<BlankResponse>post(Const.Url.WITHDRAW_CARD_DEL)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap), new boolean[0])
                .execute(new JsonCallback<BlankResponse>(mActivity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {
                        if (response.data != null) {
                            // The row is removed locally only after the server confirms the
                            // delete.
                            WithdrawAddressBean.DatasBean removed = beanList.remove(position);
                            // If the deleted card was the selected one, the selection and its
                            // label and check icon are reset, so submit cannot send the id of a
                            // deleted card.
                            if (selectBean != null && TextUtils.equals(selectBean.getId(), removed.getId())) {
                                selectBean = null;
                                withdrawQNumber.setText("");
                                withdrawQCheck.setImageResource(R.mipmap.icon_check_gray);
                            }
                            // Refreshes the whole list because the removal shifts every later
                            // position.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this fragment makes its own network calls.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // This layout must provide every view id looked up in findViewByViewId, including the
        // list, the buttons and the edit box.
        return R.layout.fragment_withdraw_money;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
