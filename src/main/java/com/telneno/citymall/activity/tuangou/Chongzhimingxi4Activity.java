/*
 * Shows one account balance above a single-page detail list, in the same way as the other
 * Chongzhimingxi screens. initAllMembersView labels the transfer button, loads one
 * TuangoumxFragment for Const.Url.GroupgreenPtsLists into the ViewPager, and makes the button open
 * Zhuanran22Activity. Each onResume posts to Const.Url.ACCT_INFO and shows green_pts_amt in
 * myBbToday. myBbCzStar is bound but is not written by this class.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran22Activity;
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
 * kc 积分
 */
public class Chongzhimingxi4Activity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    /**
     * Pages for the pager adapter; each initAllMembersView call adds one entry.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected String provideTitle() {
        return "KC积分";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // An empty listener, so the header's extra action has no effect here.
        return view -> {
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        // Unlike Chongzhimingxi3Activity, the transfer button stays visible on this screen, so its
        // click handler below is reachable.
        xiaofeijifenlayout.setText("KC积分转换");
        List<String> strings = new ArrayList<>();
        // A single blank title matches the single fragment, keeping both adapter lists the same
        // length.
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.GroupgreenPtsLists));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);

        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ListenerUtils.checkDoubleClick rejects for this view id are ignored,
                // so Zhuanran22Activity is not launched repeatedly by quick taps.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran22Activity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so the balance reflects changes made on the transfer screen;
        // tag(this) ties the request to this activity for cancelling by tag.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                // If data is null, the existing text stays as it was.
                if (response.data != null) {
                    // A null or empty green_pts_amt is shown as "0"; any other string, such as
                    // "300", is shown as received.
                    myBbToday.setText(TextUtils.isEmpty(response.data.getGreen_pts_amt()) ? "0" : response.data.getGreen_pts_amt());
                }
            }
        });
    }

}
