/*
 * Lists one kind of card record: a ViewPager holds a single TixianMingxi6Fragment created with the
 * argument "10", the tab layout is hidden, and the header button whose label comes from
 * provideButton opens ShiyongjiluActivity.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.ShiyongjiluActivity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.TixianMingxi6Fragment;

import java.util.ArrayList;
import java.util.List;

public class QuanlistActivity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        List<String> title_arr = new ArrayList<>();
        title_arr.add("卡券 ");
        fragments.add(TixianMingxi6Fragment.getInstance("10"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, title_arr);
        myBbPager.setAdapter(adapter);

        // The tab layout is set to GONE, so the single page is shown without a tab strip.
        findViewById(R.id.myOrderTabLayout).setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        // Adds nothing to the base onResume; this activity makes no request of its own when it
        // resumes.
        super.onResume();
    }

    @Override
    protected String provideTitle() {
        return "卡券";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {
            // Opens ShiyongjiluActivity directly, with no checkDoubleClick guard like the one the
            // other screens' buttons use.
            startActivity(ShiyongjiluActivity.class);
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }

    @Override
    protected String provideButton() {
        return "使用记录";
    }
}
