/*
 * Collects a phone number, bank card number, ID number and name, then submits them to the
 * CREATADAPAY endpoint. On start it asks GETADAPAY for stored values to prefill the fields and
 * loads a description text from CK_CONFIG. When the from extra equals "Tixian_kj_Activity", the
 * prefilled values appear as read-only TextViews instead of edit fields. For that same case, save
 * first queries KJ_fetchSettleAcct and may call deleteSettleAcct before submitting. Every request
 * reuses the inherited baseMap and clears it first, and yanzhengmether is the only place that
 * posts CREATADAPAY.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.GetThirdBankbean;
import com.telneno.citymall.bean.Kjuserrz;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class CreateUSerpayActivity extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<LoginBean> {
    /**
     * Launch source read from the Intent: null or empty sends a successful submission on to
     * KjCardPaylistActivity2, while "Tixian_kj_Activity" switches to read-only display and closes
     * this screen after success.
     */
    String from;
    Qyfsendcodebean qyfsendcodebean;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.carkid)
    EditText carkid;
    @BindView(R.id.certid)
    EditText certid;
    @BindView(R.id.carkname)
    EditText carkname;
    @BindView(R.id.carkname_tv)
    TextView carkname_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.certid_tv)
    TextView certid_tv;
    @BindView(R.id.zhuanransxf)
    TextView zhuanransxf;
    /**
     * Order number from the Intent, passed on unchanged to KjCardPaylistActivity2 after a
     * successful submission; it is not sent to any endpoint here.
     */
    String order_sn;

    @Override
    protected String provideTitle() {
        return "银联认证";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_userpay_creat;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        from = getIntent().getStringExtra("from");
        order_sn = getIntent().getStringExtra("order_sn");
        BarUtils.setStatusBarLightMode(CreateUSerpayActivity.this, true);//状态栏亮色模式
        // The phone field starts with the logged-in user's number, and the GETADAPAY response
        // below may overwrite it.
        phone.setText(UserInfo.getInstance().getTel());
        // baseMap is shared by every request in this screen, so it is cleared first and GETADAPAY
        // is sent with an encrypted empty parameter map.
        baseMap.clear();
        OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.GETADAPAY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                        // Any code other than 72000 is taken to carry stored details. The "" +
                        // prefix turns a null getter result into the text "null" instead of
                        // throwing.
                        if (response.code != 72000) {
                            carkname.setText("" + response.data.getCard_name());
                            phone.setText("" + response.data.getTel_no());
                            certid.setText("" + response.data.getCert_id());
                            carkname_tv.setText("" + response.data.getCard_name());
                            phone_tv.setText("" + response.data.getTel_no());
                            certid_tv.setText("" + response.data.getCert_id());
                            // Appending "" keeps a null from value from being dereferenced; null +
                            // "" gives "null", which does not match.
                            if ((from + "").equals("Tixian_kj_Activity")) {
                                carkname_tv.setVisibility(View.VISIBLE);
                                phone_tv.setVisibility(View.VISIBLE);
                                certid_tv.setVisibility(View.VISIBLE);
                                carkname.setVisibility(View.GONE);
                                phone.setVisibility(View.GONE);
                                certid.setVisibility(View.GONE);

                            } else {
                                carkname_tv.setVisibility(View.GONE);
                                phone_tv.setVisibility(View.GONE);
                                certid_tv.setVisibility(View.GONE);
                                carkname.setVisibility(View.VISIBLE);
                                phone.setVisibility(View.VISIBLE);
                                certid.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                        super.onError(response);
                    }
                });
        // Runs as soon as GETADAPAY is queued, without waiting for it, so the two responses can
        // arrive in either order.
        getConfig();
    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    /**
     * Save handler: it validates the inputs and then picks a submission path from the from value.
     */
    @OnClick({R.id.addressEditSave})
    public void onViewClicked(View view) {
        // Proceeds only when ListenerUtils.checkDoubleClick returns true for this view id.
        if (ListenerUtils.checkDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.addressEditSave:
                    // The fields are checked in the order phone, card, ID, then name; the first
                    // empty one shows its prompt and stops the click. The last three are trimmed
                    // before the check.
                    if (TextUtils.isEmpty(phone.getText() + "")) {
                        toast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(carkid.getText().toString().trim())) {
                        toast("请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(certid.getText().toString().trim())) {
                        toast("请输入证件号");
                        return;
                    }
                    if (TextUtils.isEmpty(carkname.getText().toString().trim())) {
                        toast("请输入姓名");
                        return;
                    }
                    // With no from value the details are submitted at once. "Tixian_kj_Activity"
                    // goes through the settlement-account check first. Any other non-empty value
                    // does nothing after validation.
                    if (StringUtil.isEmpty(from)) {
                        yanzhengmether();
                    } else if (from.equals("Tixian_kj_Activity")) {
                        baseMap.clear();
                        OkGo.<BaseResponse<Kjuserrz>>post(Const.Url.KJ_fetchSettleAcct)
                                .tag(this)
                                .params("parameter", GeneralUtil.encryptParams(baseMap))
                                .execute(new JsonCallback<BaseResponse<Kjuserrz>>() {
                                    @Override
                                    public void onCodeSuccess(BaseResponse<Kjuserrz> response) {
                                        // Code 72000 leads straight to submission. Any other code
                                        // first deletes the existing settlement account, and
                                        // submission follows only if the delete returns 200. A
                                        // network error on this check also falls through to
                                        // submission.
                                        if (response.code == 72000) {
                                            yanzhengmether();
                                        } else {
                                            // The dialog opened here is hidden by yanzhengmether's
                                            // callback, or on a failed or errored delete.
                                            showDyDialog();
                                            baseMap.clear();
                                            OkGo.<BaseResponse<GetThirdBankbean>>post(Const.Url.deleteSettleAcct)
                                                    .tag(this)
                                                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                                                    .execute(new JsonCallback<BaseResponse<GetThirdBankbean>>() {
                                                        @Override
                                                        public void onCodeSuccess(BaseResponse<GetThirdBankbean> response) {
                                                            if (response.code == 200) {
                                                                yanzhengmether();
                                                            } else {
                                                                hideDyDialog();
                                                                toast("失败");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Response<BaseResponse<GetThirdBankbean>> response) {
                                                            super.onError(response);
                                                            hideDyDialog();
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onError(Response<BaseResponse<Kjuserrz>> response) {
                                        super.onError(response);
                                        yanzhengmether();
                                    }
                                });

                    }
                    break;
            }
        }
    }

    /**
     * Builds the CREATADAPAY request from the current field text, sent untrimmed exactly as typed.
     * On code 200 it either opens KjCardPaylistActivity2 with order_sn or finishes, depending on
     * from, and then toasts the server message. Any other code shows a generic failure toast.
     */
    public void yanzhengmether() {
        showDyDialog();
        // Cleared because the delete call before it used the same shared map.
        baseMap.clear();
        baseMap.put("card_id", "" + carkid.getText());
        baseMap.put("card_name", "" + carkname.getText());
        baseMap.put("cert_id", "" + certid.getText());
        baseMap.put("tel_no", "" + phone.getText());
        OkGo.<BaseResponse<GetThirdBankbean>>post(Const.Url.CREATADAPAY)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GetThirdBankbean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GetThirdBankbean> response) {
                        hideDyDialog();
                        if (response.code == 200) {
                            // The same from routing as the click handler, so a non-empty from
                            // other than "Tixian_kj_Activity" only gets the toast.
                            if (StringUtil.isEmpty(from)) {
                                startActivity(new Intent(context, KjCardPaylistActivity2.class)
                                        .putExtra("order_sn", order_sn));
                            } else if (from.equals("Tixian_kj_Activity")) {
                                finish();
                            }
                            toast(response.message);
                        } else {
                            toast("失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GetThirdBankbean>> response) {
                        super.onError(response);
                        // On error the progress dialog is hidden here as well.
                        hideDyDialog();
                    }
                });
    }


    /**
     * Sends no parameters and leaves baseMap untouched. It fills zhuanransxf with
     * withdraw_adapay_desc only when data is non-null; otherwise the text stays as the layout set
     * it.
     */
    public void getConfig() {
        OkGo.<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            zhuanransxf.setText("" + response.data.getWithdraw_adapay_desc());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    /**
     * Presenter callback at the end of a presenter request, used to close the progress dialog.
     */
    @Override
    public void onFinishview() {
        hideDyDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Presenter result: code 200 closes this screen, and any other code shows a failure toast.
     */
    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> qyfsendcode) {
        hideDyDialog();
        if (qyfsendcode.code == 200) {
            finish();
        } else {
            toast("失败");
        }
    }

    /**
     * This and the following RegisterView callbacks are empty, so this screen ignores those
     * presenter events.
     */
    @Override
    public void successResponse(BaseResponse<LoginBean> loginResponse) {

    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> sendCodeBeanBaseResponse) {

    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void success(LoginBean bean) {

    }

    @Override
    public void token(TokenBean tokenBean) {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean qyfsendcodebean) {

    }

    @Override
    public void sendpaySMSErrer(LoginBean bean) {

    }

    @Override
    public void successData(LoginBean loginResponse) {

    }



}
