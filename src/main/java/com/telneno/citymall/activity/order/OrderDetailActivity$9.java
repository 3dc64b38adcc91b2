/*
 * Response handler built with the base activity. On success it shows the signed-for confirmation
 * and closes the screen, but only when the response carries data. A null data field leaves the
 * screen open with no message.
 */
package com.telneno.citymall.activity.order;

import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.JsonCallback;

class OrderDetailActivity$9 extends JsonCallback<BlankResponse> {

    final OrderDetailActivity activity;

    OrderDetailActivity$9(OrderDetailActivity orderdetailactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = orderdetailactivity;
    }

    public void onCodeSuccess(BlankResponse blankresponse) {
        if(blankresponse.data != null) {
            activity.toast("签收成功");
            activity.finish();
        }
    }
}
