/*
 * Hosts a single-page pager holding one DongjiemingxiFragment, which gets the FreezePackagelist
 * URL and the order ID from the "vcm_order_id" extra. The screen title comes from the "title"
 * extra. Because there is only one page, the tab strip is hidden, though it is still linked to the
 * pager.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.DongjiemingxiFragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class DongjiemingxiActivity extends BaseActivity {

    @BindView(R.id.myOrderTabLayout)
    TabLayout myOrderTabLayout;
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    String title;
    String vcm_order_id;
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx2;
    }

    @Override
    protected String provideTitle() {
        return title;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // getStringExtra returns null for a missing extra, so title and vcm_order_id are null in
        // that case and the null ID is passed on to the fragment.
        title=getIntent().getStringExtra("title");
        vcm_order_id=getIntent().getStringExtra("vcm_order_id");
        // Hidden because the pager has a single page. setupWithViewPager below still links the
        // strip, so its tab state follows the pager.
        myOrderTabLayout.setVisibility(View.GONE);
        List<String> titles = new ArrayList<>();
        // This one title pairs with the single fragment added next, keeping both lists at length
        // one.
        titles.add("产出明细");
        fragments.add(DongjiemingxiFragment.getInstance(Const.Url.FreezePackagelist,vcm_order_id));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(this.getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(baseFragmentAdapter);
        myBbPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setupWithViewPager(myBbPager);
        // Position 0 is the only page.
        myBbPager.setCurrentItem(0);
    }
    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The returned listener takes no action when clicked.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }
}
