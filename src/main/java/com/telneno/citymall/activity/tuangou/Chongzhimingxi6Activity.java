/*
 * Shows one balance above a single-page detail list. initAllMembersView labels the button, puts
 * one TuangoumxFragment for Const.Url.groupBeansLists into the ViewPager, and makes the button
 * open Zhuanran19Activity. Each onResume posts to Const.Url.ACCT_INFO and writes group_beans_amt
 * into the view bound as zonghe. The header's extra action opens XiaofeiduihuanlistActivity.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.XiaofeiduihuanlistActivity;
import com.telneno.citymall.activity.Zhuanran19Activity;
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
 * 保证金 明细
 */
public class Chongzhimingxi6Activity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView zonghe;
    /**
     * Pager pages; initAllMembersView appends one per call.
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
        return "保证金";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The header action launches XiaofeiduihuanlistActivity from this screen.
        return view -> startActivity(XiaofeiduihuanlistActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The button stays visible here with this label, so the click handler below is reachable.
        xiaofeijifenlayout.setText("转入");
        List<String> strings = new ArrayList<>();
        // One blank title for the one fragment keeps the adapter's title and page lists the same
        // length.
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.groupBeansLists));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);

        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap rejected by ListenerUtils.checkDoubleClick for this view id is ignored,
                // avoiding a double launch of Zhuanran19Activity.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran19Activity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume, so returning from Zhuanran19Activity shows the current amount;
        // the request is tagged with this activity.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                // Null data leaves whatever text was shown before.
                if (response.data != null) {
                    // A null or "" group_beans_amt becomes "0"; a value such as "500" is shown
                    // unchanged.
                    zonghe.setText(TextUtils.isEmpty(response.data.getGroup_beans_amt()) ? "0" : response.data.getGroup_beans_amt());
                }
            }
        });
    }

}
