/*
 * Assigns GuanyuActivity's update item and version label from a root view, and routes clicks on
 * the update item and the license item to onViewClicked through debouncing listeners. The clicked
 * views are also kept in this object so that unbind can remove their listeners after nulling the
 * activity's fields.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.MyItemView;

/**
 * 关于
 */
public class GuanyuActivity_ViewBinding implements Unbinder {
  private GuanyuActivity target;

  private View settingItemUpdateClickView;
  private View licenseClickView;

  public GuanyuActivity_ViewBinding(GuanyuActivity target) {
    // The decor view is used as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuanyuActivity_ViewBinding(final GuanyuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settingItemUpdate, "field 'settingItemUpdate' and method 'onViewClicked'");
    target.settingItemUpdate = Utils.castView(view, R.id.settingItemUpdate, "field 'settingItemUpdate'", MyItemView.class);
    settingItemUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.app_code = Utils.findRequiredViewAsType(source, R.id.app_code, "field 'app_code'", TextView.class);
    // The license item is bound for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.miv_zhizhao, "method 'onViewClicked'");
    licenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuanyuActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemUpdate = null;
    target.app_code = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    settingItemUpdateClickView.setOnClickListener(null);
    settingItemUpdateClickView = null;
    licenseClickView.setOnClickListener(null);
    licenseClickView = null;
  }
}
