/*
 * Shows a paged list of entries fetched by POST from the address given to the constructor, with
 * pull-to-refresh and load-more. initAllMembersView reads that address back from the arguments,
 * sets up the listeners and adapter, then requests page 1. The listeners set the shared page
 * counter, and the request callback either replaces or appends to beanList, undoing a load-more
 * step that fails or adds nothing. Each row shows content, time, a goods image, and the amount
 * coloured by its sign with the text 方豆 appended.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FlsCashBean2;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 房量商提现 冻结明细
 */

public class FlsDongjieFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * 1-based page for the next request. It is reset by refresh, raised by load-more, and lowered
     * when that page is not taken.
     */
    private int page = 1;
    /**
     * The adapter's data list. It is cleared and appended in place and never replaced.
     */
    private List<FlsCashBean2.DatasEntity> beanList = new ArrayList<>();
    private EmptyAdapter<FlsCashBean2.DatasEntity> adapter;
    /**
     * Read from the arguments that the one-argument constructor sets and a system-recreated
     * fragment keeps.
     */
    String url = "";

    /**
     * The system uses this empty constructor when it recreates the fragment, and it restores the
     * saved arguments.
     */
    public FlsDongjieFragment() {
    }

    public FlsDongjieFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        setArguments(bundle);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected void initAllMembersView() {
        // Must come before getList, which posts to url. The adapter and publicRefresh must exist
        // before any reply arrives.
        url = getArguments().getString("url");
        initAdapter();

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

        // Clears the base class's shared map, so only pagesize and page are encrypted and sent.
        baseMap.clear();
        baseMap.put("pagesize", Const.PAGE_SIZE);
        baseMap.put("page", page);

        OkGo.<BaseResponse<FlsCashBean2>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FlsCashBean2>>() {
                    // Set only by this request's onCodeSuccess, and read in onFinish to tell
                    // success from failure.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FlsCashBean2> convertResponse) {
                        loaded = true;

                        // The emptiness test runs after beanList is filled, so a null and an empty
                        // datas list both set no-more-data.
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
                            // When beanList already holds totalrows rows, the reply is ignored and
                            // page steps back. For example, with 10 held and totalrows "10", page
                            // 2 becomes 1 again.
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
                        // A load-more that got no success reply gives back its increment, so the
                        // same page is asked for next time.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both indicators are finished, whichever gesture started the request.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                    }
                });
    }

    private void initAdapter() {
        //刷新
        publicRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            getList();
        });

        //加载
        publicRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Raised before the request, and lowered by the callback if the page adds nothing.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<FlsCashBean2.DatasEntity>(mContext, R.layout.item_dongjie_tx, beanList) {
            @Override
            protected void convert(ViewHolder holder, FlsCashBean2.DatasEntity datasEntity, int position) {

                // A leading + in amt picks red_ff5252, and anything else picks c22. The amount is
                // shown as sent with 方豆 appended, so +5 becomes +5方豆.
                holder.setTextColorRes(R.id.itemFlsTxNum, datasEntity.getAmt().startsWith("+") ? R.color.red_ff5252 : R.color.c22);
                holder.setText(R.id.itemFlsTxContent, datasEntity.getContent());
                holder.setText(R.id.itemFlsTxTime, datasEntity.getCreatetime());
                holder.setText(R.id.itemFlsTxNum, datasEntity.getAmt() + "方豆");

                // The goods image is loaded through GlideUtils into the view itemMyOrderShopHead.
                GlideUtils.getInstance().intoImageView(datasEntity.getOrder_goods_img(), (ImageView) holder.getView(R.id.itemMyOrderShopHead));

            }
        }).setEmptyView();

        publicRecycler.setAdapter(adapter);
    }

}
