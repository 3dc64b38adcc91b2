package com.feilong.horizontalporgressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for HorProgressView (not served by Maven Central): a rounded horizontal bar filled by currentValue / maxValue.
public class HorProgressView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxValue = 100;
    private int mCurrentValue;

    public HorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0xFFE5E5E5);
        mProgressPaint.setColor(0xFF2A6A8F);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(int currentValue) {
        mCurrentValue = currentValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float fraction = mMaxValue <= 0 ? 0 : Math.min(1f, (float) mCurrentValue / mMaxValue);
        mRect.right = left + (right - left) * fraction;
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
