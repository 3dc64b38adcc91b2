/*
 * Shows a paged list of transfer records from the server, with pull-to-refresh and load-more.
 * Setup installs the listeners and the adapter, then requests page 1. Both gestures change the
 * shared page counter before calling getList. The callback replaces the list for page 1 and
 * appends for later pages, and onFinish rolls the counter back after a failed load-more. beanList
 * is the same list object the adapter renders, so each change shows after notifyDataSetChanged.
 */
package com.telneno.citymall.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.ZrlistBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZhuanranlistActivity extends BaseActivity {

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    @BindView(R.id.publicRefresh)
    SmartRefreshLayout publicRefresh;

    private EmptyAdapter<ZrlistBean.DatasEntity> adapter;
    /**
     * 1-based page number. It goes up before each load-more request and back down when that
     * request brings nothing new or fails.
     */
    private int page = 1;
    private List<ZrlistBean.DatasEntity> beanList = new ArrayList<>();
    private String source_id = "";
    @Override
    protected String provideTitle() {
        return "提取记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is shared, so it is cleared first and only page and pagesize are sent.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The request is tagged with the activity so it can be looked up or cancelled by that tag.
        PostRequest<BaseResponse<ZrlistBean>> postRequest = OkGo.<BaseResponse<ZrlistBean>>post(Const.Url.CENTER_LIST_ZR).tag(this);
        postRequest.params("parameter", GeneralUtil.encryptParams(baseMap));
        postRequest.execute(new JsonCallback<BaseResponse<ZrlistBean>>() {
            // Belongs to a single request and is set only when onCodeSuccess runs. onFinish reads
            // it to decide whether to undo the page increment.
            private boolean loaded;

            @Override
            public void onCodeSuccess(BaseResponse<ZrlistBean> model) {
                loaded = true;
                if (page == 1) {
                    // An empty first page turns load-more off. The list is still cleared below, so
                    // a refresh that returns nothing empties the screen.
                    if (model.data.getDatas() == null || model.data.getDatas().size() == 0) {
                        publicRefresh.setNoMoreData(true);
                    }
                    beanList.clear();
                    if (model.data.getDatas() != null) {
                        beanList.addAll(model.data.getDatas());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // End of data is found by comparing the rows already held to totalrows.
                    // Example: holding 20 with totalrows "20" while requesting page 3 shows the
                    // toast and sets page back to 2. A non-numeric totalrows makes parseInt throw.
                    if (beanList.size() == Integer.parseInt(model.data.getTotalrows())) {
                        toast("没有更多数据");
                        page--;
                    } else {
                        if (model.data.getDatas() != null) {
                            beanList.addAll(model.data.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Example: a failed request for page 3 leaves loaded false, so page returns to 2
                // and the next load-more asks for page 3 again.
                if (!loaded && page > 1) {
                    page--;
                }
                // The binding's unbind sets this field to null, so the callback may find it
                // cleared.
                if (publicRefresh != null) {
                    publicRefresh.finishRefresh();
                    publicRefresh.finishLoadMore();
                }
            }
        });
    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the next success replace the list instead of appending to
            // it.
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The increment happens before the request. A failed or empty result undoes it in the
            // callback.
            page++;
            getList();
        });
        adapter = new EmptyAdapter<ZrlistBean.DatasEntity>(this, R.layout.item_zr, beanList) {
            @Override
            protected void convert(ViewHolder holder, ZrlistBean.DatasEntity bean, int position) {
                holder.setText(R.id.zhuanran, bean.getAmount());
                holder.setText(R.id.phonest, bean.getIn_tel());
                holder.setText(R.id.itemMyBbXzTime, bean.getCreatetime());
            }
        };
        adapter.setEmptyView();
        LinearLayoutDividerItemDecoration decoration = new LinearLayoutDividerItemDecoration
                .Builder()
                .setDividerHeight(1)
                .setDividerColor(Color.parseColor("#10ffffff"))
                .build();
        publicRecycler.addItemDecoration(decoration);
        publicRecycler.setAdapter(adapter);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
