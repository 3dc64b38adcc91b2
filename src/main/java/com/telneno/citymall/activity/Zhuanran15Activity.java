/*
 * Shows a single fragment in a pager under a fixed title. The overrides return that title, an
 * empty button label, a click listener that does nothing, the layout holding the tab strip and
 * pager, and no presenter. initAllMembersView pairs one title with one fragment for the adapter,
 * then links and hides the tab strip. It reads the bound view fields, so binding must come first.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment19;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran15Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * The adapter receives this list, so its order is the page order; here it holds one fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return "积分转让";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        List<String> titles = new ArrayList<>();
        titles.add("积分转让");

        MyZhuanranFragment19 myzhuanranfragment1 = MyZhuanranFragment19.getInstance();
        fragments.add(myzhuanranfragment1);
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(mAdapter);
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        // Hidden after linking, so the single page shows with no tab strip.
        myBbTabLayout.setVisibility(View.GONE);

    }


}
