package per.goweii.anylayer;

import android.content.Context;

/**
 * Stand-in for AnyLayer (not served by Maven Central): the entry point that makes a dialog layer.
 */
public class AnyLayer {

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
