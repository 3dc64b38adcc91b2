/*
 * Shows a paged wallet log fetched by POST from the address passed to getInstance, with
 * pull-to-refresh and load-more. Unlike FangdouParticularsFragment, it issues no request in
 * initAllMembersView. Every onResume resets to page 1 and loads again, which depends on
 * initAllMembersView having already set up the adapter and publicRefresh. The listeners and the
 * request callback share the page counter: the listeners set it, and the callback undoes a
 * load-more step that fails or brings nothing new. Each row shows the balance after the entry,
 * with a fixed colour for credits and debits.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.WalletLogBean;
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

public class FangdouParticularsFragment2 extends BaseFragment {

    /**
     * 1-based page for the next request. onResume and refresh reset it to 1, and load-more raises
     * it.
     */
    private int page = 1;
    private RecyclerView publicRecycler;
    private EmptyAdapter<WalletLogBean.DatasBean> adapter;
    private SmartRefreshLayout publicRefresh;
    /**
     * The adapter's own data list. It is only cleared and appended in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<WalletLogBean.DatasBean> beanList = new ArrayList<>();
    /**
     * The POST address for every page, read from the arguments in initAllMembersView.
     */
    private String wallet_type = "";

    /**
     * Keeps the address in the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static FangdouParticularsFragment2 getInstance(String wallet_type) {

        FangdouParticularsFragment2 fragment = new FangdouParticularsFragment2();
        Bundle args = new Bundle();
        args.putSerializable("wallet_type", wallet_type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {

        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);

    }

    @Override
    protected void initAllMembersView() {
        // Only reads the address and sets up the adapter. The first request is left to onResume.
        wallet_type = getArguments().getString("wallet_type");
        initAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the list is requested again each time the
        // fragment returns to the foreground. It reloads from the first page.
        page = 1;
        getList();

    }

    public void getList() {

        // The inherited baseMap is shared between requests, so it is cleared to leave only page
        // and pagesize.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);

        // page and pagesize travel together as one encrypted value under the key parameter.
        OkGo.<BaseResponse<WalletLogBean>>post(wallet_type)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<WalletLogBean>>() {
                    // True only after onCodeSuccess for this request. Each getList call makes a
                    // fresh callback, so the flag is never stale.
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<WalletLogBean> convertResponse) {
                        succeeded = true;

                        // On page 1 the list is replaced. A null or empty datas list marks no more
                        // data on the layout.
                        if (page == 1) {
                            if (convertResponse.data.getDatas() == null || convertResponse.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);

                            }
                            beanList.clear();
                            if (convertResponse.data.getDatas() != null) {
                                beanList.addAll(convertResponse.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Stops paging when the rows held already equal the server's
                            // totalrows. With 40 rows and totalrows "40", the page-3 reply is
                            // dropped and page drops to 2.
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
                        // Undoes the load-more increment when no success reply came, so a failed
                        // page 2 leaves page at 1 and the next load-more retries page 2.
                        if (!succeeded && page > 1) {
                            page--;
                        }
                        if (publicRefresh != null) {
                            // Both indicators are stopped, since either gesture may have started
                            // this request.
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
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
            // Raised before the request and lowered again by the callback if nothing is added.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<WalletLogBean.DatasBean>(mContext, R.layout.item_my_tgzh, beanList) {
            // Binds content, time and the balance after the entry, taken from new_amt.
            @Override
            protected void convert(ViewHolder holder, WalletLogBean.DatasBean datasBean, int position) {
                holder.setText(R.id.itemMyBbXzName, datasBean.getContent());
                holder.setText(R.id.itemMyBbXzTime, datasBean.getCreatetime());
                holder.setText(R.id.itemMyBbXzYue, "余额  " + datasBean.getNew_amt());

                // Set on every bind, so a recycled holder always shows the balance view.
                holder.getView(R.id.itemMyBbXzYue).setVisibility(View.VISIBLE);

                // An amt_type of "1" gets a plus sign in #e91e63, and any other value a minus sign
                // in #222222. Both branches set the colour, so a recycled row never keeps the
                // other colour.
                if (datasBean.getAmt_type().equals("1")) {
                    holder.setText(R.id.itemMyBbXzPrice, "+ " + datasBean.getAmt());
                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#e91e63"));

                } else {
                    holder.setText(R.id.itemMyBbXzPrice, "- " + datasBean.getAmt());

                    holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#222222"));
                }
            }
        }).setEmptyView3();

        publicRecycler.setAdapter(adapter);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_fangdoumingxi;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

}
