/*
 * Shows a paged list of FlsCashBean2 entries, each with an amount and an image, fetched by POST
 * from a url kept in the fragment arguments, with pull-to-refresh and load-more.
 * initAllMembersView reads the url, has initAdapter wire the refresh listeners and bind beanList
 * to the adapter, then loads the first page. Each listener sets page and calls getList. Its
 * callback replaces beanList on page 1 or appends to it on later pages, then notifies the adapter
 * that reads the same list.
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
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlsGongxianjieFragment extends BaseFragment{

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;

    /**
     * 1-based page of the latest request; load-more raises it before fetching, and a failure or an
     * exhausted list steps it back.
     */
    private int page = 1;
    private EmptyAdapter<FlsCashBean2.DatasEntity> adapter;
    /**
     * The adapter is handed this same list, so changes show only after a notify call.
     */
    private List<FlsCashBean2.DatasEntity> beanList = new ArrayList<>();
    String url = "";


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FlsGongxianjieFragment() {

    }

    public FlsGongxianjieFragment(String url) {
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
        // baseMap is inherited and reused by every call, so it is cleared to drop the previous
        // request's entries.
        baseMap.clear();
        baseMap.put("pagesize", Const.PAGE_SIZE);
        baseMap.put("page", page);

        // The whole map goes through GeneralUtil.encryptParams and is sent as the single
        // "parameter" form field.
        OkGo.<BaseResponse<FlsCashBean2>>post(url)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<FlsCashBean2>>() {
                    // Set only when the server reports success, so onFinish can tell a failed
                    // load-more from a handled one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<FlsCashBean2> response) {
                        loaded = true;
                        if (page == 1) {
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            if (beanList.size() == 0) {
                                // An empty first page turns off further load-more.
                                publicRefresh.setNoMoreData(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // totalrows must be a decimal integer string. Once the list already
                            // holds that many rows, the new page is dropped, a toast is shown and
                            // page steps back.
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
                        // Both indicators are stopped on every outcome, since refresh and
                        // load-more share this request.
                        publicRefresh.finishLoadMore();
                        publicRefresh.finishRefresh();
                        // Undoes the increment of a load-more that never reached onCodeSuccess.
                        // Example: page goes 1 to 2, the request fails, page returns to 1, and the
                        // next load-more asks for 2 again; the exhausted case already stepped back
                        // with loaded set, so it is not lowered twice.
                        if (!loaded && page > 1) {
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

        (adapter = new EmptyAdapter<FlsCashBean2.DatasEntity>(mContext, R.layout.item_dongjie_tx, beanList) {
            @Override
            protected void convert(ViewHolder holder, FlsCashBean2.DatasEntity bean, int position) {
                // getAmt must be non-null; "+5" is shown red as "+5权益值", while "-5" uses color
                // c22.
                holder.setTextColorRes(R.id.itemFlsTxNum, bean.getAmt().startsWith("+") ? R.color.red_ff5252 : R.color.c22);
                holder.setText(R.id.itemFlsTxContent, bean.getContent());
                holder.setText(R.id.itemFlsTxTime,  bean.getCreatetime());
                holder.setText(R.id.itemFlsTxNum,  bean.getAmt()+"权益值");
                GlideUtils.getInstance().intoImageView(bean.getOrder_goods_img(),(ImageView) holder.getView(R.id.itemMyOrderShopHead));
            }
        }).setEmptyView();
        publicRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
