/*
 * Connects a MyShopInfoActivity to its profile layout. It fills seven view fields by id and type
 * and attaches no listeners, so unbind only nulls those fields. It can be cleared once.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class MyShopInfoActivity_ViewBinding implements Unbinder {
  private MyShopInfoActivity target;

  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target) {
    // The decor view is the search root, so this constructor has to run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the quoted field name appears in
    // the message.
    target.myShopInfoHead = Utils.findRequiredViewAsType(source, R.id.myShopInfoHead, "field 'myShopInfoHead'", ImageView.class);
    target.myShopInfoName = Utils.findRequiredViewAsType(source, R.id.myShopInfoName, "field 'myShopInfoName'", TextView.class);
    target.myShopInfoNick = Utils.findRequiredViewAsType(source, R.id.myShopInfoNick, "field 'myShopInfoNick'", TextView.class);
    target.myShopInfoPhone = Utils.findRequiredViewAsType(source, R.id.myShopInfoPhone, "field 'myShopInfoPhone'", TextView.class);
    target.myShopInfoExpress = Utils.findRequiredViewAsType(source, R.id.myShopInfoExpress, "field 'myShopInfoExpress'", TextView.class);
    target.myShopInfoCity = Utils.findRequiredViewAsType(source, R.id.myShopInfoCity, "field 'myShopInfoCity'", TextView.class);
    target.myShopInfoAddress = Utils.findRequiredViewAsType(source, R.id.myShopInfoAddress, "field 'myShopInfoAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShopInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these seven fields drops the activity's references to the views, so none of them
    // stays reachable through the activity after unbind.
    target.myShopInfoHead = null;
    target.myShopInfoName = null;
    target.myShopInfoNick = null;
    target.myShopInfoPhone = null;
    target.myShopInfoExpress = null;
    target.myShopInfoCity = null;
    target.myShopInfoAddress = null;
  }
}
