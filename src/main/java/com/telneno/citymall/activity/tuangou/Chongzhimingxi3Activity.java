/*
 * Shows one account balance above a single-page detail list. initAllMembersView fills the
 * ViewPager with one TuangoumxFragment built from Const.Url.CK_SHOPCOUPONLIST and wires the
 * transfer button to Zhuanran3Activity. Every onResume posts to Const.Url.ACCT_INFO and writes
 * consume_pts_amt into the view bound to R.id.myBbToday. The bound fields are filled by
 * Chongzhimingxi3Activity_ViewBinding, so initAllMembersView and the response callback rely on
 * that binding having run first.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran3Activity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费积分 明细
 */
public class Chongzhimingxi3Activity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView zonghe;
    /**
     * Pages handed to the pager adapter; each initAllMembersView call appends one fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected String provideTitle() {
        return "消费积分";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // An empty listener, so the header's extra action does nothing on this screen.
        return view -> {
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The transfer entry is hidden here, though its text and click handler are still set
        // below.
        xiaofeijifenlayout.setVisibility(View.GONE);
        xiaofeijifenlayout.setText("消费积分转让");
        List<String> strings = new ArrayList<>();
        // One blank title for the one page, so the title list and the fragment list line up index
        // by index in the adapter.
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.CK_SHOPCOUPONLIST));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);

        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from ListenerUtils.checkDoubleClick for this view id drops the
                // tap, so a quick repeat does not open the transfer screen twice.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran3Activity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than once at creation, so the balance is refreshed every
        // time the screen comes back, for example after returning from the transfer screen;
        // tag(this) groups the request under this activity for OkGo's tag-based cancelling.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                // A response with null data leaves the previously shown text unchanged.
                if (response.data != null) {
                    // TextUtils.isEmpty covers both null and "", so a missing amount shows "0"
                    // while a value such as "12.50" is shown unchanged.
                    zonghe.setText(TextUtils.isEmpty(response.data.getConsume_pts_amt()) ? "0" : response.data.getConsume_pts_amt());
                }
            }
        });
    }
}
