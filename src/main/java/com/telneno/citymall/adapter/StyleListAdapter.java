/*
 * Lists StyleListBean items by writing each style_name into tv_name of an item_text_only row.
 */
package com.telneno.citymall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.StyleListBean;

import java.util.List;

public class StyleListAdapter extends BaseQuickAdapter<StyleListBean, BaseViewHolder> {
    private Context context;

    public StyleListAdapter(Context context, List<StyleListBean> data) {
        super(R.layout.item_text_only, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleListBean item) {
        // No click handling is set here, so selection is left to the host's item listeners.
        helper.setText(R.id.tv_name, item.style_name);
    }
}
