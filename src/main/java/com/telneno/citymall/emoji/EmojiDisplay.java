package com.telneno.citymall.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class EmojiDisplay {

    /**
     * Looks the emoji name up as a drawable of the app. Returns null when there is none, so the
     * token stays as text.
     */
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
