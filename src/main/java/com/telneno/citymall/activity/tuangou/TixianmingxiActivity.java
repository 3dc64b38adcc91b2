/*
 * Shows withdrawal records in a ViewPager that holds a single TixianMingxiFragment created with
 * the CK_WITHDBANLSELIST URL. initAllMembersView builds one-entry title and fragment lists and
 * hands them to BaseFragmentAdapter. It relies on myBbPager being bound before it runs.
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
import com.telneno.citymall.fragment.TixianMingxiFragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class TixianmingxiActivity extends BaseActivity {


    @BindView(R.id.myBbPager)
    ViewPager myBbPager;


    /**
     * The list is never cleared, so it grows by one fragment each time initAllMembersView runs.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        List<String> titles = new ArrayList<>();

        // The title and the single fragment both sit at index 0 of their lists.
        titles.add("提现记录 ");

        fragments.add(TixianMingxiFragment.getInstance(Const.Url.CK_WITHDBANLSELIST));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(adapter);

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected String provideTitle() {
        return "提现记录";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The extra toolbar button does nothing when clicked.
        return view -> {
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
