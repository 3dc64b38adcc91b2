/*
 * Shows a shop's unlisted goods for one status and lets the seller put goods back on sale, one at
 * a time or in bulk. getInstance stores the status type in the arguments; initAllMembersView reads
 * it, builds the adapter and loads page 1, and getList sends it as "_status". The refresh and
 * load-more listeners move the shared page counter before each getList, whose callback replaces or
 * extends beanList. The bulk button gathers the checked rows, which the select-all box can set,
 * into an id string and a list of positions, and setGoodStatus uses those positions to update rows
 * once the server accepts.
 */
package com.telneno.citymall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.BGoodListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库中/已下架商品
 */

public class ShopGoodsNoSellFragment extends BaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_good_list_nosell;
    }

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    private EmptyAdapter<BGoodListBean.DatasBean> adapter;
    private CheckBox shopGoodAllCheck;
    private Button shopGoodAllDown;
    private LinearLayout shopGoodAllLayout;

    /**
     * Next page to request; load-more raises it first, and the callback lowers it again at the end
     * of the list or on failure.
     */
    private int page = 1;

    private List<BGoodListBean.DatasBean> beanList = new ArrayList<>();
    /**
     * Status filter sent as "_status"; it is read from the arguments, with 1 as the default when
     * none was given.
     */
    private int type = 0;

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        shopGoodAllLayout = view.findViewById(R.id.shopGoodAllLayout);
        shopGoodAllCheck = view.findViewById(R.id.shopGoodAllCheck);


        // Collects the goods ids and row positions of every checked item. Example: rows 0 and 2
        // checked with goods ids 7 and 15 give "7,15,", trimmed to "7,15", and positions {0, 2}.
        // With nothing checked it only shows a toast and sends nothing.
        view.findViewById(R.id.shopGoodAllUp).setOnClickListener(v -> {
            StringBuilder builder = new StringBuilder();
            List<Integer> check = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isCheck()) {
                    builder.append(beanList.get(i).getGoods().getId());
                    builder.append(",");
                    check.add(i);
                }
            }
            String ids = builder.toString();
            if (TextUtils.isEmpty(ids) || check.size() == 0) {
                toast("请选择下架商品");
                return;
            }
            int s[] = new int[check.size()];
            for (int i = 0; i < check.size(); i++) {
                s[i] = check.get(i);
            }
            setGoodStatus(s, ids.substring(0, ids.length() - 1));
        });
    }

    @Override
    protected void initAllMembersView() {
        type = getArguments().getInt("type", 1);
        initAdapter();
        getList();
        // Checking or unchecking the box sets the flag on every loaded item and rebinds the list.
        shopGoodAllCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            for (int i = 0; i < beanList.size(); i++) {
                BGoodListBean.DatasBean bean = beanList.get(i);
                bean.setCheck(b);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Public entry point for reloading from page 1 from outside the fragment.
     */
    public void setDataRefresh() {
        page = 1;
        getList();
    }

    public void getList() {

        // baseMap is cleared first because setGoodStatus fills the same map with its own keys.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        baseMap.put("_status", type);
        OkGo.<BaseResponse<BGoodListBean>>post(Const.Url.SHOP_GOOD_BLIST).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<BGoodListBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<BGoodListBean> response) {
                        loaded = true;
                        // Page 1 replaces beanList; an empty first page also turns off further
                        // load-more.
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
                            // The end is found by comparing the loaded count with the server's
                            // totalrows, which arrives as a string. Example: totalrows "25" with
                            // 25 rows loaded means the page 4 answer is ignored, a toast shows and
                            // page goes back to 3.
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
                        // Undoes a load-more increment when the request failed before
                        // onCodeSuccess, so the next swipe asks for the same page; both indicators
                        // stop in any case.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        //刷新加载更多控件，下拉刷新，上拉加载
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        adapter = new EmptyAdapter<BGoodListBean.DatasBean>(mContext, R.layout.item_shop_good_nosell, beanList) {
            @Override
            protected void convert(ViewHolder holder, BGoodListBean.DatasBean bean, int i) {
                holder.setText(R.id.itemGoodName, bean.getGoods().getName());
                holder.setText(R.id.itemGoodPrice, " " + bean.getGoods().getSell_price());
                holder.setText(R.id.itemGoodSellNum, "销量：" + bean.getGoods().getSell_count() + "件");
                holder.setText(R.id.itemGoodSaveNum, "库存：" + bean.getSku_stock() + "件");
                // Status "1" shows the reviewing label in orange, "3" the rejected label, and any
                // other value an empty label.
                String status = bean.getGoods().getStatus();
                switch (status) {
                    case "1"://审核中
                        holder.setText(R.id.itemGoodState, "审核中");
                        holder.setTextColor(R.id.itemGoodState, Color.parseColor("#FFAE00"));

                        break;
                    case "3"://审核未通过
                        holder.setText(R.id.itemGoodState, "审核未通过");
                        holder.setTextColor(R.id.itemGoodState, Color.parseColor("#2a6a8f"));
                        break;
                    default:
                        holder.setText(R.id.itemGoodState, "");

                }

                GlideUtils.getInstance().intoRoundImageView(bean.getGoods().getImage_trans(), holder.getView(R.id.itemGoodImg), 2);


                holder.setOnClickListener(R.id.itemGoodDel, v -> {
                });
                holder.setOnClickListener(R.id.itemGoodUp, v -> {
                    // Single-item form: it passes this row's position and goods id, so only this
                    // row changes on success.
                    setGoodStatus(new int[]{i}, bean.getGoods().getId());
                });
                holder.setOnClickListener(R.id.itemGoodEdit, v -> {
                });
                holder.setOnClickListener(R.id.itemGoodDetail, v -> {
                });
            }
        }.setEmptyViewres(R.mipmap.nodate1, "没有商品哦");

        publicRecycler.setAdapter(adapter);
    }

    /**
     * 上下架操作
     *
     * @param ids id
     */
    public void setGoodStatus(int position[], String ids) {
        // Sends the comma-joined ids with is_sell set to 1; the positions are not sent and serve
        // only to patch the local rows afterwards.
        baseMap.clear();
        baseMap.put("is_sell", 1);
        baseMap.put("ids", ids);
        OkGo.<BlankResponse>post(Const.Url.SHOP_GOOD_STATE).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BlankResponse>(mActivity) {
                    @Override
                    public void onCodeSuccess(BlankResponse response) {

                        toast(response.message);
                        // Each listed row's status becomes "1", which convert then shows as the
                        // reviewing label, so the list updates without reloading. The positions
                        // are indexes into beanList taken when the request was made.
                        for (int i : position) {
                            BGoodListBean.DatasBean bean = beanList.get(i);
                            bean.getGoods().setStatus("1");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Stores type under "type" with putSerializable; initAllMembersView reads it back with getInt.
     */
    public static ShopGoodsNoSellFragment getInstance(int type) {
        ShopGoodsNoSellFragment fragment = new ShopGoodsNoSellFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void setCheckAllState(boolean check) {
    }

    private boolean isCheck = true;
}
