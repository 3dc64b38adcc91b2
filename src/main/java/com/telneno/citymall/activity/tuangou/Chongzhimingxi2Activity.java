/*
 * Shows the shop points balance above a one-page ViewPager holding a TuangoumxFragment for the
 * acctshopPointsLists endpoint, on the same layout as Chongzhimingxi10Activity. initAllMembersView
 * builds the pager and sends the xiaofeijifenlayout button to Zhuanran13Activity, and onResume
 * re-fetches account info whenever the screen comes to the front, so the balance is reloaded after
 * returning from that screen.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran13Activity;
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

public class Chongzhimingxi2Activity extends BaseActivity {
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView zonghe;
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected String provideTitle() {
        return "消费余额";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Empty handler: the header action does nothing on this screen.
        return view -> {
        };
    }

    @Override
    protected void initAllMembersView() {
        // One blank title matching the one fragment added next, giving a single pager page.
        List<String> list = new ArrayList<>();
        list.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.acctshopPointsLists));//消费余额的
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        // Unlike Chongzhimingxi10Activity, the button keeps the layout's text; checkDoubleClick
        // filters repeated taps by view id.
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                startActivity(Zhuanran13Activity.class);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Tagged with this activity, the key OkGo uses when requests are cancelled by tag.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        if (null != response.data) {
                            // Reads shop_points_amt rather than the rights amount; null or empty
                            // shows "0", and a null data object leaves the previous text.
                            zonghe.setText(TextUtils.isEmpty(response.data.getShop_points_amt()) ? "0" : response.data.getShop_points_amt());
                        }
                    }
                });
    }

}
