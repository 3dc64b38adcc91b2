/*
 * Loads each image of an XPopup image viewer with Glide, tying the request to the ImageView; the
 * position argument is not used.
 */
package com.telneno.citymall.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * XPopup 大图浏览的图片加载，用 Glide 加载
 */
public class SmartGlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
