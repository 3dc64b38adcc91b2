/*
 * Unlike MPAndroidChart's LineChart, this stub handles no touch, so the chart cannot be dragged or
 * pinch-zoomed; with a maximum visible X range set, only moveViewToX changes which slice is shown.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MPAndroidChart (not served by Maven Central): a View that draws the data sets' lines, grid, axis labels from the axes' formatters, point values and a legend.
public class LineChart extends View {

    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float visibleXRangeMaximum;
    private float viewX = Float.NaN;
    private float phaseY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2f * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setColor(Color.rgb(200, 200, 200));
        gridPaint.setStrokeWidth(density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    /**
     * The description is never drawn here, even when enabled, while MPAndroidChart draws its
     * description label in the bottom-right corner by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub draws nothing, where MPAndroidChart draws its no-data text ("No
        // chart data available." by default).
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
        float ySpace = (yMax - yMin) * 0.1f;
        yMin -= ySpace;
        yMax += ySpace;

        float left = xMin;
        float right = xMax;
        if (visibleXRangeMaximum > 0 && xMax - xMin > visibleXRangeMaximum) {
            float start = Float.isNaN(viewX) ? xMin : viewX;
            left = Math.max(xMin, Math.min(start, xMax - visibleXRangeMaximum));
            right = left + visibleXRangeMaximum;
        }
        if (left == right) {
            left -= 0.5f;
            right += 0.5f;
        }

        textPaint.setTextSize(10f * density);
        float[] yValues = new float[Y_LABEL_COUNT];
        float yLabelWidth = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // Y labels split the padded range into five equal steps, so their values are
            // unrounded, unlike MPAndroidChart, which rounds the label interval to a readable
            // number.
            yValues[i] = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            yLabelWidth = Math.max(yLabelWidth, Math.max(
                    textPaint.measureText(axisLeft.getFormattedLabel(yValues[i])),
                    textPaint.measureText(axisRight.getFormattedLabel(yValues[i]))));
        }
        float gap = 5f * density;
        float lineHeight = textPaint.getFontSpacing();
        float xAxisHeight = xAxis.isEnabled() ? lineHeight + gap : 0f;
        boolean xAxisBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float legendTop = getHeight() - getPaddingBottom() - extraBottom - lineHeight;
        RectF content = new RectF(
                getPaddingLeft() + extraLeft + (axisLeft.isEnabled() ? yLabelWidth + gap : 0f),
                getPaddingTop() + extraTop + (xAxisBottom ? 0f : xAxisHeight),
                getWidth() - getPaddingRight() - extraRight - (axisRight.isEnabled() ? yLabelWidth + gap : 0f),
                legendTop - gap - (xAxisBottom ? xAxisHeight : 0f));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xScale = content.width() / (right - left);
        float yScale = content.height() / (yMax - yMin);

        textPaint.setColor(Color.DKGRAY);
        float textCenter = -(textPaint.ascent() + textPaint.descent()) / 2f;
        for (float yValue : yValues) {
            float y = content.bottom - (yValue - yMin) * yScale;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(yValue), content.left - gap, y + textCenter, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getFormattedLabel(yValue), content.right + gap, y + textCenter, textPaint);
            }
        }

        if (xAxis.isEnabled()) {
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : (right - left) / 5f;
            List<Float> xValues = xLabelValues(left, right, step);
            float widest = 0f;
            for (float xValue : xValues) {
                widest = Math.max(widest, textPaint.measureText(xAxis.getFormattedLabel(xValue)));
            }
            while (xValues.size() > 1 && xValues.size() * (widest + gap) > content.width()) {
                step *= 2;
                xValues = xLabelValues(left, right, step);
            }
            float labelY = xAxisBottom ? content.bottom + gap + lineHeight : content.top - gap;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float xValue : xValues) {
                float x = content.left + (xValue - left) * xScale;
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
                canvas.drawText(xAxis.getFormattedLabel(xValue), x, labelY, textPaint);
            }
        }

        float legendX = content.left;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = content.left + (entries.get(i).getX() - left) * xScale;
                float y = content.bottom - (entries.get(i).getY() - yMin) * yScale * phaseY;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor());
            canvas.save();
            canvas.clipRect(content);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = content.left + (e.getX() - left) * xScale;
                float y = content.bottom - (e.getY() - yMin) * yScale * phaseY;
                canvas.drawCircle(x, y, 3f * density, linePaint);
            }
            canvas.restore();

            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Values of every visible entry are drawn, while MPAndroidChart skips value text once
            // the visible entry count reaches the chart's maximum visible value count (100 by
            // default).
            for (Entry e : entries) {
                if (e.getX() < left || e.getX() > right) {
                    continue;
                }
                float x = content.left + (e.getX() - left) * xScale;
                float y = content.bottom - (e.getY() - yMin) * yScale * phaseY;
                canvas.drawText(set.getFormattedValue(e.getY()), x, y - gap, textPaint);
            }

            if (set.getLabel() != null) {
                float box = 8f * density;
                float boxTop = legendTop + (lineHeight - box) / 2f;
                canvas.drawRect(legendX, boxTop, legendX + box, boxTop + box, linePaint);
                textPaint.setColor(Color.DKGRAY);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX + box + gap, legendTop + lineHeight / 2f + textCenter, textPaint);
                legendX += box + gap + textPaint.measureText(set.getLabel()) + 3 * gap;
            }
        }
    }

    private List<Float> xLabelValues(float left, float right, float step) {
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(left / step) * step;
        for (int i = 0; first + i * step <= right + step * 1e-3; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }
}
