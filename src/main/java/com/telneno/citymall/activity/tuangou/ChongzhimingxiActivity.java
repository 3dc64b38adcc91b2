/*
 * Shows recharge records in a pager holding one Tuangoumx3Fragment loaded from the CK_RECHARLIST
 * URL. The activity fetches nothing itself and uses the activity_my_tixianmx layout. It gives the
 * base class an empty button text and an extra action that does nothing.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.Tuangoumx3Fragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class ChongzhimingxiActivity extends BaseActivity {


    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;

    @Override
    protected void initAllMembersView() {
        List<String> list = new ArrayList<>();
        // The page title keeps its trailing space, so it differs from the screen title returned by
        // provideTitle.
        list.add("充值记录 ");

        fragments.add(Tuangoumx3Fragment.getInstance(Const.Url.CK_RECHARLIST));

        // The adapter is built after the fragment is added, so it receives the filled list.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }

    @Override
    protected String provideTitle() {
        return "充值记录";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
}
