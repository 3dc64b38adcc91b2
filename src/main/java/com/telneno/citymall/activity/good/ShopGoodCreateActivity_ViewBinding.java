/*
 * Connects the activity's annotated fields to views found under a root view and sends taps on
 * goodCreateType, goodCreateTag, goodCreateSubmit and goodCreateSell to onViewClicked through
 * debouncing listeners. The click views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.telneno.citymall.activity.good;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopGoodCreateActivity_ViewBinding implements Unbinder {
  private ShopGoodCreateActivity target;

  private View view2131296897;

  private View view2131296894;

  private View view2131296893;

  private View view2131296892;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * layout.
   */
  public ShopGoodCreateActivity_ViewBinding(ShopGoodCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodCreateActivity_ViewBinding(final ShopGoodCreateActivity target, View source) {
    this.target = target;

    View view;
    target.goodTopImgList = Utils.findRequiredViewAsType(source, R.id.goodTopImgList, "field 'goodTopImgList'", RecyclerView.class);
    target.goodCreateTitle = Utils.findRequiredViewAsType(source, R.id.goodCreateTitle, "field 'goodCreateTitle'", EditText.class);
    target.goodCreateTitleNum = Utils.findRequiredViewAsType(source, R.id.goodCreateTitleNum, "field 'goodCreateTitleNum'", TextView.class);
    // goodCreateType is looked up once and then used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.goodCreateType, "field 'goodCreateType' and method 'onViewClicked'");
    target.goodCreateType = Utils.castView(view, R.id.goodCreateType, "field 'goodCreateType'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodCreateContent = Utils.findRequiredViewAsType(source, R.id.goodCreateContent, "field 'goodCreateContent'", EditText.class);
    target.goodCreateContentNum = Utils.findRequiredViewAsType(source, R.id.goodCreateContentNum, "field 'goodCreateContentNum'", TextView.class);
    target.goodDetailImgList = Utils.findRequiredViewAsType(source, R.id.goodDetailImgList, "field 'goodDetailImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goodCreateTag, "field 'goodCreateTag' and method 'onViewClicked'");
    target.goodCreateTag = Utils.castView(view, R.id.goodCreateTag, "field 'goodCreateTag'", TextView.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodCreateFreight = Utils.findRequiredViewAsType(source, R.id.goodCreateFreight, "field 'goodCreateFreight'", TextView.class);
    // The submit button is a click target only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.goodCreateSubmit, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodCreateSell, "method 'onViewClicked'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field and click listener; a second call throws, because target is cleared on
   * the first call.
   */
  @Override
  public void unbind() {
    ShopGoodCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodTopImgList = null;
    target.goodCreateTitle = null;
    target.goodCreateTitleNum = null;
    target.goodCreateType = null;
    target.goodCreateContent = null;
    target.goodCreateContentNum = null;
    target.goodDetailImgList = null;
    target.goodCreateTag = null;
    target.goodCreateFreight = null;

    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
