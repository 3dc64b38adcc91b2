/*
 * Runs a two-step form: a code request carrying the name, ID number and phone, then a submit of
 * the received code. The presenter answers through the RegisterView methods; sendSMSSuccess stores
 * the order from the code request, which the submit step needs. The submit step opens a progress
 * dialog that successqyfResponse or onFinishview close. On a response code of 200 the screen opens
 * QyfRenzhengActivity and closes itself; the remaining interface methods have empty bodies.
 */
package com.telneno.citymall.activity.qyf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.presenter.QyfRenzhengPresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;

import java.util.List;

/**
 * 银联注册
 */
public class QyfRegisterActivity extends ToolBarSmsActivity<QyfRenzhengPresenter> implements RegisterView<List<String>> {

    /**
     * The three identity fields are read only by the code request; the submit step sends just the
     * order number and the code.
     */
    @BindView(R.id.et_xingming)
    EditText et_xingming;
    @BindView(R.id.et_fenshengzheng)
    EditText et_fenshengzheng;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * The same view starts the code request and is handed to showCheckCodeEnable once a code has
     * been sent.
     */
    @BindView(R.id.registerGetCode)
    TextView btnGetCode;
    /**
     * Set only by sendSMSSuccess. Submitting is refused while it is null, so a code must have been
     * requested on this screen first.
     */
    Qyfsendcodebean qyfsendcodebean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qyfregister;
    }

    @Override
    protected String provideTitle() {
        return "银联注册";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first, and the status bar is then switched to dark icons.
        super.initAllMembersView();
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public QyfRenzhengPresenter createPresenter() {
        // Both requests, getsentCode and register, go through this presenter.
        return new QyfRenzhengPresenter(getContext());
    }

    @OnClick({R.id.registerGetCode, R.id.tv_queren})
    public void onViewClicked(View view) {
        // A tap the guard rejects does nothing at all, so no check or request runs.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.registerGetCode:
                // Checks run in form order, and only the first missing item is reported.
                String name = et_xingming.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                String idNo = et_fenshengzheng.getText().toString().trim();
                if (StringUtil.isEmpty(idNo)) {
                    toast("请输入身份证号");
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // The button changes state only later, in sendSMSSuccess, after the server has
                // answered.
                presenter.getsentCode(name, idNo, phone);
                break;
            case R.id.tv_queren:
                // Concatenating with "" turns the field's text into a String; this test uses the
                // raw text, while the code sent below is trimmed.
                if (StringUtil.isEmpty("" + etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                // The order number from the code request ties the entered code to that request.
                if (qyfsendcodebean == null) {
                    toast("请先获取验证码");
                    return;
                }
                // The dialog is hidden by successqyfResponse or onFinishview.
                showDyDialog();
                // register gets the order number stored by the latest code request and the trimmed
                // code.
                presenter.register(qyfsendcodebean.getOrder_sn(), etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {
        // Each new request replaces the order, so only the latest code can be submitted.
        qyfsendcodebean = response.data;
        // The button's code-sent state is set only here, after the request succeeded, never when
        // it is merely sent.
        showCheckCodeEnable(btnGetCode);
        toast("验证码已发送");
    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {
        // Closed before the code is checked, so the dialog goes away on success and on failure
        // alike.
        hideDyDialog();
        // Registration is followed by certification, the step status "0" leads to.
        if (response.code == 200) {
            startActivity(new Intent(context, QyfRenzhengActivity.class));
            finish();
        } else {
            // Any other code leaves the form and the stored order in place, so the user can submit
            // again or request a new code.
            toast("失败");
        }
    }

    @Override
    public void onFinishview() {
        // Second place that closes the dialog opened by the submit step.
        hideDyDialog();
    }

    @Override
    protected void updateUIPostAsyncTask() {
    }

    /**
     * Empty: this screen reacts only to the code-request and registration callbacks.
     */
    @Override
    public void success(List<String> response) {

    }

    @Override
    public void token(TokenBean bean) {

    }

    @Override
    public void successData(LoginBean bean) {

    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean qyfsendcodebean) {

    }

    @Override
    public void sendpaySMSErrer(List<String> response) {

    }
}
