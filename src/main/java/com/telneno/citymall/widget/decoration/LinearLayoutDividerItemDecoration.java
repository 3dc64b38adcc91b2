/*
 * Reserves dividerHeight pixels under every row except the adapter's last one, then paints a
 * rectangle into that gap in onDraw. Both steps use isLast, so the painted lines and the reserved
 * gaps match. Instances are made only through Builder.
 */
package com.telneno.citymall.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured line of dividerHeight pixels below each row of a vertical list except the last.
 */
public class LinearLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint = new Paint();

    /**
     * Private, so Builder is the only way to create the decoration. The colour is fixed on the
     * paint once, here.
     */
    private LinearLayoutDividerItemDecoration(Builder builder) {
        this.dividerHeight = builder.dividerHeight;
        paint.setColor(builder.dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The lines span the list's width inside its horizontal padding, not the width of each
        // row.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // Adding translationY makes the line follow rows that item animations are moving.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter's count is taken from state. A row being removed has position NO_POSITION
        // (-1), which matches only when the count is 0.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    public static class Builder {
        /**
         * The height defaults to 1 pixel. dividerColor defaults to 0, a fully transparent ARGB
         * value, so the line is invisible unless setDividerColor is called.
         */
        private int dividerHeight = 1;
        private int dividerColor;

        public Builder setDividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public LinearLayoutDividerItemDecoration build() {
            return new LinearLayoutDividerItemDecoration(this);
        }
    }
}
