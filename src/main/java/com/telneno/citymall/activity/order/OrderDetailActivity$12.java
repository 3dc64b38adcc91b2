/*
 * Click listener for one payment option row. After the double-click check, it reads the tag of the
 * row's popPaygwk image as the payment type and stores it on the activity. It then passes the
 * shared list of check images to updatepaycheackimg so the selection marks refresh.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.ImageView;

import com.telneno.citymall.R;
import com.telneno.citymall.utils.ListenerUtils;

import java.util.ArrayList;

class OrderDetailActivity$12 implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final View childView;
    final ArrayList imageCheackViews;

    OrderDetailActivity$12(OrderDetailActivity orderdetailactivity, View view, ArrayList arraylist) {
        activity = orderdetailactivity;

        childView = view;
        imageCheackViews = arraylist;
    }

    public void onClick(View view) {
        if(ListenerUtils.checkDoubleClick(view.getId())) {
            ImageView imageview = (ImageView) childView.findViewById(R.id.popPaygwk);
            // Concatenating with "" turns a missing tag into the text "null" rather than throwing.
            activity.payType = imageview.getTag() + "";
            activity.updatepaycheackimg(imageCheackViews);
        }
    }
}
