/*
 * Binds the refresh layout and recycler of ZanActivity by id from a source view, which defaults to
 * the window's decor view, and nulls them on unbind. Lookup fails when an id is missing or has the
 * wrong type.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZanActivity_ViewBinding implements Unbinder {
  private ZanActivity target;

  public ZanActivity_ViewBinding(ZanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZanActivity_ViewBinding(ZanActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running again.
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
