/*
 * Assigns KefuHistoryListActivity's RecyclerView and SmartRefreshLayout from the given root,
 * throwing if either is missing or of the wrong type. unbind nulls both fields and throws on a
 * second call, because target is cleared the first time.
 */
package com.telneno.citymall.activity.kefu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KefuHistoryListActivity_ViewBinding implements Unbinder {
  private KefuHistoryListActivity target;

  public KefuHistoryListActivity_ViewBinding(KefuHistoryListActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KefuHistoryListActivity_ViewBinding(KefuHistoryListActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KefuHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
