/*
 * Shows a points balance above a one-page ViewPager holding a TuangoumxFragment for the
 * rightsPtsLists endpoint. initAllMembersView builds the pager and wires the xiaofeijifenlayout
 * button, the header action opens XiaofeiduihuanlistActivity, and onResume re-fetches account info
 * each time the screen comes to the front, so the balance is reloaded after returning from a
 * launched screen. Chongzhimingxi2Activity uses the same layout with a different endpoint, balance
 * field and button target.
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
import com.telneno.citymall.activity.Zhuanran24Activity;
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

public class Chongzhimingxi10Activity extends BaseActivity {
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    /**
     * Named zonghe but bound to myBbToday; it holds the balance text written in onResume.
     */
    @BindView(R.id.myBbToday)
    TextView zonghe;
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    /**
     * Holds the single fragment added in initAllMembersView, paired with the single title built
     * there.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected String provideTitle() {
        return "HJ积分";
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
        // Handler for the base class's header action; unlike the button below it has no
        // checkDoubleClick guard.
        return view -> {
            startActivity(XiaofeiduihuanlistActivity.class);
        };
    }

    @Override
    protected void initAllMembersView() {
        // Replaces the layout's text for this button on this screen.
        xiaofeijifenlayout.setText("转换");
        List<String> list = new ArrayList<>();
        // One blank title for one fragment, so the adapter yields a single page whose title is
        // blank.
        list.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.rightsPtsLists));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        // Looks up the same view the xiaofeijifenlayout field holds; checkDoubleClick filters
        // repeated taps by view id.
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId()))
                    return;
                startActivity(Zhuanran24Activity.class);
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
                            // A null or empty amount shows "0", while for example "12.5" is shown
                            // as is; a null data object leaves the previous text untouched.
                            zonghe.setText(TextUtils.isEmpty(response.data.getRights_pts_amt()) ? "0" : response.data.getRights_pts_amt());
                        }
                    }
                });
    }
}
