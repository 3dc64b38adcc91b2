/*
 * Lists merchants in a paged, pull-to-refresh recycler. initAllMembersView sets up the refresh and
 * load-more listeners and the adapter over the shared dataList, then requests page 1. The
 * presenter answers through model, which replaces the list for page 1 and appends for later pages.
 * The page field moves forward before each load-more request and moves back when a later page
 * comes back empty, so it names either the page being fetched or the last page that returned data.
 */
package com.telneno.citymall.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.ShopMainBusinessAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.presenter.ShopMainBusinessPresenter;
import com.telneno.citymall.view.base.EntityView;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************************************
 ************************                                                   ************************
 ************************               商户列表界面                        ************************
 ************************                                                   ************************
 **************************************************************************************************/
public class ShopMainBusinessActivity extends BaseActivity<ShopMainBusinessPresenter> implements EntityView<List<ShopMainBean.BusinessBeen>> {

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    /**
     * Holds a reference to dataList, so changes to that list show up after notifyDataSetChanged.
     */
    private ShopMainBusinessAdapter mAdapter;
    /**
     * 1-based page number sent to the presenter; 1 means a fresh load.
     */
    private int page = 1;
    private List<ShopMainBean.BusinessBeen> dataList = new ArrayList<>();

    @Override
    public ShopMainBusinessPresenter createPresenter() {
        return new ShopMainBusinessPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_title_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        // The adapter and listeners must exist before the first request, because model calls
        // mAdapter.
        initAdapter();
        presenter.getList(publicRefresh, page);
    }

    @Override
    protected String provideTitle() {
        return "商户列表";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Called by the presenter with one page of results; a null list is treated like an empty one.
     */
    @Override
    public void model(List<ShopMainBean.BusinessBeen> list) {
        // Page 1 replaces the contents, so a refresh never leaves stale rows behind.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                publicRefresh.setNoMoreData(true);
            }
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (list == null || list.size() == 0) {
                toast("没有更多数据");
                // Undoes the increment made by the load-more listener. If page 3 comes back empty,
                // page returns to 2 and the next load-more asks for 3 again.
                page--;
            } else {
                dataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {
        // Pull-to-refresh restarts at page 1.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getList(publicRefresh, page);
        });
        publicRefresh.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            presenter.getList(publicRefresh, page);
        });

        mAdapter = new ShopMainBusinessAdapter(context, R.layout.fragment_shop_main_businiss_item, dataList);
        // 10 is the spacing given to the decoration between rows.
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(10)
                .build());
        publicRecycler.setAdapter(mAdapter);
    }
}
