/*
 * Shows a paged list of FlsCashBean entries fetched by POST from a url kept in the fragment
 * arguments, with pull-to-refresh and load-more. initAllMembersView reads the url, has initAdapter
 * wire the listeners and bind beanList to the adapter, then loads page 1. The listeners move page
 * and call getList, and the callback clears or extends the list that the adapter reads. Each
 * request remembers the page it asked for, so a failed load-more only steps page back when nothing
 * has changed page in the meantime.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FlsCashBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlsTxDetailFragment extends BaseFragment{

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    /**
     * 1-based page number shared by both listeners and every in-flight callback.
     */
    private int page = 1;
    private EmptyAdapter<FlsCashBean.DatasBean> adapter;
    private List<FlsCashBean.DatasBean> beanList = new ArrayList<>();
    String url = "";


    /**
     * Required so the framework can re-create the fragment; the url then comes from the arguments.
     */
    public FlsTxDetailFragment() {

    }

    public FlsTxDetailFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        setArguments(bundle);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        // A re-created fragment keeps its arguments, so the url is read from them.
        url = getArguments().getString("url");
        initAdapter();
        getList();
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    public void getList() {
        // The inherited baseMap is reused, so stale entries are removed before page and pagesize
        // are set.
        baseMap.clear();
        baseMap.put("pagesize", Const.PAGE_SIZE);
        baseMap.put("page", page);

        OkGo.<BaseResponse<FlsCashBean>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FlsCashBean>>() {
                    // Captures the page this request asked for, because a refresh or load-more can
                    // change page while it is in flight.
                    private final int requestedPage = page;
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FlsCashBean> response) {
                        loaded = true;
                        // Tests the current page, not requestedPage, when the response arrives.
                        if (page == 1) {
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            if (beanList.size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows must parse as a decimal integer; once the list holds that
                            // many rows, the page is not appended and page steps back, with loaded
                            // already true so onFinish does not lower it again.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                        // Example: load-more sets page to 3, then a refresh sets it to 1 before
                        // the page-3 request fails; page no longer equals 3, so the refresh's 1 is
                        // kept instead of becoming 0.
                        if (!loaded && requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                    }
                });
    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<FlsCashBean.DatasBean>(mContext, R.layout.item_fls_tx, beanList) {
            @Override
            protected void convert(ViewHolder holder, FlsCashBean.DatasBean bean, int position) {
                // getAmt must be non-null; amounts starting with "+" are red and others use color
                // c22, and the text is shown unchanged.
                holder.setTextColorRes(R.id.itemFlsTxNum, bean.getAmt().startsWith("+") ? R.color.red_ff5252 : R.color.c22);
                holder.setText(R.id.itemFlsTxContent, bean.getContent());
                holder.setText(R.id.itemFlsTxTime,  bean.getCreatetime());
                holder.setText(R.id.itemFlsTxNum,  bean.getAmt());
            }
        }).setEmptyView();
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
