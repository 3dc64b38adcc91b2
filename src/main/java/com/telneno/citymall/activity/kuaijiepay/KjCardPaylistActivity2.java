/*
 * Shows the user's saved quick-pay bank cards in a paged, pull-to-refresh list, lets the user
 * unbind a card, and, when opened with an order_sn, pays that order with a chosen card. Choosing a
 * card opens an SMS popup: a code request goes through the presenter, whose success callback
 * stores payment_id and qyfsendcodebean, and only then does typing the code submit the payment.
 * After submission the payment id is polled once a second until a final status arrives. baseMap,
 * page and the card list are shared by all requests and callbacks.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.ChaxunQyf;
import com.telneno.citymall.bean.Kj_lunxun;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyf_paybanklist;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.telneno.citymall.widget.pop.SendSmsPop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KjCardPaylistActivity2 extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<String> {

    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.myFootprintRefresh)
    SmartRefreshLayout myFootprintRefresh;
    @BindView(R.id.myFootprintRecycler)
    RecyclerView myFootprintRecycler;
    @BindView(R.id.myFootprintDelLayout)
    LinearLayout myFootprintDelLayout;
    @BindView(R.id.myFootprintCheckAll)
    ImageView myFootprintCheckAll;
    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;
    @BindView(R.id.myAddressAdd)
    Button myAddressAdd;
    /**
     * The adapter is built on this same list object, so clearing or adding to it and then calling
     * notifyDataSetChanged is how the display changes.
     */
    private List<Qyf_paybanklist.DatasBean> dataList = new ArrayList<>();
    private EmptyAdapter<Qyf_paybanklist.DatasBean> adapter;
    private boolean isAdmin = false;
    /**
     * 1-based page sent to the server: reset to 1 on resume and refresh, raised by load-more, and
     * lowered again when a later page is empty or its request fails.
     */
    private int page = 1;
    private boolean checkAll = false;
    /**
     * Card backgrounds repeat by position modulo the array length, e.g. position 5 gives 5 % 4 =
     * 1, the second background.
     */
    int[] bank_bg = {R.mipmap.bank_bg1, R.mipmap.bank_bg2, R.mipmap.bank_bg3, R.mipmap.bank_bg4};
    ChaxunQyf chaxunQyf = null;
    TextView registerGetCodetv;
    /**
     * Empty when no order is being paid; the per-card select button is then hidden.
     */
    String order_sn;
    /**
     * Stays empty until a code has been sent for the chosen card; it decides which presenter call
     * sends the code.
     */
    String payment_id;
    Qyfsendcodebean qyfsendcodebean;
    /**
     * Set on the first 72000 reply, so a second 72000 after returning closes this screen instead
     * of reopening the create screen.
     */
    boolean createUserShown = false;


    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        order_sn = getIntent().getStringExtra("order_sn");
        myAddressAdd.setVisibility(View.VISIBLE);
        initAdapter();
    }

    @Override
    protected String provideTitle() {
        return "我的银行卡";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground, e.g. after
        // the create-user or add-card screen.
        page = 1;
        getDataList();
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    private void getDataList() {
        // baseMap is shared by every request here, so it is cleared first to keep keys from an
        // earlier request out of this one.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);
        OkGo.<BaseResponse<Qyf_paybanklist>>post(Const.Url.KJ_bankLists)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Qyf_paybanklist>>() {
                    // Records whether onCodeSuccess ran, so onFinish can tell a failed load-more
                    // from a successful one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Qyf_paybanklist> response) {
                        loaded = true;
                        // 72000: no quick-pay user yet, go create one first
                        if (response.code == 72000) {
                            if (createUserShown) {
                                finish();
                                return;
                            }
                            createUserShown = true;
                            startActivity(new Intent(context, CreateUSerpayActivity.class).putExtra("from", "banlist"));
                        } else if (page == 1) {
                            if (response.data == null || response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                // An empty first page marks the list as having no more data.
                                myFootprintRefresh.setNoMoreData(true);
                            }
                            dataList.clear();
                            if (response.data != null && response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response.data == null || response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                toast("没有更多数据");
                                // Undoes the load-more increment so the next swipe asks for the
                                // same page again, e.g. page 3 empty gives page 2, and the next
                                // load-more asks for 3 again.
                                page--;
                            } else {
                                dataList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A failed load-more is rolled back the same way; page 1 is never lowered.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are finished because this method serves both refresh and
                        // load-more.
                        myFootprintRefresh.finishRefresh();
                        myFootprintRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        myFootprintRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataList();
        });
        myFootprintRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataList();
        });
        adapter = new EmptyAdapter<Qyf_paybanklist.DatasBean>(context, R.layout.item_my_bank, dataList) {

            @Override
            protected void convert(ViewHolder holder, Qyf_paybanklist.DatasBean bean, int i) {
                holder.setText(R.id.et_bankname, bean.getBank_name());
                holder.setText(R.id.et_bankno, bean.getCardNo());
                holder.setText(R.id.itemAddressEdit, "选择此卡");
                // The select button is hidden only when no order number was passed in.
                if (StringUtil.isEmpty(order_sn)) {
                    holder.setVisible(R.id.itemAddressEdit, false);
                }
                holder.setBackgroundRes(R.id.car_item_layout, bank_bg[i % bank_bg.length]);
                // Picking a card clears any earlier payment id and code result, so the first code
                // request uses kjpaysendsms and the popup demands a new code.
                holder.setOnClickListener(R.id.itemAddressEdit, view -> {
                    payment_id = "";
                    qyfsendcodebean = null;
                    sendsms(bean);


                });
                holder.setOnClickListener(R.id.deleimg, view -> {
                    // Asks for confirmation first; the adapter position i is kept so the row can
                    // be removed once the unbind succeeds.
                    AnyLayerUtils.showSystemAnyLayer(context, "是否确定解绑此卡？", "", (layer, dialogView) -> {
                        layer.dismiss();
                        qYF_delete(bean.getToken_no(), i);
                    });

                });
            }
        }.setEmptyViewres(R.mipmap.nodate1, "还没有银行卡哦");

        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000"))
                .build());
        myFootprintRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.myAddressAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.myAddressAdd:
                startActivity(new Intent(context, BanklistActivity.class));

                break;
        }
    }

    /**
     * 发送交易短信验证码
     */
    private void sendsms(Qyf_paybanklist.DatasBean bean) {
        // The popup cannot be closed by back or an outside touch, so it is left only through its
        // own callbacks.
        SendSmsPop smsPop = (SendSmsPop) new XPopup.Builder(context)
                .autoFocusEditText(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SendSmsPop(context, new SendSmsPop.OnInputCallBack() {
                    @Override
                    public void input(String input, SendSmsPop pop) {
                        // Submission needs a code to have been sent for this card and a non-empty
                        // input.
                        if (qyfsendcodebean != null) {
                            if (!StringUtil.isEmpty(input)) {
                                showDyDialog();
                                qYF_bankPay(payment_id + "", input);

                            } else {
                                toast("请输入验证码");
                            }
                        } else {
                            toast("请先获取验证码");
                        }
                    }


                    @Override
                    public void sendsmsbt(TextView regiterBt, SendSmsPop pop) {
                        showDyDialog();
                        // Kept so sendpaySMSSuccess can start the 60-second countdown on this
                        // button.
                        registerGetCodetv = regiterBt;
                        // First request for this card goes through kjpaysendsms; once payment_id
                        // is set a resend uses kjpaysendsms2 with that id. Results return through
                        // sendpaySMSSuccess or sendpaySMSErrer.
                        if (StringUtil.isEmpty(payment_id)) {
                            presenter.kjpaysendsms(payment_id, order_sn, bean.getToken_no(), pop);
                        } else {
                            presenter.kjpaysendsms2(payment_id, order_sn, bean.getToken_no(), pop);

                        }
                    }

                }));

        smsPop.show();
    }

    private void qYF_bankPay(String payment_id, String sms_code) {
        baseMap.clear();
        baseMap.put("payment_id", payment_id);
        baseMap.put("sms_code", sms_code);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.KJ_bankPay)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    // True once onCodeSuccess ran; the loading dialog is then left up for polling
                    // instead of being hidden in onFinish.
                    private boolean submitted = false;

                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                        submitted = true;
                        hideDyDialog();
                        toast(response.message);
                        // The dialog switches to a payment-verifying message that stays shown
                        // until polling reaches a final answer.
                        showDyDialog(false, "支付验证中...");

                        // The first result query waits one second and uses the id returned by the
                        // payment call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xunhuan_chaxun(response.data.getId());

                            }
                        }, 1000);

                    }

                    @Override
                    public void onFinish() {
                        if (!submitted) {
                            hideDyDialog();
                        }
                        super.onFinish();
                    }
                });
    }

    /**
     * Polls the payment result every second while it is still pending.
     */
    private void xunhuan_chaxun(String id) {
        baseMap.clear();
        baseMap.put("id", id);
        OkGo.<BaseResponse<Kj_lunxun>>post(Const.Url.KJ_fastpayConfirmResult)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Kj_lunxun>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kj_lunxun> response) {
                        // Code 1 is an error whose text is shown; code 200 carries the status in
                        // message: pending schedules another query a second later, while succeeded
                        // and failed both close the screen.
                        if (response.code == 1) {
                            hideDyDialog();
                            toast(response.data.getError_msg());

                        } else if (response.code == 200) {
                            if (response.message.equals("pending")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        xunhuan_chaxun(id);
                                    }
                                }, 1000);
                            } else if (response.message.equals("succeeded")) {
                                hideDyDialog();
                                toast("支付成功");
                                finish();
                            } else if (response.message.equals("failed")) {
                                hideDyDialog();
                                toast(response.data.getError_msg());
                                finish();
                            }
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponse<Kj_lunxun>> response) {
                        super.onError(response);
                        hideDyDialog();
                        toast("支付失败");

                    }
                });
    }


    private void qYF_delete(String tokenno, int i) {
        baseMap.clear();
        // Cards are unbound by their token number.
        baseMap.put("token_no", tokenno);
        OkGo.<BaseResponse>post(Const.Url.KJ_fastCardUnBindCard)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        hideDyDialog();
                        if (response.code == 200) {
                            // Removes by the position captured when the row was bound.
                            dataList.remove(i);
                            adapter.notifyDataSetChanged();
                            toast(response.message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideDyDialog();
                    }
                });
    }

    /**
     * Presenter callback after a code is sent: storing the bean enables submission, and storing
     * its id makes later resends use kjpaysendsms2.
     */
    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean bean) {
        hideDyDialog();
        qyfsendcodebean = bean;
        payment_id = bean.getId();
        showCheckCodeEnable_60(registerGetCodetv);
        toast("验证码已发送");
    }

    @Override
    public void sendpaySMSErrer(String message) {
        toast(message);
        finish();

    }

    @Override
    public void success(String result) {

    }

    @Override
    public void successData(LoginBean data) {

    }

    @Override
    public void token(TokenBean data) {

    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {

    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {

    }

    @Override
    public void onFinishview() {
        hideDyDialog();
    }
}
