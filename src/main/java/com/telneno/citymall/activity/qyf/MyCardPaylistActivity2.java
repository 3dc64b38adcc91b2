/*
 * Shows the user's bank cards as a paged list and drives paying an order with a chosen card. Each
 * fetch sends an encrypted page request and either replaces or appends to dataList. Picking a card
 * first runs a sign query; code 200 opens an SMS popup. In the popup, "get code" goes through the
 * presenter, which reports back via sendpaySMSSuccess or sendpaySMSErrer, and confirming then
 * sends the code together with the stored seqNo to the pay endpoint. A sign-query code of 500, a
 * failed SMS send, and the add button each open CarkCreateActivity2.
 */
package com.telneno.citymall.activity.qyf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.ChaxunQyf;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyf_paybanklist;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.telneno.citymall.widget.pop.SendSmsPop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCardPaylistActivity2 extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<String> {

    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;
    @BindView(R.id.myFootprintDelLayout)
    LinearLayout myFootprintDelLayout;
    @BindView(R.id.myFootprintCheckAll)
    ImageView myFootprintCheckAll;
    @BindView(R.id.myFootprintRecycler)
    RecyclerView myFootprintRecycler;
    @BindView(R.id.myFootprintRefresh)
    SmartRefreshLayout myFootprintRefresh;
    @BindView(R.id.myAddressAdd)
    Button myAddressAdd;
    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    /**
     * Backing list of the adapter. It is changed in place and then followed by
     * notifyDataSetChanged().
     */
    private List<Qyf_paybanklist.DatasBean> dataList = new ArrayList<>();
    private EmptyAdapter<Qyf_paybanklist.DatasBean> adapter;
    private boolean isAdmin = false;
    /**
     * One-based page number. Load-more increments it before fetching, and it is rolled back when
     * that page turns out empty or fails.
     */
    private int page = 1;
    private boolean checkAll = false;
    String order_sn;
    /**
     * Result of the last pay-SMS request; it supplies seqNo for the payment. null means no code
     * has been requested in the current popup.
     */
    Qyfsendcodebean qyfsendcodebean;
    /**
     * Parsed result of the last successful sign query, handed to CarkCreateActivity2 on a 500
     * reply or a failed SMS send. It stays null if no query has parsed yet.
     */
    ChaxunQyf chaxunQyf = null;
    @Override protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // May be null if the caller supplied no extra; qYF_chaxun adds it only when non-null.
        order_sn = getIntent().getStringExtra("order_sn");
        myAddressAdd.setVisibility(View.VISIBLE);

        initAdapter();
    }

    @Override protected void updateUIPostAsyncTask() {

    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity resumes, so cards added in
        // CarkCreateActivity2 appear on return.
        page = 1;
        getDataList();
    }

    @Override public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    /**
     * 获取数据列表
     */
    private void getDataList() {

        // baseMap is shared by every request here, so it is cleared first to keep keys from an
        // earlier call out. The map is encrypted and sent as the single "parameter" field.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);
        OkGo.<BaseResponse<Qyf_paybanklist>>post(Const.Url.QYF_bankPayLists)
            .tag(this)
            .params("parameter", GeneralUtil.encryptParams(baseMap))

            .execute(new JsonCallback<BaseResponse<Qyf_paybanklist>>() {

                // Set only when onCodeSuccess runs for this request; onFinish reads it to detect a
                // failed call.
                private boolean loaded;

                @Override public void onCodeSuccess(BaseResponse<Qyf_paybanklist> response) {
                    loaded = true;

                    // Page 1 replaces the whole list. A null or empty result also tells the
                    // refresh layout that there is no more data, which disables further load-more.
                    if (page == 1) {
                        if (response.data != null) {
                            if (response.data.getDatas() != null) {
                                if (response.data.getDatas().size() != 0) {
                                } else {
                                    myFootprintRefresh.setNoMoreData(true);
                                }
                            } else {
                                myFootprintRefresh.setNoMoreData(true);
                            }
                        } else {
                            myFootprintRefresh.setNoMoreData(true);
                        }

                        dataList.clear();
                        if (response.data != null && response.data.getDatas() != null) {
                            dataList.addAll(response.data.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page is undone. For example, load-more from 2 to 3 with
                        // no rows puts page back to 2, so the next load-more asks for page 3
                        // again.
                        if (response.data == null || response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                            toast("没有更多数据");
                            page--;
                        } else {

                            dataList.addAll(response.data.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success and failure alike. Only a failed load-more
                    // (loaded still false) is rolled back here; an empty success was already
                    // rolled back above, so the page is not decremented twice.
                    if (!loaded && page > 1) {
                        page--;
                    }
                    // Both are finished because either a pull-to-refresh or a load-more may have
                    // started this request.
                    myFootprintRefresh.finishRefresh();
                    myFootprintRefresh.finishLoadMore();
                }
            });
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        myFootprintRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataList();
        });
        myFootprintRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataList();
        });
        (adapter = new EmptyAdapter<Qyf_paybanklist.DatasBean>(context, R.layout.item_my_bank, dataList) {

            @Override protected void convert(ViewHolder holder, Qyf_paybanklist.DatasBean bean, int i) {
                holder.setText(R.id.et_bankname, bean.getBankName());
                holder.setText(R.id.et_bankno, bean.getCardNo());
                holder.setText(R.id.itemAddressEdit,"选择此卡");
                // Picks the card background by bank code; any code not listed falls back to
                // bank_bg1.
                if(bean.getBankCode().equals("CCB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                }else     if(bean.getBankCode().equals("BOC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }
                else     if(bean.getBankCode().equals("ABC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg4);
                }
                else     if(bean.getBankCode().equals("CITIC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }
                else     if(bean.getBankCode().equals("CMB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }
                else {
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                }
                holder.setOnClickListener(R.id.itemAddressEdit, view -> {
                    // Choosing a card does not pay directly. It starts the sign query, which
                    // decides between the SMS popup and CarkCreateActivity2.
                    qYF_chaxun( bean.getId(),bean.getCardNo(),bean.getCustName(),bean.getPhone(),bean.getIdNo(),bean);
                });

            }
        }).setEmptyViewres(R.mipmap.nodate1, "还没有银行卡哦");
        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerColor(Color.parseColor("#10000000"))
            .build());
        myFootprintRecycler.setAdapter(adapter);
    }
    @Override protected String provideTitle() {
        return "我的银行卡";
    }

    @Override protected String provideButton() {
        return "";
    }
    @Override protected int provideContentViewId() {
        return R.layout.activity_my_footprint;
    }



    @OnClick(R.id.myAddressAdd) public void onViewClicked() {
        baseBundle.clear();
        baseBundle.putString("order_sn", order_sn);
        // Opens the card-adding screen with only order_sn; onResume reloads the list on return.
        startActivity(new Intent(context, CarkCreateActivity2.class)
            .putExtras(baseBundle));
    }
    @Override public void success(String message) {

    }

    @Override public void successData(LoginBean bean) {

    }

    @Override public void token(TokenBean bean) {

    }

    @Override public void successResponse(BaseResponse<LoginBean> response) {

    }

    private void sendsms(String id,Qyf_paybanklist.DatasBean bea) {
        // Cleared for each new popup, so a seqNo from an earlier popup cannot be sent with a new
        // code.
        qyfsendcodebean = null;

        new XPopup.Builder(context).autoFocusEditText(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(new SendSmsPop(context, new SendSmsPop.OnInputCallBack(){
                @Override public void input(String smsCode, SendSmsPop pop) {
                    // Confirming needs a code request that has already succeeded (stored by
                    // sendpaySMSSuccess), because its seqNo goes to the pay request along with the
                    // typed code.
                    if(qyfsendcodebean!=null){

                        if (StringUtil.isEmpty(smsCode)) {
                            toast("请输入验证码");
                            return;
                        }

                        showDyDialog();

                        qYF_bankPay(bea.getId()+"",smsCode,qyfsendcodebean.getSeqNo(),pop);
                    }else{
                        toast("请先获取验证码");
                    }

                }

                @Override public void sendsmsbt(TextView registerGetCodetv, SendSmsPop pop) {
                    showDyDialog();
                    // Keeps the popup's code button so sendpaySMSSuccess can pass it to
                    // showCheckCodeEnable once the presenter replies.
                    MyCardPaylistActivity2.this.registerGetCodetv = registerGetCodetv;
                    // The reply comes back asynchronously through sendpaySMSSuccess or
                    // sendpaySMSErrer.
                    presenter.paysendsms(order_sn,bea.getId()+"",pop);

                }
            }))
            .show();

    }

    TextView registerGetCodetv;



    private void qYF_chaxun(String id, String cardNo, String custName, String phone, String idNo,Qyf_paybanklist.DatasBean bean) {

        showDyDialog();

        baseMap.clear();

        // order_sn is sent only when the activity was started with one.
        if(order_sn!=null){
            baseMap.put("order_sn", order_sn);
        }
        baseMap.put("cardNo", cardNo);
        baseMap.put("custName", custName);
        baseMap.put("phone", phone);
        baseMap.put("idNo", idNo);

        OkGo.<BaseResponse>post(Const.Url.QYF_signQuery)
            .tag(this)
            .params("parameter", GeneralUtil.encryptParams(baseMap))

            .execute(new JsonCallback<BaseResponse>() {

                @Override public void onCodeSuccess(BaseResponse response) {



                    if (response.code == 200) {
                        try {
                            // data arrives as an untyped object, so it is serialised back to JSON
                            // text and mapped onto ChaxunQyf. A parse failure is rethrown as a
                            // RuntimeException.
                            String s= JSON.toJSON(response.data).toString();
                            chaxunQyf=    GsonUtils.fromJson(s, ChaxunQyf.class);

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        sendsms(id,bean);
                    } else if (response.code == 500) {
                        toast(response.message);
                        baseBundle.clear();
                        baseBundle.putSerializable("bean",chaxunQyf);
                        startActivity(CarkCreateActivity2.class, baseBundle);

                    } else {

                        toast(response.message);
                        return;
                    }

                }

                @Override public void onFinish() {
                    // Runs after success and failure alike, so the loading dialog opened in
                    // qYF_chaxun is always hidden.
                    hideDyDialog();
                    super.onFinish();


                }
            });

    }
    private void qYF_bankPay(String bankId,String smsCode, String seqNo,SendSmsPop pop) {




        baseMap.clear();
        // Unlike the sign query, order_sn is put here without a null check.
        baseMap.put("order_sn", order_sn);
        baseMap.put("bank_id", bankId);
        baseMap.put("smsCode", smsCode);
        baseMap.put("seqNo", seqNo);

        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.QYF_bankPay)
            .tag(this)
            .params("parameter", GeneralUtil.encryptParams(baseMap))

            .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {

                @Override public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {

hideDyDialog();
                    toast(response.message);
                    // Shows the server's message and closes the activity after a successful
                    // payment call.
                    finish();
                }

                @Override public void onFinish() {
                    hideDyDialog();
                    super.onFinish();
                    // onFinish runs after success and failure alike, so the activity closes once
                    // the pay request ends either way.
                    finish();

                }
            });

    }

    @Override public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {

    }

    @Override public void sendpaySMSSuccess(Qyfsendcodebean data) {
        // Stores the response so its seqNo can be sent with the code the user types.
        hideDyDialog();
        qyfsendcodebean = data;

        showCheckCodeEnable(registerGetCodetv);
        toast("验证码已发送");

    }
    @Override public void sendpaySMSErrer(String message) {
        toast(message);
        baseBundle.clear();
        baseBundle.putSerializable("bean",chaxunQyf);
        // A failed SMS send routes to CarkCreateActivity2 with the stored query data, as a 500
        // sign-query reply does.
        startActivity(CarkCreateActivity2.class, baseBundle);
    }

    @Override public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {

    }

    @Override public void validDateSuccess() {

    }

    @Override public void onFinishview() {
        // Presenter callback that hides the loading dialog.
        hideDyDialog() ;
    }
}
