/*
 * Shows a one-page pager of share points records with the share points balance above it.
 * initAllMembersView builds the pager around a single TuangoumxFragment pointed at the share
 * points list URL. onResume refreshes the balance from the account info endpoint each time the
 * screen comes back. The screen uses the same layout as Chongzhimingxi8Activity.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran4Activity;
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

public class Chongzhimingxi9Activity extends BaseActivity {


    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;

    @Override
    protected void initAllMembersView() {
        xiaofeijifenlayout.setVisibility(View.GONE);
        xiaofeijifenlayout.setText("分红积分转让");
        List<String> list = new ArrayList<>();
        list.add(" ");
        // Only one fragment is added, matching the single blank title in list.
        fragments.add(TuangoumxFragment.getInstance(Const.Url.sharePtsLists));



        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap rejected by ListenerUtils.checkDoubleClick for this view id does not open
                // Zhuanran4Activity.
                if (!ListenerUtils.checkDoubleClick(view.getId()))
                    return;

                startActivity(Zhuanran4Activity.class);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected String provideTitle() {
        return "分红积分";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted with this activity as tag so OkGo can cancel it by tag; the result arrives
        // through JsonCallback.onCodeSuccess.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        // Null data leaves the balance text as it was.
                        if (response.data != null) {
                            // An empty or null share points amount shows "0"; a value such as
                            // "300" is shown unchanged.
                            myBbToday.setText(TextUtils.isEmpty(response.data.getShare_pts_amt())?"0": response.data.getShare_pts_amt());
                        }
                    }
                });
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The extra action given to the base class is a listener that does nothing.
        return view -> {
        };
    }
}
