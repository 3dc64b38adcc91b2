/*
 * The setters store their choices in fields. Layer.show calls onCreateView, which builds a
 * full-size frame with the content placed by gravity and wires up outside taps and the back key;
 * onShow then unwraps the context to its activity and adds the frame there. dismiss removes the
 * frame again.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer (not served by Maven Central): a layer added over the activity's window
 * content, as the library places it, so the activity's findViewById finds its views; its content is
 * placed by gravity over a background colour; an outside tap and the back key close it unless
 * turned off. Layers show without animation.
 */
public class DialogLayer extends Layer {
    private final Context context;
    private int contentViewId;
    private View contentView;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private FrameLayout root;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int contentViewId) {
        this.contentViewId = contentViewId;
        return this;
    }

    public DialogLayer contentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogLayer backgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelableOnClickKeyBack) {
        this.cancelableOnClickKeyBack = cancelableOnClickKeyBack;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        return this;
    }

    @Override
    View onCreateView() {
        root = new FrameLayout(context);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(context.getColor(backgroundColorRes));
        }
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        View content = contentView != null ? contentView : LayoutInflater.from(context).inflate(contentViewId, root, false);
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = params == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(params);
        layoutParams.gravity = gravity;
        content.setClickable(true);
        root.addView(content, layoutParams);
        return root;
    }

    @Override
    void onShow() {
        Context base = context;
        while (!(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ViewGroup windowContent = ((Activity) base).findViewById(android.R.id.content);
        windowContent.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
    }

    @Override
    public void dismiss() {
        if (root != null && root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public enum AnimStyle {
        ZOOM,
        BOTTOM
    }
}
