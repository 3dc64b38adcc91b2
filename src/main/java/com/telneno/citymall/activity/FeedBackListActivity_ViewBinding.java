/*
 * Binds FeedBackListActivity's recycler and refresh layout by id, and unbind clears them. It has
 * no click bindings, and it can be unbound only once.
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

public class FeedBackListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is what makes a second unbind throw.
   */
  private FeedBackListActivity target;

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    // Looks up views across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    // Throws when either id is missing or has another type.
    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
