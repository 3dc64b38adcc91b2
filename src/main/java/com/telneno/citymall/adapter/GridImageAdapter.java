/*
 * Displays picked images as a grid with a trailing add tile, shown while the list holds fewer than
 * selectMax images, and removes an image itself when its delete icon is tapped. A cell whose
 * position equals the list size is the add tile, and its click goes to the constructor's
 * onAddPicClickListener. Image cells load a cropped, compressed or original path and report clicks
 * to an optional OnItemClickListener. Every click handler first passes through
 * ListenerUtils.checkDoubleClick keyed by the clicked view's id, and the handlers read the
 * holder's live adapter position rather than the bind-time one.
 */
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
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.SquareImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Optional, but it must be set before cells are bound, since onBindViewHolder wires cell
     * clicks only when it is non-null.
     */
    protected OnItemClickListener mItemClickListener;

    /**
     * Default cap of 9 images; at the cap, the add tile is no longer counted.
     */
    private int selectMax = 9;

    /**
     * 图片项
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * 添加图片项
     */
    public static final int TYPE_CAMERA = 1;
    private Context context;
    private int default_add = R.mipmap.icon_photo_add2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> list, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // For example, 2 images give 3 cells ending in the add tile; with selectMax 9 and 9 images
        // there are 9 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image,
                viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView mImg;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 判断当前索引是否是最后一项
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // A position equal to the list size is the add tile; with an empty list, that is position
        // 0.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        //未达上限时，显示继续添加的图标
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(default_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click goes on only when ListenerUtils.checkDoubleClick accepts it for this
                    // view id; the same gate wraps each handler below.
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.iv_del.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ListenerUtils.checkDoubleClick(view.getId()))
                        return;
                    // The live position is read instead of the captured i, which stays fixed while
                    // earlier deletions shift this cell up.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1，直接使用会造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // With images A, B and C, deleting B at index 1 leaves A and C, removes
                        // row 1, and rebinds rows from 1 onward, covering C and the add tile.
                        list.remove(index);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            final LocalMedia media = list.get(i);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                // A missing media entry or an empty path leaves the cell without a loaded image or
                // cell click, though its delete icon stays active.
                return;
            }
            final String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            GlideUtils.getInstance().intoRoundImageView(path, viewHolder.mImg, 3);
            // Checked once at bind time, so a listener set later reaches only cells bound
            // afterwards.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ListenerUtils.checkDoubleClick(view.getId()))
                            return;
                        // Reports the holder's current position, which tracks deletions made since
                        // this cell was bound.
                        int index = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(index, view);
                    }
                });
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
