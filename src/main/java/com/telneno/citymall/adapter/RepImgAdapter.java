/*
 * Loads each image path string of the list into the iv_pic view of an item_rep_img row through
 * GlideUtils. The string goes to GlideUtils as given, without the GeneralUtil.getImagePath step
 * the other adapters here apply.
 */
package com.telneno.citymall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class RepImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RepImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_rep_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.getInstance().intoImageView(item, (ImageView) helper.getView(R.id.iv_pic));
    }
}
