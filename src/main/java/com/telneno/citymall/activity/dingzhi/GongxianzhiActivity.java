/*
 * Shows a three-tab pager of GongxianzhiFragment lists over the same layout as the freeze-points
 * screen, with a header total fetched from the account-info endpoint. The three fragments differ
 * only in the number passed to getInstance (0, 10, 90), and the starting tab comes from the
 * "index" extra. Each onResume posts a new ACCT_INFO request whose callback writes the points50
 * amount into zonghe, so the total refreshes whenever the screen comes back to the front.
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
import com.telneno.citymall.fragment.GongxianzhiFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class GongxianzhiActivity  extends BaseActivity{
    @BindView(R.id.myOrderTabLayout)
    TabLayout myOrderTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;
    @BindView(R.id.zonghe)
    TextView zonghe;
    Qyfacctinfo qyfacctinfo;

    @Override
    protected int provideContentViewId() {
        // Reuses the layout of DongjiejifenBaoActivity, so the three IDs bound above must exist in
        // it.
        return R.layout.activity_dongjiejifenbao;
    }

    int index=0;
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        // Defaults to 0, the first tab, if the extra is missing. Values above 2 are clamped to the
        // last tab when set on the pager below.
        index=getIntent().getIntExtra("index",0);
        initAdapter();
    }
    private List<Fragment> fragmentList = new ArrayList<>();
    private void initAdapter() {
        // Titles are added in the same order as the fragments below, so position i of each list
        // describes the same tab.
        List<String> titleList = new ArrayList<>();//页卡标题集合
        titleList.add("全部");
        titleList.add("进行中");
        titleList.add("已过期");
        fragmentList.add(GongxianzhiFragment.getInstance(0,""));
        fragmentList.add(GongxianzhiFragment.getInstance(10,""));
        fragmentList.add(GongxianzhiFragment.getInstance(90,""));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        myOrderPager.setAdapter(adapter);
        // A limit of 5 is more than the three pages, so every page stays alive once created.
        myOrderPager.setOffscreenPageLimit(5);
        myOrderTabLayout.setupWithViewPager(myOrderPager);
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
                    // An empty or null amount displays as "0". A null data object leaves the
                    // previous text unchanged.
                    zonghe.setText(TextUtils.isEmpty(response.data.getPoints50_amt()) ? "0" : response.data.getPoints50_amt());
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
        return "权益值";
    }


    @Override
    protected String provideButton() {
        return "";
    }
}
