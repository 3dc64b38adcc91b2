/*
 * Shows one list screen: a single FangdouParticularsFragment built for Const.Url.MEANSFROZELIST,
 * placed in a ViewPager with a linked TabLayout. The layout id and fixed title come from the
 * provide methods, and no presenter or extra button value is supplied. initAllMembersView uses the
 * bound tab and pager fields, so it must run after the view binding is done.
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
import com.telneno.citymall.fragment.FangdouParticularsFragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class FangdoujiezcParticularsActivity extends BaseActivity {
    @BindView(R.id.withdrawRecordTab)
    TabLayout withdrawRecordTab;
    @BindView(R.id.withdrawRecordPager)
    ViewPager withdrawRecordPager;
    /**
     * Pages handed to the adapter. initAllMembersView adds exactly one fragment here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_partculars;
    }

    @Override
    protected String provideTitle() {
        return "贸易补贴明细";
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
        // One title entry matches the one fragment. It is empty, so no label text is supplied for
        // the lone tab.
        tab.add("");
        // The URL constant is the only thing that sets this screen apart from the other detail
        // screens sharing the same layout and fragment.
        fragmentList.add(FangdouParticularsFragment.getInstance(Const.Url.MEANSFROZELIST));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, tab);
        withdrawRecordPager.setAdapter(baseFragmentAdapter);
        // Linking the tabs after setAdapter lets TabLayout build its tabs from the adapter's
        // pages, so this call must stay after the adapter is attached.
        withdrawRecordTab.setupWithViewPager(withdrawRecordPager);
    }
}
