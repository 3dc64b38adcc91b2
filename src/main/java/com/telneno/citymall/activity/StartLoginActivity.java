/*
 * Entry screen that sends a tap to login, registration or the main screen. Each click must first
 * pass ListenerUtils.checkDoubleClick for the view's ID and is dropped when that returns false.
 * Login finishes this screen, while register and start leave it on the back stack. No presenter,
 * title or header button is supplied.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telneno.citymall.MainActivity;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.account.RegSecondActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;

/***************************************************************************************************
 ************************                                                   ************************
 ************************               启动界面                            ************************
 ************************                                                   ************************
 **************************************************************************************************/
public class StartLoginActivity extends BaseActivity {

    /**
     * Counts taps on the logo. It climbs to 5, and the sixth tap resets it to 0.
     */
    private int index = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start_login;
    }

    @Override
    protected void initAllMembersView() {
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return "";
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_start, R.id.startLoginLogo})
    public void onViewClicked(View view) {
        // This check works per view ID and comes on top of the debouncing done in the binding.
        if (!ListenerUtils.checkDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.startLoginLogo:
                if(index == 5){
                    index = 0;
                    OkGo.getInstance().getOkHttpClient();
                }else {
                    index++;
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                // finish() runs after login is launched, so going back from login does not return
                // here.
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegSecondActivity.class));
                // Without finish, going back returns to this screen.
                break;
            case R.id.tv_start:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
