/*
 * Lets the user turn teenager mode on or off by entering its password. The launch extras choose
 * the mode. A "back" flag or an "isOpen" flag puts the screen into closing mode (type 8);
 * otherwise it stays in opening mode (type 7), and the title and button text are set to match. The
 * close button sends the password and type to the presenter. When the presenter answers through
 * model, the screen posts a "teenager" RegEvent with "0" for closed or "1" for opened, then
 * finishes. The screen also finishes on a FinishEven whose message is "finish".
 */
package com.telneno.citymall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.RegEvent;
import com.telneno.citymall.even.FinishEven;
import com.telneno.citymall.presenter.TeenagerPresenter;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.base.EntityView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenagerOpenActivity extends BaseActivity<TeenagerPresenter> implements EntityView<List<String>> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.teenagerTitle)
    TextView teenagerTitle;
    @BindView(R.id.btn_close)
    TextView btnClose;
    /**
     * Set from the "back" extra. When true, the back arrow is hidden and onBackPressed does
     * nothing, so the user cannot step back out of this screen.
     */
    private boolean mBack = false;
    // 7 = open teenager mode, 8 = close teenager mode
    private int type = 7;

    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // Registered before the extras are read so FinishEven posts reach this screen; onDestroy
        // removes the registration if it is still present.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // With no extras, type keeps its default of 7 and the title and button keep the text from
        // the layout.
        if (extras != null) {
            mBack = extras.getBoolean("back");
            boolean isOpen = extras.getBoolean("isOpen");
            // The back case forces closing mode whatever isOpen says. For example, back=true with
            // isOpen=false still gives type 8 and the closing texts.
            if (mBack) {
                type = 8;
                mIvBack.setVisibility(View.GONE);
                teenagerTitle.setText("青少年模式已开启");
                btnClose.setText("关闭青少年模式");
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                if (isOpen) {
                    type = 8;
                    teenagerTitle.setText("青少年模式已开启");
                    btnClose.setText("关闭青少年模式");
                } else {
                    type = 7;
                    teenagerTitle.setText("青少年模式已关闭");
                    btnClose.setText("开启青少年模式");
                }
            }
        }
    }

    @Override
    public void model(List<String> model) {
        // Maps the submitted action to the broadcast state: type 8 (close) posts "0" and type 7
        // (open) posts "1". The list content is not read.
        if (type == 8) {
            EventBus.getDefault().post(new RegEvent("teenager", "0"));
            finish();
        } else if (type == 7) {
            EventBus.getDefault().post(new RegEvent("teenager", "1"));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FinishEven even) {
        // Only the message "finish" closes the screen; other messages are ignored.
        if (even.getMsg().equals("finish")) {
            finish();
        }
    }

    @OnClick({R.id.btn_change, R.id.btn_close})
    public void onViewClicked(View view) {
        // Clicks that ListenerUtils treats as a repeat on the same view id are dropped before any
        // work is done.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_change:
                startActivity(TeenagerPwdChangeActivity.class);
                break;
            case R.id.btn_close:
                String pwd = etPwd.getText().toString().trim();
                // The text is trimmed first, so a password of only spaces counts as empty and
                // nothing is sent.
                if (TextUtils.isEmpty(pwd)){
                    toast("密码不能为空");
                    return;
                }
                // The last two arguments are null for this call; the result comes back through
                // model, which picks the event from type.
                presenter.teenager(pwd, type, null, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBack) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String provideTitle() {
        return "青少年模式";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_open;
    }
}
