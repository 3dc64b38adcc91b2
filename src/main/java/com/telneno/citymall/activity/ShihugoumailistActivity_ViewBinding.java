/*
 * Binds publicRecycler and publicRefresh to the list activity by id, and clears both fields in
 * unbind. A second call to unbind throws, because target is already null by then.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShihugoumailistActivity_ViewBinding implements Unbinder {
  private ShihugoumailistActivity target;

  public ShihugoumailistActivity_ViewBinding(ShihugoumailistActivity target) {
    // With no view given, the binder searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShihugoumailistActivity_ViewBinding(ShihugoumailistActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShihugoumailistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
