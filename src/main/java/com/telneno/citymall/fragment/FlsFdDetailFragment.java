/*
 * Shows a paged list of entries from the fixed address Const.Url.ACCT_FD_LIST, with
 * pull-to-refresh and load-more. It takes no arguments. initAllMembersView sets up the listeners
 * and adapter, then requests page 1. The listeners set the shared page counter. The request
 * callback replaces beanList on page 1, appends on later pages, and undoes a load-more step that
 * fails or adds nothing. Each row shows content, time and the fudou_amt text, coloured by its
 * sign.
 */
package com.telneno.citymall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FlsFdBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlsFdDetailFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * 1-based page for the next request. Refresh resets it, load-more raises it, and the callback
     * may lower it.
     */
    private int page = 1;
    /**
     * The adapter's backing list. It is only edited in place, so the adapter and this fragment
     * share the same rows.
     */
    private List<FlsFdBean.DatasBean> beanList = new ArrayList<>();
    private EmptyAdapter<FlsFdBean.DatasBean> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();

        // Runs after initAdapter, because the callback uses adapter and publicRefresh.
        getList();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }


    public void getList() {

        // The inherited baseMap is reused by each request, so it is cleared before pagesize and
        // page are added.
        baseMap.clear();
        baseMap.put("pagesize", Const.PAGE_SIZE);
        baseMap.put("page", page);

        // The address is a fixed constant, so this fragment needs no arguments bundle.
        OkGo.<BaseResponse<FlsFdBean>>post(Const.Url.ACCT_FD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FlsFdBean>>() {

                    // True only once this request's onCodeSuccess has run. A new callback is made
                    // per getList call.
                    private boolean pageLoaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FlsFdBean> convertResponse) {
                        pageLoaded = true;

                        // Page 1 replaces the list, and an empty result sets no-more-data.
                        if (page == 1) {
                            beanList.clear();
                            if (convertResponse.data.getDatas() != null) {
                                beanList.addAll(convertResponse.data.getDatas());
                            }
                            if (beanList.size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // When the rows held already equal totalrows, the reply is dropped and
                            // page steps back. With 30 held and totalrows "30", a page-3 request
                            // leaves page at 2.
                            if (beanList.size() == Integer.parseInt(convertResponse.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (convertResponse.data.getDatas() != null) {
                                beanList.addAll(convertResponse.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                        // Runs after the indicators are stopped. The order does not matter,
                        // because neither finish call reads page.
                        if (!pageLoaded && page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initAdapter() {
        //刷新
        publicRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // Refresh restarts at page 1, so the callback replaces the list.
            page = 1;
            getList();
        });

        //加载
        publicRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Raised before the request, and lowered again if the page is not taken.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<FlsFdBean.DatasBean>(mContext, R.layout.item_fls_fd, beanList) {
            @Override
            protected void convert(ViewHolder holder, FlsFdBean.DatasBean flsCashBean, int position) {
                // fudou_amt is shown unchanged. A leading + colours it red_ff5252 and any other
                // start c22, so +3 is red and -3 uses c22.
                holder.setTextColorRes(R.id.itemFlsFdNum, flsCashBean.getFudou_amt().startsWith("+") ? R.color.red_ff5252 : R.color.c22);
                holder.setText(R.id.itemFlsFdContent, flsCashBean.getContent());
                holder.setText(R.id.itemFlsFdTime, flsCashBean.getCreatetime());
                holder.setText(R.id.itemFlsFdNum, flsCashBean.getFudou_amt());
            }
        }).setEmptyView();

        // The adapter is attached only after setEmptyView, so the list is shown through the
        // adapter's empty-view setup.
        publicRecycler.setAdapter(adapter);
    }
}
