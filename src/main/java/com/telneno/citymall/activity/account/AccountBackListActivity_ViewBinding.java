/*
 * Binds the list activity's recycler and refresh views by id from the given root view, and unbind
 * clears them again; calling unbind a second time throws.
 */
package com.telneno.citymall.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountBackListActivity_ViewBinding implements Unbinder {
  private AccountBackListActivity target;

  public AccountBackListActivity_ViewBinding(AccountBackListActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBackListActivity_ViewBinding(AccountBackListActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountBackListActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
