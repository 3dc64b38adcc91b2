/*
 * Activity base for list screens. initAllMembersView configures the RecyclerView with id
 * recycle_view using the subclass's layout manager and an optional item decoration. addDatas,
 * called through ArrayView with the first result, builds the adapter and wires item and child
 * clicks to this activity. It then runs the setEmptyView and setLoadMore hooks, leaving paging to
 * subclasses.
 */
package com.telneno.citymall.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telneno.citymall.R;
import com.telneno.citymall.view.base.ArrayView;

import java.util.List;

/**
 * Recycle列表页面Activity基类
 *
 */
public abstract class RecycleViewColorActivity<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends BaseActivity<P> implements ArrayView<M>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;
    public List<M> data;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * 自定义item上下左右预留间隙
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void initAllMembersView() {
        layoutManager = provideLayoutManager();
        // The layout must contain recycle_view; otherwise the next line throws
        // NullPointerException.
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        RecyclerView.ItemDecoration provideItemDecoration = provideItemDecoration();
        if (provideItemDecoration != null) {
            recyclerView.addItemDecoration(provideItemDecoration);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected void setEmptyView() {

    }

    @Override
    public void addDatas(List<M> data, int total) {
        // Stored before provideAdapter runs, so a subclass can build its adapter from this list.
        this.data = data;
        // Each call makes a new adapter and replaces the previous one together with its listeners.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        setEmptyView();

        setLoadMore();

        // Paging ends at once when the first batch already covers total: 12 items with total 12
        // ends it, while 20 of 57 keeps load-more on.
        if (data.size() >= total) {
            adapter.loadMoreEnd();
        }
    }

    protected abstract void setLoadMore();

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }
}
