/*
 * Builds the same three-tab redemption list as OrderHexiaoActivity, but each MyhexiaoOrderFragment
 * gets true as its second argument and loads from HEXIAOORIDEmaijia. The screen has no scan or
 * permission handling. initAllMembersView reads the starting tab and then builds the pager in
 * initAdapter.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyhexiaoOrderFragment;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderMaijiaHexiaoActivity extends BaseActivity {

    @BindView(R.id.myOrderTabLayout)
    SlidingTabLayout myOrderTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;
    int index=0;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }
    @Override
    protected View.OnClickListener moreClickListener() {
      // The title bar's more button gets a listener that does nothing.
      return  view -> {
      } ;
    }

    @Override
    protected String provideTitle() {
        return "订单核销";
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
        BarUtils.setStatusBarLightMode(this,true);
        index=getIntent().getIntExtra("index",0);
        initAdapter();
    }

    private void initAdapter() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未核销");
        list.add("已核销");
        // Uses the same first arguments as the other screen, in title order, so tab i shows the
        // list held by fragmentList.get(i).
        fragmentList.add(MyhexiaoOrderFragment.getInstance(0, true, Const.Url.HEXIAOORIDEmaijia));
        fragmentList.add(MyhexiaoOrderFragment.getInstance(10, true, Const.Url.HEXIAOORIDEmaijia));
        fragmentList.add(MyhexiaoOrderFragment.getInstance(90, true, Const.Url.HEXIAOORIDEmaijia));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        myOrderPager.setAdapter(adapter);
        // Larger than the page count, so all three pages are kept once created.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setViewPager(myOrderPager);
        // ViewPager clamps an out-of-range index into 0 to 2.
        myOrderPager.setCurrentItem(index);
    }
}
