/*
 * Shows the product list for one category as a grid, loading it once from the shop goods-list
 * endpoint. getInstance stores the category id and a scrolling flag in the arguments, and
 * findViewByViewId reads them back. initAllMembersView uses both rvShopList and category_id1, so
 * it relies on running after findViewByViewId; it then builds the adapter over beanList and asks
 * for page 1. The response callback fills beanList, picks the column count and refreshes the
 * adapter, so beanList, page and adapter are the state shared between setup, binding and loading.
 */
package com.telneno.citymall.fragment;

import android.os.Bundle;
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
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ShopMainProductFragment3 extends BaseFragment<ShopMainProductPresenter> {

    private RecyclerView rvShopList;
    private int page = 1;


    private List<GoodCBean.DatasBean> beanList = new ArrayList<>();

    private EmptyAdapter<GoodCBean.DatasBean> adapter;
    String category_id1,ScrollingEnabled;

    /**
     * Concatenating with "" stores the text "null" when an argument is null, so the bundle always
     * holds a non-null string for both keys.
     */
    public static ShopMainProductFragment3 getInstance(String category_id1,String ScrollingEnabled){
        ShopMainProductFragment3 shopMainProductFragment = new ShopMainProductFragment3();
        Bundle bundle = new Bundle();
        bundle.putString("category_id1", ""+category_id1);
        bundle.putString("ScrollingEnabled", ""+ScrollingEnabled);
        shopMainProductFragment.setArguments(bundle);
        return shopMainProductFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_main_rv2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        // Relies on the fragment having been created through getInstance, so the arguments bundle
        // exists and holds both keys.
        category_id1 = getArguments().getString("category_id1");
        ScrollingEnabled = getArguments().getString("ScrollingEnabled");
        rvShopList = view.findViewById(R.id.rv_shop_list);
    }
    @Override
    public ShopMainProductPresenter createPresenter() {
        return new ShopMainProductPresenter();
    }
    @Override
    protected void initAllMembersView() {
        adapter = new EmptyAdapter<GoodCBean.DatasBean>(mContext,R.layout.fragment_shop_main_product_item,beanList) {

            private void openGoodDetail(GoodCBean.DatasBean bean, View v) {
                // baseBundle is cleared first so that productId is the only extra passed to the
                // detail screen.
                baseBundle.clear();
                baseBundle.putString("productId", bean.getGoods().getId());
                startActivity(GoodDetailActivity.class, baseBundle);
            }
            private void openGoodDetailLayout(GoodCBean.DatasBean bean, View v) {
                baseBundle.clear();
                baseBundle.putString("productId", bean.getGoods().getId());
                startActivity(GoodDetailActivity.class, baseBundle);
            }

            @Override
            protected void convert(ViewHolder holder, final GoodCBean.DatasBean bean, int position) {

                // The item layout has a single-column half and a multi-column half; this list
                // always fills the multi-column half and hides the other.
                holder.getView(R.id.dan_layout).setVisibility(View.GONE);
                holder.getView(R.id.duo_layout).setVisibility(View.VISIBLE);
                GlideUtils.getInstance().intoImageView(bean.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg2));
                holder.setText(R.id.itemGoodTypeGoodName2, bean.getGoods().getName());
                holder.setText(R.id.itemGoodTypeGoodSell2, "已销" + bean.getGoods().getSell_count() + "件");
                ((TextView) holder.getView(R.id.itemGoodTypeGoodStar2)).setVisibility(View.GONE);
                TextView goodTypeGoodTxt5 = holder.getView(R.id.itemGoodTypeGoodPrice2);
                // The size is reset to 13 on every bind because a recycled holder may still carry
                // the smaller 9 size set for an earlier row.
                goodTypeGoodTxt5.setTextSize(13);
                String sell_price = bean.getGoods().getSell_price();
                // When the pay channel, read as text, is one of four codes and a second price is
                // present, both prices are shown on two lines in smaller text. For example, sell
                // price "59" and second price "49" give "￥ 59\n49" at size 9; any other channel
                // gives "￥ 59" at size 13.
                if(((""+bean.getGoods().getPay_channel()).equals("102")||
                        (""+bean.getGoods().getPay_channel()).equals("36")||
                        (""+bean.getGoods().getPay_channel()).equals("90")
                        ||(""+bean.getGoods().getPay_channel()).equals("35")) && !StringUtil.isEmpty(bean.getGoods().getSell2_price())){
                    sell_price =""+ bean.getGoods().getSell_price()+"\n"+bean.getGoods().getSell2_price();
                    goodTypeGoodTxt5.setTextSize(9);
                }
                goodTypeGoodTxt5.setText("￥ " +sell_price);
                holder.setOnClickListener(R.id.itemGoodTypeGoodCar2, v -> {
                    openGoodDetail(bean,v);

                });
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                    openGoodDetailLayout(bean,v);
                });
                // top_img is shown for the first row and hidden for every other row.
                if(position !=0){
                    holder.getView(R.id.top_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.top_img).setVisibility(View.VISIBLE);
                }

            }
        };
        adapter.setEmptyView2("");

        // The list starts as one column; the response handler switches to two columns once items
        // arrive.
        rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
        rvShopList.setAdapter(adapter);

        getDataList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        // baseMap is shared, so it is cleared to drop parameters left by an earlier request.
        baseMap.clear();
        baseMap.put("category_id1",category_id1);
        baseMap.put("page",page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        // The request is tagged with this fragment, which lets OkGo find it by tag.
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        // Page 1 replaces the list, and a null data list is treated the same as an
                        // empty one.
                        if (page == 1) {
                            int length;
                            if (response.data.getDatas() == null){
                                length = 0;
                            } else {
                                length = response.data.getDatas().size();
                            }
                            beanList.clear();
                            if (response.data.getDatas() != null) {
                                beanList.addAll(response.data.getDatas());
                            }

                            // One column when nothing came back, two columns once there are items.
                            if (beanList.size() == 0){
                                rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 1));
                            } else {
                                rvShopList.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // For later pages, totalrows is parsed as an int and compared with the
                            // number of rows already held. With a total of "25", 20 held rows
                            // means the new page is appended, while 25 held rows shows a "no more
                            // data" toast.
                            if (beanList.size() == Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                            } else {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

}
