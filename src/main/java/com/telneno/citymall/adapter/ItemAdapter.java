/*
 * Renders a comment list with BaseQuickAdapter: each row shows the author, time, like state and
 * text, plus a nested MaxListView of replies driven by a freshly built ItemCommentAdapter. Each
 * comment's isOpen flag tracks whether its replies are expanded, and the display is drawn by
 * comparing child_num with the replies loaded so far. Likes, loading more replies, replying and
 * reply taps are only forwarded through OnCollectViewClickListener. Each carries the list index,
 * computed as the adapter position minus the header count.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.UserInfoActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.CommentBean;
import com.telneno.citymall.utils.AWorldUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.MaxListView;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<CommentBean.CommentList, BaseViewHolder> {
    private Context context;
    private List<CommentBean.CommentList> data;
    /**
     * Optional. Every forwarded callback checks it for null, so those taps are dropped until
     * setOnCollectViewClickListener is called.
     */
    private ItemAdapter.OnCollectViewClickListener mOnCollectViewClickListener = null;


    public interface OnCollectViewClickListener {
        void onClick(int position);  //赞

        void onCommentMore(int position);  //加载更多

        void onComment(int position);   //回复

        /**
         * position is the comment's index in the list, and index is the reply's position inside
         * that comment's reply list.
         */
        void onClickItemCollection(int position,int index);  //子评论回复
    }

    public void setOnCollectViewClickListener(
            OnCollectViewClickListener onItemCollectclickListener) {
        mOnCollectViewClickListener = onItemCollectclickListener;
    }

    public ItemAdapter(Context context, List<CommentBean.CommentList> list) {
        super(R.layout.item_comment, list);
        this.context = context;
        this.data = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean.CommentList item) {
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_time, item.create_time);
        // A negative like count is clamped to zero on the item itself, so the stored value
        // changes, not just the display.
        if (item.goods < 0) {
            item.goods = 0;
        }
        TextView tv_like = helper.getView(R.id.tv_like);
        tv_like.setText(item.goods + "");
        ImageView iv_headPic = helper.getView(R.id.iv_headPic);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView cv_like = helper.getView(R.id.cv_like);
        // An is_good value of 1 shows the filled heart in red; any other value shows the empty
        // heart in the secondary text colour.
        if (item.is_good == 1) {
            cv_like.setImageResource(R.mipmap.ic_eva_heart_on);
            tv_like.setTextColor(context.getResources().getColor(R.color.eva_red));
        } else {
            cv_like.setImageResource(R.mipmap.ic_eva_heart_off);
            tv_like.setTextColor(context.getResources().getColor(R.color.text_third));
        }

        helper.setText(R.id.tv_content, AWorldUtils.prase(context, tv_content, item.content));

        TextView tv_size = helper.getView(R.id.tv_size);
        ImageView evaMoreImg = helper.getView(R.id.evaMoreImg);
        LinearLayout moreLayout = helper.getView(R.id.ll_more);
        MaxListView listView = helper.getView(R.id.listView);
        GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(item.image_head),(ImageView) helper.getView(R.id.iv_headPic));
        // The reply adapter is rebuilt on every bind from the list entry at adapter position minus
        // header count; with one header, a row at adapter position 3 reads data index 2. Reply
        // taps forward both that comment index and the reply index.
        listView.setAdapter(new ItemCommentAdapter(context, data
                .get(helper.getAdapterPosition() - getHeaderLayoutCount()).listItem, new ItemCommentAdapter.OnItemCollectViewClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (mOnCollectViewClickListener != null) {
                            mOnCollectViewClickListener.onClickItemCollection(helper.getAdapterPosition() - getHeaderLayoutCount(),index);
                        }

                    }
                }));
        // There are four display states. An open comment with replies shows the reply list and the
        // footer, a closed one shows only a footer counting its replies, and a zero or negative
        // child_num hides both. Example: child_num 3 while closed gives the footer text 展开3条回复.
        if (item.child_num >= 1 && item.isOpen) {
            listView.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);
            evaMoreImg.setImageResource(R.mipmap.xia_sanjiao_gray);
            tv_size.setText("展开更多回复");
            // When every reply is loaded, or listItem is null, the footer switches to the up arrow
            // and the collapse label. With child_num 5 and 3 loaded it keeps the expand-more
            // label.
            if (item.listItem == null || item.listItem.size() >=
                    item.child_num) {
                evaMoreImg.setImageResource(R.mipmap.ic_eva_more_up);
                tv_size.setText("收起");
            }

        } else if (item.child_num >= 1) {
            listView.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
            evaMoreImg.setImageResource(R.mipmap.xia_sanjiao_gray);
            tv_size.setText("展开" + item.child_num + "条回复");

        } else if (item.child_num == 0) {
            listView.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        }

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // On an open comment, a footer tap requests more replies and stays open when fewer
                // than child_num are loaded; otherwise it collapses the comment. On a closed
                // comment, a missing or full reply list opens it with the collapse label, while a
                // partial list opens it and also requests more. The views are updated in place, so
                // no notify call is made here.
                if (item.isOpen) {
                    if (item.listItem != null && item.listItem.size() <
                            item.child_num) {
                        evaMoreImg.setImageResource(R.mipmap.xia_sanjiao_gray);
                        tv_size.setText("展开更多回复");
                        if (mOnCollectViewClickListener != null) {
                            mOnCollectViewClickListener.onCommentMore(helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                        item.isOpen = true;
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        item.isOpen = false;
                        evaMoreImg.setImageResource(R.mipmap.xia_sanjiao_gray);
                        tv_size.setText("展开" + item.child_num + "条回复");
                        listView.setVisibility(View.GONE);
                    }

                } else {
                    if (item.listItem != null && item.listItem.size() <
                            item.child_num) {
                        evaMoreImg.setImageResource(R.mipmap.xia_sanjiao_gray);
                        tv_size.setText("展开更多回复");
                        if (mOnCollectViewClickListener != null) {
                            mOnCollectViewClickListener.onCommentMore(helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                    } else {
                        evaMoreImg.setImageResource(R.mipmap.ic_eva_more_up);
                        tv_size.setText("收起");
                    }

                    listView.setVisibility(View.VISIBLE);
                    item.isOpen = true;
                    listView.setVisibility(View.VISIBLE);
                }


            }
        });

        // The like tap has no double-click guard and changes nothing locally; it only forwards the
        // position.
        helper.getView(R.id.evaZanLayout).setOnClickListener(v -> {

            if (mOnCollectViewClickListener != null) {
                mOnCollectViewClickListener.onClick(helper.getAdapterPosition() - getHeaderLayoutCount());
            }

        });

        iv_headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                // An empty member id sends the viewer to login instead. Tapping one's own avatar
                // does nothing, and any other avatar opens UserInfoActivity with that memberId.
                if (TextUtils.isEmpty(UserInfo.getInstance().getMemberId())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (!UserInfo.getInstance().getMemberId().equals(item.memberId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", item.memberId);
                    context.startActivity(new Intent(context, UserInfoActivity.class)
                            .putExtras(bundle));
                }
            }
        });

        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }

                if (mOnCollectViewClickListener != null) {
                    mOnCollectViewClickListener.onComment(helper.getAdapterPosition() - getHeaderLayoutCount());
                }

            }
        });

        // The verification label is visible only when is_auth equals "1".
        helper.setVisible(R.id.tv_is_auth,"1".equals(item.is_auth));
    }
}
