/*
 * Runs the signing flow for a bank card. Account info fills in the holder's details, a sign query
 * checks whether the card is already signed, and an SMS code confirms the signing. A ChaxunQyf
 * extra makes the form prefill from that record, and an optional order_sn extra is passed along
 * with the query. Requesting a code first posts a sign query: code 200 closes the screen, and code
 * 500 asks the presenter for a signing SMS with type "01". The presenter reports the sent code
 * through sendSMSSuccess. Saving shows a confirmation popup and then calls authAndSign with type
 * "02" and the typed code, and successqyfResponse closes the screen on code 200.
 */
package com.telneno.citymall.activity.qyf;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.ChaxunQyf;
import com.telneno.citymall.bean.GetThirdBankbean;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.telneno.citymall.widget.pop.SystemTipPop_noHtml;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

/**
 * 银联签约
 */
public class CarkCreateActivity2 extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<LoginBean> {


    @BindView(R.id.usermingzi)
    EditText usermingzi;
    @BindView(R.id.usermingzi_clear)
    View usermingzi_clear;
    @BindView(R.id.usershenfenz)
    EditText usershenfenz;
    @BindView(R.id.usershenfenz_clear)
    View usershenfenz_clear;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_clear)
    View phone_clear;




    @BindView(R.id.bankEdit)
    EditText bankEdit;
    @BindView(R.id.bankEdit_clear)
    View bankEdit_clear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.registerGetCode)
    TextView btnGetCode;
    Qyfsendcodebean qyfsendcodebean;
    /**
     * The record passed as the "bean" extra. When it is null the form prefills from account info
     * instead of from this record.
     */
    private ChaxunQyf bean;

    GetThirdBankbean getThirdBankbean;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bank_edit2;
    }

    @Override
    protected String provideTitle() {
        if (null == bean) {

        }
        // The title is the same whether or not a record was passed.
        return "银联签约";
    }

    @Override
    protected String provideButton() {

            // The right button text is always empty on this screen.
            return "";

    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Posts the encrypted id of the passed record to the delete endpoint, then shows the
        // message and closes the screen on success.
        return view -> {
            baseMap.clear();
            baseMap.put("id", bean.getId());
            OkGo
                    .<BlankResponse>post(Const.Url.QYF_bankDel)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>(activity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            toast(response.message);
                            finish();
                        }
                    });
        };
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        bean = (ChaxunQyf) getIntent().getSerializableExtra("bean");
        // This can be null; qYF_chaxun then leaves order_sn out of the query.
        order_sn= getIntent().getStringExtra("order_sn");
        BarUtils.setStatusBarLightMode(this,true);
        OkGo
                .<BaseResponse<Qyfacctinfo>>post(Const.Url.QYF_ACCTINFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<Qyfacctinfo>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Qyfacctinfo> response) {
                        if (response.data != null) {
                            qyfacctinfo=response.data;
                            // In add mode the name, phone and ID come from the registered account,
                            // and the card number is cleared. In edit mode all four fields come
                            // from the passed record.
                            if(bean==null){//新增
                                usermingzi.setText(qyfacctinfo.getRegister_name());
                                phone.setText(qyfacctinfo.getRegister_phone());
                                bankEdit.setText("");
                                usershenfenz.setText(qyfacctinfo.getRegister_idcard());
                            }else {//修改
                                usermingzi.setText(""+bean.getCustName());
                                phone.setText(""+bean.getPhone());
                                bankEdit.setText(""+bean.getCardNo());
                                usershenfenz.setText(""+bean.getIdNo());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }



    @OnClick({R.id.usermingzi_clear,R.id.usershenfenz_clear,R.id.phone_clear,R.id.bankEdit_clear,R.id.addressEditSave, R.id.registerGetCode,})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.usermingzi_clear:
                usermingzi.setText("");
                break;
            case R.id.usershenfenz_clear:
                usershenfenz.setText("");
                break;
            case R.id.phone_clear:
                phone.setText("");
                break;
            case R.id.bankEdit_clear:
                bankEdit.setText("");
                break;
            case R.id.registerGetCode:



                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(bankEdit.getText().toString().trim())) {
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(usermingzi.getText().toString().trim())) {
                    toast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(usershenfenz.getText().toString().trim())) {
                    toast("请输入持卡人身份证号");
                    return;
                }

                // qYF_chaxun shows the dialog too. It is hidden in that request's onFinish, or in
                // sendSMSSuccess when a code is sent.
                showDyDialog();
                qYF_chaxun(bankEdit.getText().toString().trim(),usermingzi.getText().toString().trim(),phone.getText().toString().trim(),usershenfenz.getText().toString().trim());

                break;
            case R.id.addressEditSave:
                if (StringUtil.isEmpty("" + etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                if (qyfsendcodebean == null) {
                    toast("请先获取验证码");
                    return;
                }
                // The popup cannot be dismissed with back or an outside touch, so the user has to
                // answer it.
                XPopup.Builder builder = new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false);
                // The details shown and later submitted come from qyfsendcodebean, which is the
                // data returned with the code. They are not the current field values, so edits
                // made after requesting the code are not used.
                SystemTipPop_noHtml pop = new SystemTipPop_noHtml(activity,
                        "确认信息",
                        "卡号：" + qyfsendcodebean.getCardNo() +
                        "\n姓名：" + qyfsendcodebean.getCustName() +
                        "\n身份证：" + qyfsendcodebean.getIdNo() +
                        "\n电话：" + qyfsendcodebean.getPhone(),
                        () -> {
                            // Type "02" submits the typed code to complete signing. The result is
                            // reported back through the view callbacks.
                            presenter.authAndSign(qyfsendcodebean.getCardNo(), qyfsendcodebean.getCustName(), qyfsendcodebean.getPhone(),
                                    qyfsendcodebean.getIdNo(),"02",etCode.getText() + "");
                        });
                builder.asCustom(pop).show();
                break;
        }
    }

    /**
     * The order number from the intent. It is sent with the sign query only when it is present.
     */
    String order_sn;
    /**
     * The account info from QYF_ACCTINFO, kept after the prefill.
     */
    Qyfacctinfo qyfacctinfo;
    /**
     * Queries the signing status for the card and holder details. The response code decides
     * whether the screen closes or a signing SMS is requested.
     */
    private void qYF_chaxun(String cardno,String custname,String phone,String idno) {
        showDyDialog();
        baseMap.clear();
        if (order_sn != null) {
            baseMap.put("order_sn",order_sn );
        }
        baseMap.put("cardNo", cardno);
        baseMap.put("custName", custname);
        baseMap.put("phone", phone);
        baseMap.put("idNo", idno);
        OkGo
                .<BaseResponse>post(Const.Url.QYF_signQuery)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse response) {
                        // A 200 closes the screen. The next check is a separate if, so a 200 also
                        // reaches its else branch and its message is toasted.
                        if (response.code==200){
                            finish();
                        }
                        if (response.code==500){
                            // 未签约，先发起签约短信
                            toast(response.message);
                            // Here phone is the String parameter, which hides the EditText field
                            // of the same name, while the other values are read again from the
                            // fields. Type "01" with a null code asks for the signing SMS.
                            presenter.authAndSign( bankEdit.getText().toString().trim(), usermingzi.getText().toString().trim(), phone, usershenfenz.getText().toString().trim(), "01",null);
                        }else {
                            toast(response.message);
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Hides the dialog whatever the outcome, including failed requests.
                        hideDyDialog();
                        super.onFinish();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void success(LoginBean bean) {


    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void token(TokenBean bean) {

    }

    @Override
    public void successData(LoginBean bean) {

    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {
        hideDyDialog();
        // Stores the record that the confirmation popup and the final authAndSign call read.
        qyfsendcodebean = response.data;
        showCheckCodeEnable(btnGetCode);
        toast("验证码已发送");
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean qyfsendcodebean) {

    }

    @Override
    public void sendpaySMSErrer(LoginBean bean) {

    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {
        hideDyDialog();
        // Only code 200 counts as signed and closes the screen; anything else shows a generic
        // failure toast.
        if (response.code == 200) {
            finish();
        } else {
            toast("失败");
        }
    }

    @Override
    public void onFinishview() {
        // Hides the loading dialog when the presenter reports that it has finished.
        hideDyDialog();
    }

    private void showPickerView() {
    }

    @Override
    protected void updateUIPostAsyncTask() {
    }

}
