/*
 * Binds the recycler and refresh layout from the activity's layout into its fields, and clears
 * them again on unbind. unbind may run only once; a second call throws IllegalStateException.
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

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Looking up from the decor view needs the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycler = null;
    target.publicRefresh = null;
  }
}
