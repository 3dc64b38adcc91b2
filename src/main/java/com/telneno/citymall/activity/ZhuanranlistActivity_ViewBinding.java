/*
 * Butter Knife binding for the records list. The constructors find the recycler and the refresh
 * layout in the given root and assign them to the activity. unbind nulls both fields and the
 * stored target, and may run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhuanranlistActivity_ViewBinding implements Unbinder {
  private ZhuanranlistActivity target;

  @UiThread
  public ZhuanranlistActivity_ViewBinding(ZhuanranlistActivity target) {
    // By default the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanranlistActivity_ViewBinding(ZhuanranlistActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    // If a view is missing or has the wrong type, the lookup throws instead of leaving the field
    // null.
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanranlistActivity target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
