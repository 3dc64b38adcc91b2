/*
 * Hosts a ViewPager with one ShopXiaofeiProductFragment page and a hidden tab strip, and opens
 * XiaofeiduihuanlistActivity from the title-bar click handler. zqList and productFragments are
 * parallel lists. The adapter takes its page count and titles from zqList and its fragments by the
 * same index from productFragments, so both lists must grow together.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.fragment.ShopXiaofeiProductFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodXiaofeiActivity extends BaseActivity  {
    @BindView(R.id.shopMainTab)
    TabLayout shopMainTab;
    @BindView(R.id.vg_attention)
    ViewPager vgAttention;
    private List<ShopZqBean> zqList = new ArrayList<>();
    private List<ShopXiaofeiProductFragment> productFragments = new ArrayList<>();

    @Override
    protected View.OnClickListener moreClickListener() {
        // Returned as the click handler for the title-bar button; it starts
        // XiaofeiduihuanlistActivity.
        return v -> {
            startActivity( XiaofeiduihuanlistActivity.class);
        };
    }

    @Override
    protected void initAllMembersView() {
        // One ShopZqBean yields one pager page, and its name becomes that page's title.
        zqList.add(new ShopZqBean());
        shopMainTab.setVisibility(View.GONE);
        productFragments.add(ShopXiaofeiProductFragment.getInstance());
        vgAttention.setAdapter(new MainFragmentStateAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the page count, here 1.
        vgAttention.setOffscreenPageLimit(zqList.size());
        // The tab layout is linked to the pager even though it was hidden above.
        shopMainTab.setupWithViewPager(vgAttention);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "KC通证兑换";
    }

    @Override
    protected String provideButton() {
        return "兑换记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good_zhuanqu2;
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager fm) {
            // With this behaviour, only the visible fragment is moved to the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            return productFragments.get(i);
        }

        @Override
        public int getCount() {
            // The page count comes from zqList, while getItem indexes productFragments.
            return zqList != null ? zqList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return zqList.get(position).getName();
        }
    }
}
