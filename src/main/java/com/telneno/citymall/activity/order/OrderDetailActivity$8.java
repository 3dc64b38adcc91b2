/*
 * Response handler that, on success, shows the server's message and closes the order detail
 * screen.
 */
package com.telneno.citymall.activity.order;

import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.JsonCallback;

class OrderDetailActivity$8 extends JsonCallback<BlankResponse> {

    final OrderDetailActivity activity;

    OrderDetailActivity$8(OrderDetailActivity orderdetailactivity) {
        super();
        activity = orderdetailactivity;
    }

    public void onCodeSuccess(BlankResponse blankresponse) {
        activity.toast(blankresponse.message);
        activity.finish();
    }
}
