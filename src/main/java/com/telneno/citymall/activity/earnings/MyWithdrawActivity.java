/*
 * Shows a withdrawal screen made of one WithdrawMoneyFragment in a pager, under a single tab with
 * a fixed label. The only input is the "xianjian" string extra from the starting intent, which is
 * passed unchanged to the fragment factory. initAllMembersView uses the bound tab and pager
 * fields, so binding must already be done when it runs.
 */
package com.telneno.citymall.activity.earnings;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.WithdrawMoneyFragment;
import com.telneno.citymall.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyWithdrawActivity extends BaseActivity {
    @BindView(R.id.withdrawTab)
    TabLayout withdrawTab;
    @BindView(R.id.withdrawPager)
    NoScrollViewPager withdrawPager;
    /**
     * Pages for the adapter; one fragment is added in initAllMembersView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_withdraw;
    }

    @Override
    protected String provideTitle() {
        return "我要提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        List<String>  tab = new ArrayList<>();
        // getStringExtra returns null when the caller set no such extra, and that null goes
        // straight into the fragment factory.
        String xianjian = getIntent().getStringExtra("xianjian");
        // The title list and fragment list each get one entry, keeping page and tab counts equal.
        tab.add("现金收益");
        fragmentList.add(WithdrawMoneyFragment.getInstance(xianjian));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, tab);
        withdrawPager.setAdapter(baseFragmentAdapter);
        // TabLayout builds its tabs from the adapter already attached, so this call must follow
        // setAdapter.
        withdrawTab.setupWithViewPager(withdrawPager);
    }
}
