package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer (not served by Maven Central): a layer shown in a full-window Dialog, its
 * content placed by gravity over a background colour; an outside tap and the back key close it
 * unless turned off.
 */
public class DialogLayer extends Layer {
    private final Context context;
    private int contentViewId;
    private View contentView;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private AnimStyle animStyle;
    private Dialog dialog;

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
        this.animStyle = animStyle;
        return this;
    }

    @Override
    View onCreateView() {
        FrameLayout root = new FrameLayout(context);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(context.getColor(backgroundColorRes));
        }
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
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

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(cancelableOnClickKeyBack);
        if (animStyle == AnimStyle.BOTTOM) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        } else if (animStyle == AnimStyle.ZOOM) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        return root;
    }

    @Override
    void onShow() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public enum AnimStyle {
        ZOOM,
        BOTTOM
    }
}
