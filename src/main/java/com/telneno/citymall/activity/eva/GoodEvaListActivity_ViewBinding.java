/*
 * Acts as a ButterKnife Unbinder for GoodEvaListActivity. It looks up the evaListRecycler view
 * when constructed and sets that field back to null on unbind.
 */
package com.telneno.citymall.activity.eva;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class GoodEvaListActivity_ViewBinding implements Unbinder {
  private GoodEvaListActivity target;

  public GoodEvaListActivity_ViewBinding(GoodEvaListActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodEvaListActivity_ViewBinding(GoodEvaListActivity target, View source) {
    this.target = target;

    // The lookup fails if no view has this id or if the view is not a RecyclerView.
    target.evaListRecycler = Utils.findRequiredViewAsType(source, R.id.evaListRecycler, "field 'evaListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodEvaListActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaListRecycler = null;
  }
}
