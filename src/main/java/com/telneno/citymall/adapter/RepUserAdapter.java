/*
 * Lists plain strings, writing each one into tv_name of an item_report_user row.
 */
package com.telneno.citymall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;

import java.util.List;

public class RepUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public RepUserAdapter(Context context, List<String> data) {
        super(R.layout.item_report_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as stored.
        helper.setText(R.id.tv_name, item);

    }
}
