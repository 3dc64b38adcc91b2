/*
 * Builds a trade subsidy transfer screen with one page. initAllMembersView puts one fragment and
 * its label into a BaseFragmentAdapter behind the pager, links the tab strip, selects tab 0 and
 * then hides the strip. The layout id and title come from the overrides, the button text is empty,
 * and createPresenter returns null.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment8;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran7Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Filled once in initAllMembersView with the one page this screen shows.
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
        return "贸易补贴转让";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        List<String> list=new ArrayList<>();
        list.add("贸易补贴转让");
        fragments.add(MyZhuanranFragment8.getInstance());
        // The adapter reads fragments and labels by position, so the single fragment takes the
        // single label.
        BaseFragmentAdapter adapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 with one page means the page is never detached for being offscreen.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        // The strip is hidden only after it is linked and set to tab 0, so it still tracks the
        // pager while invisible.
        myBbTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> {};
    }
}
