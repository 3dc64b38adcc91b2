/*
 * Shows one balance above a single-page detail list. initAllMembersView hides the transfer button,
 * loads one TuangoumxFragment for Const.Url.groupCouponLists into the ViewPager, and still
 * attaches a handler that would open Zhuanran19Activity. Each onResume posts to
 * Const.Url.ACCT_INFO and writes group_coupon_amt into the view bound as zonghe. The header's
 * extra action opens XiaofeiduihuanlistActivity.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.XiaofeiduihuanlistActivity;
import com.telneno.citymall.activity.Zhuanran19Activity;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.AcctInfoBean;
import com.telneno.citymall.fragment.TuangoumxFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券 明细
 */
public class Chongzhimingxi7Activity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView zonghe;
    /**
     * Pager pages; each initAllMembersView call adds one fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected String provideTitle() {
        return "代金券";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The header action on this screen opens XiaofeiduihuanlistActivity.
        return view -> startActivity(XiaofeiduihuanlistActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {

        // The transfer button is hidden on this screen, and it gets no label here.
        xiaofeijifenlayout.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        // A single blank title pairs with the single fragment so the adapter's lists stay
        // index-aligned.
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.groupCouponLists));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);

        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ListenerUtils.checkDoubleClick returns false for this view id, the tap ends
                // here without starting an activity.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran19Activity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reissued on every resume so the shown amount follows changes made elsewhere; tag(this)
        // links the request to this activity for cancelling by tag.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                // If the response carries no data, the text is left as it was.
                if (response.data != null) {
                    // A null or empty group_coupon_amt is displayed as "0"; for example, "20" is
                    // displayed as "20".
                    zonghe.setText(TextUtils.isEmpty(response.data.getGroup_coupon_amt()) ? "0" : response.data.getGroup_coupon_amt());
                }
            }
        });
    }

}
