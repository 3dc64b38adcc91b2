/*
 * Adds a bank card, or edits or deletes one, after checking the card number against a bank lookup
 * and confirming by SMS code. A Mybank extra switches the screen from add mode to edit mode. The
 * user first verifies the card number, which fills in the bank name. Next the user requests a code
 * through the presenter, which calls back sendSMSSuccess with an order record. Saving then sends
 * that record's order_sn together with the typed code, and successqyfResponse closes the screen on
 * code 200. Any edit to the card number discards the earlier lookup, so it has to be verified
 * again.
 */
package com.telneno.citymall.activity.qyf;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.GetThirdBankbean;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Mybank;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.bean.TuangouBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.QyfCreadbankPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;
import com.lzy.okgo.OkGo;

/**
 * 创建银行卡
 */
public class CarkCreateActivity extends ToolBarSmsActivity<QyfCreadbankPresenter> implements RegisterView<LoginBean> {


    @BindView(R.id.addressEditName)
    EditText addressEditName;
    @BindView(R.id.addressEditPhone)
    EditText addressEditPhone;
    @BindView(R.id.bankEdit)
    EditText bankEdit;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.eduguizhe)
    TextView eduguizhe;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.registerGetCode)
    TextView btnGetCode;
    /**
     * The response to the last code request. It stays null until sendSMSSuccess runs, and its
     * order_sn is what links the save call to that code request.
     */
    Qyfsendcodebean qyfsendcodebean;
    /**
     * The card passed in as the "Mybank" extra. When it is null the screen is in add mode, which
     * changes the title, the right button text and what the delete listener can use.
     */
    private Mybank bean;

    /**
     * The bank lookup result for the card number currently in bankEdit. The text watcher sets it
     * back to null whenever the number changes.
     */
    GetThirdBankbean getThirdBankbean;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bank_edit;
    }

    @Override
    protected String provideTitle() {
        // With no card passed in, the title reads "new bank card"; otherwise it reads "edit bank
        // card".
        if (null == bean) {
            return "新增银行卡";
        }
        return "修改银行卡";
    }

    @Override
    protected String provideButton() {
        // The right button text is "delete" only in edit mode; in add mode it is empty text.
        if (null == bean) {
            return "";
        }
        return "删除";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Posts the encrypted id of the card being edited to the delete endpoint. On a success
        // code it shows the server message and closes the screen.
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
        // Reads the card to edit here, before any click handler or the delete listener can use
        // bean.
        bean = (Mybank) getIntent().getSerializableExtra("Mybank");
        // Fetches configuration only to show the withdrawal maximum limit text in eduguizhe. If
        // data is null the label is left as it is.
        OkGo
                .<BaseResponse<TuangouBean>>post(Const.Url.CK_CONFIG)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<TuangouBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<TuangouBean> response) {
                        if (response.data != null) {
                            eduguizhe.setText(response.data.getWithdraw_max_limit_desc());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
        BarUtils.setStatusBarLightMode(this,true);
        // 卡号变动后需重新查询所属银行
        bankEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Clearing the lookup and the bank name together keeps a shown bank name
                    // always tied to the number it was looked up for.
                    getThirdBankbean=null;
                    bankname.setText("");
            }
        });
    }

    @Override
    public QyfCreadbankPresenter createPresenter() {
        return new QyfCreadbankPresenter(getContext());
    }

    @Override
    public void onFinishview() {
        hideDyDialog();
    }

    private void showPickerView() {
    }

    @OnClick({R.id.yanzheng,R.id.qingchuname,R.id.addressEditSave, R.id.registerGetCode,})
    public void onViewClicked(View view) {
        // Returns early when checkDoubleClick rejects a repeat tap on the same view id.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.yanzheng:
                // Passes the trimmed card number to the bank lookup. The result fills bankname
                // later, asynchronously.
                yanzhengmether(bankEdit.getText().toString().trim());
                break;
            case R.id.qingchuname:
                addressEditName.setText("");
                break;
            case R.id.registerGetCode:
                String name = addressEditName.getText().toString().trim();
                String phone = addressEditPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(bankEdit.getText().toString().trim())) {
                    toast("请输入银行卡号");
                    return;
                }
                // bankname is set only together with getThirdBankbean and cleared together with it
                // by the watcher. A non-empty name therefore means the lookup for the current
                // number succeeded, and getThirdBankbean is available on the next line.
                if (TextUtils.isEmpty(bankname.getText().toString().trim())) {
                    toast("请输入银行名称");
                    return;
                }
                // Asks the presenter to send a code, using the looked-up bank code plus the name
                // and number exactly as shown. The result arrives in sendSMSSuccess.
                presenter.getsentCode(phone,getThirdBankbean.getBankCode(),bankname.getText().toString().trim(),bankEdit.getText().toString().trim());
                break;
            case R.id.addressEditSave:
                if (StringUtil.isEmpty("" + etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                // A typed code alone is not enough, because saving needs the order_sn from a code
                // request made on this screen.
                if (qyfsendcodebean == null) {
                    toast("请先获取验证码");
                    return;
                }
                showDyDialog();
                // The dialog shown here is hidden in successqyfResponse or onFinishview.
                presenter.register(qyfsendcodebean.getOrder_sn(), etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
    }

    @Override
    public void success(LoginBean bean) {


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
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
        // Stores the order record for the later save and shows a toast saying the code was sent.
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
        // Only code 200 closes the screen; any other code shows a generic failure toast and keeps
        // the input.
        if (response.code == 200) {
            finish();
        } else {
            toast("失败");
        }
    }
    /**
     * Looks up which bank issued the card number. An empty number only shows a prompt. Otherwise
     * the encrypted number is posted and the bank name is filled in when the response arrives.
     */
    public void yanzhengmether(String  creadit_bank_no){
        if (TextUtils.isEmpty(creadit_bank_no)){
            toast("请输入银行卡号");

        }else {
            baseMap.clear();
            baseMap.put("cardNo", creadit_bank_no);
            OkGo
                    .<BaseResponse<GetThirdBankbean>>post(Const.Url.QYF_getThirdBank)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BaseResponse<GetThirdBankbean>>() {
                        @Override
                        public void onCodeSuccess(BaseResponse<GetThirdBankbean> response) {
                            // Stale responses are ignored. For example, if the user verifies 6222
                            // and then edits the field to 6223 before the reply comes, the reply
                            // for 6222 no longer matches the field and is dropped.
                            if(response.data !=null && creadit_bank_no.equals(bankEdit.getText().toString().trim())){
                                getThirdBankbean=response.data;
                                bankname.setText(""+getThirdBankbean.getBankName());
                            }
                        }
                    });
        }
    }
}
