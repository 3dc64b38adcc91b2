/*
 * Renders zone cards with a name, up to two goods preview images and a promotional tagline. The
 * tagline is taken from a fixed array by the row's layout position.
 */
package com.telneno.citymall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.ShopZqBean;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class ZhuanquCategoryAdapter extends BaseQuickAdapter<ShopZqBean, BaseViewHolder> {

    public ZhuanquCategoryAdapter(@Nullable List<ShopZqBean> data) {
        super(R.layout.fragment_shop_zhuanqy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopZqBean item) {
        // At most two preview images are set; with fewer goods the empty slots are cleared so a
        // recycled view shows no earlier images.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            // The first goods image always fills zq_goodimg1 once at least one goods entry exists.
            GlideUtils.getInstance().intoImageView(item.getGoods().get(0).getImage(), (ImageView) helper.getView(R.id.zq_goodimg1));
            if (item.getGoods().size() >= 2) {
                GlideUtils.getInstance().intoImageView(item.getGoods().get(1).getImage(), (ImageView) helper.getView(R.id.zq_goodimg2));
            } else {
                ((ImageView) helper.getView(R.id.zq_goodimg2)).setImageDrawable(null);
            }
        } else {
            ((ImageView) helper.getView(R.id.zq_goodimg1)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.zq_goodimg2)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getName());
        // tv_gg2 is made visible on every bind because each row receives a tagline below.
        helper.setVisible(R.id.tv_gg2, true);


        // getLayoutPosition counts any header rows the adapter has, so headers shift which tagline
        // a zone gets. Position 7 gives 7 % 5 = 2, the third tagline.
        int i = helper.getLayoutPosition();
        String[] hhte = {"实惠好货等你抢", "百大品牌今日放价", "金榜爆款｜好货低价", "为您探索推荐热门商品", "高端｜精品｜奢华 "};
        // taglines repeat for zones beyond the fifth
        helper.setText(R.id.tv_gg2, hhte[i % hhte.length]);
    }
}
