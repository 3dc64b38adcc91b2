/*
 * Shows shop categories as an icon with a title below it.
 */
package com.telneno.citymall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.ShopMainBean;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.CircleImageView;

import java.util.List;

public class ShopMainCategoryAdapter extends BaseQuickAdapter<ShopMainBean.CategoryBeen, BaseViewHolder> {

    public ShopMainCategoryAdapter(@Nullable List<ShopMainBean.CategoryBeen> data) {
        super(R.layout.fragment_shop_main_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.CategoryBeen item) {
        // A category titled "更多" gets the bundled type_gengduo mipmap instead of a remote image.
        // getTitle must not be null, since equals is called on it.
        if (item.getTitle().equals("更多")) {
            ((CircleImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.type_gengduo);
        } else {
            GlideUtils.getInstance().intoImageView(item.getImg_url(), (ImageView) helper.getView(R.id.iv_image));
        }
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
