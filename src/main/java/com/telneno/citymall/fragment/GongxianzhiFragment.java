/*
 * Lists equity records from Const.Url.HaoshiduoequityLists, optionally filtered by a status type
 * and a trans_limit that getInstance stores in the arguments. initAllMembersView reads those
 * arguments and wires the adapter and listeners but does not fetch. onResume resets page to 1 and
 * fetches, so the list reloads on every resume. Refresh and load-more move page and call getList,
 * whose callback replaces or extends beanList, which the adapter reads. Each request records its
 * page so a failed load-more can undo its increment safely.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GongxianZhi;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费权益值
 */
public class GongxianzhiFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    private int page = 1;
    private EmptyAdapter<GongxianZhi.DatasBean> adapter;
    private List<GongxianZhi.DatasBean> beanList = new ArrayList<>();
    /**
     * 0 means no status filter is sent.
     */
    private int   type     = 0;
    /**
     * Sent only when non-empty; replaced by the value from the arguments.
     */
    private String trans_limit="1";

    /**
     * Keeps type and trans_limit in the arguments so they survive re-creation of the fragment.
     */
    public static GongxianzhiFragment getInstance(int type,String trans_limit) {
        GongxianzhiFragment fragment = new GongxianzhiFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("type",type);
        bundle.putSerializable("trans_limit",trans_limit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh =  view.findViewById(R.id.publicRefresh);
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
    protected void initAllMembersView() {
        type = getArguments().getInt("type");
        trans_limit=getArguments().getString("trans_limit");
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1, so previously loaded pages are replaced.
        page=1;
        getList();
    }

    public void getList() {
        baseMap.clear();

        // Example: getInstance(0, "") sends only page and pagesize, while getInstance(10, "1")
        // also sends status=10 and trans_limit=1.
        if (type != 0) {
            baseMap.put("status", type);
        }
        if(!StringUtil.isEmpty(trans_limit)){
            baseMap.put("trans_limit", trans_limit);
        }
        baseMap.put("page", page);
        // This list uses Const.PAGE_SIZE_10 rather than Const.PAGE_SIZE.
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        // Lets onFinish check whether page moved while the request ran.
        final int requestPage = page;
        OkGo.<BaseResponse<GongxianZhi>>post(Const.Url.HaoshiduoequityLists)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GongxianZhi>>() {
                    // Becomes true only when the server reports success, so failed requests are
                    // told apart in onFinish.
                    private boolean succeeded = false;

                    @Override
                    public void onCodeSuccess(BaseResponse<GongxianZhi> response) {
                        succeeded = true;
                        if (page == 1) {
                            // Page 1 treats a null datas list as empty and disables load-more.
                            // Later pages skip a null datas list.
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows must parse as a decimal integer; at that count the page is
                            // dropped with a toast and page steps back, and since succeeded is
                            // already true, onFinish does not lower it again.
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
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                        // Example: load-more moves page from 2 to 3 and the request fails with
                        // page still 3, so page returns to 2; if onResume or a refresh set page to
                        // 1 meanwhile, it stays 1.
                        if (!succeeded && requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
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
        (adapter = new EmptyAdapter<GongxianZhi.DatasBean>(mContext, R.layout.item_quanyibao, beanList) {
            @Override
            protected void convert(ViewHolder holder, GongxianZhi.DatasBean bean, int position) {

                ((TextView) holder.getView(R.id.itemMyBbXzTime)).setText(Html.fromHtml("<font color=\"#888888\">兑换时间：</font> <font color=\"#000000\">"+bean.getCreatetime()+"</font>"));
                ((TextView) holder.getView(R.id.itemMyOrderGoodName)).setText(Html.fromHtml("<font color=\"#888888\">结束时间：</font> <font color=\"#000000\">"+bean.getEnd_time()+"</font>"));
                ((TextView) holder.getView(R.id.itemMyBbXzName)).setText(Html.fromHtml("<font color=\"#888888\">消费余额：</font> <font color=\"#000000\">"+bean.getPoints_amt()+"</font>"));
                ((TextView) holder.getView(R.id.itemMyOrderGoodTag3)).setText(Html.fromHtml("<font color=\"#888888\">获得权益值：</font> <font color=\"#000000\">"+bean.getAmt()+"</font>"));

                // status must be non-null. "10" shows 进行中 and "90" shows 已过期; any other code clears
                // that label.
                if(bean.getStatus().equals("10")){
                    holder.setText(R.id.itemMyBbXzPrice,"进行中");
                }else if(bean.getStatus().equals("90")){
                    holder.setText(R.id.itemMyBbXzPrice,"已过期");
                }else{
                    holder.setText(R.id.itemMyBbXzPrice,"");
                }
            }
        }).setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
