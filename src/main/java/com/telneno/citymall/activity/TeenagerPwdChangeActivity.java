/*
 * Resets the teenager-mode password using an SMS code sent to the account's phone number. At
 * start, the phone field is filled from UserInfo. Tapping youngGetCode posts that number with
 * scene "teenager" to Const.Url.REGISTER_IMG_VERIFY; on success, a two-minute countdown disables
 * that button. Tapping tv_register validates the code and both password entries, then passes type
 * 9, an empty string, the new password and the code to the presenter. Success from the presenter
 * arrives through model, which shows a toast and finishes. onDestroy cancels any running
 * countdown.
 */
package com.telneno.citymall.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.TeenagerPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.view.base.EntityView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

public class TeenagerPwdChangeActivity extends BaseActivity<TeenagerPresenter>
        implements EntityView<List<String>> {
    @BindView(R.id.et_phone)  TextView              et_phone;            //手机号
    @BindView(R.id.youngGetCode)  TextView              youngGetCode;      //获取验证码
    @BindView(R.id.et_code_code)  EditText              et_code_code;        //验证码
    @BindView(R.id.et_pass)  EditText              et_pass; //设置新密码
    @BindView(R.id.et_pass_confirm)  EditText              et_pass_confirm;//再次确认密码
    /**
     * Kept so that a new countdown can cancel the old one and onDestroy can stop it; it is null
     * until a code has been sent.
     */
    private CountDownTimer                  timeCount;
    /**
     * Trimmed new password from the latest submit attempt; it is stored before validation, so it
     * can hold a value that failed the checks.
     */
    private String                          pass;
    // 9 = reset teenager mode password
    private int type = 9;


    @Override
    protected String provideTitle() {
        return "重置密码" ;
    }

    @Override
    protected void initAllMembersView() {
        et_phone.setText(UserInfo.getInstance().getTel());
        initSms();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd_change;
    }

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter();
    }

    @Override
    public void model(List<String> list) {
        // Any successful response counts as a reset; the list is ignored.
        toast("重置成功");
        finish();
    }

    @OnClick({R.id.youngGetCode, R.id.tv_register, R.id.iv_back})
    public void onViewClicked(View view) {
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.youngGetCode:
                String phoneNum = et_phone.getText().toString();
                // The request is sent only for a number that StringUtil accepts as a phone number;
                // otherwise the click does nothing.
                if (StringUtil.isPhoneNum(phoneNum)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tel", phoneNum);
                    params.put("scene", "teenager");
                    // The parameters are passed through GeneralUtil.encryptParams and sent under
                    // the single key "parameter", with the request tagged by this activity. The
                    // countdown starts only from onCodeSuccess.
                    OkGo.<BaseResponse<Object>>post(Const.Url.REGISTER_IMG_VERIFY).tag(this)
                            .params("parameter", GeneralUtil.encryptParams(params))
                            .execute(new JsonCallback<BaseResponse<Object>>() {
                                @Override
                                public void onCodeSuccess(BaseResponse<Object> response) {
                                    initCodeText();
                                    toast("验证码已发送");
                                }
                            });
                }
                break;
            case R.id.tv_register:
                String num = et_code_code.getText().toString().trim();  //验证码
                pass = et_pass.getText().toString().trim();
                String repPass = et_pass_confirm.getText().toString().trim();

                // The checks run in order and stop at the first failure with a toast: code
                // present, password present, at least 6 characters after trimming, confirmation
                // present, and both entries equal. For example, "12345" stops at the length check
                // even when the confirmation matches.
                if (TextUtils.isEmpty(num)) {
                    toast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(pass)) {
                    toast("请输入密码");
                    return;
                }
                if (pass.length() < 6) {
                    toast("密码不能少于6位");
                    return;
                }

                if (TextUtils.isEmpty(repPass)) {
                    toast("再次输入新密码");
                    return;
                }

                if (!pass.equals(repPass)) {
                    toast("密码两次输入不一致");
                    return;
                }
                type = 9;

                presenter.teenagerPwd(type,"",pass,num);

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != timeCount){
            timeCount.cancel();
        }
    }

    private void initSms() {

    }

    private void initCodeText(){
        // Cancelling first stops two timers from writing to the button at once when a code is
        // requested again.
        if(null != timeCount){
            timeCount.cancel();
        }
        // The countdown runs 120000 ms with 1000 ms ticks. Each tick shows whole seconds left, so
        // 45999 ms shows "45 秒". onFinish re-enables the button and restores its label.
        timeCount = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                youngGetCode.setEnabled(false);
                youngGetCode.setText(l / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                youngGetCode.setEnabled(true);
                youngGetCode.setText("获取验证码");
            }
        };
        timeCount.start();

    }
}
