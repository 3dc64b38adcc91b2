/*
 * Wires EvaCreateActivity's annotated fields and its submit click to the views under a given root.
 * The one-argument constructor uses the activity's window decor view as that root. The
 * two-argument one looks up each required view by id, assigns the four fields and routes
 * evaCreateSubmit clicks through a DebouncingOnClickListener to onViewClicked. unbind nulls those
 * fields and the stored submit view's listener; a second call finds target already null and
 * throws.
 */
package com.telneno.citymall.activity.eva;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

import per.wsj.library.AndRatingBar;

public class EvaCreateActivity_ViewBinding implements Unbinder {
  private EvaCreateActivity target;

  private View evaCreateSubmitView;

  public EvaCreateActivity_ViewBinding(EvaCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaCreateActivity_ViewBinding(final EvaCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must contain all four views.
    target.evaCreateSwitch = Utils.findRequiredViewAsType(source, R.id.evaCreateSwitch, "field 'evaCreateSwitch'", Switch.class);
    target.evaCreateWuLiu = Utils.findRequiredViewAsType(source, R.id.evaCreateWuLiu, "field 'evaCreateWuLiu'", AndRatingBar.class);
    target.evaCreateService = Utils.findRequiredViewAsType(source, R.id.evaCreateService, "field 'evaCreateService'", AndRatingBar.class);
    target.orderDetailGoodList = Utils.findRequiredViewAsType(source, R.id.orderDetailGoodList, "field 'orderDetailGoodList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.evaCreateSubmit, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    evaCreateSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaCreateSwitch = null;
    target.evaCreateWuLiu = null;
    target.evaCreateService = null;
    target.orderDetailGoodList = null;

    evaCreateSubmitView.setOnClickListener(null);
    evaCreateSubmitView = null;
  }
}
