/*
 * Shows a single-page account screen: a ViewPager holds one list fragment backed by
 * Const.Url.acctzhongbeiLists, a header text view shows the zhongbei_amt figure fetched from
 * ACCT_INFO, and a button opens Zhuanran14Activity. The balance request is sent on every onResume,
 * so the figure is fetched again whenever the user comes back from the transfer screen or any
 * other activity.
 */
package com.telneno.citymall.activity.tuangou;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.Zhuanran14Activity;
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

public class HuobeiinfoActivity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    /**
     * The field is named zonghe but is bound to the view with id myBbToday; the ACCT_INFO callback
     * writes the balance into it.
     */
    @BindView(R.id.myBbToday)
    TextView zonghe;

    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initAllMembersView() {

        List<String> title_arr = new ArrayList<>();
        title_arr.add(" ");
        xiaofeijifenlayout.setText("中贝转让");


        // The pager holds exactly this one fragment, which receives the list endpoint as its only
        // argument.
        fragments.add(TuangoumxFragment.getInstance(Const.Url.acctzhongbeiLists));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, title_arr);
        myBbPager.setAdapter(adapter);

        //转让
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkDoubleClick returns false for this view id, the click is dropped and
                // no activity is started.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran14Activity.class);


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is tagged with the activity and rerun on each resume, so the header reflects
        // the server value at the time the screen was last shown.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> bean) {
                        if (bean.data != null) {
                            // TextUtils.isEmpty treats null and "" alike, so either shows "0";
                            // otherwise the amount is shown as returned, e.g. "12.50" stays
                            // "12.50". When data is null nothing is written and the previous text
                            // remains.
                            zonghe.setText(TextUtils.isEmpty(bean.data.getZhongbei_amt()) ? "0" : bean.data.getZhongbei_amt() + "");
                        }
                    }
                });
    }

    @Override
    protected String provideTitle() {
        return "中贝";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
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
    protected String provideButton() {
        return "";
    }
}
