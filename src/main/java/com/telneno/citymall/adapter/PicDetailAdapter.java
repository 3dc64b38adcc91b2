/*
 * Shows a list of image paths as product pictures, each resolved through GeneralUtil.getImagePath
 * and loaded with GlideUtils.
 */
package com.telneno.citymall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class PicDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicDetailAdapter(List<String> data) {
        super(R.layout.item_product_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The item layout includes a delete icon; hiding it leaves these pictures view-only.
        helper.setGone(R.id.iv_delete, false);
        ImageView imageView=helper.getView(R.id.iv_pic);
        GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(item),imageView);
    }
}
