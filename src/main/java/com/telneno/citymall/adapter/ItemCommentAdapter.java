/*
 * Draws the reply rows nested inside a comment: avatar, nickname, time, HTML-formatted text,
 * verification label and like state. A like tap is reported to OnItemCollectViewClickListener and
 * then mirrored on the row's own data, so the heart and count change at once. The report view
 * opens ReportVideoActivity for that reply. A null reply list is treated as empty throughout.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.ReportVideoActivity;
import com.telneno.citymall.bean.CommentBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemCommentAdapter extends BaseAdapter {
    private List<CommentBean.CommentList.CommentItemList> dataSource = new ArrayList<>();
    Context context;
    private OnItemCollectViewClickListener listener = null;

    /**
     * A null list is swapped for an empty one so getCount and getView never see null. A non-null
     * list is kept by reference, so the like toggles below write into the caller's reply objects.
     */
    public ItemCommentAdapter(Context context, List<CommentBean.CommentList.CommentItemList> dataSource, OnItemCollectViewClickListener onItemCollectclickListener) {
        this.dataSource = dataSource;
        if (dataSource == null) {
            this.dataSource = new ArrayList<>();
        }
        this.context = context;
        listener = onItemCollectclickListener;
    }

    @Override
    public int getCount() {
        // Repeats the constructor's null guard, so a count of zero is returned instead of a
        // failure.
        if (dataSource == null) {
            dataSource = new ArrayList<>();
        }
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_z, parent, false);
            holder = new ViewHolder();
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.jubaoLayout = convertView.findViewById(R.id.jubaoLayout);
            holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_is_auth = convertView.findViewById(R.id.tv_is_auth);
            holder.cv_like = convertView.findViewById(R.id.cv_like);
            holder.tv_like = convertView.findViewById(R.id.tv_like);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label shows only when is_auth is "1"; any other value hides it, which also clears
        // the label a recycled row may still show from an earlier reply.
        if ("1".equals(dataSource.get(position).is_auth)) {
            holder.tv_is_auth.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_auth.setVisibility(View.GONE);
        }
        holder.tv_like.setText((dataSource.get(position).goods + ""));
        holder.tv_time.setText(dataSource.get(position).create_time);
        if (dataSource.get(position).is_good == 1) {
            holder.cv_like.setImageResource(R.mipmap.ic_eva_heart_on);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.eva_red));
        } else {
            holder.cv_like.setImageResource(R.mipmap.ic_eva_heart_off);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.text_third));
        }

        // Acts only when a listener is set. The listener is told first, then is_good flips between
        // 1 and 2 and goods moves by one: a liked reply with 4 becomes 2 with 3. Any value other
        // than 1 becomes 1 with goods plus one. notifyDataSetChanged then redraws the rows from
        // the updated data.
        holder.cv_like.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
                if (dataSource.get(position).is_good == 1) {
                    dataSource.get(position).is_good = 2;
                    dataSource.get(position).goods = dataSource.get(position).goods - 1;
                } else {
                    dataSource.get(position).is_good = 1;
                    dataSource.get(position).goods = dataSource.get(position).goods + 1;
                }
                notifyDataSetChanged();
            }
        });


        GlideUtils.getInstance().intoHeadImageView(GeneralUtil.getImagePath(dataSource.get(position).image_head), holder.img_head);


        holder.tv_nickname.setText(dataSource.get(position).nickName);
        // Content is parsed as HTML. API 24 and later use the overload with the legacy mode flag,
        // while earlier versions use the single-argument form because the flag overload only
        // exists from API 24.
        Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(dataSource.get(position).content, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(dataSource.get(position).content);
        holder.tv_content.setText(spanned);
        // Opens the report screen with the reply's commentId and a type extra of "commentId".
        holder.jubaoLayout.setOnClickListener(v -> context.startActivity(new Intent(context, ReportVideoActivity.class)
                .putExtra("commentId", dataSource.get(position).commentId).putExtra("type", "commentId")));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private View jubaoLayout;
        private TextView tv_nickname;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_is_auth;
        private CircleImageView img_head;
        private ImageView cv_like;
        private TextView tv_like;
    }

    public interface OnItemCollectViewClickListener {
        void onItemClick(int position);  //赞
    }


}
