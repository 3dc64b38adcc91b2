/*
 * Shows a two-tab usage-record screen in which each tab holds a TixianMingxi6Fragment built with
 * its own string argument, and the sliding tab strip is tied to the pager that holds them. The
 * base activity gets the layout, title and header button through the provide methods, and no
 * presenter is created.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.TixianMingxi6Fragment;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShiyongjiluActivity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    /**
     * Filled once in initAllMembersView. Titles and fragments are paired by index, so both lists
     * must grow together.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void initAllMembersView() {
        List<String> titles = new ArrayList<>();
        titles.add("已使用");
        titles.add("已过期");


        // "20" goes with the first title and "40" with the second; the fragment decides what these
        // values mean.
        fragments.add(TixianMingxi6Fragment.getInstance("20"));
        fragments.add(TixianMingxi6Fragment.getInstance("40"));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(adapter);
        // A limit of 5 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        myBbPager.setOffscreenPageLimit(5);
        // Called after setAdapter so the tab strip can read the pager's pages and titles.
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        myBbTabLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected String provideTitle() {
        return "使用记录";
    }


    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }


}
