/*
 * Shows a screen titled "消费积分转换" that hosts one MyZhuanranFragment15 page in a NoScrollViewPager.
 * initAllMembersView links the tab strip to the pager and then hides the strip. Unlike
 * Zhuanran10Activity it never calls setCurrentTab, and it uses no presenter.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment15;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran11Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Page list for the adapter; it receives one fragment in initAllMembersView.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return "消费积分转换";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    protected String provideButton() {
        // Empty button text, paired with a click listener that does nothing.
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> {

        };
    }

    @Override
    protected void initAllMembersView() {
        List<String> titles = new ArrayList<>();
        titles.add("消费积分转换");

        // One fragment matches the single title above.
        fragments.add(MyZhuanranFragment15.getInstance());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(adapter);//给ViewPager设置适配器
        // A limit of five is above the one page, so it has no visible effect.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        // The strip is hidden because it would only show the single tab.
        myBbTabLayout.setVisibility(View.GONE);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
