/*
 * Shows a paged, pull-to-refresh list of records, filtered by the "source_id" argument when one is
 * given. initAllMembersView reads the argument, wires the listeners and the adapter, then loads
 * page 1. The listeners set the shared page counter before each getList call. The response
 * callback reads the counter to replace beanList on page 1 or append to it. onFinish rolls back a
 * failed later page only if no newer request has moved the counter. The adapter wraps beanList
 * itself, so changes only need notifyDataSetChanged.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.BbXZuanBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 星际能量明细分页列表，传入 source_id 时按其过滤
 */

public class MyBb3Fragment extends BaseFragment {

    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;

    private int page = 1;
    private EmptyAdapter<BbXZuanBean.DatasBean> adapter;

    /**
     * initAllMembersView reads this back; without these arguments getArguments() is null there.
     */
    public static MyBb3Fragment getInstance(String source_id) {
        MyBb3Fragment fragment = new MyBb3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("source_id", source_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    private String source_id = "";

    @Override
    protected void initAllMembersView() {
        // Read before getList, which uses it to decide whether to filter.
        source_id = getArguments().getString("source_id");
        initAdapter();
        getList();
    }

    public void getList() {
        baseMap.clear();
        // A null or empty source_id sends no filter key at all, which yields the unfiltered list.
        if (!TextUtils.isEmpty(source_id)) {
            baseMap.put("source_id", source_id);
        }
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // Remembers which page this request asked for, since page can change before the response
        // arrives; a refresh, for example, resets it to 1.
        final int requestPage = page;
        OkGo.<BaseResponse<BbXZuanBean>>post(Const.Url.CENTER_LIST_BEAN).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<BbXZuanBean>>() {
                    // True only once onCodeSuccess has run.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<BbXZuanBean> response) {
                        loaded = true;
                        // Page 1 replaces the list; an empty or null first page also marks no more
                        // data.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A list already as long as totalrows keeps nothing more. With 10 rows
                            // and totalrows "10", page 2 gives a toast and sets page back to 1.
                            // parseInt throws on a non-numeric totalrows.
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
                        // Rolls back only a failed request for a page above 1 that is still
                        // current. If page 3 fails while a refresh has set page to 1, page stays
                        // 1; if nothing intervened, page becomes 2.
                        if (!loaded && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        // Both indicators are stopped because one callback serves refresh and
                        // load-more.
                        if (publicRefresh != null) {
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private List<BbXZuanBean.DatasBean> beanList = new ArrayList<>();

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getList();
        });
        (adapter = new EmptyAdapter<BbXZuanBean.DatasBean>(mContext, R.layout.item_my_xzuan, beanList) {
            @Override
            protected void convert(ViewHolder holder, BbXZuanBean.DatasBean datasBean, int position) {
                holder.setText(R.id.itemMyBbXzName, datasBean.getBean().getContent());
                holder.setText(R.id.itemMyBbXzTime, datasBean.getBean().getCreatetime());
                holder.setText(R.id.itemMyBbXzYue, "星际能量余额  " + datasBean.getBean().getNow());
                // Type "1" shows "+" in its own color; any other value, empty or null included,
                // shows "-" in black.
                if (!TextUtils.isEmpty(datasBean.getBean().getAmount_type()) && datasBean.getBean().getAmount_type().equals("1")) {
                    holder.setText(R.id.itemMyBbXzPrice, "+" + datasBean.getBean().getAmount());
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#C76B4F"));
                } else {
                    holder.setText(R.id.itemMyBbXzPrice, "-" + datasBean.getBean().getAmount());
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#000000"));
                }
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }

}
