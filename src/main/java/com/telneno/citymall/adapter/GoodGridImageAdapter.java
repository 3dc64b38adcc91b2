/*
 * Displays picked images as a grid with a trailing add tile, which remains until the list holds
 * selectMax images. The position equal to the list size is the add tile; all other positions are
 * images, and the path shown for each depends on whether the media was cropped or compressed. The
 * adapter never changes the list itself: add, delete and image clicks all go to ImageGridListener
 * with the bind-time position, so the owner must edit the list and notify the adapter.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.SquareImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GoodGridImageAdapter extends RecyclerView.Adapter<GoodGridImageAdapter.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;
    public ImageGridListener listener;

    /**
     * Upper bound on images; once the list reaches it, the add tile is dropped.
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
    /**
     * Drawable for the add tile; setDefaultAdd replaces it.
     */
    private int default_add = R.mipmap.icon_good_create3;

    public GoodGridImageAdapter(Context context, List<LocalMedia> list, ImageGridListener listener) {
        this.context = context;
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
        // For example, 3 images with selectMax 9 give 4 cells, the last being the add tile; 9
        // images give 9 cells and no add tile.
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
        // Both view types share one layout; onBindViewHolder decides which look each cell gets.
        View view = mInflater.inflate(R.layout.item_good_filter_image,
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
        LinearLayout filterImgZhu;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
            filterImgZhu = view.findViewById(R.id.filterImgZhu);
        }
    }

    /**
     * 判断当前索引是否是最后一项
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // A null list counts as size 0, so position 0 is then the add tile.
        int size = list == null ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The filterImgZhu marker shows only in the first cell, which is the add tile when the
        // list is empty.
        viewHolder.filterImgZhu.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

        //未达上限时，显示继续添加的图标
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(default_add);
            viewHolder.mImg.setOnClickListener(view -> listener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete icon's space in the cell.
            viewHolder.iv_del.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            // Only reports the position; removing the image and notifying the adapter are up to
            // the listener.
            viewHolder.iv_del.setOnClickListener(view -> listener.onDelClick(i));
            final LocalMedia media = list.get(i);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                // Returns before an image is loaded and before the cell click is set.
                return;
            }
            final String path;
            // A cropped but uncompressed image shows its cut path; any compressed image, cropped
            // or not, shows its compress path; otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            GlideUtils.getInstance().intoRoundImageView(path, viewHolder.mImg, 3);
            if (listener != null) {
                // Whole-cell clicks are wired only when a listener exists at bind time.
                viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(i));
            }
        }
    }

    public interface ImageGridListener {
        void onItemClick(int id);

        void onDelClick(int id);

        void onAddPicClick();
    }


}
