/*
 * Shows the goods of one top-level category as a vertical list with faint dividers. The category
 * id comes from the fragment arguments, which the one-argument constructor fills.
 * initAllMembersView reads the id, builds the adapter and then sends one request for page 1 of up
 * to PAGE_SIZE_100 items, with _order fixed at "1". A response with data replaces goodList in
 * place and redraws the adapter. Tapping a row or its cart button opens GoodDetailActivity with
 * that product's id.
 */
package com.telneno.citymall.activity.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.bean.GoodTypeBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodTypeinfoFragment extends BaseFragment {
    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_goodypeifno;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<GoodCBean.DatasBean> goodList = new ArrayList<>();
    /**
     * category_id1 is read from the arguments in initAllMembersView; the value "-1" means no
     * category filter is sent.
     */
    private String category_id1,index;
    RecyclerView goodTypeGoodList;

    @Override
    protected void findViewByViewId(View view) {
        goodTypeGoodList = view.findViewById(R.id.goodTypeGoodList);
    }

    private String _order = "1";
    GoodTypeBean.CategoryBean typebane;

    /**
     * An instance built with this constructor must get arguments holding "category_id1" before
     * initAllMembersView runs, because that method reads getArguments() without a null check.
     */
    public ShopGoodTypeinfoFragment() {
    }

    /**
     * typebane must not be null. Its id goes into the arguments, which a re-created fragment keeps.
     */
    public ShopGoodTypeinfoFragment(GoodTypeBean.CategoryBean typebane) {
        this.typebane = typebane;
        Bundle bundle = new Bundle();
        bundle.putString("category_id1", typebane.getId());
        setArguments(bundle);
    }

    @Override
    protected void initAllMembersView() {
        category_id1 = getArguments().getString("category_id1");
        // The adapter must exist before the request goes out, because the success callback calls
        // goodAdapter.notifyDataSetChanged().
        initAdapter();
        getGoodDataList();
    }

    private EmptyAdapter<GoodCBean.DatasBean> goodAdapter;

    private void initAdapter() {
        (goodAdapter = new EmptyAdapter<GoodCBean.DatasBean>(getActivity(), R.layout.item_good_type_good, goodList) {

            @Override
            protected void convert(ViewHolder holder, GoodCBean.DatasBean item, int position) {
                // Binds one row: image, name, sold count, price, and two click targets that both
                // lead to the same detail screen.
                GlideUtils.getInstance().intoImageView(item.getGoods().getImage(), (ImageView) holder.getView(R.id.itemGoodTypeGoodImg));
                holder.setText(R.id.itemGoodTypeGoodName, item.getGoods().getName());
                holder.setText(R.id.itemGoodTypeGoodSell, "已销" + item.getGoods().getSell_count() + "件");
                TextView view = (TextView) holder.getView(R.id.itemGoodTypeGoodStar);
                view.setVisibility(View.GONE);
                TextView itemGoodTypeGoodPrice = (TextView) holder.getView(R.id.itemGoodTypeGoodPrice);
                // The size is reset to 13 on every bind because rows are recycled, and a row that
                // last showed two prices would otherwise keep size 9.
                itemGoodTypeGoodPrice.setTextSize(13);
                String price = item.getGoods().getSell_price();
                // For the four listed pay-channel codes, the price shows both sell prices on two
                // lines at size 9. Prefixing "" makes the comparison work whatever type
                // getPay_channel returns; for example, an int 102 becomes "102".
                if((""+item.getGoods().getPay_channel()).equals("102")||
                        (""+item.getGoods().getPay_channel()).equals("36") ||
                        (""+item.getGoods().getPay_channel()).equals("90")||
                        (""+item.getGoods().getPay_channel()).equals("35")){
                    price=item.getGoods().getSell_price()+"\n"+item.getGoods().getSell2_price();
                    itemGoodTypeGoodPrice.setTextSize(9);
                }
                itemGoodTypeGoodPrice.setText(price);
                holder.setOnClickListener(R.id.itemGoodTypeGoodCar, v -> {
                    // baseBundle is shared, so it is cleared first and only productId reaches the
                    // detail screen.
                    baseBundle.clear();
                    baseBundle.putString("productId", item.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
                holder.setOnClickListener(R.id.itemGoodTypeGoodLayout, v -> {
                    baseBundle.clear();
                    baseBundle.putString("productId", item.getGoods().getId());
                    startActivity(GoodDetailActivity.class, baseBundle);
                });
            }
        }).setEmptyViewres(R.mipmap.nodate1, "没有商品哦");
        // #AARRGGBB colour: alpha 0x10 over black, which gives a faint grey line between rows.
        goodTypeGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder().setDividerColor(Color.parseColor("#10000000")).build());
        goodTypeGoodList.setAdapter(goodAdapter);
    }

    private void getGoodDataList() {
        // The shared baseMap is cleared first, so keys from earlier requests do not leak into this
        // one.
        baseMap.clear();
        baseMap.put("_order", _order);
        // Only page 1 is ever requested here; there is no paging in this list.
        baseMap.put("page", 1);
        baseMap.put("pagesize", Const.PAGE_SIZE_100);
        // With "-1" the category key is left out, so the server gets no category filter.
        if (!category_id1.equals("-1")) {
            baseMap.put("category_id1", category_id1);
        }
        // tag(this) groups the request by this fragment for OkGo cancellation, and all params go
        // encrypted in a single "parameter" field.
        OkGo.<BaseResponse<GoodCBean>>post(Const.Url.SHOP_GOOD_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<GoodCBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<GoodCBean> response) {
                        // A response with null data leaves the current list unchanged.
                        if (response.data != null) {
                            goodList.clear();
                            goodList.addAll(response.data.getDatas());
                            goodAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
