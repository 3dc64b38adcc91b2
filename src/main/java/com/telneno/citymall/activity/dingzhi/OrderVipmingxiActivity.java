/*
 * Shows the detail of one order in a single-page pager. The title and vcm_order_id extras from the
 * starting intent are read in initAllMembersView, and one OrdervipinfoFragment is built with the
 * VcmorderSendDetail URL and that id. The same title serves as the screen title and the only page
 * title.
 */
package com.telneno.citymall.activity.dingzhi;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.OrdervipinfoFragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class OrderVipmingxiActivity extends BaseActivity {
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    List<Fragment> fragments = new ArrayList<>();
    String title;
    String vcm_order_id;

    @Override
    protected String provideTitle() {
        // Returns the title field filled from the intent extra.
        return title;
    }

    @Override
    protected void initAllMembersView() {
        title = getIntent().getStringExtra("title");
        vcm_order_id = getIntent().getStringExtra("vcm_order_id");
        List<String> titleList = new ArrayList<>();
        titleList.add(title);
        // The fragment receives the detail URL and the order id; a missing extra passes null as
        // the id.
        fragments.add(OrdervipinfoFragment.getInstance(Const.Url.VcmorderSendDetail, vcm_order_id));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        myBbPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The more button does nothing.
        return view -> {
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        // Uses the activity_my_tixianmx layout, which must hold the myBbPager bound here.
        return R.layout.activity_my_tixianmx;
    }
}
