/*
 * Shows three fragment pages in a ViewPager and keeps three top images acting as tabs in step with
 * the page on screen. A tap on an image goes through onViewClicked, which highlights that image
 * and moves the pager. A swipe reaches updatetop through the page-change listener. The fragment
 * list, the title list and the three images are matched by index 0 to 2, so adding or reordering a
 * page means changing all three together.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.fragment.Xtly1Fragment;
import com.telneno.citymall.fragment.Xtly2Fragment;
import com.telneno.citymall.utils.ListenerUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionActivity extends BaseActivity {
    @BindView(R.id.imgtop1)
    ImageView imgtop1;
    @BindView(R.id.imgtop2)
    ImageView imgtop2;
    @BindView(R.id.imgtop3)
    ImageView imgtop3;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled once in initAllMembersView. The position of each fragment in this list is its page
     * index, and that index is what updatetop and setCurrentItem use.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.mission_activity;
    }

    @Override
    protected String provideTitle() {
        return "播种";
    }

    @Override
    protected String provideButton() {

        return null;
    }

    @Override
    protected void initAllMembersView() {



        // These titles go to BaseFragmentAdapter next to the fragment list and are paired with it
        // by position, so both lists must have the same order and length.
        List<String> list = new ArrayList<>();
        list.add("可兑换");
        list.add("运行中");
        list.add("已完成");


        fragments.add(Xtly1Fragment.getInstance());
        // Xtly2Fragment backs pages 1 and 2. The two pages differ only in the string passed to
        // getInstance.
        fragments.add(Xtly2Fragment.getInstance("2"));
        fragments.add(Xtly2Fragment.getInstance("3,10"));
        //添加适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive. Even from page 0, pages 1 and 2
        // stay within reach and are not destroyed.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Without this call, swiping would change the page but leave the previous image
                // highlighted.
                updatetop(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @OnClick({R.id.imgtop1, R.id.imgtop2, R.id.imgtop3})
    public void onViewClicked(View view) {
        // The switch runs only when ListenerUtils.checkDoubleClick returns true for this view's
        // id. Otherwise the tap is dropped.
        if (ListenerUtils.checkDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.imgtop1:
                    // The image is updated before the page moves. If the page actually changes,
                    // onPageSelected runs updatetop again with the same index, which gives the
                    // same result.
                    updatetop(0);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.imgtop2:
                    updatetop(1);
                    viewPager.setCurrentItem(1);

                    break;
                case R.id.imgtop3:
                    updatetop(2);
                    viewPager.setCurrentItem(2);
                    break;
            }
        }
    }
    /**
     * First resets all three images to their _1 versions, then swaps in the highlighted image for
     * the chosen index. An index outside 0 to 2 leaves no image highlighted.
     */
    public void updatetop(int i) {
        imgtop1.setImageResource(R.mipmap.shihu_bg_top1_1);
        imgtop2.setImageResource(R.mipmap.shihu_bg_top2_1);
        imgtop3.setImageResource(R.mipmap.shihu_bg_top3_1);
        if (i==0){
            imgtop1.setImageResource(R.mipmap.shihu_bg_top1);

        }else if (i==1){
            imgtop2.setImageResource(R.mipmap.shihu_bg_top2);

        }else if (i==2){
            imgtop3.setImageResource(R.mipmap.shihu_bg_top3);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
