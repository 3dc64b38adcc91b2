/*
 * Shows three amounts, drawn in a custom font, above a single-page detail list. initAllMembersView
 * reveals two extra layout sections and styles the three amount views. It loads one
 * TuangoumxFragment for Const.Url.GroupuBeansLists into the ViewPager and makes the transfer
 * button open Zhuanran9Activity. Each onResume posts to Const.Url.ACCT_INFO and fills myBbToday,
 * myBbJingY and myBbCzStar from ubeans_amt, freeze_package_surplus_amt and
 * freeze_package_old_surplus_amt. The header's extra action opens XiaofeiduihuanlistActivity.
 */
package com.telneno.citymall.activity.tuangou;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.XiaofeiduihuanlistActivity;
import com.telneno.citymall.activity.Zhuanran9Activity;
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
 * KC通证 明细
 */
public class Chongzhimingxi5Activity extends BaseActivity {

    @BindView(R.id.myBbPager)
    ViewPager myBbPager;
    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    /**
     * Holds the pager's pages; initAllMembersView adds one on each call.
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
        return "KC通证";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Unlike the screens with an empty header action, this one opens
        // XiaofeiduihuanlistActivity.
        return view -> startActivity(XiaofeiduihuanlistActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {

        // These two sections hold the extra amount views of the shared layout, so they are made
        // visible only on this screen.
        findViewById(R.id.gouwuquanlayout).setVisibility(View.VISIBLE);
        findViewById(R.id.xiaofeijinlayout).setVisibility(View.VISIBLE);
        // The font is loaded from the app's assets on every initAllMembersView call, and the one
        // Typeface is shared by all three amount views.
        Typeface textStyle = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myBbToday.setTypeface(textStyle);
        myBbJingY.setTypeface(textStyle);
        myBbCzStar.setTypeface(textStyle);


        // TextView.setTextSize(float) takes scaled pixels, so each amount is shown at 23sp.
        myBbToday.setTextSize(23);
        myBbJingY.setTextSize(23);
        myBbCzStar.setTextSize(23);
        xiaofeijifenlayout.setText("转让");
        List<String> strings = new ArrayList<>();
        // One blank title for the one fragment, so the adapter's two lists stay aligned.
        strings.add(" ");
        fragments.add(TuangoumxFragment.getInstance(Const.Url.GroupuBeansLists));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, strings);
        myBbPager.setAdapter(baseFragmentAdapter);
        findViewById(R.id.xiaofeijifenlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ListenerUtils.checkDoubleClick returns false for this view id, the tap is
                // dropped and Zhuanran9Activity is not started.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                startActivity(Zhuanran9Activity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on each resume so all three amounts update after a transfer; tag(this) files
        // the request under this activity for OkGo's tag-based cancelling.
        OkGo.<BaseResponse<AcctInfoBean>>post(Const.Url.ACCT_INFO).tag(this).execute(new JsonCallback<BaseResponse<AcctInfoBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<AcctInfoBean> response) {
                // With null data, none of the three views is touched.
                if (response.data != null) {
                    // Each amount falls back to "0" when null or empty; for example, ubeans_amt ""
                    // shows "0", and "88" shows "88".
                    myBbToday.setText(TextUtils.isEmpty(response.data.getUbeans_amt()) ? "0" : response.data.getUbeans_amt());
                    myBbJingY.setText(TextUtils.isEmpty(response.data.getFreeze_package_surplus_amt()) ? "0" : response.data.getFreeze_package_surplus_amt());
                    // The condition is written the other way round, but the result is the same as
                    // on the lines above: the value if it is non-empty, otherwise "0".
                    myBbCzStar.setText(!TextUtils.isEmpty(response.data.getFreeze_package_old_surplus_amt()) ? response.data.getFreeze_package_old_surplus_amt() : "0");
                }
            }
        });
    }

}
