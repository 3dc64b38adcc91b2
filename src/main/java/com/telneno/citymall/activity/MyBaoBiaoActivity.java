/*
 * Shows a report screen: a header of four totals loaded from CENTER_FORTUNE_MINI, and three
 * fragment pages switched through a SlidingTabLayout. initAllMembersView applies a font asset to
 * the header numbers, starts the header request, then builds the pager from a title list and a
 * fragment list that are matched by index. The header callback fills the four text views, showing
 * 0 for any value that is null or empty.
 */
package com.telneno.citymall.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.BaoBiaoBean;
import com.telneno.citymall.fragment.MyBb1Fragment;
import com.telneno.citymall.fragment.MyBb2Fragment;
import com.telneno.citymall.fragment.MyBb3Fragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.widget.tab.SlidingTabLayout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MyBaoBiaoActivity extends BaseActivity {

    @BindView(R.id.myBbCount)
    TextView myBbCount;
    @BindView(R.id.myBbCzStar)
    TextView myBbCzStar;
    @BindView(R.id.myBbJingY)
    TextView myBbJingY;
    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    ViewPager myBbPager;

    /**
     * The order of this list sets the page order and must match the titles built in
     * initAllMembersView.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_baobiao;
    }

    @Override
    protected String provideTitle() {
        return "我的报表";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        //加载字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        // The font goes only to count, today and JingY. myBbCzStar keeps the font from its layout.
        // Typeface.createFromAsset throws if the asset cannot be found.
        myBbCount.setTypeface(typeface);
        myBbToday.setTypeface(typeface);
        myBbJingY.setTypeface(typeface);
        // The request starts before the pager is built, and its result fills the header whenever
        // it arrives.
        initTopData();
        // Titles are paired with the fragments by position in BaseFragmentAdapter.
        List<String> list = new ArrayList<>();
        list.add("星际能量");
        list.add("原始能量");
        list.add("财富值");


        // MyBb1Fragment takes its list's URL; MyBb3Fragment an empty source_id, so it lists every record.
        fragments.add(MyBb1Fragment.getInstance(Const.Url.CENTER_LIST_BORN));
        fragments.add(MyBb3Fragment.getInstance(""));
        fragments.add(MyBb2Fragment.getInstance());
        //添加适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        myBbPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not rebuild
        // any fragment.
        myBbPager.setOffscreenPageLimit(3);
        // The tab layout is linked only after the adapter is set, so it attaches to a pager that
        // already holds its three pages.
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initTopData() {
        OkGo.<BaseResponse<BaoBiaoBean>>post(Const.Url.CENTER_FORTUNE_MINI)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<BaoBiaoBean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<BaoBiaoBean> response) {
                        // A null payload leaves the header as the layout drew it.
                        if (response.data == null) return;
                        // TextUtils.isEmpty is true for both null and the empty string, so either
                        // shows 0. The same rule applies to the next three fields.
                        myBbCount.setText(TextUtils.isEmpty(response.data.getMember().getBorn_beans()) ? "0" :
                                response.data.getMember().getBorn_beans());
                        myBbCzStar.setText(TextUtils.isEmpty(response.data.getMember().getBeans()) ? "0" :
                                response.data.getMember().getBeans());
                        myBbToday.setText(TextUtils.isEmpty(response.data.getTodayBeans()) ? "0" :
                                response.data.getTodayBeans());
                        // The same rule with the condition inverted. A non-empty experience value
                        // is shown, and otherwise 0 is shown.
                        myBbJingY.setText(!TextUtils.isEmpty(response.data.getMember().getExperience_v2()) ?
                                response.data.getMember().getExperience_v2() : "0");
                    }
                });
    }
}
