/*
 * Supplies BaseActivity with a layout id, a fixed title, an empty button label, a click listener
 * that does nothing and no presenter. initAllMembersView fills the bound ViewPager with one page,
 * a Tuangoumx5Fragment built from the HaoshiduoequityLists URL.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.Tuangoumx5Fragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class QuanyizhiMingxiActivity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    /**
     * Holds the pages given to the adapter; each initAllMembersView call appends one fragment.
     */
    List<Fragment> fragments=new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }

    @Override
    protected void initAllMembersView() {
        List<String> tabsList=new ArrayList<>();
        // One empty title for the one page, so the titles list and the fragments list each hold
        // one entry.
        tabsList.add("");
        fragments.add(Tuangoumx5Fragment.getInstance(Const.Url.HaoshiduoequityLists));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments,tabsList);
        // myBbPager must already be bound by the view binding here, or setAdapter would hit a null
        // field.
        myBbPager.setAdapter(adapter);
    }
    @Override
    protected String provideTitle() {
        return "权益值明细";
    }
    @Override
    protected String provideButton() {
        return "";
    }
    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> {

        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
