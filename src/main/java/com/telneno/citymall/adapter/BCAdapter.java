/*
 * Fills each row of the item_broadcasting layout from one LiveListBean.Tui. Its name goes into
 * tv_name, and its image_path, after passing through GeneralUtil.getImagePath, is loaded through
 * GlideUtils into the head picture view.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.LiveListBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class BCAdapter extends BaseQuickAdapter<LiveListBean.Tui, BaseViewHolder> {

    private Context context;

    public BCAdapter(Context context, List<LiveListBean.Tui> list) {
        super(R.layout.item_broadcasting, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.Tui item) {
        // BaseQuickAdapter runs convert for every row it binds, recycled ones included, so both
        // views are set again on each call.
        helper.setText(R.id.tv_name, item.name);
        GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(item.image_path), (ImageView) helper.getView(R.id.iv_headPic));
    }
}
