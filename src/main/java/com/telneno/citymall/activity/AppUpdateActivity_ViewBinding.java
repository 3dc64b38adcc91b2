/*
 * Wires AppUpdateActivity's annotated fields to views in its layout and sends debounced taps on
 * the update button to onViewClicked. unbind reverses this, and it may run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  private View appUpdateBtView;

  /**
   * Uses the window's decor view as the root, so it looks up views across the whole activity
   * layout.
   */
  public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
    this.target = target;

    target.appUpdateLocal = Utils.findRequiredViewAsType(source, R.id.appUpdateLocal, "field 'appUpdateLocal'", TextView.class);
    target.appUpdateNew = Utils.findRequiredViewAsType(source, R.id.appUpdateNew, "field 'appUpdateNew'", TextView.class);
    View view;
    // Holds the button as a plain View as well, so unbind can remove its listener after the target
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.appUpdateBt, "field 'appUpdateBt' and method 'onViewClicked'");
    target.appUpdateBt = Utils.castView(view, R.id.appUpdateBt, "field 'appUpdateBt'", Button.class);
    appUpdateBtView = view;
    // DebouncingOnClickListener drops taps that come very quickly after another, so the click
    // handler is not run repeatedly by a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateActivity target = this.target;
    // A second call fails instead of acting on a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appUpdateLocal = null;
    target.appUpdateNew = null;
    target.appUpdateBt = null;

    // Removing the listener releases the captured activity reference along with the fields.
    appUpdateBtView.setOnClickListener(null);
    appUpdateBtView = null;
  }
}
