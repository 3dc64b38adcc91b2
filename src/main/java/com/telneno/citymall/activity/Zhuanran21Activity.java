/*
 * Shows one balance conversion screen as a single page inside a pager whose tab strip is hidden.
 * The overrides give the base activity its layout id, a fixed title and an empty button label.
 * initAllMembersView pairs MyZhuanranFragment26 with the same title and attaches the resulting
 * one-page adapter to the bound pager.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment26;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran21Activity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    protected String provideTitle() {
        return "奖励余额转换";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }

    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;


    /**
     * Pages for the pager; entries are appended by initAllMembersView, never replaced, so each
     * call adds one.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {

        // Titles and fragments are added in matching order, one per page.
        List    <String>        stringList  =   new ArrayList<>();
        stringList.add("奖励余额转换");

        fragments.add(MyZhuanranFragment26.getInstance());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, stringList);
        myBbPager.setAdapter(adapter);
        // With only one page, the offscreen limit of 5 keeps no page beyond the visible one.
        myBbPager.setOffscreenPageLimit(5);

        // The adapter is set on the pager before the tab strip is linked to it.
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        // The strip is linked and set to tab 0 before being hidden, so the single page shows
        // without tabs.
        myBbTabLayout.setVisibility(View.GONE);
    }



}
