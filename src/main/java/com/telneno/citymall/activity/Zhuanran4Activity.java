/*
 * Builds a KC points conversion screen with one page. A single fragment and label go into a
 * BaseFragmentAdapter behind the pager, and the tab strip is linked to the pager and then hidden.
 * The layout id, title and empty button text come from the overrides, and createPresenter returns
 * null, so there is no presenter.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment23;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran4Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Filled only in initAllMembersView. Holding one fragment, it gives the pager a single page.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "KC积分转换";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
       List<String> list=new ArrayList<>();
        list.add("KC积分转换");
        // Label and fragment share index 0, and the adapter matches them by position.
        fragments.add(MyZhuanranFragment23.getInstance());
        BaseFragmentAdapter adapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 with one page keeps that page attached.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        // Hiding comes after setViewPager, so the strip stays linked to the pager but is not
        // shown.
        myBbTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> {};
    }
}
