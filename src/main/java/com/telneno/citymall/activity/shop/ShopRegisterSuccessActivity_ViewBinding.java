/*
 * ButterKnife binding for ShopRegisterSuccessActivity: it fills the three display fields and
 * attaches debounced click listeners to shopSuccessAdd and shopSuccessEdit, which both call the
 * same onViewClicked. unbind must run once only; it nulls the fields and removes both listeners.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;

public class ShopRegisterSuccessActivity_ViewBinding implements Unbinder {
  private ShopRegisterSuccessActivity target;

  /**
   * The two button views have no field in the activity, so the binding keeps them here to remove
   * their listeners in unbind.
   */
  private View shopSuccessAddView;

  private View shopSuccessEditView;

  public ShopRegisterSuccessActivity_ViewBinding(ShopRegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopRegisterSuccessActivity_ViewBinding(final ShopRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.shopSuccessHead = Utils.findRequiredViewAsType(source, R.id.shopSuccessHead, "field 'shopSuccessHead'", CircleImageView.class);
    target.shopSuccessName = Utils.findRequiredViewAsType(source, R.id.shopSuccessName, "field 'shopSuccessName'", TextView.class);
    target.shopSuccessMan = Utils.findRequiredViewAsType(source, R.id.shopSuccessMan, "field 'shopSuccessMan'", TextView.class);
    // The quoted text names the method in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.shopSuccessAdd, "method 'onViewClicked'");
    shopSuccessAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopSuccessEdit, "method 'onViewClicked'");
    shopSuccessEditView = view;
    // Same body as the add listener; onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRegisterSuccessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSuccessHead = null;
    target.shopSuccessName = null;
    target.shopSuccessMan = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    shopSuccessAddView.setOnClickListener(null);
    shopSuccessAddView = null;
    shopSuccessEditView.setOnClickListener(null);
    shopSuccessEditView = null;
  }
}
