/*
 * Binds the activity's recycler and refresh-layout fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind may run once
 * only: the second call throws IllegalStateException, because the target has already been set to
 * null.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CityServiceActivity_ViewBinding implements Unbinder {
  private CityServiceActivity target;

  @UiThread
  public CityServiceActivity_ViewBinding(CityServiceActivity target) {
    // Uses the activity's whole decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityServiceActivity_ViewBinding(CityServiceActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityServiceActivity target = this.target;
    // Clearing target first turns a second unbind into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
