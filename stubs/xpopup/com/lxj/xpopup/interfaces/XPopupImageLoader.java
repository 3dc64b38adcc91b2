package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Stand-in for XPopup (not served by Maven Central): loads the image viewer's picture into its
 * ImageView.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
