/*
 * Shows consumable goods in a two-column grid, loaded in one request for page 1 with the 100-row
 * page size. Refresh, load-more and the first setup all call getDataList. That method replaces the
 * adapter's data and then swaps the single footer: the see-more view when rows came back, an
 * empty-state view when none did. Load-more is switched off after every successful response, so
 * there is no paging past that first page.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.ShopXiaofeiProductAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.bean.GoodXiaofeiBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ShopMainProductPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ShopXiaofeiProductFragment extends BaseFragment {
    private SmartRefreshLayout publicRefresh;

    private RecyclerView rvShopList;

    /**
     * Adapter for the grid; its footer slot also serves as the empty-state display.
     */
    private ShopXiaofeiProductAdapter mProductAdapter;
    private BaseQuickAdapter<GoodXiaofeiBean.DatasBean, BaseViewHolder> adapter;

    public static ShopXiaofeiProductFragment getInstance() {
        ShopXiaofeiProductFragment jiaFragment = new ShopXiaofeiProductFragment();
        Bundle args = new Bundle();
        jiaFragment.setArguments(args);
        return jiaFragment;
    }
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv;
    }
    @Override
    protected void findViewByViewId(View view) {
        publicRefresh = view.findViewById(R.id.publicRefresh);
        rvShopList = view.findViewById(R.id.rv_shop_list);
    }
    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }

    @Override
    protected void initAllMembersView() {
        mProductAdapter = new ShopXiaofeiProductAdapter(new ArrayList<>());
        mProductAdapter.addFooterView(footView());
        rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
        rvShopList.setAdapter(mProductAdapter);

        // Both gestures repeat the same single-page request, so a load-more reloads the list
        // rather than appending to it.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            getDataList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            getDataList();
        });

        getDataList();
    }
    /**
     * Inflated without a parent, so a new instance can be added as the footer each time the list
     * is reset.
     */
    private View footView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.view_see_more,null);
        return view;
    }
    private View setEmptyView2(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.public_list_empty,null);
        ImageView nodateImg = view.findViewById(R.id.nodateimg);
        nodateImg.setImageResource(R.mipmap.nodate1);
        return view ;
    }
    /**
     * Empty-state view, added as the footer when the response holds no goods.
     */
    private View setEmptyView2_home(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.public_list_emptyhome,null);
        ImageView nodateImg = view.findViewById(R.id.nodateimg);
        nodateImg.setImageResource(R.mipmap.nodate1);
        return view ;
    }

    /**
     * Always asks for page 1 with the 100-row page size constant, clearing baseMap first so no
     * stale key is sent along.
     */
    private void getDataList() {
        baseMap.clear();
        baseMap.put("page", 1);
        baseMap.put("pagesize", Const.PAGE_SIZE_100);
        OkGo.<BaseResponse<GoodXiaofeiBean>>post(Const.Url.SHOP_GOODCONSUMS_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodXiaofeiBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GoodXiaofeiBean> response) {
                        // When data is null, the list and its footer are left as they were.
                        if (response.data!=null) {
                            mProductAdapter.setNewData(response.data.getDatas());
                            // Set after every success, so load-more stays off for this list.
                            publicRefresh.setNoMoreData(true);
                            if (response.data.getDatas() != null && response.data.getDatas().size() != 0 ) {
                                // All footers are removed before one is added, which leaves
                                // exactly one footer after each response.
                                mProductAdapter.removeAllFooterView();
                                mProductAdapter.addFooterView(footView());
                            } else {
                                mProductAdapter.removeAllFooterView();
                                mProductAdapter.addFooterView(setEmptyView2_home());
                            }
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs on success and failure alike, stopping whichever spinner started
                        // the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }
}
