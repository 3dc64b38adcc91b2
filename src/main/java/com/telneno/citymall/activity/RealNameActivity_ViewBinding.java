/*
 * Wires the real-name form of RealNameActivity to its layout. The constructor looks up each
 * required view in the source tree, stores it in the activity's fields, and gives five views a
 * debounced click listener. All five listeners forward to the activity's single onViewClicked
 * handler. These five views are also kept in this object's own fields so unbind can detach their
 * listeners later. The bound fields are valid only until unbind, which nulls every field and
 * listener and may run once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.ResizableImageView;

public class RealNameActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private RealNameActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; four of them are also set on
     * the activity, and the one held in view7f0900c9 is click-only.
     */
    private View view7f090b5a;
    private View view7f090b5b;
    private View view7f090b5d;
    private View view7f090b5e;
    private View view7f0900c9;

    /**
     * Binds against the activity's window decor view, so the content view must already be set or
     * the lookups fail.
     */
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it.
     */
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_city_name, "field 'mEtName'", EditText.class);
        target.mEtNId = Utils.findRequiredViewAsType(source, R.id.et_city_id, "field 'mEtNId'", EditText.class);
        // Fetched untyped first because the same view is both a field and a click source; castView
        // then checks its type.
        view = Utils.findRequiredView(source, R.id.realNameAddress, "field 'realNameAddress' and method 'onViewClicked'");
        target.realNameAddress = Utils.castView(view, R.id.realNameAddress, "field 'realNameAddress'", TextView.class);
        view7f090b5a = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before its re-enable
        // runs on the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.realNamePaperTag = Utils.findRequiredViewAsType(source, R.id.realNamePaperTag, "field 'realNamePaperTag'", TextView.class);
        target.realNamePaPerText1 = Utils.findRequiredViewAsType(source, R.id.realNamePaPerText1, "field 'realNamePaPerText1'", TextView.class);
        target.realNamePaPerText2 = Utils.findRequiredViewAsType(source, R.id.realNamePaPerText2, "field 'realNamePaPerText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.realNamePaPerFront, "field 'realNamePaPerFront' and method 'onViewClicked'");
        target.realNamePaPerFront = Utils.castView(view, R.id.realNamePaPerFront, "field 'realNamePaPerFront'", ResizableImageView.class);
        view7f090b5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.realNamePaPerObserve, "field 'realNamePaPerObserve' and method 'onViewClicked'");
        target.realNamePaPerObserve = Utils.castView(view, R.id.realNamePaPerObserve, "field 'realNamePaPerObserve'", ResizableImageView.class);
        view7f090b5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.realNamePaPerLayout = Utils.findRequiredViewAsType(source, R.id.realNamePaPerLayout, "field 'realNamePaPerLayout'", LinearLayout.class);
        target.realNamePaPerStuLayout = Utils.findRequiredViewAsType(source, R.id.realNamePaPerStuLayout, "field 'realNamePaPerStuLayout'", LinearLayout.class);
        target.etCityStuIdLayout = Utils.findRequiredViewAsType(source, R.id.etCityStuIdLayout, "field 'etCityStuIdLayout'", LinearLayout.class);
        target.et_city_stuId = Utils.findRequiredViewAsType(source, R.id.et_city_stuId, "field 'et_city_stuId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.realNamePaPerStu, "field 'realNamePaPerStu' and method 'onViewClicked'");
        target.realNamePaPerStu = Utils.castView(view, R.id.realNamePaPerStu, "field 'realNamePaPerStu'", ResizableImageView.class);
        view7f090b5e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.realNamePaPerTextStu = Utils.findRequiredViewAsType(source, R.id.realNamePaPerTextStu, "field 'realNamePaPerTextStu'", TextView.class);
        // The bt_ok view is bound for its click only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // Guards against a second call; target is cleared before the views, so any repeat fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtNId = null;
        target.realNameAddress = null;
        target.realNamePaperTag = null;
        target.realNamePaPerText1 = null;
        target.realNamePaPerText2 = null;
        target.realNamePaPerFront = null;
        target.realNamePaPerObserve = null;
        target.realNamePaPerLayout = null;
        target.realNamePaPerStuLayout = null;
        target.etCityStuIdLayout = null;
        target.et_city_stuId = null;
        target.realNamePaPerStu = null;
        target.realNamePaPerTextStu = null;

        // Removing the listeners drops the anonymous instances that hold the activity, so these
        // views no longer keep it reachable.
        view7f090b5a.setOnClickListener(null);
        view7f090b5a = null;
        view7f090b5b.setOnClickListener(null);
        view7f090b5b = null;
        view7f090b5d.setOnClickListener(null);
        view7f090b5d = null;
        view7f090b5e.setOnClickListener(null);
        view7f090b5e = null;
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
    }
}
