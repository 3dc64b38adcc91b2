/*
 * Binds ShopMainBusinessActivity's recycler and refresh-layout fields to the views in its layout
 * and nulls them on unbind. initAllMembersView uses both fields, so binding must happen before it
 * runs.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopMainBusinessActivity_ViewBinding implements Unbinder {
  private ShopMainBusinessActivity target;

  public ShopMainBusinessActivity_ViewBinding(ShopMainBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMainBusinessActivity_ViewBinding(ShopMainBusinessActivity target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the ID is missing or the view has another
    // type.
    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopMainBusinessActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
