/*
 * Connects ReturnGoodsTypeActivity's three option layouts to its fields and to onViewClicked. Each
 * view is looked up once and cast to LinearLayout. It is stored both in the target field and in a
 * private field, and it gets a debouncing listener that forwards the clicked view. unbind nulls
 * the target fields and removes the three listeners through the private references. It throws if
 * called twice.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnGoodsTypeActivity_ViewBinding implements Unbinder {
    private ReturnGoodsTypeActivity target;

    /**
     * Saved so unbind can still reach the view after the target's fields have been nulled.
     */
    private View view7f090b7f;
    private View view7f090b7c;
    private View view7f090b78;

    public ReturnGoodsTypeActivity_ViewBinding(ReturnGoodsTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsTypeActivity_ViewBinding(final ReturnGoodsTypeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: it throws, naming the field and method in the message, if the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.returnweixiulayout, "field 'returnweixiulayout' and method 'onViewClicked'");
        target.returnweixiulayout = Utils.castView(view, R.id.returnweixiulayout, "field 'returnweixiulayout'", LinearLayout.class);
        view7f090b7f = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a burst of
        // taps is not all forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.returnonlylayout, "field 'returnonlylayout' and method 'onViewClicked'");
        target.returnonlylayout = Utils.castView(view, R.id.returnonlylayout, "field 'returnonlylayout'", LinearLayout.class);
        view7f090b7c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.returngoodslayout, "field 'returngoodslayout' and method 'onViewClicked'");
        target.returngoodslayout = Utils.castView(view, R.id.returngoodslayout, "field 'returngoodslayout'", LinearLayout.class);
        view7f090b78 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnGoodsTypeActivity target = this.target;
        // The null check makes unbind single-use, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnweixiulayout = null;
        target.returnonlylayout = null;
        target.returngoodslayout = null;

        // Listeners are removed through the saved views, since the target's fields were already
        // set to null above.
        view7f090b7f.setOnClickListener(null);
        view7f090b7f = null;
        view7f090b7c.setOnClickListener(null);
        view7f090b7c = null;
        view7f090b78.setOnClickListener(null);
        view7f090b78 = null;
    }
}
