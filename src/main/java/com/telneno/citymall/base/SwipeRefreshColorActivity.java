/*
 * Adds pull-to-refresh and page-based loading to the list base, with page and count describing
 * each request. initAllMembersView sends the first page as DEFAULT_TYPE. A pull resets page to 1
 * and sends REFRESH_TYPE, and the adapter's load-more callback advances page and sends
 * LOADING_MORE_TYPE. The presenter answers through refresh, loadMore or the inherited addDatas,
 * and progress shows on the swipe widget when the layout has one.
 */
package com.telneno.citymall.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telneno.citymall.R;

import java.util.List;

/**
 * Recycle-下拉刷新列表页面Activity基类
 *
 */
public abstract class SwipeRefreshColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M> extends RecycleViewColorActivity<P, A, M>  implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page numbers start at 1; count is the page size sent with every request.
     */
    public int page = 1;
    public int count = 20;

    public SwipeRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        // Layouts without the swipe widget skip this setup. refresh, showProgress and hideProgress
        // check the widget before use.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(
                    R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        // presenter must already be set when this runs, since it is used here without a null
        // check.
        presenter.getList(page,count, BasePresenter.DEFAULT_TYPE);
    }

    public void requestDataRefresh() {
        page = 1;
        presenter.getList(page,count, BasePresenter.REFRESH_TYPE);
    }

    @Override
    protected void setLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so from page 1 the first load-more asks for page 2 with
        // count 20.
        page++;
        presenter.getList(page,count, BasePresenter.LOADING_MORE_TYPE);
    }

    @Override
    public void refresh(List<M> data, int total) {
        // Replaces the adapter's items and keeps data pointing at the same new list; page was
        // already reset to 1 by requestDataRefresh.
        adapter.setNewData(data);
        this.data = data;
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    @Override
    public void loadMore(List<M> data, int total) {
        adapter.addData(data);
        // Finishes the current load-more round before checking whether everything has arrived.
        adapter.loadMoreComplete();

        // Compares the list held in data with total; a size of 40 against a total of 40 ends
        // paging.
        if (this.data.size() >= total) {
            //数据全部加载完毕
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

}
