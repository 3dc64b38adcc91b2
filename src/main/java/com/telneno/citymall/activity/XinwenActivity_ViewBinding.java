/*
 * Binds the refresh layout and recycler of XinwenActivity by id from a source view, which defaults
 * to the window's decor view, and nulls them again on unbind. findRequiredViewAsType fails when an
 * id is missing or has the wrong type.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XinwenActivity_ViewBinding implements Unbinder {
  private XinwenActivity target;

  public XinwenActivity_ViewBinding(XinwenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XinwenActivity_ViewBinding(XinwenActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XinwenActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
