/*
 * Response handler for an order action that returns no body: on success it shows the server's
 * message and reloads the order through getOrderData.
 */
package com.telneno.citymall.activity.order;

import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.JsonCallback;

class OrderDetailActivity$11 extends JsonCallback<BlankResponse> {

    final OrderDetailActivity activity;

    OrderDetailActivity$11(OrderDetailActivity orderdetailactivity) {
        super();
        activity = orderdetailactivity;
    }

    public void onCodeSuccess(BlankResponse blankresponse) {
        activity.toast(blankresponse.message);
        activity.getOrderData();
    }
}
