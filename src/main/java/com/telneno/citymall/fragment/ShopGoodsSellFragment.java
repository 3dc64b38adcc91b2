/*
 * Shows one page at a time of the shop's goods, filtered by the "type" argument sent as "_status",
 * and takes selected goods off sale. getList posts encrypted parameters to SHOP_GOOD_BLIST. Its
 * callback replaces beanList on page 1 and appends to it on later pages. onFinish rolls the page
 * back when a load-more fails and stops the refresh animations. Goods can be checked one by one or
 * all at once. setGoodStatus then asks for confirmation and posts is_sell=2 for a comma-separated
 * id list. After success it either drops one row locally or reloads from page 1.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//上架商品
public class ShopGoodsSellFragment extends BaseFragment {
    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    private LinearLayout shopGoodAllLayout;
    private CheckBox shopGoodAllCheck;

    /**
     * 1-based page number. Load-more increments it before the request, and it is decremented back
     * when that request fails or the list already holds every row.
     */
    int page = 1;
    /**
     * The adapter is built on this same list object, so the in-place clear, add and remove
     * followed by notifyDataSetChanged is what updates the screen. The check flags used for batch
     * take-down live on these beans.
     */
    List<BGoodListBean.DatasBean> beanList = new ArrayList<>();
    EmptyAdapter<BGoodListBean.DatasBean> adapter;

    /**
     * Read from the arguments in initAllMembersView and sent to the server as "_status".
     */
    private int type = 0;
    private boolean isCheck = true;

    /**
     * The int is boxed and stored with putSerializable. Bundle.getInt reads it back because the
     * stored value is an Integer.
     */
    public static ShopGoodsSellFragment getInstance(int type) {
        ShopGoodsSellFragment fragment = new ShopGoodsSellFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_good_list_sell;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
        shopGoodAllLayout = view.findViewById(R.id.shopGoodAllLayout);
        shopGoodAllCheck = view.findViewById(R.id.shopGoodAllCheck);
        // Batch take-down joins the ids of checked beans with a trailing comma, then trims it. For
        // example, ids 5 and 9 give "5,9," and then "5,9". Position -1 tells setGoodStatus to
        // reload the list rather than remove a single row.
        view.findViewById(R.id.shopGoodAllDown).setOnClickListener(v -> {
            if (!ListenerUtils.checkDoubleClick(R.id.shopGoodAllDown)) return;
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isCheck()) {
                    ids.append(beanList.get(i).getGoods().getId()).append(",");
                }
            }
            String ids_ = ids.toString();
            // The string stays empty only when no bean is checked, and then no request is made.
            if (TextUtils.isEmpty(ids_)) {
                toast("请选择下架商品");
            } else {
                setGoodStatus(-1,ids_.substring(0, ids_.length() - 1));
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Falls back to 1 when the fragment was created without the "type" key.
        type = getArguments().getInt("type", 1);

        // The adapter must exist before getList runs, because the response callback calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        getList();

        // Select-all sets the flag on every bean loaded so far. Rows appended later by load-more
        // keep whatever flag they arrived with.
        shopGoodAllCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).setCheck(b);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Lets an owner reload from the first page. It does not reset the no-more-data flag set by an
     * empty first page.
     */
    public void setDataRefresh() {
        page = 1;
        getList();
    }

    public void getList() {
        // baseMap is shared with setGoodStatus, so it is cleared first to keep "is_sell" and "ids"
        // out of the list request.
        baseMap.clear();
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        baseMap.put("_status", type);
        OkGo.<BaseResponse<BGoodListBean>>post(Const.Url.SHOP_GOOD_BLIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<BGoodListBean>>() {
                    // Each request gets its own callback, so this flag marks success only for that
                    // request. onFinish uses it to detect failure.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<BGoodListBean> response) {
                        loaded = true;
                        // Page 1 replaces the whole list. An empty or null first page also tells
                        // the refresh layout that there is nothing more to load.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0){
                                publicRefresh.setNoMoreData(true);//没有更多了
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On later pages nothing is appended once the list size equals
                            // totalrows. For example, with totalrows "25" and 25 rows held, a
                            // request for page 4 rolls page back to 3. parseInt throws if
                            // totalrows is not a number.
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
                        // onFinish runs after both success and failure. A failed load-more undoes
                        // its increment, so the next pull asks for the same page again.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are called because the callback does not know whether a refresh or
                        // a load-more started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {

        // Refresh resets page to 1, while load-more advances it before fetching.
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });

        // Each row binds from beanList. The bind position it captures is what single-item
        // take-down later removes.
        adapter = new EmptyAdapter<BGoodListBean.DatasBean>(mContext, R.layout.item_shop_good_sell, beanList) {
            @Override
            protected void convert(ViewHolder holder, BGoodListBean.DatasBean bean, int position) {
                holder.setText(R.id.itemGoodName, bean.getGoods().getName());
                holder.setText(R.id.itemGoodPrice," "+bean.getGoods().getSell_price());
                holder.setText(R.id.itemGoodSellNum,"销量："+bean.getGoods().getSell_count()+"件");
                holder.setText(R.id.itemGoodSaveNum,"库存："+bean.getSku_stock()+"件");
                GlideUtils.getInstance().intoRoundImageView(bean.getGoods().getImage_trans(), (ImageView) holder.getView(R.id.itemGoodImg), 2);
                holder.setOnClickListener(R.id.itemGoodShare, view -> {
                    //分享商品;

                });
                // Passes the row's own position, so a successful take-down removes just that row
                // without a reload.
                holder.setOnClickListener(R.id.itemGoodDown, view -> {
                    //下架;
                    setGoodStatus(position,bean.getGoods().getId());
                });
                holder.setOnClickListener(R.id.itemGoodDetail, view -> {
                    //详情;

                });
            }
        };
        // Shown when beanList is empty.
        adapter.setEmptyViewres(R.mipmap.nodate1, "没有商品哦");
        publicRecycler.setAdapter(adapter);
    }

    public void setCheckAllState(boolean check) {

    }

    //设置商品下架
    public void setGoodStatus(int position,String ids) {
        // The request is sent only from the dialog's confirm handler. is_sell=2 is the value this
        // screen sends to take goods off sale.
        AnyLayerUtils.showSystemAnyLayer(mContext, "确定要下架商品？", "", (layer, view) -> {
            layer.dismiss();
            baseMap.clear();
            baseMap.put("is_sell", 2);
            baseMap.put("ids", ids);
            OkGo.<BlankResponse>post(Const.Url.SHOP_GOOD_STATE)
                    .tag(this)
                    .params("parameter", GeneralUtil.encryptParams(baseMap))
                    .execute(new JsonCallback<BlankResponse>(mActivity) {
                        @Override
                        public void onCodeSuccess(BlankResponse response) {
                            toast(response.message);
                            // A non-negative position removes one row locally. -1 (batch) reloads
                            // from page 1, because several rows may have changed.
                            if (position>=0){
                                beanList.remove(position);
                                adapter.notifyDataSetChanged();
                            }else {
                                page = 1;
                                getList();
                            }

                        }
                    });

        });
    }

}
