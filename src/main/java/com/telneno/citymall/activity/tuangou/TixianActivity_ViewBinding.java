/*
 * Connects TixianActivity's uppay_img field to its view and sends that view's clicks to
 * onViewClicked through a debouncing listener. unbind reverses both steps and can run only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TixianActivity_ViewBinding implements Unbinder {
  private TixianActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view7f090deb;

  public TixianActivity_ViewBinding(TixianActivity target) {
    // Uses the window's decor view as the root for finding the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no uppay_img, naming both the field and the method
    // in the message.
    view = Utils.findRequiredView(source, R.id.uppay_img, "field 'uppay_img' and method 'onViewClicked'");
    target.uppay_img = Utils.castView(view, R.id.uppay_img, "field 'uppay_img'", ImageView.class);
    view7f090deb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uppay_img = null;

    view7f090deb.setOnClickListener(null);
    view7f090deb = null;
  }
}
