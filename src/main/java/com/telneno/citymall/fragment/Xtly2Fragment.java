/*
 * Shows the member's tickets filtered by a status given at creation, in a paged refreshable list,
 * and opens a record screen for a tapped row. getInstance stores the status in the arguments, and
 * initAllMembersView reads it, registers for XtlyEven, wires the adapter and loads page 1. getList
 * posts memberId, status, page and pagesize. Its callback replaces the list on page 1 or appends
 * later pages, stepping page back when nothing is added. Each XtlyEven, such as the one posted
 * after an exchange in Xtly1Fragment, reloads page 1 on the main thread.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.MissionRecordActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.Xtly23Bean;
import com.telneno.citymall.even.XtlyEven;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Xtly2Fragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<Xtly23Bean.DatasBean> adapter;
    private int page = 1;
    private List<Xtly23Bean.DatasBean> beanList = new ArrayList<>();
    /**
     * Filter sent with every list request; it is read once from the arguments and not changed
     * afterwards.
     */
    private String status = "";

    /**
     * Keeping the status in the arguments rather than a constructor field lets it be restored when
     * Android recreates the fragment.
     */
    public static Xtly2Fragment getInstance(String status) {
        Xtly2Fragment fragment = new Xtly2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // From here on, dataRefresh receives every XtlyEven posted on the default bus.
        EventBus.getDefault().register(this);
        // Expects the fragment to have been created through getInstance, which is what puts the
        // arguments there.
        status = getArguments().getString("status");
        initAdapter();
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataRefresh(XtlyEven even) {
        // Any event restarts at page 1, so the response replaces the list rather than appending to
        // it.
        page = 1;
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void getList() {
        // Cleared first so keys left by an earlier request are not sent again.
        baseMap.clear();
        baseMap.put("memberId", UserInfo.getInstance().getMemberId());
        baseMap.put("status", status);
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<Xtly23Bean>>post(Const.Url.CENTER_LIST_TICKET).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Xtly23Bean>>() {
                    // Set only on server success; onFinish uses it to undo the load-more step of a
                    // failed request.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Xtly23Bean> response) {
                        loaded = true;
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
                            // Example: totalrows "15" and 15 rows held when page 3 is requested,
                            // so a toast is shown, page returns to 2 and nothing is appended.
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
                        // Page 1 is never lowered; only a failed load-more is stepped back so the
                        // same page is retried.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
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
        (adapter = new EmptyAdapter<Xtly23Bean.DatasBean>(mContext, R.layout.item_xtly_2, beanList) {
            @Override
            protected void convert(ViewHolder holder, Xtly23Bean.DatasBean bean, int position) {
                ImageView state = (ImageView) holder.getView(R.id.itemXtly2State);
                ImageView imageView = (ImageView) holder.getView(R.id.itemXtly2Img);
                // The default background is set before the switch so a reused holder does not keep
                // the second background unless its status is "3".
                holder.setBackgroundRes(R.id.item_layout, R.drawable.shihu_item_bg);
                // Status chooses the badge: "2" hides it, "10" and "3" show different icons. Any
                // other value leaves the badge as the reused holder last had it.
                switch (bean.getTicket_user().getStatus()) {
                    case "2":
                        state.setVisibility(View.GONE);
                        break;
                    case "10":
                        state.setVisibility(View.VISIBLE);
                        state.setImageResource(R.mipmap.ic_xtly_ok);
                        break;
                    case "3":
                        state.setVisibility(View.VISIBLE);
                        state.setImageResource(R.mipmap.ic_xtly_oked);
                        holder.setBackgroundRes(R.id.item_layout, R.drawable.shihu_item_bg2);
                        break;
                }
                holder.setText(R.id.itemXtly2Name, bean.getTicket_user().getTicket_name());
                holder.setText(R.id.itemXtly2Chc, "已产出：" + bean.getTicket_user().getAlready_income());
                holder.setText(R.id.itemXtly2Ok, "已完成：" + bean.getTicket_user().getDegree() + "/" + bean.getTicket_user().getTotal_degree());
                holder.setText(R.id.itemXtly2Time1, "播种时间：" + bean.getTicket_user().getStart_time());
                holder.setText(R.id.itemXtly2Time2, "收获时间：" + bean.getTicket_user().getEnd_time());
                GlideUtils.getInstance().intoImageView(bean.getTicket_user().getImg(), imageView);
                holder.setOnClickListener(R.id.itemXtly2Look, v -> {
                    // When checkDoubleClick returns false the tap is ignored, so repeated taps do
                    // not open the record screen more than once.
                    if (!ListenerUtils.checkDoubleClick(R.id.itemXtly2Look)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The ticket_user id is passed under source_id for MissionRecordActivity to
                    // read.
                    bundle.putString("source_id", bean.getTicket_user().getId());
                    startActivity(MissionRecordActivity.class, bundle);
                });
            }
        }).setEmptyView();
        publicRecycler.addItemDecoration(new LinearLayoutSpaceItemDecoration.Builder().setSpaceSize(5).build());
        publicRecycler.setAdapter(adapter);
    }
}
