/*
 * Binds search results to follow-list rows: the nickname, a follow button styled from is_focus,
 * and the avatar loaded by GlideUtils from the path resolved by GeneralUtil. The button and avatar
 * taps go to the host through the adapter's child-click listener rather than being handled here.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.SearchListBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchListBean.SearchList, BaseViewHolder> {
    private Context context;

    public SearchAdapter(Context context, List<SearchListBean.SearchList> data) {
        super(R.layout.item_ta_attention, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.SearchList item) {
        helper.setText(R.id.tv_name, item.nickName);
        // is_focus 1 marks a followed user and 2 one not yet followed. Any other value leaves the
        // button's text and background as the recycled row last had them.
        if (item.is_focus == 1) {
            helper.setText(R.id.tv_attention, "已关注");
            helper.setBackgroundRes(R.id.tv_attention,R.drawable.shape_attention_grey_bg);
        } else if (item.is_focus == 2) {
            helper.setText(R.id.tv_attention, "关注");
            helper.setBackgroundRes(R.id.tv_attention,R.drawable.shape_purple_bg);
        }
        // Registering these ids routes taps on the button and the avatar to the host's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.iv_headPic);

        GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(item.image_head),
                (ImageView) helper.getView(R.id.iv_headPic));
    }
}
