package com.telneno.citymall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.SquareImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Grid of picked images with a trailing add tile while below selectMax. Add, delete and item taps
 * go to listener, which changes the list itself.
 */
public class GridImageNewAdapter extends RecyclerView.Adapter<GridImageNewAdapter.ViewHolder> {
    private List<LocalMedia> list;
    private LayoutInflater mInflater;
    private ImageGridListener listener;

    private int selectMax = 9;

    /**
     * 图片项
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * 添加图片项
     */
    public static final int TYPE_CAMERA = 1;
    private int default_add = R.mipmap.icon_photo_add2;

    public GridImageNewAdapter(Context context, List<LocalMedia> list, ImageGridListener listener) {
        this.list = list;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 最多显示几张图片
     *
     * @param selectMax
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setDefaultAdd(int add) {
        this.default_add = add;
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView mImg;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (SquareImageView) view.findViewById(R.id.fiv);
            iv_del = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        //未达上限时，显示继续添加的图标
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(default_add);
            viewHolder.mImg.setOnClickListener(view -> listener.onAddPicClick());
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImg.setOnClickListener(null);
            viewHolder.mImg.setClickable(false);
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_del.setOnClickListener(view -> listener.onDelClick(i));
            final LocalMedia media = list.get(i);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            final String path;
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            GlideUtils.getInstance().intoRoundImageView(path, viewHolder.mImg, 3);
            viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(i));
        }
    }

    public interface ImageGridListener {
        void onItemClick(int position);

        void onDelClick(int position);

        void onAddPicClick();
    }
}
