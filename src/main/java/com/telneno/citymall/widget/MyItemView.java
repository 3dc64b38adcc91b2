/*
 * Compound settings row that inflates its own layout into itself, then fills the title and status
 * texts from the miv_title and miv_status XML attributes. After inflation, callers can change only
 * the status text, through setStatus.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneno.citymall.R;

/**
 * Settings row: a title on the left, a status text and an arrow on the right.
 */
public class MyItemView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mStatus;

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Passing this with attachToRoot true makes the inflated views children of the row, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_my_item_view, this, true);
        mTitle = findViewById(R.id.myItemTitle);
        mStatus = findViewById(R.id.myItemStatus);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
        mTitle.setText(a.getString(R.styleable.MyItemView_miv_title));
        mStatus.setText(a.getString(R.styleable.MyItemView_miv_status));
        // The TypedArray is released only after both strings are read. An attribute left out of
        // the XML gives null, which shows as an empty text.
        a.recycle();
    }

    public void setStatus(String status) {
        mStatus.setText(status);
    }
}
