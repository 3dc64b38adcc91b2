/*
 * Shows the earnings details as a ViewPager of fragments with a TabLayout strip, titled through
 * the base activity's hooks. initAllMembersView builds one WithdrawParticularsFragment with the
 * argument "21" and one matching title. It hands both lists to BaseFragmentAdapter, then links the
 * tabs to the pager. No extra button text and no presenter are supplied.
 */
package com.telneno.citymall.activity.earnings;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.WithdrawParticularsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */

public class WithdrawParticularsActivity extends BaseActivity {


    @BindView(R.id.withdrawRecordTab)
    TabLayout withdrawRecordTab;
    @BindView(R.id.withdrawRecordPager)
    ViewPager withdrawRecordPager;
    /**
     * Filled alongside titleList, one entry each, so each page has a matching tab title.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_partculars;
    }

    @Override
    protected String provideTitle() {
        return "收益明细";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);

        List<String> titleList = new ArrayList<>();
        titleList.add("现金收益");
        fragmentList.add(WithdrawParticularsFragment.getInstance("21"));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);

        withdrawRecordPager.setAdapter(baseFragmentAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so it has to
        // come after setAdapter.
        withdrawRecordTab.setupWithViewPager(withdrawRecordPager);

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
