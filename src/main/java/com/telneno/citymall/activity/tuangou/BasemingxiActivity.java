/*
 * Shows a one-page detail list inside a ViewPager. The "type" intent extra picks which fragment
 * fills the page, and the "url" extra is passed to that fragment. The "title" extra is both the
 * screen title and the label of the single adapter page. No presenter is created and the extra
 * button is blank.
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
import com.telneno.citymall.fragment.FangdouParticularsFragment2;
import com.telneno.citymall.fragment.MyBb1Fragment;
import com.telneno.citymall.fragment.TuangoumxFragment;

import java.util.ArrayList;
import java.util.List;

public class BasemingxiActivity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;

    String type;

    String title;
    String url;
    /**
     * Holds at most one fragment. Type "0" adds one, and the if/else after it can add one for "2"
     * or "1", which cannot also be "0"; any other type leaves the list empty and the pager shows
     * nothing.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected String provideTitle() {
        return title;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }

    @Override
    protected void initAllMembersView() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        List<String> titles = new ArrayList<>();
        // Exactly one title is supplied, to match the single fragment that a known type produces.
        titles.add(title);
        if (type.equals("0")){
            fragments.add(TuangoumxFragment.getInstance(url));
        }
        if (type.equals("2")){
            fragments.add(MyBb1Fragment.getInstance(url));
        }else if (type.equals("1")){
            fragments.add(FangdouParticularsFragment2.getInstance(url));
        }

        BaseFragmentAdapter myBbAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myBbPager.setAdapter(myBbAdapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
