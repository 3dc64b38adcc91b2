/*
 * ButterKnife binding that fills the six view fields of ShopRegisterStateActivity from a source
 * view and forwards debounced clicks on shopStateClickText to onViewClicked. unbind clears those
 * fields and the listener; calling it a second time throws IllegalStateException.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopRegisterStateActivity_ViewBinding implements Unbinder {
  private ShopRegisterStateActivity target;

  /**
   * Kept apart from the target field so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View shopStateClickTextView;

  public ShopRegisterStateActivity_ViewBinding(ShopRegisterStateActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRegisterStateActivity_ViewBinding(final ShopRegisterStateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.shopRgtTopImg3 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopImg3, "field 'shopRgtTopImg3'", ImageView.class);
    target.shopRgtTopText3 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopText3, "field 'shopRgtTopText3'", TextView.class);
    target.shopStateImg = Utils.findRequiredViewAsType(source, R.id.shopStateImg, "field 'shopStateImg'", ImageView.class);
    target.shopStateText = Utils.findRequiredViewAsType(source, R.id.shopStateText, "field 'shopStateText'", TextView.class);
    // Fetched as a plain View first, so one reference serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.shopStateClickText, "field 'shopStateClickText' and method 'onViewClicked'");
    target.shopStateClickText = Utils.castView(view, R.id.shopStateClickText, "field 'shopStateClickText'", TextView.class);
    shopStateClickTextView = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, before the
    // activity's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shopStateContent = Utils.findRequiredViewAsType(source, R.id.shopStateContent, "field 'shopStateContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopRegisterStateActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRgtTopImg3 = null;
    target.shopRgtTopText3 = null;
    target.shopStateImg = null;
    target.shopStateText = null;
    target.shopStateClickText = null;
    target.shopStateContent = null;

    shopStateClickTextView.setOnClickListener(null);
    shopStateClickTextView = null;
  }
}
