/*
 * Turns on teenager mode with a password entered twice. Once both fields are non-empty and equal,
 * two presenter calls run one after the other: type 6 first, then type 7 with the same password,
 * made from the model callback. Only the second reply posts a "teenager" RegEvent on EventBus,
 * opens TeenagerOpenActivity with back set to false and isOpen set to true, and closes this
 * screen.
 */
package com.telneno.citymall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.RegEvent;
import com.telneno.citymall.presenter.TeenagerPresenter;
import com.telneno.citymall.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 青少年模式
 */
public class TeenagerModeActivity extends BaseActivity<TeenagerPresenter> implements EntityView<List<String>> {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_new)
    EditText mEtPwdNew;

    /**
     * Kept between the click and the callback so the second step sends the same password again.
     */
    private String pwd;
    /**
     * Picks the step; model reads it to tell which reply arrived.
     */
    private int type = 6;

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    protected void initAllMembersView() {

    }

    @Override
    protected String provideTitle() {
        return "青少年模式";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        pwd = mEtPwd.getText().toString().trim();
        String pwdNew = mEtPwdNew.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwdNew)) {
            toast("确认密码不能为空");
            return;
        }

        if (!pwd.equals(pwdNew)) {
            toast("两次密码不一致");
            return;
        }

        // Reset to 6 so a retry starts again from the first step, even if an earlier attempt
        // reached 7.
        type = 6;
        presenter.teenager(pwd, type, null, null);
    }

    @Override
    public void model(List<String> list) {
        if (type == 6) {
            type = 7;
            presenter.teenager(pwd, type, null, null);
        } else {
            toast("设置成功");

            Bundle bundle = new Bundle();
            bundle.putBoolean("back", false);
            bundle.putBoolean("isOpen", true);
            EventBus.getDefault().post(new RegEvent("teenager", "1"));
            startActivity(TeenagerOpenActivity.class, bundle);
            finish();
        }
    }
}
