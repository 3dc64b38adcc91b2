/*
 * Shows the shop's orders as seven swipeable tabs, each backed by a ShopOrderFragment created with
 * its own status code. The launching intent may carry an index extra that picks the tab shown
 * first; without it the first tab is shown. The activity sets a light status bar, fills the pager
 * adapter with titles and fragments, then links the tab layout to the pager.
 */
package com.telneno.citymall.activity.order;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.ShopOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends BaseActivity {

    @BindView(R.id.shopOrderSearch)
    EditText shopOrderSearch;
    @BindView(R.id.shopOrderRank)
    TextView shopOrderRank;
    @BindView(R.id.shopOrderTabLayout)
    TabLayout shopOrderTabLayout;
    @BindView(R.id.shopOrderPager)
    ViewPager shopOrderPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab position selected at start; Bundle.getInt returns 0 when the index key is absent.
     */
    private int index = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        baseBundle = getIntent().getExtras();

        if (baseBundle != null) {
            index = baseBundle.getInt("index");
        }
        initAdapter();
    }

    private void initAdapter() {
        // Titles and fragments are matched by position, so both lists must keep the same order;
        // for example the third title, 已发货, goes with the fragment built with status code 11.
        List<String> titleList = new ArrayList<>();
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("已发货");
        titleList.add("售后退款");
        titleList.add("待评价");
        titleList.add("交易成功");
        titleList.add("交易关闭");
        fragmentList.add(ShopOrderFragment.getInstance(1));
        fragmentList.add(ShopOrderFragment.getInstance(10));
        fragmentList.add(ShopOrderFragment.getInstance(11));
        fragmentList.add(ShopOrderFragment.getInstance(50));
        fragmentList.add(ShopOrderFragment.getInstance(2));
        fragmentList.add(ShopOrderFragment.getInstance(30));
        fragmentList.add(ShopOrderFragment.getInstance(40));
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        shopOrderPager.setAdapter(mAdapter);
        // The limit equals the tab count, seven, so every page stays alive once created instead of
        // being rebuilt when swiped out of view.
        shopOrderPager.setOffscreenPageLimit(titleList.size());
        // setupWithViewPager builds the tabs from the adapter's titles, so it must follow
        // setAdapter and come before getTabAt.
        shopOrderTabLayout.setupWithViewPager(shopOrderPager);
        shopOrderTabLayout.selectTab(shopOrderTabLayout.getTabAt(index));
    }
}
