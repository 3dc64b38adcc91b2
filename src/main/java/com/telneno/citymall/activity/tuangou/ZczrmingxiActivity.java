/*
 * Screen that shows one page of payment records inside a ViewPager. initAllMembersView builds a
 * one-entry title list and one matching fragment, which loads from a fixed endpoint constant, and
 * hands both to a fragment adapter. The provide methods return the layout, the title and an empty
 * button label, and no presenter is created.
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
import com.telneno.citymall.fragment.Tuangoumx4Fragment;
import com.telneno.citymall.network.Const;

import java.util.ArrayList;
import java.util.List;

public class ZczrmingxiActivity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    /**
     * Filled in initAllMembersView with one fragment per entry of listtitle, and both lists go to
     * the adapter together.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        List<String> listtitle = new ArrayList<>();
        listtitle.add("支付记录 ");

        list.add(Tuangoumx4Fragment.getInstance(Const.Url.USER_TECHCONFIGorder));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), list, listtitle);
        myBbPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public BasePresenter createPresenter() {
        // Null because this screen runs no presenter.
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianmx;
    }


    @Override
    protected String provideTitle() {
        return "支付记录";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Empty handler, so a tap on the header's extra button does nothing.
        return v -> {
        };
    }
}
