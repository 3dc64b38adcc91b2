/*
 * Shows the withdrawal records as a pager of WithdrawRecordFragment pages under a tab strip, with
 * a text view for an amount fetched from the server. Selecting a tab posts a wallet type to the
 * withdrawal-data endpoint and writes the returned withdraw_amt into withdrawRecordMoney. Position
 * 0 maps to "21" and any other position to "20". One page is added, with the argument "21", which
 * matches the first tab's mapping.
 */
package com.telneno.citymall.activity.earnings;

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
import com.telneno.citymall.bean.WithdrawInfoBean;
import com.telneno.citymall.fragment.WithdrawRecordFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordActivity extends BaseActivity {


    @BindView(R.id.withdrawRecordTab)
    TabLayout withdrawRecordTab;
    @BindView(R.id.withdrawRecordMoney)
    TextView withdrawRecordMoney;
    @BindView(R.id.withdrawRecordPager)
    ViewPager withdrawRecordPager;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected String provideTitle() {
        return "提现记录";
    }

    @Override
    protected void initAllMembersView() {

        BarUtils.setStatusBarLightMode(this, true);

        // Registered before setupWithViewPager builds the tabs, so a selection event raised while
        // the tabs are filled in already reaches this listener and loads the amount.
        withdrawRecordTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting the only tab, position 0, requests wallet type "21", the same
                // value the fragment was created with.
                getWithdrawInfo(tab.getPosition() == 0 ? "21" : "20");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        List<String> titleList = new ArrayList<>();
        titleList.add("现金提现记录");
        fragmentList.add(WithdrawRecordFragment.getInstance("21"));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);

        withdrawRecordPager.setAdapter(baseFragmentAdapter);
        // Tabs are built from the adapter's page titles, so this must follow setAdapter.
        withdrawRecordTab.setupWithViewPager(withdrawRecordPager);

    }

    private void getWithdrawInfo(String walletType) {
        // baseMap is shared, so it is cleared first and only wallet_type is sent, encrypted into
        // the single parameter field.
        baseMap.clear();
        baseMap.put("wallet_type", walletType);
        ((PostRequest) OkGo.post(Const.Url.WITHDRAW_DATA)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap)))
                .execute(new JsonCallback<BaseResponse<WithdrawInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<WithdrawInfoBean> response) {
                        // A missing data payload leaves the shown amount unchanged. Concatenating
                        // with an empty string turns whatever getWithdraw_amt returns into text.
                        if (response.data != null) {
                            withdrawRecordMoney.setText("" + response.data.getWithdraw_amt());
                        }
                    }
                });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
