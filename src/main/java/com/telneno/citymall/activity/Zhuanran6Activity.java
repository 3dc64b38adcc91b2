/*
 * Builds a frozen-beans-to-trade-subsidy screen with a single page. initAllMembersView puts one
 * fragment and its label into a BaseFragmentAdapter, attaches it to the pager, links the tab
 * strip, selects the first tab and hides the strip. The layout id and title come from the
 * overrides, the button text is empty and there is no presenter.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment7;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran6Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Holds the single page fragment. It is appended once in initAllMembersView.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "冻结方豆转贸易补贴";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        List<String> list=new ArrayList<>();
        list.add("冻结方豆转贸易补贴");
        fragments.add(MyZhuanranFragment7.getInstance());
        // Fragment and label are matched by index, and both lists hold one entry.
        BaseFragmentAdapter adapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 is above the single page, so that page stays attached.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        // The tab is selected at 0 while the strip is still visible, and the strip is hidden right
        // after.
        myBbTabLayout.setCurrentTab(0);
        myBbTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> {};
    }
}
