/*
 * Shop-side goods management with two tabs, each a fragment list. Tab titles and fragments are
 * paired by their position in two lists. Creating a goods item opens ShopGoodCreateActivity for a
 * result. On RESULT_OK, only the fragment of the tab in view is told to refresh.
 */
package com.telneno.citymall.activity.good;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.ShopGoodsNoSellFragment;
import com.telneno.citymall.fragment.ShopGoodsSellFragment;
import com.telneno.citymall.utils.ListenerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's own goods, in two pages: on sale and taken off sale. The bar button opens
 * ShopGoodCreateActivity.
 */
public class ShopGoodActivity extends BaseActivity {
    TabLayout shopGoodTabLayout;
    ViewPager shopGoodPager;

    /**
     * Both fragments are kept so onActivityResult can call setDataRefresh on them directly.
     */
    private ShopGoodsSellFragment sellFragment;
    private ShopGoodsNoSellFragment noSellFragment;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_good;
    }

    @Override
    protected String provideTitle() {
        return "商品管理";
    }

    @Override
    protected String provideButton() {
        return "新建商品";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {
            // A repeated tap on the bar button is ignored.
            if (!ListenerUtils.checkDoubleClick(v.getId())) return;
            // Request code 0 is never checked in onActivityResult; any RESULT_OK return triggers
            // the refresh.
            startActivityForResult(new Intent(context, ShopGoodCreateActivity.class), 0);
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        shopGoodTabLayout = findViewById(R.id.shopGoodTabLayout);
        shopGoodPager = findViewById(R.id.shopGoodPager);

        // Titles must stay in the same order as fragmentList, because the adapter pairs them by
        // index.
        List<String> titleList = new ArrayList<>();
        titleList.add("出售中");
        titleList.add("已下架");
        // The number is the "_status" of the list request, the same values as "is_sell":
        // 1 on sale, 2 off sale.
        sellFragment = ShopGoodsSellFragment.getInstance(1);
        noSellFragment = ShopGoodsNoSellFragment.getInstance(2);
        fragmentList.add(sellFragment);
        fragmentList.add(noSellFragment);
        shopGoodPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Builds the tabs from the adapter's titles, so tabs and pages stay in step when swiped.
        shopGoodTabLayout.setupWithViewPager(shopGoodPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page on screen has surely loaded its list; the other loads when first shown.
        if (resultCode == RESULT_OK) {
            // Position 0 is the on-sale page, because sellFragment was added first.
            if (shopGoodPager.getCurrentItem() == 0) {
                sellFragment.setDataRefresh();
            } else {
                noSellFragment.setDataRefresh();
            }
        }
    }
}
