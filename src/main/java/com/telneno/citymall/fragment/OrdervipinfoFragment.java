/*
 * Shows the paged payout records of one order, fetched from the endpoint URL passed in as an
 * argument. getList posts the order id with page and pagesize. Its callback replaces beanList on
 * page 1 and appends on later pages, and onFinish steps page back after a failed load-more.
 * Pull-to-refresh reloads from page 1 and also posts "updatetuangouzhinfo" on EventBus. Each row
 * shows one payout and, when ratio2 is set, a second block for the intermediary reward.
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
import com.telneno.citymall.bean.OrderVipMx;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrdervipinfoFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    private EmptyAdapter<OrderVipMx.DatasBean> adapter;
    private int page = 1;
    private List<OrderVipMx.DatasBean> beanList = new ArrayList<>();

    private String url = "";
    private String vcm_order_id = "";


    /**
     * itemSelect is the full endpoint URL that getList posts to, and id is the order id sent as
     * vcm_order_id.
     */
    public static OrdervipinfoFragment getInstance(String itemSelect, String id) {
        OrdervipinfoFragment orderAllFragment = new OrdervipinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", itemSelect);
        bundle.putSerializable("vcm_order_id", id);
        orderAllFragment.setArguments(bundle);
        return orderAllFragment;

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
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
    protected void findViewByViewId(View root) {
        publicRecycler = root.findViewById(R.id.publicRecycler);
        publicRefresh = root.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        url = getArguments().getString("url");
        vcm_order_id = getArguments().getString("vcm_order_id");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from page 1.
        page = 1;
        getList();
    }

    public void getList() {
        baseMap.clear();
        // baseMap is shared and cleared first. Example: page 2 sends vcm_order_id, page=2 and
        // pagesize=Const.PAGE_SIZE_10, all encrypted into the single "parameter" field.
        baseMap.put("vcm_order_id", vcm_order_id);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<OrderVipMx>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<OrderVipMx>>() {
                    // Set only on success; onFinish reads it to undo the page++ of a failed
                    // load-more.
                    private boolean succeeded;

                    @Override
                    public void onCodeSuccess(BaseResponse<OrderVipMx> response) {
                        succeeded = true;
                        if (page == 1) {
                            // A missing or empty first page marks the refresh layout as having no
                            // more data.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the rows shown already equal the parsed totalrows, nothing is
                            // added and page steps back. Example: 30 rows shown, totalrows "30",
                            // page 4 becomes 3.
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
                        // A failed page 2 request leaves page at 1; page 1 is never lowered.
                        if (!succeeded && page > 1) {
                            page--;
                        }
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
            // Posted right after the request starts, without waiting for its result.
            EventBus.getDefault().post("updatetuangouzhinfo");
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<OrderVipMx.DatasBean>(mContext, R.layout.item_my_ordrevipmx, beanList) {
            @Override
            protected void convert(ViewHolder holder, OrderVipMx.DatasBean bean, int position) {
                // The first block labels payout number num and shows send_amt_2 as KC points and
                // send_amt_1 as consumption points.
                holder.setText(R.id.itemMyBbXzName, "第"+bean.getNum()+"次奖励发放");
                holder.setText(R.id.itemMyBbXzTime, "KC积分发放："+bean.getSend_amt_2());
                holder.setText(R.id.itemMyBbXzYue, "消费积分发放："+bean.getSend_amt_1());
                holder.getView(R.id.itemMyBbXzYue).setVisibility(View.VISIBLE);
                // A percent sign is appended, so ratio "5" shows as "5%".
                holder.setText(R.id.itemMyBbXzPrice, (bean.getRatio())+"%");
                holder.setTextColor(R.id.itemMyBbXzPrice, Color.parseColor("#e91e63"));
                // Both branches set layouer2 visibility because row views are reused. An empty
                // ratio2 hides the second block; otherwise it is filled from the send2 amounts and
                // ratio2.
                if(StringUtil.isEmpty(bean.getRatio2())){
                    holder.getView(R.id.layouer2).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.layouer2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.itemMyBbXzName2, "居间奖励");
                    holder.setText(R.id.itemMyBbXzTime2, "KC积分发放："+bean.getSend2_amt_2());
                    holder.setText(R.id.itemMyBbXzYue2, "消费积分发放："+bean.getSend2_amt_1());
                    holder.getView(R.id.itemMyBbXzYue2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.itemMyBbXzPrice2, (bean.getRatio2())+"%");
                    holder.setTextColor(R.id.itemMyBbXzPrice2, Color.parseColor("#e91e63"));
                }

                holder.setText(R.id.itemMyBbXzTimetv, bean.getCreatetime());

            }
        }).setEmptyView();
        // A divider of height 1 in #E0E0E0 separates the rows.
        publicRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().
                setDividerHeight(1).
                setDividerColor(Color.parseColor("#E0E0E0")).
                build());
        publicRecycler.setAdapter(adapter);
    }

}
