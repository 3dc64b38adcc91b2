package com.telneno.citymall.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.MyBb3Fragment;

/**
 * Shows a single MyBb3Fragment, the records of the source_id extra.
 */
public class MissionRecordActivity extends BaseActivity {

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    @Override
    protected int provideContentViewId() {
        return R.layout.mission_record_activity;
    }

    @Override
    protected String provideTitle() {
        return "产出明细";
    }

    @Override
    protected String provideButton() {

        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Must be launched with extras. With none, getExtras() returns null and this line throws.
        String source_id = getIntent().getExtras().getString("source_id");
        fragmentManager = getSupportFragmentManager();
        // A fragment restored on recreation is kept; a new one is added only when none is there.
        if (fragmentManager.findFragmentById(R.id.frg_record) != null) return;
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frg_record, MyBb3Fragment.getInstance(source_id));//框架内容作为参数传递到 Fragment 中
        fragmentTransaction.commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
