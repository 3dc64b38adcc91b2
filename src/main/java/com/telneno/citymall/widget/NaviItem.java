/*
 * Bottom-bar entry that inflates an icon and a label into a centred vertical column and reads its
 * label and two icons from the navi_* attributes. startActive and cancelActive each set both the
 * icon and the text colour, so whichever was called last decides the look; the entry starts in the
 * normal look.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneno.citymall.R;

/**
 * Bottom navigation entry: an icon over a label, switched between its normal and active look.
 */
public class NaviItem extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;
    private final Drawable mNormalIcon;
    private final Drawable mActiveIcon;

    public NaviItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_navi_item, this, true);
        mIcon = findViewById(R.id.navItemImg);
        mText = findViewById(R.id.navItemText);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NaviItem);
        mText.setText(a.getString(R.styleable.NaviItem_navi_text));
        mNormalIcon = a.getDrawable(R.styleable.NaviItem_navi_icon);
        mActiveIcon = a.getDrawable(R.styleable.NaviItem_navi_icon_active);
        a.recycle();
        // Puts every freshly inflated entry in the normal look (normal icon, grey text) before any
        // caller picks a state.
        cancelActive();
    }

    public void startActive() {
        // When navi_icon_active is not set, the normal icon is reused, so only the text colour
        // marks the entry as active.
        mIcon.setImageDrawable(mActiveIcon != null ? mActiveIcon : mNormalIcon);
        mText.setTextColor(Color.parseColor("#F23030"));
    }

    public void cancelActive() {
        mIcon.setImageDrawable(mNormalIcon);
        mText.setTextColor(Color.parseColor("#999999"));
    }
}
