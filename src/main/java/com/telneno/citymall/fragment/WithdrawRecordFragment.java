/*
 * Shows a paged list of withdrawal records for one wallet type, which is read from the fragment
 * arguments. The refresh layout drives the paging: pull-to-refresh sets page to 1, load-more
 * increments it, and both then call getList. getList posts the encrypted parameters and either
 * replaces or appends to beanList, which the adapter renders. The page counter is shared state. It
 * is rolled back when a later page brings no success response, or when the list already holds
 * every row.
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
import com.telneno.citymall.bean.WithdrawRecordBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordFragment extends BaseFragment {

    //初始化控件

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;


    /**
     * One-based page number sent with each request. Load-more increments it before the request is
     * sent, so the callbacks must decrement it again when that page does not arrive.
     */
    private int page = 1;
    private EmptyAdapter<WithdrawRecordBean.DatasBean> adapter;
    /**
     * Handed to the adapter in initAdapter; the request callbacks clear or extend it in place and
     * then notify the adapter.
     */
    private List<WithdrawRecordBean.DatasBean> beanList = new ArrayList<>();
    private String wallet_type = "";


    public static WithdrawRecordFragment getInstance(String id) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString in initAllMembersView, which
        // works because the stored value is a String.
        args.putSerializable("wallet_type", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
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
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Expects the fragment to be built through getInstance, since otherwise getArguments()
        // returns null here.
        wallet_type = getArguments().getString("wallet_type");
        // initAdapter must run first, because getList's callback calls
        // adapter.notifyDataSetChanged() and the refresh listeners must exist before the first
        // load.
        initAdapter();
        getList();
    }

    public void getList() {
        // baseMap is cleared first so that keys from any earlier request on the same map are not
        // sent again.
        baseMap.clear();
        baseMap.put("wallet_type", wallet_type);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);

        // The whole map is passed through GeneralUtil.encryptParams and sent as a single
        // "parameter" form field.
        OkGo.<BaseResponse<WithdrawRecordBean>>post(Const.Url.WITHDRAW_DATA_RECORD).tag(this).params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<WithdrawRecordBean>>() {
                    // Set only by onCodeSuccess, so onFinish can tell whether this particular
                    // request produced usable data.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<WithdrawRecordBean> response) {
                        loaded = true;
                        // A first-page response replaces the list. An empty or null page also
                        // tells the refresh layout that there is no more data to load.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0)
                                publicRefresh.setNoMoreData(true);
                            beanList.clear();
                            if (response.data.getDatas() != null)
                                beanList.addAll(response.data.getDatas());
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows comes as a string and is parsed each time, so a
                            // non-numeric value throws here. Example: with 25 rows held and
                            // totalrows "25", a load-more to page 3 shows the toast and page
                            // returns to 2.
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
                        // Example: a load-more from page 2 to 3 that fails leaves loaded false, so
                        // page goes back to 2 and the next load-more asks for 3 again. Page 1 is
                        // never decremented.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both finish calls are made whichever gesture started the request, so
                        // neither spinner is left running.
                        if (publicRefresh != null) {
                            publicRefresh.finishRefresh();
                            publicRefresh.finishLoadMore();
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

        (adapter = new EmptyAdapter<WithdrawRecordBean.DatasBean>(mContext, R.layout.item_withdraw_record, beanList) {
            @Override
            protected void convert(ViewHolder holder, WithdrawRecordBean.DatasBean bean,
                                   int position) {

                if (wallet_type.equals("21")) {
                    holder.setText(R.id.itemWithdrawRecordMoney, "+  " + bean.getDue_amt());
                } else {
                    holder.setText(R.id.itemWithdrawRecordMoney, "+  " + bean.getDue_amt());
                }
                holder.setText(R.id.itemWithdrawRecordTime, bean.getCreatetime());
                holder.setText(R.id.itemWithdrawRecordState, bean.getStatus_name());

                // Status "10" gets one text colour and every other status gets the other. A null
                // status would throw on equals.
                if (bean.getStatus().equals("10")) {
                    holder.setTextColor(R.id.itemWithdrawRecordState, Color.parseColor("#999999"));
                } else {
                    holder.setTextColor(R.id.itemWithdrawRecordState, Color.parseColor("#FA6400"));
                }
            }
        }).setEmptyView3();
        // Attached only after setEmptyView3() has been applied to the new adapter.
        publicRecycler.setAdapter(adapter);
    }

}
