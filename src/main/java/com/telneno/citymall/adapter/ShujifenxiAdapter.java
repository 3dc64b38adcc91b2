/*
 * Shows one row per level, with the level image loaded from img1 and its member count as styled
 * HTML text.
 */
package com.telneno.citymall.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.Shujufenxi2;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class ShujifenxiAdapter extends BaseQuickAdapter<Shujufenxi2.LevelCntDataBean, BaseViewHolder> {

    public ShujifenxiAdapter(@Nullable List<Shujufenxi2.LevelCntDataBean> data) {
        super(R.layout.fragment_dengji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shujufenxi2.LevelCntDataBean item) {
        GlideUtils.getInstance().intoImageView(item.getImg1(), (ImageView) helper.getView(R.id.iv_image));
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        // The count is rendered in black and the unit "人" in grey, so a count of 25 reads "25 人"
        // in two colours.
        tvName.setText(Html.fromHtml("<font color=\"#000000\"   face=\"黑体\" >" + item.getCnt()
                + "</font> <font color=\"#888888\">人</font>"));
    }
}
