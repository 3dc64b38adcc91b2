/*
 * Builds a consumption-points transfer screen from a pager and a tab strip that are bound from the
 * layout. When the view is set up, it fills the shared fragments list with one fragment and one
 * label, wraps them in a BaseFragmentAdapter and wires the adapter to the pager and the hidden tab
 * strip. getuserindex posts to Const.Url.MY. On a response with data, it picks one of two
 * fragments by whether getTrans_shop_coupon() reads as "1", appends that fragment to the same list
 * and installs a fresh adapter. Both paths dereference the bound views, so binding must be done
 * first.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.fragment.MyZhuanranFragment10;
import com.telneno.citymall.fragment.MyZhuanranFragment3;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class Zhuanran3Activity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    SlidingTabLayout myBbTabLayout;
    @BindView(R.id.myBbPager)
    NoScrollViewPager myBbPager;
    /**
     * Shared by initAllMembersView and getuserindex. Entries are only ever appended here, so each
     * call adds to whatever the list already holds.
     */
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myzhuaranh2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "消费积分转让";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        List<String> list=new ArrayList<>();
        list.add("消费积分转让");

            // With a single label the strip is hidden, though it is still linked to the pager
            // below.
            myBbTabLayout.setVisibility(View.GONE);


        fragments.add(MyZhuanranFragment10.getInstance());

        // The adapter pairs each fragment with the label at the same index. Both lists hold one
        // entry at this point.
        BaseFragmentAdapter adapter=new BaseFragmentAdapter(getSupportFragmentManager(),fragments,list);
        myBbPager.setAdapter(adapter);
        // A limit of 5 is above the page count, so every page stays attached once created.
        myBbPager.setOffscreenPageLimit(5);
        myBbTabLayout.setViewPager(myBbPager);
        myBbTabLayout.setCurrentTab(0);
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // Returns a no-op listener, so this action does nothing on this screen.
        return view -> {};
    }
    /**
     * tag(this) marks the request with this activity so OkGo can find or cancel it by that tag.
     */
    public void getuserindex() {
        ((PostRequest) OkGo.post(Const.Url.MY)
                .tag(this)).execute(new JsonCallback<BaseResponse<MyBean>>() {
            @Override
            public void onCodeSuccess(BaseResponse<MyBean> response) {
                // A response without data is ignored, and the pager keeps its current adapter.
                if (response.data != null) {
                    // Appending "" turns the value into text whatever its type, so a number 1 and
                    // a string "1" both match. Any other value, including an object that is null
                    // and reads as "null", goes to the else branch.
                    if ((response.data.getTrans_shop_coupon()+"").equals("1")){
                        List<String> list = new ArrayList<>();
                        list.add("消费积分转让");

                        myBbTabLayout.setVisibility(View.GONE);

                            fragments.add(MyZhuanranFragment10.getInstance());

                        // A new adapter replaces the one set in initAllMembersView and is built
                        // from the whole fragments list.
                        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
                        myBbPager.setAdapter(adapter);
                        myBbPager.setOffscreenPageLimit(5);
                        myBbTabLayout.setViewPager(myBbPager);
                        myBbTabLayout.setCurrentTab(0);
                    }else{
                        List<String> list = new ArrayList<>();
                        list.add("消费积分退还");

                        myBbTabLayout.setVisibility(View.GONE);
                        // Any non-"1" value gets the alternate fragment and its own label.
                        fragments.add(MyZhuanranFragment3.getInstance());

                        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, list);
                        myBbPager.setAdapter(adapter);
                        myBbPager.setOffscreenPageLimit(5);
                        myBbTabLayout.setViewPager(myBbPager);
                        myBbTabLayout.setCurrentTab(0);
                    }
                  }
            }
        });
    }
}
