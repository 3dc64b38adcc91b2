/*
 * Binds recommended goods to item_shop_good cards showing the list image with corner radius 2, the
 * product name and a "¥" price. tv_history receives the constant "1" for every item. The Context
 * argument is accepted but not kept.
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

public class TuiAdapter extends BaseQuickAdapter<GoodDetailBean.Tui, BaseViewHolder> {

    public TuiAdapter(Context context, List<GoodDetailBean.Tui> data) {
        super(R.layout.item_shop_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.Tui item) {
        helper.setText(R.id.tv_history, "1");
        GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.list_img),
                (ImageView) helper.getView(R.id.iv_headPic), 2);
        helper.setText(R.id.tv_title, item.product_name);
        // The price is prefixed with "¥", so sell_price 9.9 shows "¥9.9".
        helper.setText(R.id.tv_price, "¥" + item.sell_price);
    }
}
