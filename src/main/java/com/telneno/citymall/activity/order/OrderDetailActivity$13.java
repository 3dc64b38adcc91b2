/*
 * Confirm-payment click listener: after the double-click check, it passes the popup layer it was
 * created with to the activity's setOrderPay.
 */
package com.telneno.citymall.activity.order;

import android.view.View;

import com.telneno.citymall.utils.ListenerUtils;

import per.goweii.anylayer.Layer;

class OrderDetailActivity$13 implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final Layer anyLayer;

    OrderDetailActivity$13(OrderDetailActivity orderdetailactivity, Layer layer) {
        activity = orderdetailactivity;
        anyLayer = layer;
    }

    public void onClick(View view) {
        if(ListenerUtils.checkDoubleClick(view.getId())) {
            activity.setOrderPay(anyLayer);
        }
    }
}
