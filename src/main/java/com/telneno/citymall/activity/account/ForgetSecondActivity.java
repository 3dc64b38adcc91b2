/*
 * Lets a user who is not signed in reset their password by entering a phone number, an SMS code
 * and a new password twice. Tapping get-code shows the base class's web layer with an encrypted
 * "reset" scene. A later sendsms call with slide data has the presenter check it and request the
 * code, and sendSMSSuccess re-arms the button. Submitting validates every field and calls
 * presenter.forget, and success shows a toast and closes only this screen.
 */
package com.telneno.citymall.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.presenter.RegisterPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 找回密码二
 */
public class ForgetSecondActivity extends ToolBarSmsActivity<RegisterPresenter>
        implements RegisterView<List<String>> {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code_code)
    EditText etCodeCode;
    @BindView(R.id.resetGetCode)
    TextView btnGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * These three are refreshed from the inputs on every accepted click, so sendsms later sees the
     * phone as typed at the last click.
     */
    private String mPhone;
    private String mPassword;
    private String mPasswordConfirm;

    @Override
    protected String provideTitle() {
        return "找回密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @OnClick({R.id.tv_register, R.id.resetGetCode, R.id.iv_back})
    public void onViewClicked(View view) {
        // Clicks that checkDoubleClick rejects for this view id are dropped before any input is
        // read.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        mPhone = etPhone.getText().toString().trim();
        String code = etCodeCode.getText().toString().trim();
        mPassword = etPass.getText().toString().trim();
        mPasswordConfirm = etPassConfirm.getText().toString().trim();

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.resetGetCode://发送验证码
                // The soft keyboard is toggled with HIDE_NOT_ALWAYS only while get_keyHeight
                // reports a positive height, so a hidden keyboard is not toggled open.
                if (get_keyHeight()>0){
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The phone is typed by the user here, so an empty field stops the code request
                // before the web layer appears.
                if (StringUtil.isEmpty(mPhone)) {
                    toast("请输入手机号");
                    return;
                }
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                baseMap.put("scene", "reset");
                try {
                    // The encrypted parameters are URL-encoded to fit in a query string. "utf-8"
                    // is a charset Java always supports, so the catch is a formality.
                    String parameter = URLEncoder.encode(GeneralUtil.encryptParams(baseMap), "utf-8");
                    testWebview.loadUrl(Const.Url.SEND_SMSHTML + "?parameter=" + parameter);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_register://重置密码
                // Checks run in order and stop at the first failure, each with its own toast.
                // Unlike the change-password screen, an empty confirmation gets its own message
                // before the equality check.
                if (StringUtil.isEmpty(mPhone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mPasswordConfirm)) {
                    toast("请输入确认密码");
                    return;
                }
                if (!mPassword.equals(mPasswordConfirm)) {
                    toast("两次输入的密码不一致");
                    return;
                }
                presenter.forget(mPhone, code, mPassword, mPasswordConfirm);
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
        showCheckCodeEnable(btnGetCode);
    }

    @Override
    public void successData(LoginBean response) {

    }

    @Override
    public void token(TokenBean response) {

    }

    @Override
    public void success(List<String> response) {
        toast("密码重置成功");
        // Only this screen closes; stored user data and other activities are left as they are.
        finish();
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void sendsms(String slideData) {
        // Uses mPhone, the trimmed number captured on the most recent click. A number edited after
        // tapping get-code is not what gets sent.
        presenter.checkRImageCode("7025201",slideData,""+mPhone,"reset");
    }

    @Override
    public void sendSMSSuccess(BaseResponse<Qyfsendcodebean> response) {
        // Passes the get-code button to showCheckCodeEnable once the server confirms the code was
        // sent.
        showCheckCodeEnable(btnGetCode);
        toast("验证码已发送");
    }

    @Override
    public void onFinishview() {

    }

    @Override
    public void successqyfResponse(BaseResponse<Qyfsendcodebean> response) {

    }

    @Override
    public void sendpaySMSSuccess(Qyfsendcodebean response) {

    }

    @Override
    public void sendpaySMSErrer(List<String> response) {

    }
}
