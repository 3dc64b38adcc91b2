/*
 * Shows one row per level entry from Shujufenxi. The entry's first image is loaded into iv_image,
 * and tv_name shows the entry's count followed by a unit character, both styled through HTML font
 * tags parsed by Html.fromHtml.
 */
package com.telneno.citymall.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.Shujufenxi;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class DengjiAdapter extends BaseQuickAdapter<Shujufenxi.LevelCntDataBean, BaseViewHolder> {
    public DengjiAdapter(List<Shujufenxi.LevelCntDataBean> list) {
        super(R.layout.fragment_dengji_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, Shujufenxi.LevelCntDataBean item) {
        GlideUtils.getInstance().intoImageView(item.getImg1(), (ImageView) helper.getView(R.id.iv_image));
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);

        // For a count of 12 this yields 12 followed by 人, with the number in black and the
        // character in grey #888888.
        tv_name.setText(Html.fromHtml("<font color=\"#000000\"   face=\"黑体\" >" + item.getCnt() + "</font> <font color=\"#888888\">" + "人" + "</font>"));

    }
}
