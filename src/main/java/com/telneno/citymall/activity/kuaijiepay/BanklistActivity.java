/*
 * Shows the list of banks offered for quick card binding and lets the user start binding a card at
 * one of them. Setup registers for events, builds the list, and fetches the user record that holds
 * the tel_no needed later; every resume refetches the bank configuration into the list. Tapping a
 * bank opens a popup for choosing the card kind, and confirming posts a bind request built from
 * that tel_no, the chosen kind and the bank code. On success it opens a web page carrying the
 * session token and the returned uuid, then closes; an "addcarSuccess" event message also closes
 * it.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.WebViewbankActivity;
import com.telneno.citymall.activity.qyf.CarkCreateActivity2;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.ChaxunQyf;
import com.telneno.citymall.bean.GetThirdBankbean;
import com.telneno.citymall.bean.Kjbankconfiglist;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.view.RegisterView;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter view callbacks, but only onFinishview and sendpaySMSSuccess do any work
 * here; the rest are empty.
 */
public class BanklistActivity extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<String> {
    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;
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
    /**
     * Shows dataList, so the list must be changed in place and followed by a notify call rather
     * than replaced.
     */
    private EmptyAdapter<Kjbankconfiglist.AutoBankCodeBean> adapter;
    /**
     * Filled from the latest configuration response; it is cleared and refilled on each load, so a
     * refresh never doubles the entries.
     */
    private List<Kjbankconfiglist.AutoBankCodeBean> dataList = new ArrayList<>();
    private boolean isAdmin = false;
    private boolean checkAll = false;
/**
 * Latest configuration response; item clicks read the bank at the tapped position from here.
 */
Kjbankconfiglist kjbankconfiglist;
    /**
     * Stays null until the account request succeeds with a code other than 72000; while null, the
     * popup's confirm button does nothing.
     */
    Kjuserrz kjuserrz;
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // Unregistering first keeps the register call from failing if this instance is already
        // registered, since EventBus throws on a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        initAdapter();
        // Posts the shared baseMap encrypted as the single "parameter" field; whatever baseMap
        // holds at this point is sent.
        OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        // A response with code 72000 leaves kjuserrz unset, which later blocks the
                        // bind request in the popup.
                        if (response.code!=72000){
                            kjuserrz=response.data;
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                        super.onError(response);
                    }
                });
        findViewById(R.id.addcark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the bundle keeps extras left over from an earlier screen switch from
                // reaching the card creation screen.
                baseBundle.clear();
                startActivity(new Intent(context, CreateCarkActivity.class).putExtras(baseBundle));
            }
        });

    }
    TextView registerGetCodetv;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows the current bank list.
        getDataList();
    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    private void getDataList() {
        // baseMap is shared with the account and bind requests; clearing it makes this request
        // send an empty parameter map.
        baseMap.clear();

        OkGo.<BaseResponse<Kjbankconfiglist>>post(Const.Url.KJ_confList).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Kjbankconfiglist>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjbankconfiglist> response) {
                        kjbankconfiglist = response.data;
                        dataList.clear();
                        // Throws if the response carries no auto_bank_code list, since addAll
                        // rejects null.
                        dataList.addAll(response.data.getAuto_bank_code());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both animations are stopped whether the request succeeded or failed, so
                        // the pull gesture never stays spinning.
                        myFootprintRefresh.finishRefresh();
                        myFootprintRefresh.finishLoadMore();
                    }
                });

    }
    private void initAdapter() {
        myFootprintRefresh.setOnRefreshListener(refreshLayout -> getDataList());
        // The list is not paged, so a load-more gesture is closed at once without a request.
        myFootprintRefresh.setOnLoadMoreListener(refreshLayout -> myFootprintRefresh.finishLoadMore());

        (adapter = new EmptyAdapter<Kjbankconfiglist.AutoBankCodeBean>(context, R.layout.item_bankitem, dataList) {
            @Override
            protected void convert(ViewHolder holder, Kjbankconfiglist.AutoBankCodeBean itemBean, int position) {
                holder.setText(R.id.et_bankname,itemBean.getName());
           // The row's tag holds its position as a string, for example "3" for the fourth bank.
           holder.getView(R.id.itemAddressLayout).setTag("" + position);
                GlideUtils.getInstance().intoCircleImageView(itemBean.getImg(), (ImageView) holder.getView(R.id.banikc));
                holder.setOnClickListener(R.id.itemAddressLayout,view -> {
                    // Looks the bank up by position in the stored configuration rather than using
                    // itemBean; both come from the same list after a load.
                    addcarktype(kjbankconfiglist.getAuto_bank_code().get(position), position);
                });
           }
        }).setEmptyViewres(R.mipmap.nodate1, "还没有银行哦");
        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerColor(Color.parseColor("#10000000")).build());
        myFootprintRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.myAddressAdd, R.id.kuaijieaddcar})
    public void onViewClicked(View view) {
    }



    /**
     * Builds the card-kind popup for one bank. The first option is preselected with index 0.
     * Picking an option recolours both options and records its index, and confirming sends that
     * bank's dc_type entry at the recorded index.
     */
    private void addcarktype(Kjbankconfiglist.AutoBankCodeBean autoBankCodeBean ,int p){
        AnyLayerUtils.showaddcark(this, (layer)-> {
            // index into dc_type of the selected card kind
            final int[] banktype = {0};
            View itemBack = findViewById(R.id.bankitem_chuxn);
            View itemBack2 = findViewById(R.id.bankitem_xinyong);
            TextView title = findViewById(R.id.et_bankname_chuxun);
            TextView title2 =  findViewById(R.id.et_bankname_xinyong);
            TextView banktype1 =findViewById(R.id.et_banktype_chuxun);
            TextView banktype2 =  findViewById(R.id.et_banktype_xinyong);
            ImageView popPay1= findViewById(R.id.popPaychuxun);
            ImageView popPay2= findViewById(R.id.popPayxinyong);
            ImageView banicon1= findViewById(R.id.bankimg);
            ImageView banicon2= findViewById(R.id.bankimg1);

            title.setText(autoBankCodeBean.getName());
            title2.setText(autoBankCodeBean.getName());
            // With only one card kind the second option is hidden, so index 1 can be chosen only
            // when dc_type has at least two entries.
            if (autoBankCodeBean.getDc_type().size()==1) {
                itemBack2.setVisibility(View.GONE);
             }
            GlideUtils.getInstance().intoCircleImageView(autoBankCodeBean.getImg(), banicon1);
            GlideUtils.getInstance().intoCircleImageView(autoBankCodeBean.getImg(), banicon2);
            // Picks the first option's background by exact bank name; any other name gets
            // bank_bg1.
            if (autoBankCodeBean.getName().equals("建设银行")) {
                itemBack.setBackgroundResource(R.mipmap.bank_bg1);
            } else if (autoBankCodeBean.getName().equals("中国银行")) {
                itemBack.setBackgroundResource(R.mipmap.bank_bg2);
            }
            else if (autoBankCodeBean.getName().equals("农业银行")) {
                itemBack.setBackgroundResource(R.mipmap.bank_bg4);
            } else if (autoBankCodeBean.getName().equals("招商银行")) {
                itemBack.setBackgroundResource(R.mipmap.bank_bg2);
            } else if (autoBankCodeBean.getName().equals("中信银行")) {
                itemBack.setBackgroundResource(R.mipmap.bank_bg2);
            }
               else {
                itemBack.setBackgroundResource(R.mipmap.bank_bg1);
            }

            // Selects the first card kind: highlights its texts and check mark, greys the second
            // option, then sets the background by bank name.
            itemBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    banktype[0] =0;
                    title.setTextColor(getResources().getColor(R.color.white));
                    banktype1.setTextColor(getResources().getColor(R.color.white));
                    title2.setTextColor(getResources().getColor(R.color.text_second));
                    banktype2.setTextColor(getResources().getColor(R.color.text_surface));
                    popPay1.setImageResource(R.mipmap.icon_check_red);
                    popPay2.setImageResource(R.mipmap.icon_check_gray);
                    // Overwritten by the name-based choice just below; only itemBack2's reset to
                    // bank_bg0 takes effect.
                    itemBack.setBackgroundResource(R.mipmap.bank_bg1);
                    itemBack2.setBackgroundResource(R.mipmap.bank_bg0);
                    if (autoBankCodeBean.getName().equals("建设银行")) {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg1);
                    } else if (autoBankCodeBean.getName().equals("中国银行")) {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg2);
                    }
                    else if (autoBankCodeBean.getName().equals("农业银行")) {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg4);
                    } else if (autoBankCodeBean.getName().equals("招商银行")) {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg2);
                    } else if (autoBankCodeBean.getName().equals("中信银行")) {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg2);
                    }
                    else {
                        itemBack.setBackgroundResource(R.mipmap.bank_bg1);
                    }


                }
            });
            // Mirror of the first option's handler: records index 1, swaps the colours and check
            // marks, and gives the second option the name-based background.
            itemBack2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        banktype[0] =1;
                        title2.setTextColor(getResources().getColor(R.color.white));
                        banktype2.setTextColor(getResources().getColor(R.color.white));
                        title.setTextColor(getResources().getColor(R.color.text_second));
                        banktype1.setTextColor(getResources().getColor(R.color.text_surface));
                        popPay2.setImageResource(R.mipmap.icon_check_red);
                        popPay1.setImageResource(R.mipmap.icon_check_gray);
                        itemBack.setBackgroundResource(R.mipmap.bank_bg0);
                        itemBack2.setBackgroundResource(R.mipmap.bank_bg1);
                        if (autoBankCodeBean.getName().equals("建设银行")) {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg1);
                        } else if (autoBankCodeBean.getName().equals("中国银行")) {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg2);
                        }
                        else if (autoBankCodeBean.getName().equals("农业银行")) {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg4);
                        } else if (autoBankCodeBean.getName().equals("招商银行")) {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg2);
                        } else if (autoBankCodeBean.getName().equals("中信银行")) {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg2);
                        }
                        else {
                            itemBack2.setBackgroundResource(R.mipmap.bank_bg1);
                        }

                    }
                });
            // Dismisses the popup without sending anything.
            findViewById(R.id.popPayClose).setOnClickListener((v)->layer.dismiss());


            findViewById(R.id.popPayOk).setOnClickListener((v)->{
                    // Without the account record there is no tel_no to send, so the tap is ignored
                    // and the popup stays open.
                    if (kjuserrz == null) {
                        return;
                    }
                    // Shows the progress dialog; onFinish below hides it whether the request
                    // succeeds or fails.
                    showDyDialog();
                    // Clears entries left by other requests, since baseMap is shared.
                    baseMap.clear();
                    baseMap.put("tel_no", kjuserrz.getTel_no()+"");
                    // For example, picking the second option sets banktype[0] to 1 and sends
                    // getDc_type().get(1).getValue().
                    if (banktype[0]==0) {
                        baseMap.put("dc_type", autoBankCodeBean.getDc_type().get(0).getValue());
                    }else {
                        baseMap.put("dc_type", autoBankCodeBean.getDc_type().get(1).getValue());

                    }
                    baseMap.put("bank_code", autoBankCodeBean.getValue());
                    OkGo.<BaseResponse<GetThirdBankbean>>post(Const.Url.KJ_fastCardAutoBind).tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BaseResponse<GetThirdBankbean>>() {
                                @Override
                                public void onCodeSuccess(BaseResponse<GetThirdBankbean> response) {
                                    // Only code 200 leads on; any other code leaves the activity
                                    // open with the popup still showing.
                                    if (response.code==200){
                                        baseBundle.clear();
                                        // The page URL is the bind page address plus token and
                                        // uuid query parameters, e.g. KJ_BKQRENWEB?token=<session
                                        // token>&uuid=<returned uuid>.
                                        baseBundle.putString("url", Const.Url.KJ_BKQRENWEB + "?token=" + UserInfo.getInstance().getToken()+"&uuid="+response.data.getUuid());
                                        baseBundle.putString("title", "");
                                        startActivity(new Intent(context, WebViewbankActivity.class).putExtras(baseBundle));
                                        // Finishing here means that going back from the web page
                                        // skips this list.
                                        finish();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideDyDialog();
                                }


                            });


                });
        });
    }
    private    void qYF_bankPay(String paymentid, String smscode) {
        baseMap.clear();
        baseMap.put("payment_id", paymentid);
        baseMap.put("sms_code", smscode);
        OkGo.<BaseResponse<Qyfsendcodebean>>post(Const.Url.KJ_bankPay).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Qyfsendcodebean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfsendcodebean> response) {
                        hideDyDialog();
                        toast(response.message);
                        finish();

                    }

                    @Override
                    public void onFinish() {
                        hideDyDialog();
                        super.onFinish();
                        finish();
                    }
                });
    }


    @Override
    public void onFinishview() {
        hideDyDialog();
    }

    @Override
    public void successData(LoginBean bean) {

    }

    @Override
    public void token(TokenBean bean) {

    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> baseResponse) {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean qyfsendcodebean) {
        hideDyDialog();
        showCheckCodeEnable(registerGetCodetv);
        toast("验证码已发送");
    }
    ChaxunQyf chaxunQyf = null;

    @Override
    public void sendpaySMSErrer(String message) {
        toast(message);


        baseBundle.clear();
        baseBundle.putSerializable("bean",chaxunQyf);
        startActivity(CarkCreateActivity2.class, baseBundle);
    }


    @Override
    public void successResponse(BaseResponse<LoginBean> baseResponse) {

    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> baseResponse) {

    }


    @Override
    public void validDateSuccess() {

    }



    /**
     * Runs on the main thread for any String posted on the default EventBus; only "addcarSuccess"
     * finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseWxPayBind(String message) {

        // Compares via message.equals, so a null message would throw here.
        if (message.equals("addcarSuccess")) {
            finish();


        }

    }
    @Override
    public void success(String data) {

    }


    @Override
    protected void updateUIPostAsyncTask() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_banklist;
    }

    @Override
    protected String provideTitle() {
        return "添加银行卡";
    }


    @Override
    protected String provideButton() {
        return "";
    }
}
