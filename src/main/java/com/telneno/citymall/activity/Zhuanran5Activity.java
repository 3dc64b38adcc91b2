/*
 * Builds a beans conversion screen with three pages the user can switch between using a visible
 * tab strip. initAllMembersView fills a label list and the shared fragments list in matching
 * order, hands both to a BaseFragmentAdapter for the pager and links the strip to the pager. The
 * layout id and title come from the overrides, the button text is empty and no presenter is
 * created.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment5;
import com.telneno.citymall.fragment.MyZhuanranFragment6;
import com.telneno.citymall.fragment.MyZhuanranFragment9;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran5Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Holds the three page fragments in tab order. It is filled once in initAllMembersView.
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
        return "可用方豆转换";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        List<String> list=new ArrayList<>();
        // The label at each index names the fragment added at the same index below, so the two
        // lists must stay in the same order and length.
        list.add("方豆转消费积分");
        list.add("方豆转贸易补贴");
        list.add("方豆转让");
        fragments.add(MyZhuanranFragment5.getInstance());
        fragments.add(MyZhuanranFragment6.getInstance());
        fragments.add(MyZhuanranFragment9.getInstance());
        BaseFragmentAdapter adapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 with 3 pages keeps all three attached while the user switches tabs.
        myBbPager.setOffscreenPageLimit(5);
        // The strip stays visible here and follows the pager's current page, which is 0 for a new
        // adapter.
        myBbTabLayout.setViewPager(myBbPager);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // No-op listener, so the extra action does nothing on this screen.
        return view -> {};
    }
}
