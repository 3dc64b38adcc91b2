/*
 * Clips an ImageView's normal drawing to a circle centred in the view, whose diameter is the
 * shorter side.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside the largest circle that fits its bounds.
 */
public class CircleImageView extends ImageView {
    private final Path circlePath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath.reset();
        // The path is rebuilt only when the size changes, and onDraw reuses it. A 200 by 120 view
        // gets a circle of radius 60 centred at (100, 60).
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before the clip and restoring afterwards keeps the clip from affecting anything
        // drawn later on this canvas.
        canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
