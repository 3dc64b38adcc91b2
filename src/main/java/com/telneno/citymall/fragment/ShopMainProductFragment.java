/*
 * Shows a paged grid of goods for the area id saved in preferences under "manizhuanqutype", with
 * pull-to-refresh and load-more. getDataList posts encrypted parameters to SHOP_GOOD_LIST. Its
 * callback replaces the list on page 1, where it also picks one or two columns, and appends on
 * later pages. onFinish undoes a failed load-more's page increment and stops both animations. Each
 * card shows image, name, sales count, an optional struck-through original price and an HTML price
 * built from the first SKU. Tapping a card opens GoodDetailActivity with "productId".
 */
package com.telneno.citymall.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ShopMainProductPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.PreferenceUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//全部商品
public class ShopMainProductFragment extends BaseFragment {

    private EmptyAdapter<GoodCBean.DatasBean> adapter;
    private SmartRefreshLayout publicRefresh;
    /**
     * 1-based page number, advanced by load-more and rolled back when that request fails or every
     * row is already loaded.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter, so in-place changes plus notifyDataSetChanged refresh
     * the grid.
     */
    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();

    private RecyclerView rvShopList;

    /**
     * No arguments are stored; the bundle is left empty.
     */
    public static ShopMainProductFragment getInstance() {
        ShopMainProductFragment fragment = new ShopMainProductFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv;
    }

    @Override
    protected String provideTitle() {
        return null;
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

        adapter=new EmptyAdapter<GoodCBean.DatasBean> (mContext,R.layout.fragment_shop_main_product_item,beanList) {
            @Override
            protected void convert(ViewHolder holder, GoodCBean.DatasBean bean, int position) {
                // The item layout has two variants, and this screen always shows duo_layout and
                // hides dan_layout.
                holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);

                GlideUtils.getInstance().intoImageView(
                        bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg2));
                holder.setText(R.id.itemGoodTypeGoodName2,bean.getGoods().getName());
                holder.setText(R.id.itemGoodTypeGoodSell2, "已销" + bean.getGoods().getSell_count() + "件");
                holder.getView(R.id.itemGoodTypeGoodStar2).setVisibility(View.GONE);

                TextView Itemprice = holder.getView(R.id.itemGoodTypeGoodPrice2);
                Itemprice.setTextSize(13);
                //原始售价
                TextView goodDetailPrice = holder.getView(R.id.goodDetailPrice32);
                // The original price appears with strikethrough only when price_max is non-empty.
                // Otherwise it is hidden and its text cleared, so a recycled holder does not keep
                // the previous item's value.
                if (!StringUtil.isEmpty(bean.getGoods().getPrice_max())) {
                    goodDetailPrice.setVisibility(View.VISIBLE);
                    goodDetailPrice.setText("原价：" + bean.getGoods().getPrice_max());
                    // OR-ing keeps the view's existing paint flags and only adds strikethrough.
                    goodDetailPrice.setPaintFlags(goodDetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    goodDetailPrice.setVisibility(View.GONE);
                    goodDetailPrice.setText("");
                }
                Itemprice.setTextSize(13);
                // The price string comes from the first SKU's first show_price group and needs at
                // least one SKU. Each value entry renders as "name_befor value" followed by a
                // small "name", and entries are joined with " + ". Two entries give "<font >A
                // 10<small>x</small></font> + <font >B 2<small>y</small></font>". With no
                // show_price the string stays empty.
                String temp_price_show = "";
                if (bean.getSkus().get(0).getShow_price() != null && bean.getSkus().get(0).getShow_price().size() > 0) {
                    for (int ipro = 0; ipro < bean.getSkus().get(0).getShow_price().get(0).getValue().size(); ipro++) {
                        if (ipro == 0) {
                            temp_price_show = "<font >" + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getName_befor() + " " + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getValue() +
                                    "<small>" + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getName() + "</small></font>";
                        } else {
                            temp_price_show += " + " + "<font >" + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getName_befor() + " " + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getValue() +
                                    "<small>" + bean.getSkus().get(0).getShow_price().get(0).getValue().get(ipro).getName() + "</small></font>";
                        }
                    }
                }
                // Html.fromHtml turns the font and small tags into styled text.
                Itemprice.setText(Html.fromHtml(temp_price_show));
                // Both the cart button and the whole card open the detail screen. baseBundle is
                // shared across clicks, so it is cleared before the id is put in.
                holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, view -> {
                    //跳转
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, view -> {
                    //跳转
                    baseBundle.clear();
                    baseBundle.putString("productId", bean.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                // top_img is shown only on the first row. Both branches set visibility because
                // holders are reused for other positions.
                if (position!=0){
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                }
            }


        };
        adapter.setEmptyView2("");
        // Starts with one column. The first page-1 response swaps this for one or two columns.
        rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
        rvShopList.setAdapter(adapter);

        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataList();
        });
        // Initial load of page 1 once the adapter and listeners are in place.
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void getDataList() {
        // baseMap is cleared so keys from an earlier request do not carry over.
        baseMap.clear();
        // Falls back to "" when no area id has been saved.
        baseMap.put("area_id", PreferenceUtils.getString(getActivity(), "manizhuanqutype", ""));
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        loaded = true;
                        // Page 1 replaces the list. An empty or null first page marks that there
                        // is no more data.
                        if (page == 1) {
                            if (response.data.getDatas() == null || response.data.getDatas().size() == 0){
                                publicRefresh.setNoMoreData(true);//没有更多了
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }
                            // Uses one column when page 1 came back empty and two when it has
                            // rows. This choice is made only on page-1 responses.
                            if (beanList.size() == 0) {
                                rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
                            }else {
                                rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Nothing is appended once the list holds totalrows items, and page is
                            // rolled back. For example, 20 rows with totalrows "20" turns a page-3
                            // request back into page 2. parseInt throws on a non-numeric value.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                                toast("没有更多数据");
                                page--;
                            } else if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A failed load-more undoes its increment, so the next pull retries the
                        // same page. Both finish calls are made because either gesture may have
                        // started the request.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();
                    }
                });
    }
}
