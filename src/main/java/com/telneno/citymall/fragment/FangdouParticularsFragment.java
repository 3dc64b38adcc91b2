/*
 * Shows a paged wallet log fetched by POST from the address passed to getInstance, with
 * pull-to-refresh and load-more. initAllMembersView reads that address from the arguments, sets up
 * the listeners and adapter, then requests page 1. Later pages come from the load-more listener.
 * The listeners and the request callback share the page counter: the listeners set it before each
 * request, and the callback lowers it again when a later page brings nothing new or fails. Rows
 * live in beanList, which the adapter renders directly, so the callback edits that list in place
 * and then notifies the adapter.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FangdouParticularsFragment extends BaseFragment {

    /**
     * 1-based page for the next request. Refresh resets it to 1 and load-more raises it; it is
     * lowered again when that page is not taken.
     */
    private int page = 1;
    private RecyclerView publicRecycler;
    private EmptyAdapter<WalletLogBean.DatasBean> adapter;
    private SmartRefreshLayout publicRefresh;
    /**
     * Handed to the adapter when the adapter is built. It is only cleared and appended, never
     * reassigned, so the adapter always reads the same list.
     */
    private List<WalletLogBean.DatasBean> beanList = new ArrayList<>();
    /**
     * Used as the POST address for every page, not as a body parameter.
     */
    private String wallet_type = "";

    /**
     * Keeps the address in the arguments bundle, so initAllMembersView can read it back even when
     * the system recreates the fragment from its arguments.
     */
    public static FangdouParticularsFragment getInstance(String wallet_type) {

        FangdouParticularsFragment fragment = new FangdouParticularsFragment();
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
        // Must be read before getList, which posts to wallet_type. initAdapter must also run
        // first, because the callback uses adapter and publicRefresh.
        wallet_type = getArguments().getString("wallet_type");
        initAdapter();

        getList();

    }

    public void getList() {

        // baseMap belongs to the base class and is reused by every request, so it is cleared to
        // leave only page and pagesize.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE);

        // The whole map is sent as one encrypted value under the key parameter. The tag lets OkGo
        // find this fragment's requests by tag.
        OkGo.<BaseResponse<WalletLogBean>>post(wallet_type)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<WalletLogBean>>() {
                    // Set only when onCodeSuccess runs. Each getList call builds a new callback,
                    // so the flag belongs to one request.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<WalletLogBean> convertResponse) {
                        loaded = true;

                        // Page 1 comes from the first load or a refresh and replaces the list. A
                        // missing or empty datas list also tells the layout there is nothing more
                        // to load.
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
                            // Later pages compare the rows already held with the server total.
                            // With 20 rows held and totalrows "20", the page-2 reply is dropped, a
                            // toast is shown, and page goes back to 1, so the next load-more asks
                            // for page 2 again.
                            if (beanList.size() == Integer.parseInt(convertResponse.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (convertResponse.data.getDatas() != null) {
                                beanList.addAll(convertResponse.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Runs after both success and failure. If a later page got no success reply,
                    // the load-more increment is undone. Both indicators are stopped because the
                    // callback cannot tell which gesture started the request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!loaded && page > 1) {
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
        //刷新
        publicRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // Refresh always goes back to page 1, which makes the callback replace beanList
            // instead of appending.
            page = 1;
            getList();
        });

        //加载
        publicRefresh.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // The page is raised before the request. onFinish or the totalrows branch lowers it
            // again if the page adds nothing.
            page++;
            getList();
        });

        (adapter = new EmptyAdapter<WalletLogBean.DatasBean>(mContext, R.layout.item_withdraw_particulars, beanList) {
            // Binds one row: avatar, content, time, and the amount colour built by putting # in
            // front of the server's app_color, so ff0000 becomes #ff0000.
            @Override
            protected void convert(ViewHolder holder, WalletLogBean.DatasBean datasBean, int position) {
                GlideUtils.getInstance().intoHeadImageView(datasBean.getMember_image(), (ImageView) holder.getView(R.id.itemParticularsHead));
                holder.setText(R.id.itemParticularsName, datasBean.getContent());
                holder.setText(R.id.itemParticularsTime, datasBean.getCreatetime());
                holder.setTextColor(R.id.itemParticularsNum, Color.parseColor("#" + datasBean.getApp_color()));

                // An amt_type of "1" shows the amount with a plus sign, and any other value shows
                // it with a minus sign.
                if (datasBean.getAmt_type().equals("1")) {
                    holder.setText(R.id.itemParticularsNum, "+ " + datasBean.getAmt());
                } else {
                    holder.setText(R.id.itemParticularsNum, "- " + datasBean.getAmt());
                }

            }
        }).setEmptyView3();

        publicRecycler.setAdapter(adapter);
    }


    /**
     * No presenter is used. Requests are made directly from this fragment through OkGo.
     */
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
