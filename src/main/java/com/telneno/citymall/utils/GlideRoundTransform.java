/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * The radius is converted from dp to pixels when the transformation is built. equals, hashCode and
 * updateDiskCacheKey all depend only on the class ID and the pixel radius, so Glide's memory and
 * disk caches treat two instances with the same radius as one transformation.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the picture and rounds its corners by a radius in dp (4 by default).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.telneno.citymall.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // The radius is converted once here. For example, 4 dp at density 2.75 gives round(11.0) =
        // 11 pixels.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of 0 or less, for example from dp 0, skips rounding and returns only the
        // cropped bitmap.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, cropped, radius) : cropped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID followed by the pixel radius. Changing either part gives transformed
        // images new disk cache entries.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
