/*
 * Wraps Glide image loading behind one lazily created shared instance, with one method per display
 * style: plain, avatar, circle-cropped, rounded-corner and centered. Every request starts from the
 * application context, so it follows the application's lifecycle rather than a screen's, and every
 * request falls back to the app logo mipmap when loading fails. String overloads load a URL or
 * path, while the Integer and int overloads hand the number to Glide as a drawable resource id.
 * The String intoImageView first decodes the image to measure it and only then decides how to show
 * it.
 */
package com.telneno.citymall.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseApp;

public class GlideUtils {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class GlideLoadUtilsHolder {
        private static final GlideUtils INSTANCE = new GlideUtils();
    }

    public static GlideUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * Loads into a custom target instead of the view, so the decoded drawable can be measured
     * before anything is displayed.
     */
    public void intoImageView(final String url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .error(R.mipmap.ic_app_logo)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        // For a bitmap this is its pixel width; a width of exactly 1000 still
                        // counts as small and is shown directly.
                        int width = resource.getIntrinsicWidth();

                        // Large images are reloaded with a reduced thumbnail first
                        if (width > 1000 ){

                            // Requests the same URL again straight into the view; thumbnail(0.2f)
                            // first shows a copy at a fifth of the target size, e.g. 100 px for a
                            // 500 px view, and the full image then replaces it.
                            Glide.with(BaseApp.getInstance().getApplicationContext())
                                    .load(url)
                                    .thumbnail(0.2f)
                                    .placeholder(R.mipmap.ic_app_logo)
                                    .error(R.mipmap.ic_app_logo)
                                    .into(imageView);

                        } else {

                            imageView.setImageDrawable(resource);

                        }

                    }
                });
    }

    public void intoHeadImageView(final String url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }

    public void intoImageView(final Integer url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }

    public void intoCircleImageView(final String url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }

    public void intoCircleImageView(int url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }

    public void intoRoundImageView(final String url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext()))
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }

    /**
     * The view's current drawable is the placeholder, so the old picture stays until the new one
     * is ready, and DiskCacheStrategy.NONE makes each call fetch from the source again.
     */
    public void intoRoundImageView(final String url, final ImageView imageView,int radius) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext(),radius))
                        .error(R.mipmap.ic_app_logo)
                        .placeholder(imageView.getDrawable())  )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
    /**
     * Scales the image to fit inside the view without cropping; the placeholder and caching rules
     * match the radius variant of intoRoundImageView.
     */
    public void intonoshanRoundImageView(final String url, final ImageView imageView,int radius) {

        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .centerInside()
                .placeholder(imageView.getDrawable())
                .error(R.mipmap.ic_app_logo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * RoundedCorners takes its radius in pixels, so corners are 30 px whatever the screen density.
     */
    public void intoRoundImageView(final Integer url, final ImageView imageView) {
        Glide.with(BaseApp.getInstance().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))
                        .error(R.mipmap.ic_app_logo))
                .into(imageView);
    }
}
