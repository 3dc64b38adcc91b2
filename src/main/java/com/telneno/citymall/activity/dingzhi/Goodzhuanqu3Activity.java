/*
 * Shows a product area for the zone ID passed in the "zhuanqu_id" extra and uses the preference
 * key "manizhuanqutype" to hand that ID to other screens. On creation the activity saves the key's
 * old value and writes the zone ID in its place, and onDestroy restores the old value, so the
 * change lasts only while this screen exists. The pager is driven by zqList and productFragments,
 * which must have the same length at the same positions. Here zqList holds one empty ShopZqBean,
 * which gives a single ShopMainProductFragment2 page with a hidden tab strip. Tapping
 * tapviewlayouttype opens ProductVipSearchActivity with the current preference value.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.annotation.NonNull;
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
import com.telneno.citymall.fragment.ShopMainProductFragment2;
import com.telneno.citymall.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class Goodzhuanqu3Activity extends BaseActivity {
    String zhuanqu_id;
    String zhuanqun_title;
    @BindView(R.id.shopMainTab)
    TabLayout shopMainTab;
    @BindView(R.id.vg_attention)
    ViewPager vgAttention;
    String manizhuanqutypest;
    @BindView(R.id.tapviewlayouttype)
    View tapviewlayouttype;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good_zhuanqu3;
    }

    @Override
    protected String provideTitle() {
        return zhuanqun_title;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        zhuanqu_id = getIntent().getStringExtra("zhuanqu_id");
        zhuanqun_title = getIntent().getStringExtra("zhuanqun_title");
        findViewById(R.id.searchProBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Saved so onDestroy can put back whatever value was stored before this screen wrote its
        // own zone ID.
        manizhuanqutypest=PreferenceUtils.getString(this, "manizhuanqutype", "");
        tapviewlayouttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from zhuanqu_id, so the search screen
                // receives whatever the preference holds at that moment.
                String manizhuanqutype = PreferenceUtils.getString(Goodzhuanqu3Activity.this, "manizhuanqutype", "");
                // Cleared first so extras left from an earlier start call are not passed to the
                // search screen.
                baseBundle.clear();
                baseBundle.putString("manizhuanqutype",manizhuanqutype);
                startActivity(ProductVipSearchActivity.class, baseBundle);
            }
        });
        // Empties any fragments already held before the list is refilled to match zqList.
        productFragments.clear();
        PreferenceUtils.putString(Goodzhuanqu3Activity.this, "manizhuanqutype", ""+zhuanqu_id);
        zqList.add(new ShopZqBean());
        // One fragment per zqList entry keeps the two lists aligned for getItem and getCount. With
        // the single bean added above, the loop runs once.
        for (int i=0; i<zqList.size(); i++){
            productFragments.add(new ShopMainProductFragment2());
        }
        vgAttention.setAdapter(new MainFragmentStateAdapter(getSupportFragmentManager()));
        vgAttention.setOffscreenPageLimit(1);
        shopMainTab.setupWithViewPager(vgAttention);
        // getTabAt(0) is non-null here because the adapter supplies exactly one page, so
        // setupWithViewPager created one tab.
        shopMainTab.getTabAt(0).select();
        shopMainTab.setVisibility(View.GONE);
        // The listener is added after the initial select, so that select does not overwrite the
        // zone ID just stored.
        shopMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PreferenceUtils.putString(Goodzhuanqu3Activity.this, "manizhuanqutype", ""+zqList.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the value saved in initAllMembersView.
        PreferenceUtils.putString(this, "manizhuanqutype", manizhuanqutypest);
    }
    @Override
    protected String provideButton() { return ""; }

    private List<ShopZqBean> zqList = new ArrayList<>();

    private List<ShopMainProductFragment2> productFragments = new ArrayList<>();

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible fragment reaches RESUMED, and the others stop at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one, so position must be below
            // productFragments.size().
            return productFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from zqList, not from productFragments, which is why both lists
            // must be filled to the same length.
            if (zqList!=null)return zqList.size();
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the bean at the same position as the page.
            return zqList.get(position).getName();
        }
    }
}
