/*
 * Fills an item_money_bottom row for each Recharge entry with a label from num and a "¥" price
 * from price. The is_select flag picks the background drawable and the text colour of both labels.
 * Selection is read only from the item, so after is_select changes the row must be bound again
 * before the highlight moves.
 */
package com.telneno.citymall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.Recharge;

import java.util.List;

public class RechargeBottomAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private Context context;

    public RechargeBottomAdapter(Context context, List<Recharge> data) {
        super(R.layout.item_money_bottom, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // The "自定义" entry keeps its label as is, and every other num gets "直播" appended, so num
        // "10" shows "10直播". equals is called on num, so num must not be null.
        if(item.num.equals("自定义")){
            helper.setText(R.id.tv_name, item.num);
        }else {
            helper.setText(R.id.tv_name, item.num+"直播");
        }
        helper.setText(R.id.tv_money,"¥"+item.price);
        // Both branches set the background and both colours, so a recycled row never keeps the
        // styling of the item it showed before.
        if (item.is_select) {
            helper.setBackgroundRes(R.id.ll_item,R.drawable.weibi1);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.colorTag3));
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setBackgroundRes(R.id.ll_item,R.drawable.weibi);
            helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.tv_money,context.getResources().getColor(R.color.colorBlack));
        }
    }
}
