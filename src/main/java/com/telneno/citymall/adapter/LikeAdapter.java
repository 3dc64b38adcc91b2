/*
 * Binds GoodDetailBean.Like items into product cards that show a rounded image from list_img, the
 * product name and the sell price.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.GoodDetailBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<GoodDetailBean.Like, BaseViewHolder> {


    public LikeAdapter(Context context, List<GoodDetailBean.Like> list) {
        super(R.layout.item_shop_good, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Like item) {
        // tv_history is set to the fixed text "1" for every item.
        helper.setText(R.id.tv_history, "1");

        GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.list_img), (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_title, item.product_name);
        // sell_price is shown after a ¥ sign without formatting, so its own text decides the
        // decimals.
        helper.setText(R.id.tv_price, "¥" + item.sell_price);

    }
}
