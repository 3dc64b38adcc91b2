/*
 * Binds the RecyclerView, SmartRefreshLayout and count TextView of XiaofeiduihuanlistActivity into
 * its fields, searching the window's decor view unless another root is passed. Each lookup fails
 * if its id is missing or the view has another type. unbind nulls all three fields and throws if
 * called twice, since target is cleared on the first call.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XiaofeiduihuanlistActivity_ViewBinding implements Unbinder {
  private XiaofeiduihuanlistActivity target;

  @UiThread
  public XiaofeiduihuanlistActivity_ViewBinding(XiaofeiduihuanlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaofeiduihuanlistActivity_ViewBinding(XiaofeiduihuanlistActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
    target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaofeiduihuanlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
    target.weizhi = null;
  }
}
