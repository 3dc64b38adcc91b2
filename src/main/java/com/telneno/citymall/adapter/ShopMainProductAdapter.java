/*
 * Renders product cards from GoodCBean.DatasBean, with the goods image loaded with rounded
 * corners, name, sold count and price. A tap on the card opens GoodDetailActivity. Every field
 * comes from item.getGoods(), which must not be null.
 */
package com.telneno.citymall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodDetailActivity;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;

import java.util.List;

public class ShopMainProductAdapter extends BaseQuickAdapter<GoodCBean.DatasBean, BaseViewHolder> {

    public ShopMainProductAdapter(@Nullable List<GoodCBean.DatasBean> data) {
        super(R.layout.fragment_shop_main_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCBean.DatasBean item) {
        // The last argument is the corner radius handed to GlideUtils, 4 here and 0 for the area
        // price image.
        GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getGoods().getImage()),
                (ImageView) helper.getView(R.id.iv_image), 4);
        helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        if (!StringUtil.isEmpty(item.getArea_money_img())) {
            GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getArea_money_img()),
                    (ImageView) helper.getView(R.id.tv_priceimg), 0);
        } else {
            helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        // The sold count is wrapped as "已售" + count + "件", so a count of 12 shows "已售12件".
        helper.setText(R.id.tv_name, item.getGoods().getName())
                .setText(R.id.tv_tag, "已售" + item.getGoods().getSell_count() + "件")
                .setText(R.id.tv_price, item.getGoods().getSell_price() + "");
        // The product id goes to the detail screen as a String extra named "productId" inside a
        // Bundle.
        helper.getView(R.id.rl_all).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productId", item.getGoods().getId() + "");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
