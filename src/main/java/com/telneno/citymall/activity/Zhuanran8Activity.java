/*
 * Builds a shopping points transfer screen with a single page. initAllMembersView pairs one
 * fragment with one label in a BaseFragmentAdapter, installs it on the pager, links the tab strip,
 * selects tab 0 and hides the strip. The layout id and title come from the overrides, the button
 * text is empty and no presenter is made.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment11;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran8Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Holds the one page fragment. It is appended in initAllMembersView and read by the adapter.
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
        return "购物积分转让";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        List<String> list = new ArrayList<>();
        list.add("购物积分转让");
        fragments.add(MyZhuanranFragment11.getInstance());
        // Both lists have one entry, and the adapter matches them by index.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 with one page keeps that page attached throughout.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        // Hidden after linking and selecting tab 0, so the strip still follows the pager while not
        // shown.
        myBbTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Returns a listener that does nothing.
        return view -> {};
    }


}
