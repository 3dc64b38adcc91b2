/*
 * Connects a ShopGoodTypeActivity to its layout. The constructor finds the goodTypeSearch EditText
 * and the fragment_viwe LinearLayout and stores them in the activity's fields. It also routes
 * clicks on goodTypeSearch, goodTypeBack and goodcar to the activity's one onViewClicked(View)
 * handler. The three clicked views are kept in fields so unbind can detach their listeners, and
 * unbind may run only once per binding object.
 */
package com.telneno.citymall.activity.good;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopGoodTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a second unbind finds it null and throws.
   */
  private ShopGoodTypeActivity target;

  private View view7f0902ad;

  private View view7f0902aa;

  private View view7f0902b2;

  public ShopGoodTypeActivity_ViewBinding(ShopGoodTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodTypeActivity_ViewBinding(final ShopGoodTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goodTypeSearch, "field 'goodTypeSearch' and method 'onViewClicked'");
    target.goodTypeSearch = Utils.castView(view, R.id.goodTypeSearch, "field 'goodTypeSearch'", EditText.class);
    view7f0902ad = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted by the
    // previous click has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragment_viwe = Utils.findRequiredViewAsType(source, R.id.fragment_viwe, "field 'fragment_viwe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goodTypeBack, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodcar, "method 'onViewClicked'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodTypeSearch = null;
    target.fragment_viwe = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // captures the activity, and the views would otherwise keep holding it.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
