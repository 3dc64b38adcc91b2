/*
 * Binds a success screen's orderSuccessMoney text field and its two buttons, orderSuccessLook and
 * orderSuccessShop, whose clicks both go to the activity's onViewClicked. The constructor needs
 * the layout already set, since every lookup is required. unbind nulls the field, detaches both
 * listeners and can run only once.
 */
package com.telneno.citymall.activity.qyf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class QyfregisterSuccessActivity_ViewBinding implements Unbinder {
    private QyfregisterSuccessActivity target;
    private View orderSuccessLookView;
    private View orderSuccessShopView;

    public QyfregisterSuccessActivity_ViewBinding(QyfregisterSuccessActivity target) {
        // The decor view root means the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QyfregisterSuccessActivity_ViewBinding(final QyfregisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.orderSuccessMoney = Utils.findRequiredViewAsType(source, R.id.orderSuccessMoney, "field 'orderSuccessMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.orderSuccessLook, "method 'onViewClicked'");
        orderSuccessLookView = view;
        // Each listener passes the tapped view on, so onViewClicked can tell the two buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderSuccessShop, "method 'onViewClicked'");
        orderSuccessShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QyfregisterSuccessActivity target = this.target;
        // The nulled target marks the bindings cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderSuccessMoney = null;

        orderSuccessLookView.setOnClickListener(null);
        orderSuccessLookView = null;
        orderSuccessShopView.setOnClickListener(null);
        orderSuccessShopView = null;
    }
}
