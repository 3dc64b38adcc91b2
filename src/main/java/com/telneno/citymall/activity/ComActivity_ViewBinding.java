/*
 * Binds the recycler and refresh layout from the comment screen's layout into ComActivity's fields
 * and clears them on unbind. The one-argument constructor searches the activity's decor view.
 * Binding fails if either view is missing or has the wrong type. After the first unbind, the
 * target is null and any further unbind throws IllegalStateException.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ComActivity_ViewBinding implements Unbinder {
  private ComActivity target;

  @UiThread
  public ComActivity_ViewBinding(ComActivity target) {
    // The whole decor view is the root searched for the two ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComActivity_ViewBinding(ComActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
