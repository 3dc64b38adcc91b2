/*
 * Connects the tv_queren and itemAddressEdit views of Tixian_kj_Activity to its onViewClicked
 * handler through debouncing click listeners. It keeps both views so that unbind can detach the
 * listeners. The activity's text fields are not set here, because the activity looks them up
 * itself.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Tixian_kj_Activity_ViewBinding implements Unbinder {
  private Tixian_kj_Activity target;

  private View tvQuerenView;
  private View itemAddressEditView;

  public Tixian_kj_Activity_ViewBinding(Tixian_kj_Activity target) {
    // Binds against the window decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Tixian_kj_Activity_ViewBinding(final Tixian_kj_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAddressEdit, "method 'onViewClicked'");
    itemAddressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    itemAddressEditView.setOnClickListener(null);
    itemAddressEditView = null;
  }
}
