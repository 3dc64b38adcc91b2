/*
 * A screen whose only content is a MyBb3Fragment placed in the frg_record container. The fragment
 * is added just once, because when the FragmentManager already holds one there, for example after
 * the activity is recreated, setup stops early.
 */
package com.telneno.citymall.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyBb3Fragment;

public class ShihujiajieinfolistActivity extends BaseActivity {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected String provideTitle() {
        return "嫁接苗明细";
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
        fragmentManager = getSupportFragmentManager();
        // Without this check, a recreated activity would add a second fragment on top of the one
        // the FragmentManager restored.
        if (fragmentManager.findFragmentById(R.id.frg_record) != null) return;
        fragmentTransaction = fragmentManager.beginTransaction();
        MyBb3Fragment load = MyBb3Fragment.getInstance("");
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
