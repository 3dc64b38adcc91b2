/*
 * Shows a page of VIP products under a tab strip, and switches the shared "manizhuanqutype"
 * preference to "vip_goods" while the screen is open. initAllMembersView saves the preference's
 * earlier value in manizhuanqutypest before getShopZhuanQuData overwrites it, and onDestroy writes
 * that saved value back, so the read must stay ahead of the write. getShopZhuanQuData fills zqList
 * and productFragments in step, so position i in one matches position i in the other, and the
 * inner adapter serves pages from both. Tapping the search area passes whatever the preference
 * holds at that moment to ProductVipSearchActivity.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.search.ProductVipSearchActivity;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.fragment.ShopMainProduct_vip_Fragment2;
import com.telneno.citymall.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodzhuanquActivity extends BaseActivity {

    @BindView(R.id.shopMainTab)
    TabLayout shopMainTab;
    /**
     * Starting tab, read from the "index" extra with 0 as the default.
     */
    int index;
    @BindView(R.id.tapviewlayouttype)
    View tapviewlayouttype;
    @BindView(R.id.vg_attention)
    ViewPager vgAttention;
    /**
     * Value the preference held before this screen changed it; onDestroy restores it.
     */
    String manizhuanqutypest;
    /**
     * 店铺专区
     */
    private List<ShopZqBean> zqList = new ArrayList<>();
    /**
     * viewPager 中显示的商铺首页中的商品
     */
    private List<ShopMainProduct_vip_Fragment2> productFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good_zhuanqu;
    }

    @Override
    protected String provideTitle() {
        return "专区商品";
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
    protected void initAllMembersView() {
      index=  getIntent().getIntExtra("index" ,0);
        findViewById(R.id.searchProBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        manizhuanqutypest= PreferenceUtils.getString(this,"manizhuanqutype","");
        getShopZhuanQuData();
        tapviewlayouttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than cached, because a tab selection may have rewritten
                // the preference since startup.
                String zhuanqutype=PreferenceUtils.getString(GoodzhuanquActivity.this,"manizhuanqutype","");
                // baseBundle is reused between launches, so it is cleared to drop keys left by
                // earlier ones.
                baseBundle.clear();
                baseBundle.putString("manizhuanqutype",zhuanqutype);
                startActivity(ProductVipSearchActivity.class, baseBundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceUtils.putString(this,"manizhuanqutype",manizhuanqutypest);

    }

    /**
     * 获取商铺专区相关数据
     */
    private void getShopZhuanQuData() {
        // A single empty entry, so the pager has one page and one tab.
        zqList.add(new ShopZqBean());
        PreferenceUtils.putString(this,"manizhuanqutype","vip_goods");
        for (int i = 0; i < zqList.size(); i++) {
            productFragments.add(new ShopMainProduct_vip_Fragment2());
        }
        vgAttention.setAdapter(new GoodzhuanquActivity.MainFragmentStateAdapter(getSupportFragmentManager()));
        // Keeps every page alive once created; with one entry the limit is 1.
        vgAttention.setOffscreenPageLimit(zqList.size());
        shopMainTab.setupWithViewPager(vgAttention);
        // getTabAt looks up the tab by position, so index must be below zqList.size(); with one
        // entry only 0 names a tab.
        shopMainTab.getTabAt(index).select();
        // A lone tab is hidden because there is nothing to switch between.
        if(zqList.size()==1){
            shopMainTab.setVisibility(View.GONE);
        }
        // Added after the initial select, so that select does not fire this listener and the
        // preference keeps "vip_goods" until the user picks a tab.
        shopMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PreferenceUtils.putString(GoodzhuanquActivity.this,"manizhuanqutype",zqList.get(tab.getPosition()).getId()+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(@NonNull FragmentManager fm) {
            // Only the visible page is moved to the resumed state; the others stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return zqList != null ? zqList.size() : 0;
        }

        @Override
        public Fragment getItem(int i) {

            // Returns the prebuilt fragment instead of a new one, which relies on productFragments
            // being as long as zqList.
            return productFragments.get(i);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return zqList.get(position).getName();
        }
    }

}
