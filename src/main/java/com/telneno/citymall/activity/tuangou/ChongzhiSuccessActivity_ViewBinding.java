/*
 * Binds ChongzhiSuccessActivity's amount text and routes taps on its two buttons to onViewClicked
 * through debouncing listeners. The buttons have no activity fields and are kept here only so
 * unbind can detach them; unbind may run once, and a repeat throws IllegalStateException.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ChongzhiSuccessActivity_ViewBinding implements Unbinder {
    private ChongzhiSuccessActivity target;

    private View view7f090417;
    private View view7f090418;

    @UiThread
    public ChongzhiSuccessActivity_ViewBinding(ChongzhiSuccessActivity target) {
        // Searches the decor view, so the content view must already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChongzhiSuccessActivity_ViewBinding(final ChongzhiSuccessActivity target, View source) {
        this.target = target;

        target.orderSuccessMoney = Utils.findRequiredViewAsType(source, R.id.orderSuccessMoney, "field 'orderSuccessMoney'", TextView.class);
        // Only the click is bound, yet a missing id still makes findRequiredView throw.
        View view = Utils.findRequiredView(source, R.id.orderSuccessLook, "method 'onViewClicked'");
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderSuccessShop, "method 'onViewClicked'");
        view7f090418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChongzhiSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second call fails at the check instead of dereferencing view fields
        // already set to null.
        this.target = null;

        target.orderSuccessMoney = null;

        view7f090417.setOnClickListener(null);
        view7f090417 = null;

        view7f090418.setOnClickListener(null);
        view7f090418 = null;

    }
}
