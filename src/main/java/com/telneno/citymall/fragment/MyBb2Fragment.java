/*
 * Shows a paged, pull-to-refresh list of experience records for the member whose id UserInfo holds
 * at request time. initAllMembersView wires the listeners and the adapter before loading page 1.
 * The listeners set the shared page counter before calling getList, and the response callback uses
 * it to replace beanList on page 1 or append to it. onFinish rolls the counter back when a later
 * page failed. The adapter wraps beanList itself, so changes only need notifyDataSetChanged.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.BbExpBean;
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
 * 当前会员的经验明细分页列表
 */

public class MyBb2Fragment extends BaseFragment {

    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;

    private int page = 1;
    private EmptyAdapter<BbExpBean.DatasBean> adapter;

    /**
     * Needs no arguments, because the member id is read when each request is built.
     */
    public static MyBb2Fragment getInstance() {
        return new MyBb2Fragment();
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

    @Override
    protected void initAllMembersView() {
        // Listeners and adapter come first, since the callback calls notifyDataSetChanged on the
        // adapter.
        initAdapter();
        getList();
    }

    public void getList() {
        // The map is reused across calls, so it is cleared before the member id, page and size are
        // added.
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // The three values are sent as one "parameter" field built by GeneralUtil.encryptParams,
        // with the request tagged by this fragment.
        OkGo.<BaseResponse<BbExpBean>>post(Const.Url.CENTER_LIST_EXP).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<BbExpBean>>() {
                    // Set only when onCodeSuccess runs; onFinish uses it to spot a page that
                    // failed or was rejected.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<BbExpBean> response) {
                        loaded = true;
                        // Page 1 replaces the list; an empty or null first page also marks no more
                        // data, so load-more stops.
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
                            // If the list already holds totalrows items, the extra page is not
                            // kept. With 30 rows and totalrows "30", page 4 gives a toast and sets
                            // page to 3, so the next load-more asks for 4 again. parseInt throws
                            // if totalrows is not a decimal integer.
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
                        // A page above 1 that did not load is undone; for example, a failed page 2
                        // returns page to 1.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Stops both indicators, since one callback serves refresh and load-more.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });
    }

    private List<BbExpBean.DatasBean> beanList = new ArrayList<>();

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getList();
        });
        (adapter = new EmptyAdapter<BbExpBean.DatasBean>(mContext, R.layout.item_my_xzuan, beanList) {
            @Override
            protected void convert(ViewHolder holder, BbExpBean.DatasBean datasBean, int position) {
                // Rows whose exp is null are not bound.
                if (datasBean.getExp() == null) {
                    return;
                }
                holder.setText(R.id.itemMyBbXzName, datasBean.getExp().getContent());
                holder.setText(R.id.itemMyBbXzTime, datasBean.getExp().getCreatetime());
                holder.setText(R.id.itemMyBbXzYue, "剩余  " + datasBean.getExp().getNew_amt());
                // Type "1" shows "+" in its own color and any other non-empty value shows "-" in
                // black; an empty or null type leaves the amount view as it was.
                if (!TextUtils.isEmpty(datasBean.getExp().getAmt_type())) {
                    if (datasBean.getExp().getAmt_type().equals("1")) {
                        holder.setText(R.id.itemMyBbXzPrice, "+" + datasBean.getExp().getAmt());
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#FF5C80"));
                    } else {
                        holder.setText(R.id.itemMyBbXzPrice, "-" + datasBean.getExp().getAmt());
                        holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#000000"));
                    }
                }
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerHeight(1).setDividerColor(Color.parseColor("#10ffffff")).build());
        publicRecycler.setAdapter(adapter);
    }

}
