/*
 * Shows a grid of areas fetched from the server and, below it, a tabbed pager of record-list
 * fragments filtered by the selected area. On start the activity reads the "type" extra and posts
 * it, together with is_bought, to the area-list endpoint. The first non-empty reply selects the
 * first area, stores its id in preferences and builds the pager. A tap on a grid cell marks only
 * that cell as checked, stores its id under the same preference key and rebuilds the pager for
 * that area. Each fragment field is created on first use and is updated in place on later
 * rebuilds.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.BaseFragmentAdapter;
import com.telneno.citymall.adapter.QulistAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.QulistBean;
import com.telneno.citymall.fragment.QijiluListFragment;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class QujilulistActivity extends BaseActivity {
    @BindView(R.id.myBbTabLayout)
    TabLayout myBbTabLayout;
    @BindView(R.id.myOrderPager)
    ViewPager myOrderPager;

    QijiluListFragment fragment1;
    QijiluListFragment fragment2;
    QijiluListFragment fragment3;
    QijiluListFragment fragment4;
    QijiluListFragment fragment5;
    QijiluListFragment fragment6;

    ArrayList<QulistBean> qulistBean;
    @BindView(R.id.qulistlistview)
    GridView qulistlistview;
    QulistAdapter qulistAdapter;
    /**
     * The default is replaced in initAllMembersView by the intent's "type" extra; "1" selects the
     * first title and the shorter tab set.
     */
    String type = "1";

    @Override
    protected String provideTitle() {
        // Any type other than "1" gets the second title.
        if (type.equals("1")) {

            return "普通区";
        } else {
            return "方豆区";
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qujilulist;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        type = getIntent().getStringExtra("type");
        // The request starts before the click listener is set, but the grid has no adapter until
        // the reply arrives, so there is nothing to tap before then.
        getqulist();
        qulistlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ListenerUtils.checkDoubleClick rejects for this position are ignored.
                if (!ListenerUtils.checkDoubleClick (position))
                    return;
                PreferenceUtils.putString(context, "tuangouindexjilu", qulistBean.get(position).getId());
                if (qulistBean != null) {
                    // Every flag is cleared and only the tapped one is set, so exactly one cell
                    // shows as checked; tapping position 2 of four areas leaves the flags as
                    // 0,0,1,0.
                    for (int i = 0; i < qulistBean.size(); i++) {
                        qulistBean.get(i).setCheack(0);
                        if (i == position) {
                            qulistBean.get(i).setCheack(1);
                        }
                    }
                    qulistAdapter.notifyDataSetChanged();
                }
                // The pager is rebuilt with the tapped area's id and its own type.
                initAdapter(qulistBean.get(position).getId(),qulistBean.get(position).getType());
            }
        });


    }

    public void getqulist() {
        // baseMap is shared, so it is cleared first to keep earlier parameters out of this
        // request.
        baseMap.clear();
        baseMap.put("type", type);
        baseMap.put("is_bought", "1");
        OkGo.<BaseResponse<List<QulistBean>>>post(Const.Url.CK_TUAN_AREALISTS)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<QulistBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<QulistBean>> response) {
                        // A null or empty list only shows a toast and leaves the current grid and
                        // pager as they are.
                        if (response.data == null || response.data.size() == 0) {
                            toast("没有更多数据");
                        } else {
                            qulistBean = (ArrayList) response.data;
                            // Only the first successful reply builds the adapter and pager; any
                            // later one only notifies the existing adapter.
                            if (qulistAdapter == null) {
                                PreferenceUtils.putString(context, "tuangouindexjilu", qulistBean.get(0).getId());
                                // One column per area puts all areas in a single row, so three
                                // areas give three columns.
                                qulistlistview.setNumColumns(qulistBean.size());
                                qulistAdapter = new QulistAdapter(QujilulistActivity.this, qulistBean, R.layout.tuangouqu_item2);
                                // The first item is flagged before setAdapter, so the first cell
                                // is drawn as selected.
                                qulistBean.get(0).setCheack(1);
                                initAdapter(qulistBean.get(0).getId(),qulistBean.get(0).getType());
                                qulistlistview.setAdapter(qulistAdapter);
                            } else
                                qulistAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * The same list is reused and cleared on each rebuild.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The parameter type shadows the field: this.type decides which tabs exist, and the parameter
     * is what the fragments receive.
     */
    private void initAdapter(String id,String type) {
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("等待中");
        // The third title is added only when the field type is not "1", which matches fragment3
        // below, so titles and pages stay aligned at five tabs for "1" and six otherwise.
        if (!this.type.equals("1")) {
            titleList.add("赠送中");
        }
        titleList.add("已完成");
        titleList.add("团购成功");
        titleList.add("团购失败");
        fragmentList.clear();
        if (fragment1 == null) {
            // The second argument is the status filter for the page, empty here, and the third is
            // the area id.
            fragment1 = QijiluListFragment.getInstance( ""+type, "",id);
        } else {
            fragment1.updatefragment( ""+type, "",id);
        }
        fragmentList.add(fragment1);

        if (fragment2 == null) {
            fragment2 = QijiluListFragment.getInstance( ""+type, "2",id);
        } else {
            fragment2.updatefragment( ""+type, "2",id);
        }
        fragmentList.add(fragment2);

        if (!this.type.equals("1")) {
            if (fragment3 == null) {
                fragment3 = QijiluListFragment.getInstance( ""+type, "10",id);
            } else {
                fragment3.updatefragment( ""+type, "10",id);
            }
            fragmentList.add(fragment3);
        }

        if (fragment4 == null) {
            fragment4 = QijiluListFragment.getInstance( ""+type, "20",id);
        } else {
            fragment4.updatefragment( ""+type, "20",id);
        }
        fragmentList.add(fragment4);

        if (fragment5 == null) {
            fragment5 = QijiluListFragment.getInstance( ""+type, "21",id);
        } else {
            fragment5.updatefragment( ""+type, "21",id);
        }
        fragmentList.add(fragment5);

        if (fragment6 == null) {
            fragment6 = QijiluListFragment.getInstance( ""+type, "40",id);
        } else {
            fragment6.updatefragment( ""+type, "40",id);
        }
        fragmentList.add(fragment6);
        // A new adapter is built on each rebuild, wrapping the same fragment instances.
        BaseFragmentAdapter fad = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        myOrderPager.setAdapter(fad);
        // A limit of 5 keeps five pages on each side alive, so all six possible pages stay loaded.
        myOrderPager.setOffscreenPageLimit(5);
        myBbTabLayout.setupWithViewPager(myOrderPager);
        // After a rebuild the first tab is selected again.
        myBbTabLayout.selectTab(myBbTabLayout.getTabAt(0));


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
