/*
 * Converts the builder's dp size to pixels once, when the decoration is built, and adds that many
 * pixels below every row except the adapter's last. Nothing is drawn, so the list's background
 * shows through the gap.
 */
package com.telneno.citymall.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Blank gap of spaceSize dp below each row of a vertical list except the last.
 */
public class LinearLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    private LinearLayoutSpaceItemDecoration(Builder builder) {
        // The conversion uses the display density; for example, 8 dp on a density-3 screen is 24
        // px. spaceSize defaults to 0, which gives no gap.
        this.space = SizeUtils.dp2px(builder.spaceSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }

    public static class Builder {
        private int spaceSize;

        public Builder setSpaceSize(int spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public LinearLayoutSpaceItemDecoration build() {
            return new LinearLayoutSpaceItemDecoration(this);
        }
    }
}
