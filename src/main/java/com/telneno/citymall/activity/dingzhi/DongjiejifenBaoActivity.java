/*
 * Shows a four-tab pager of freeze-point records with a header total fetched from the account-info
 * endpoint. initAllMembersView reads the starting tab from the "index" extra and builds the pager.
 * The first three tabs are DongjiebaoFragment instances that differ only in the number passed to
 * getInstance (0, 10, 90). The fourth is a TuangoumxFragment given the acctfreezePointsLists URL.
 * Every onResume posts a new ACCT_INFO request, and its callback writes the freeze-points amount
 * into zonghe, so the total refreshes each time the screen returns to the front.
 */
package com.telneno.citymall.activity.dingzhi;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.bean.Qyfacctinfo;
import com.telneno.citymall.fragment.DongjiebaoFragment;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class DongjiejifenBaoActivity  extends BaseActivity{
    @BindView(R.id.myOrderTabLayout)
    TabLayout myOrderTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;
    @BindView(R.id.zonghe)
    TextView zonghe;
    Qyfacctinfo qyfacctinfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dongjiejifenbao;
    }

    int index=0;
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        // Defaults to 0, the first tab, when the extra is absent.
        index=getIntent().getIntExtra("index",0);
        initAdapter();
    }

    private List<Fragment> fragmentList = new ArrayList<>();

    private void initAdapter() {
        // Titles are added in the same order as the fragments below, so position i of each list
        // describes the same tab.
        List<String> titleList = new ArrayList<>();//页卡标题集合
        titleList.add("全部");
        titleList.add("待完成");
        titleList.add("已完成");
        titleList.add("积分明细");
        fragmentList.add(DongjiebaoFragment.getInstance(0,""));
        fragmentList.add(DongjiebaoFragment.getInstance(10,""));
        fragmentList.add(DongjiebaoFragment.getInstance(90,""));
        fragmentList.add(TuangoumxFragment.getInstance(Const.Url.acctfreezePointsLists));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        myOrderPager.setAdapter(adapter);
        // A limit of 5 exceeds the four pages, so once created no page is torn down while the user
        // swipes between tabs.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setupWithViewPager(myOrderPager);
        // ViewPager clamps an out-of-range index, so an extra of 7 opens the last page (position
        // 3).
        myOrderPager.setCurrentItem(index);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initTopData();
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        PostRequest<BaseResponse<AcctInfoBean>> request = OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this);
        request.execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                if (response.data != null) {
                    // TextUtils.isEmpty is true for both null and "", so a missing amount shows
                    // "0". When data itself is null, the previous text stays.
                    zonghe.setText(TextUtils.isEmpty(response.data.getFreeze_points_amt()) ? "0" : response.data.getFreeze_points_amt());
                }
            }
        });
    }

    private void initTopData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "冻结积分";
    }


    @Override
    protected String provideButton() {
        return "";
    }
}
