package sj.keyboard.utils;

import android.graphics.Paint;
import android.widget.TextView;

// Stand-in for the EmoticonsKeyboard library's utils (not served by Maven Central): measures the line height of a TextView's font.
public class EmoticonsKeyboardUtils {

    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
