/*
 * Image span built from a drawable; as its own subclass, these spans can be found with getSpans
 * using EmojiSpan.class.
 */
package com.telneno.citymall.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }
}
