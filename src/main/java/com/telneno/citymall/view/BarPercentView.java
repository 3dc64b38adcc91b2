/*
 * Draws a pill-shaped grey track across the whole view and a red pill over it. The red pill's
 * width is the stored percentage of the view width. setPercentage clamps the value and requests a
 * redraw.
 */
package com.telneno.citymall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with round ends, filled to a percentage from 0 to 100.
 */
public class BarPercentView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercentage;

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setColor(Color.parseColor("#F23030"));
    }

    public void setPercentage(float percentage) {
        // Clamping means 150 draws a full bar and -10 draws none.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // The same rectangle is reused with only its right edge cut. At 40 percent, a 300 px wide
        // view ends the fill at 120 px.
        mRect.right = getWidth() * mPercentage / 100f;
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
