/*
 * Shows the stored real name and ID card number from the UserInfo singleton in two text views,
 * with no presenter, no header button and no network calls.
 */
package com.telneno.citymall.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;

public class HighRealedActivity extends BaseActivity {
    @BindView(R.id.realSuccessName)
    TextView realSuccessName;
    @BindView(R.id.realSuccessId)
    TextView realSuccessId;

    @Override
    protected void initAllMembersView() {
        // Both values are read once at view setup; a null value passed to setText shows as empty
        // text.
        String realname = UserInfo.getInstance().getRealname();
        String idCard = UserInfo.getInstance().getIdCard();

        realSuccessName.setText(realname);
        realSuccessId.setText(idCard);

    }

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
