/*
 * Binds a list of user entries to rows that each show a round avatar loaded with Glide and a
 * nickname. Rows are recycled through a ViewHolder kept in the view tag. Both a tap on the whole
 * row and a tap on its tv_yichu view report the row position back through OnHeiClickListener, so
 * the hosting screen decides what each tap does.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telneno.citymall.R;
import com.telneno.citymall.bean.HeiMingDanListBean;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HeiMingDanListAdapter extends BaseAdapter {

    private List<HeiMingDanListBean.ListBean> dataSource = new ArrayList<>();

    Context context;
    OnHeiClickListener listener;
    /**
     * Keeps the caller's list by reference, replacing the empty list from the field initializer,
     * so changes the caller makes to that list appear after notifyDataSetChanged. The listener
     * must be non-null because both click handlers call it directly.
     */
    public HeiMingDanListAdapter(Context context, List<HeiMingDanListBean.ListBean> dataSource, OnHeiClickListener listener) {
        this.dataSource = dataSource;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_heimingdan_list, parent, false);
            holder = new ViewHolder();
            holder.iv_headPic = convertView.findViewById(R.id.iv_headPic);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_yichu = convertView.findViewById(R.id.tv_yichu);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(GeneralUtil.getImagePath(dataSource.get(position).getImage_head()))
                .into(holder.iv_headPic);
        holder.tv_name.setText(dataSource.get(position).getNickName());
        // Listeners are reattached on every bind, so a recycled row reports its current position
        // rather than the one it was first inflated for. A tap that fails the double-click check
        // is ignored.
        holder.tv_yichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                listener.setBtnClick(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                listener.setItemClick(position);
            }
        });


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private CircleImageView iv_headPic;
        private TextView tv_name;
        private TextView tv_yichu;

    }
    public interface OnHeiClickListener {
        /**
         * Called with the position of the row whose tv_yichu view was tapped; setItemClick gets
         * the position of a whole-row tap.
         */
        void setBtnClick(int type);

        void setItemClick(int type);
    }
}
