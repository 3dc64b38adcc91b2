/*
 * Built the same way as FangdouParticularsActivity and uses the same layout, but its single page
 * is a FangdouParticularsFragment created for the DONGJIEDOULISTS address, with its own title. The
 * adapter gets one fragment and one empty title, so the tab strip holds one blank tab. The setup
 * runs once in initAllMembersView.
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

public class FangdoudoujieParticularsActivity extends BaseActivity {

    @BindView(R.id.withdrawRecordTab)
    TabLayout withdrawRecordTab;
    @BindView(R.id.withdrawRecordPager)
    ViewPager withdrawRecordPager;
    /**
     * Pages for the pager; filled once in initAllMembersView and passed to the adapter.
     */
    private List<Fragment> fragmentList= new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_partculars;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        List<String> strings = new ArrayList<>();
        // One empty title matches the single fragment, so its tab shows no text.
        strings.add("");
        fragmentList.add(FangdouParticularsFragment.getInstance(Const.Url.DONGJIEDOULISTS));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragmentList,strings);
        withdrawRecordPager.setAdapter(baseFragmentAdapter);
        // Called after the adapter is set, so the tabs can be built from the adapter's pages and
        // titles.
        withdrawRecordTab.setupWithViewPager(withdrawRecordPager);
    }

    @Override
    protected String provideTitle() {
        return "冻结方豆明细";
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
