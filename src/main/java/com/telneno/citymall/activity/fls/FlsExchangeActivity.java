/*
 * Shows the exchange-detail screen as three tabs over a ViewPager. Each tab's fragment gets its
 * own account-list URL. The fragment list and the title list are parallel, so index 0 pairs the
 * first title with the first fragment. The tab selected at start comes from the "INDEX" intent
 * extra.
 */
package com.telneno.citymall.activity.fls;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.FlsDongjieFragment;
import com.telneno.citymall.fragment.FlsGongxianjieFragment;
import com.telneno.citymall.fragment.FlsTxDetailFragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class FlsExchangeActivity extends BaseActivity {
    @BindView(R.id.flsTabLayout)
    TabLayout flsTabLayout;
    @BindView(R.id.vg)
    ViewPager mRechargeVg;

    @Override
    protected void initAllMembersView() {

        // 带参数 选交换明细-》 0-消费方豆  1 -冻结方豆 2- 权益值
        // 默认 选中 0-消费方豆
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("消费方豆");
        titles.add("冻结方豆");
        titles.add("权益值");

        // Fragments are added in the same order as the titles above, so each tab label lines up
        // with its page.
        fragments.add(new FlsTxDetailFragment(Const.Url.ACCT_JFLIST));
        fragments.add(new FlsDongjieFragment(Const.Url.ACCT_DJJFLIST));
        fragments.add(new FlsGongxianjieFragment(Const.Url.ACCT_GZXLIST));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mRechargeVg.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page's fragment alive while the user switches
        // tabs.
        mRechargeVg.setOffscreenPageLimit(3);
        //指定tabLayout关联viewPager
        flsTabLayout.setupWithViewPager(mRechargeVg);
        // With no "INDEX" extra the first tab is selected. Per the comment above, 1 selects frozen
        // beans and 2 selects the equity value.
        int index = getIntent().getIntExtra("INDEX", 0);
        flsTabLayout.selectTab(flsTabLayout.getTabAt(index));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "兑换明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fls_exch;
    }
}
