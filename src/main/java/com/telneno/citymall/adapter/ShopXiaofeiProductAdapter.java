/*
 * Lists goods that can be redeemed, showing two prices per item. A tap on bt_tag opens a
 * confirmation popup built from HTML strings. Confirming posts the goods id, encrypted by
 * GeneralUtil, to WALLET_CONSUMEPAY through OkGo and shows a toast when JsonCallback reports
 * success. The reused product-card layout has its tag text and price image hidden, and the button
 * shown, on every bind.
 */
package com.telneno.citymall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.GoodXiaofeiBean;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.pop.SystemTipPop;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopXiaofeiProductAdapter extends BaseQuickAdapter<GoodXiaofeiBean.DatasBean, BaseViewHolder> {
    public Clicklenteradapter clicklenteradapter;

    public interface Clicklenteradapter {
        void duihuan();
    }

    public ShopXiaofeiProductAdapter(@Nullable List<GoodXiaofeiBean.DatasBean> data) {
        super(R.layout.fragment_shop_main_product_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodXiaofeiBean.DatasBean item) {
        GlideUtils.getInstance().intoRoundImageView(GeneralUtil.getImagePath(item.getImage()),
                (ImageView) helper.getView(R.id.iv_image), 4);
        helper.getView(R.id.tv_priceimg).setVisibility(View.GONE);
        // The price label has two lines, sell_price with "KC通证" and sell_price2 with "荣誉值".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getSell_price() + "KC通证" + "\n" + item.getSell_price2() + "荣誉值");
        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        helper.getView(R.id.bt_tag).setVisibility(View.VISIBLE);
        // The listener captures this row's item, so the popup and request use the goods bound at
        // click time.
        helper.getView(R.id.bt_tag).setOnClickListener(view -> {
            // The confirmation text is HTML with the two costs and the redeemed amount sell_price3
            // highlighted in colour. SystemTipPop receives it as the message.
            String contentp = "您确认消耗 <font color=\"#2a6a8f\">" + item.getSell_price() + "</font>" +
                    " KC通证和 <font color=\"#2a6a8f\">" + item.getSell_price2() + "</font>" +
                    " 荣誉值 " +
                    "兑换  <font color=\"#2a6a8f\">" + item.getSell_price3() + "</font>" +
                    "  KC积分吗？";
            // The fee remark is shown in the same colour with small text as a second line of the
            // popup.
            String contentss = "<font color=\"#2a6a8f\"><small>" + item.getSell_price_fee_remark() + "</small></font>";

            // Back presses and outside touches do not dismiss the popup, so it closes only through
            // its own buttons. Only the confirm action sends the request.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SystemTipPop(mContext, "兑换提醒", contentp, contentss, () -> {
                        //确定
                        Map<String, Object> confd = new HashMap<>();
                        confd.clear();
                        // The only field sent is goods_id, and the whole map is encrypted into one
                        // "parameter" value.
                        confd.put("goods_id", item.getId());
                        // Inside the lambda, this is the adapter, so the request is tagged with
                        // the adapter instance.
                        OkGo.<BlankResponse>post(Const.Url.WALLET_CONSUMEPAY)
                                .tag(this)
                                .params("parameter", GeneralUtil.encryptParams(confd))
                                .execute(new JsonCallback<BlankResponse>(
                                        (BaseActivity) mContext) {
                                    @Override
                                    public void onCodeSuccess(
                                            BlankResponse response) {
                                        ToastUtils.showLong("兑换成功");
                                    }
                                });
                    }))
                    .show();

        });

    }


}
