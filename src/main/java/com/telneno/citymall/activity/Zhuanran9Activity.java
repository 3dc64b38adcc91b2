/*
 * Shows a single transfer page: a view pager holding one fragment under one tab title, with the
 * tab strip hidden. The base activity supplies the title, the content layout and the setup hook.
 * initAllMembersView builds the adapter from the fragment and title lists, attaches the pager to
 * the tab layout, then hides the tabs.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment13;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran9Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * The adapter is built from this list. A second run of initAllMembersView would append a
     * second fragment to it.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        List<String> list = new ArrayList<>();
        list.add("KC通证转让");
        fragments.add(MyZhuanranFragment13.getInstance());
        BaseFragmentAdapter myAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(myAdapter);
        // With only one page, a limit of 5 keeps every page alive.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        // The tab strip is attached first and then hidden, because a single tab gives nothing to
        // switch between.
        myBbTabLayout.setVisibility(View.GONE);
    }
    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The more-button listener does nothing when clicked.
        return v -> {

        };
    }

    @Override
    protected String provideTitle() {
        return "KC通证转让";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }
}
