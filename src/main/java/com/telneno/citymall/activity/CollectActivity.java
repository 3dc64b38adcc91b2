/*
 * Shows a two-tab pager of collected goods and collected shops, opening on the tab given by the
 * "index" intent extra. The string array my_collect provides the tab titles and also sets how many
 * pages the adapter reports, so the titles must be loaded before the adapter is attached. The tab
 * strip follows the pager and shows those titles.
 */
package com.telneno.citymall.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.GoodsCollectFragment;
import com.telneno.citymall.fragment.ShopCollectFragment;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class CollectActivity extends BaseActivity {
    /**
     * Tab titles. Their count is also the page count the adapter reports.
     */
    private String[] mMainTitles;


    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;

    @BindView(R.id.vg)
    ViewPager mRechargeVg;
    private MainFragmentStateAdapter mAdapter;
    /**
     * Starting tab position, read from the "index" extra and defaulting to 0 (goods).
     */
    int index;


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initAllMembersView() {
        index = getIntent().getIntExtra("index", 0);
        mMainTitles = getResources().getStringArray(R.array.my_collect);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive while the user switches tabs, so neither fragment is
        // destroyed and rebuilt.
        mRechargeVg.setOffscreenPageLimit(2);
        mTabs.setViewPager(mRechargeVg);
        // Selected last, after the tab strip is attached, so the strip can follow the initial
        // page.
        mRechargeVg.setCurrentItem(index);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Builds a new fragment for each position: 0 gives the goods list and 1 gives the shop list.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            // With this behaviour only the visible fragment is resumed; the page kept offscreen
            // stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new GoodsCollectFragment();

                case 1:
                    return new ShopCollectFragment();

                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // Reports zero pages until the titles are loaded.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }
    }

}
