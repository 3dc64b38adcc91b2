/*
 * Shows one balance conversion page, chosen by the "type" extra of the starting intent, inside a
 * pager whose tab strip is hidden. initAllMembersView reads that extra into the type field. When
 * it equals "1" it pairs MyZhuanranFragment2 with one title; any other value pairs
 * MyZhuanranFragment1 with another title. It hands the pair to a one-page adapter on the bound
 * pager. The other overrides give the base activity its layout id, a fixed title and an empty
 * button label.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyZhuanranFragment1;
import com.telneno.citymall.fragment.MyZhuanranFragment2;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran2Activity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    protected String provideTitle() {
        if(type.equals("1")){


        }
        return "余额转换";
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

    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;

    /**
     * Set from the intent in initAllMembersView; it stays null before that.
     */
    String type;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {

         // The intent must carry the "type" extra, because equals is called on the result directly
         // and a null would throw.
         type = getIntent().getStringExtra("type");

        List    <String>        stringList  =   new ArrayList<>();
        // Example: "1" gives MyZhuanranFragment2; "2", or any string other than "1", gives
        // MyZhuanranFragment1.
        if(type.equals("1")) {
            stringList.add("余额转换消费积分");
            fragments.add(MyZhuanranFragment2.getInstance());
        }else{
            stringList.add("余额转换可用方豆");
            fragments.add(MyZhuanranFragment1.getInstance());
        }

        // Both lists hold exactly one entry whichever branch ran, so the adapter always has one
        // page.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, stringList);
        myBbPager.setAdapter(adapter);
        // With one page, the offscreen limit of 5 keeps no other page.
        myBbPager.setOffscreenPageLimit(5);

        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
        // The strip is linked and set to tab 0 before it is hidden, so only the chosen page shows.
        myBbTabLayout.setVisibility(View.GONE);
    }



}
