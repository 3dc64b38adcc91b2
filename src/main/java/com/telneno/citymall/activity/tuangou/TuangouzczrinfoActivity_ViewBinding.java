/*
 * Butter Knife view binding for TuangouzczrinfoActivity. The constructor looks up each required
 * view under the given root and assigns it to the activity's fields. It attaches debouncing click
 * listeners to the proof image and the confirm button, both forwarding to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TuangouzczrinfoActivity_ViewBinding implements Unbinder {
    private TuangouzczrinfoActivity target;

    private View uppayImgView;

    private View pupAttrConfirmView;

    public TuangouzczrinfoActivity_ViewBinding(TuangouzczrinfoActivity activity) {
        // Uses the window's decor view as the search root, so every id in the whole window is
        // reachable.
        this(activity, activity.getWindow().getDecorView());
    }

    public TuangouzczrinfoActivity_ViewBinding(TuangouzczrinfoActivity target, View source) {
        this.target = target;

        View view;
        target.title_zf = Utils.findRequiredViewAsType(source, R.id.title_zf, "field 'title_zf'", TextView.class);
        target.title_qian = Utils.findRequiredViewAsType(source, R.id.title_qian, "field 'title_qian'", TextView.class);
        target.et_renshuliang = Utils.findRequiredViewAsType(source, R.id.et_renshuliang, "field 'et_renshuliang'", EditText.class);
        // findRequiredView fails with an exception naming the field and method when the id is
        // missing from the layout, instead of leaving a null.
        view = Utils.findRequiredView(source, R.id.uppay_img, "field 'uppay_img' and method 'onViewClicked'");
        target.uppay_img = Utils.castView(view, R.id.uppay_img, "field 'uppay_img'", ImageView.class);
        // Kept so unbind can detach the listener from the same view later.
        uppayImgView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // in addition to the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pupAttrConfirm, "method 'onViewClicked'");
        pupAttrConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TuangouzczrinfoActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_zf = null;
        target.title_qian = null;
        target.et_renshuliang = null;
        target.uppay_img = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        uppayImgView.setOnClickListener(null);
        uppayImgView = null;

        pupAttrConfirmView.setOnClickListener(null);
        pupAttrConfirmView = null;
    }
}
