/*
 * Renders one card per business with a store avatar, name and goods count. Each card holds a
 * MaxGridView of its recommended products, filled by a nested list adapter. Tapping the join
 * button opens GoodShopActivity for that store.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.GoodShopActivity;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.MaxGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopMainBusinessAdapter extends CommonAdapter<ShopMainBean.BusinessBeen> {
    private Context context;

    public ShopMainBusinessAdapter(Context context, int layoutId, List<ShopMainBean.BusinessBeen> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, ShopMainBean.BusinessBeen item, int position) {
        GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(item.getStore_img()),
                (ImageView) holder.getView(R.id.civ_avatar));
        // A new grid adapter is built on every bind, so a recycled card always shows the products
        // of the business now bound.
        MaxGridView gv = (MaxGridView)holder.getView(R.id.rv_list);
        // Inside this anonymous adapter, item and mContext refer to the product and the nested
        // adapter's own fields, not to the outer business.
        gv.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<ShopMainBean.BusinessBeen.BusinessProductBeen>(context, R.layout.fragment_shop_main_businiss_item_item, item.getGoods_tui()) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder helper, ShopMainBean.BusinessBeen.BusinessProductBeen item, int position) {

                // The product image is loaded straight with Glide rather than through GlideUtils.
                Glide.with(mContext).load(GeneralUtil.getImagePath(item.getList_img())).into((ImageView) helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_price, item.getSell_price() + "");
            }
        });
        holder.setText(R.id.business_name, item.getStore_name())
                .setText(R.id.business_product_num, "全部商品：" + item.getGoods_nums());

        // The store id is passed as a String extra named "storeId", built by appending "" to
        // getStoreId().
        holder.getView(R.id.tv_join_business).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, GoodShopActivity.class).putExtra("storeId", item.getStoreId() + ""));
        });
    }
}
