/*
 * Binds StoreNameActivity's text field, clear icon and save control, and sends clicks on the last
 * two to onViewClicked. The fields are set directly on the activity. The clickable views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class StoreNameActivity_ViewBinding implements Unbinder {
  private StoreNameActivity target;

  private View ivClearView;

  private View tvEditView;

  public StoreNameActivity_ViewBinding(StoreNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreNameActivity_ViewBinding(final StoreNameActivity target, View source) {
    this.target = target;

    View view;
    // The text field gets only a field binding, with no click listener.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView and reports the field.
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    // Debouncing filters out rapid repeat taps before onViewClicked runs its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mIvClear = null;
    target.mTvEdit = null;

    // The listeners are removed because the anonymous classes capture the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
