/*
 * Measures to the full width offered and to a height scaled by the drawable's intrinsic
 * height-to-width ratio. With no drawable, or a drawable without an intrinsic size, it leaves
 * measuring to ImageView.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that takes the width it is given and a height that keeps the picture's aspect ratio.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as plain colours, report -1, and a division by
        // such a value would give a meaningless height.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height is rounded up. A 1080-pixel width over a 300x200 drawable gives 720; a
        // 1000-pixel width over a 3x2 drawable gives 666.67, which becomes 667.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
