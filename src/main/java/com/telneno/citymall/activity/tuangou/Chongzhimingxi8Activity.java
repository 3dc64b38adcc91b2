/*
 * Shows a one-page pager listing shopping card records, with a balance figure above it.
 * initAllMembersView builds the pager from a single TuangoumxFragment. onResume refetches account
 * info each time the screen comes back and writes the shopping card amount into zonghe. The
 * layout, title and button text come from the provide methods that BaseActivity calls.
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

public class Chongzhimingxi8Activity extends BaseActivity {


    /**
     * Fragments shown by the pager; initAllMembersView adds exactly one.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView zonghe;
    @BindView(R.id.xiaofeijifenlayout)
    TextView xiaofeijifenlayout;

    @Override
    protected View.OnClickListener moreClickListener() {
        // The listener handed to the base class opens XiaofeiduihuanlistActivity.
        return view -> startActivity(XiaofeiduihuanlistActivity.class);
    }

    @Override
    protected void initAllMembersView() {
        xiaofeijifenlayout.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        // One blank page title for the one fragment added below.
        list.add(" ");

        // The fragment is given the shopping card list URL, so what it shows depends on that
        // endpoint.
        fragments.add(TuangoumxFragment.getInstance(Const.Url.shoppingCardLists));



        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ListenerUtils.checkDoubleClick rejects for this view id are dropped
                // before anything starts.
                if (!ListenerUtils.checkDoubleClick(view.getId()))
                    return;

                startActivity(Zhuanran19Activity.class);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_tixianm2;
    }

    @Override
    protected String provideTitle() {
        return "购物劵";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tagging the request with this activity lets OkGo cancel it by tag; the result arrives
        // through JsonCallback.onCodeSuccess.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this)
                .execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                        // Null data leaves the balance text as it was.
                        if (response.data != null) {
                            // An empty or null amount shows "0": an empty string from the server
                            // displays 0, while "12.50" is shown as is.
                            zonghe.setText(TextUtils.isEmpty(response.data.getShopping_card_amt())?"0": response.data.getShopping_card_amt());
                        }
                    }
                });
    }

    @Override
    protected String provideButton() {
        return "";
    }

}
