/*
 * Binds GoodCBean.DatasBean entries into product cards showing a rounded image, the name and the
 * price. The image is registered as a child-click target for the adapter's child click listener,
 * and some payment channels get a two-line price.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.GoodCBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;

import java.util.List;

public class ProListAdapter extends BaseQuickAdapter<GoodCBean.DatasBean,   BaseViewHolder> {

    public ProListAdapter(Context context, List<GoodCBean.DatasBean> list){

        super(R.layout. item_shop_good_black, list);

    }
    @Override
    protected void convert(BaseViewHolder helper, GoodCBean.DatasBean item) {

        if(!StringUtil.isEmpty(item.getArea_money_img())){
            GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getArea_money_img()),((ImageView)helper.getView(R.id.tv_priceimg)),0);
        }else{
            helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.iv_headPic);

        helper.setText(R.id.tv_history, "1");
        GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getGoods().getImage()),(ImageView) helper.getView(R.id.iv_headPic),4);

        helper.setText(R.id.tv_title, item.getGoods().getName());
        TextView priceView=(TextView) helper.getView(R.id.tv_price);
        // The text size is reset to 13 on every bind so a recycled card that last showed a
        // two-line price does not keep size 9.
        priceView.setTextSize(13);
        String sell_price= item.getGoods().getSell_price();

        // Prepending "" turns the pay channel into text whatever its type. For channels 102, 36,
        // 90 and 35 the price becomes sell_price, a line break and sell2_price, shown at size 9;
        // every other channel shows sell_price alone at size 13.
        if((""+item.getGoods().getPay_channel()).equals("102")
                ||(""+ item.getGoods().getPay_channel()).equals("36")
                ||(""+ item.getGoods().getPay_channel()).equals("90")
                ||(""+ item.getGoods().getPay_channel()).equals("35")){

            sell_price= item.getGoods().getSell_price()+"\n"+item.getGoods().getSell2_price();
            priceView.setTextSize(9);

        }

            helper.setText(R.id.tv_price, sell_price+"");

    }


}
