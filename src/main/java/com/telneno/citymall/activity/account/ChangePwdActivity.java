/*
 * Lets the signed-in user reset their login password by SMS code, with the phone number filled in
 * from the stored user info. Tapping get-code shows the base class's web layer with an encrypted
 * "reset" scene. When sendsms is later called with slide data, the presenter checks it and
 * requests the code, and sendSMSSuccess re-arms the button. Submitting validates the inputs and
 * calls presenter.forget. On success, success clears stored user data, closes every activity and
 * opens login.
 */
package com.telneno.citymall.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.ToolBarSmsActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.bean.Qyfsendcodebean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.presenter.RegisterPresenter;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.RegisterView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 修改密码
 */
public class ChangePwdActivity extends ToolBarSmsActivity<RegisterPresenter>
        implements RegisterView<List<String>> {


    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code_code)
    EditText etCodeCode;
    @BindView(R.id.changeGetCode)
    TextView btnGetCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * These three are refreshed from the inputs on every accepted click, whichever button was
     * pressed.
     */
    private String mPhone;
    private String mPassword;
    private String mPasswordConfirm;

    @Override
    protected String provideTitle() {
        return "修改登录密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The phone field is a TextView here, not an EditText, so the number comes only from
        // UserInfo.
        etPhone.setText(UserInfo.getInstance().getTel());
    }

    @OnClick({R.id.tv_register, R.id.changeGetCode, R.id.iv_back})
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
            case R.id.changeGetCode://发送验证码
                // The soft keyboard is toggled with HIDE_NOT_ALWAYS only while get_keyHeight
                // reports a positive height, so a hidden keyboard is not toggled open.
                if (get_keyHeight()>0){
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (StringUtil.isEmpty(mPhone)) {
                    toast("请输入手机号");
                    return;
                }
                weblayout.setVisibility(View.VISIBLE);
                baseMap.clear();
                // The "reset" scene matches the scene sent in sendsms for the same code request.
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
            case R.id.tv_register://修改登录密码
                // Checks run in order and stop at the first failure. An empty confirmation is
                // caught by the equality check once a password is present.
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
                if (!mPassword.equals(mPasswordConfirm)) {
                    toast("两次输入的密码不一致");
                    return;
                }
                // Both password values are sent even though they were just checked to be equal.
                presenter.forget(mPhone, code, mPassword, mPasswordConfirm);
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
        // Called by the base class after its async work, it hands the get-code button back to
        // showCheckCodeEnable.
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
        // Stored user data is cleared before login opens, so the new login starts from a
        // signed-out state with the new password.
        AWorldUtils.cleanUserInfo(context);
        ActivityUtils.finishAllActivities();
        startActivity(LoginActivity.class);
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void successResponse(BaseResponse<LoginBean> response) {

    }

    @Override
    public void sendsms(String slideData) {
        // Reads the phone from the view at call time; concatenating with "" turns the CharSequence
        // into a String.
        presenter.checkRImageCode("7025201",slideData,""+etPhone.getText(),"reset");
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
