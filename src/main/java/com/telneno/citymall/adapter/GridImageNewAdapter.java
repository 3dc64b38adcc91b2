/*
 * Routes the image grid's taps to one ImageGridListener: the add cell, each item's delete icon and
 * each item body call the listener, while the superclass does the binding first.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * GridImageAdapter whose add, delete and item taps go to listener, which changes the list itself.
 */
public class GridImageNewAdapter extends GridImageAdapter {
    private List<LocalMedia> list;
    private ImageGridListener listener;

    public GridImageNewAdapter(Context context, List<LocalMedia> list, ImageGridListener listener) {
        // The method reference reads listener here, so a null listener throws NullPointerException
        // at construction; the superclass gets the add-picture callback too.
        super(context, list, listener::onAddPicClick);
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The superclass binds first, so the click listeners set below replace any it put on the
        // same views.
        super.onBindViewHolder(viewHolder, i);
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.mImg.setOnClickListener(view -> listener.onAddPicClick());
        } else {
            // Each lambda keeps this bind's position i, so the listener gets the row's index as of
            // its last bind.
            viewHolder.iv_del.setOnClickListener(view -> listener.onDelClick(i));
            LocalMedia media = list.get(i);
            // An item that is null, or whose path is null or empty, gets no item click, so only
            // items with a path report onItemClick.
            viewHolder.itemView.setOnClickListener(media == null || TextUtils.isEmpty(media.getPath()) ? null
                    : view -> listener.onItemClick(i));
        }
    }

    public interface ImageGridListener {
        void onItemClick(int position);

        void onDelClick(int position);

        void onAddPicClick();
    }
}
