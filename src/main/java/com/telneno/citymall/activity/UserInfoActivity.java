/*
 * Shows a member's profile. The member id arrives in the intent, the works list is handed to a
 * WorkFragment, and UserPresenter.user requests the profile data. model fills the header from a
 * MemberInfoBean and keeps it, so the follow click can read is_focus and send newsChange with 11
 * or 12. focus answers a follow change by calling user again.
 */
package com.telneno.citymall.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.MemberInfoBean;
import com.telneno.citymall.bean.TokenBean;
import com.telneno.citymall.fragment.WorkFragment;
import com.telneno.citymall.presenter.UserPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.ChangeView;

import java.util.List;

/**
 * Profile of the member passed in under "memberId": head, name, signature, follow and fan counts,
 * a follow button and the member's works below.
 */
public class UserInfoActivity extends BaseActivity<UserPresenter> implements ChangeView<MemberInfoBean> {

    @BindView(R.id.userInfoBg)
    ImageView userInfoBg;
    @BindView(R.id.userInfoHead)
    ImageView userInfoHead;
    @BindView(R.id.userInfoName)
    TextView userInfoName;
    @BindView(R.id.userInfoSign)
    TextView userInfoSign;
    @BindView(R.id.userInfoFocus)
    TextView userInfoFocus;
    @BindView(R.id.userInfoFans)
    TextView userInfoFans;
    @BindView(R.id.userInfoAttention)
    TextView userInfoAttention;

    /**
     * Read from the "memberId" extra. It is null if the extra is missing, and is then passed as
     * null to the fragment and to both presenter calls.
     */
    private String memberId;
    /**
     * Null until the profile loads. The follow button does nothing while it is null.
     */
    private MemberInfoBean memberInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected String provideTitle() {
        return "个人主页";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        memberId = getIntent().getStringExtra("memberId");
        // The signed-in user's own profile has no follow button.
        if (TextUtils.equals(memberId, UserInfo.getInstance().getMemberId())) {
            // TextUtils.equals treats two nulls as equal, so with no "memberId" extra and no
            // stored id the button is hidden as well.
            userInfoAttention.setVisibility(View.GONE);
        }
        // The works are shown by a fragment added into userInfoWorks for the same member id. This
        // happens before the profile request and does not depend on its result.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.userInfoWorks, WorkFragment.getFragment(memberId))
                .commit();
        presenter.user(memberId);
    }

    @Override
    public void model(MemberInfoBean data) {
        // Stored first, so the follow button becomes usable as soon as a profile has arrived.
        memberInfoBean = data;
        GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(data.back_image), userInfoBg);
        GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(data.image_head), userInfoHead);
        userInfoName.setText(data.nickName);
        userInfoSign.setText(data.sign);
        // The counts are concatenated as received: a focus of 5 and a fensi of 12 give "5 关注" and
        // "12 粉丝".
        userInfoFocus.setText(data.focus + " 关注");
        userInfoFans.setText(data.fensi + " 粉丝");
        // 1已关注 2未关注
        if ("1".equals(data.is_focus)) {
            userInfoAttention.setText("已关注");
            userInfoAttention.setBackgroundResource(R.drawable.shape_btn_bg_white_2);
        } else {
            userInfoAttention.setText("关注");
            userInfoAttention.setBackgroundResource(R.drawable.shape_btn_bg_blue_2);
        }
    }

    @OnClick(R.id.userInfoAttention)
    public void onViewClicked(View view) {
        // When checkDoubleClick returns false for this view's id, the tap is dropped; this comes
        // on top of the debouncing in the view binding.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }
        if (memberInfoBean == null) {
            return;
        }
        // A followed member sends 12 (unfollow), any other sends 11 (follow).
        presenter.newsChange(memberId, "1".equals(memberInfoBean.is_focus) ? 12 : 11);
    }

    @Override
    public void focus(List<String> data) {
        // The profile is loaded again, so the button and the fan count come from the server.
        presenter.user(memberId);
    }

    @Override
    public void success(MemberInfoBean bean) {

    }

    @Override
    public void version(TokenBean data) {

    }
}
