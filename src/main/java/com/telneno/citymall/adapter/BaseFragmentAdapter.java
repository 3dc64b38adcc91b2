/*
 * Serves a fixed list of fragments to a ViewPager: page i is fragmentList.get(i), the page count
 * is the list size, and an optional title list supplies tab labels by the same index. Both
 * constructors pass BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen reaches the
 * resumed state.
 */
package com.telneno.citymall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    protected List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> fragmentList) {
        super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> fragmentList, List<String> mTitles) {
        super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page gets an empty label; with titles, the list needs an entry at
        // each page index.
        if (mTitles == null || mTitles.size() == 0)
            return "";
        return mTitles.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


}
