/*
 * A screen whose only content is a MyBb1Fragment in the frg_record container, created with
 * CENTER_LIST_BORN. Setup is skipped when the FragmentManager already has a fragment in that
 * container, as it does after the activity is recreated, so only one fragment is ever added.
 */
package com.telneno.citymall.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyBb1Fragment;
import com.telneno.citymall.network.Const;

public class ShihumiaolistActivity extends BaseActivity {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected String provideTitle() {
        return "仙草苗明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_record_activity;
    }

    @Override
    protected void initAllMembersView() {
        fragmentManager = this.getSupportFragmentManager();
        // This early return stops a second fragment from being stacked over the one restored with
        // the recreated activity.
        if (fragmentManager.findFragmentById(R.id.frg_record) != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // MyBb1Fragment takes the records' request URL.
        MyBb1Fragment load = MyBb1Fragment.getInstance(Const.Url.CENTER_LIST_BORN);
        // add is used rather than replace, which is sound only because the check above guarantees
        // the container is empty.
        fragmentTransaction.add(R.id.frg_record, load);
        fragmentTransaction.commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
