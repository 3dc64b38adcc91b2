/*
 * Connects the views of TeenagerOpenActivity's layout to its fields and routes clicks on btn_close
 * and btn_change to onViewClicked. The constructor looks up each view under the given root through
 * ButterKnife's Utils, which fails when a required view is missing or has another type. It keeps
 * the two clickable views so that unbind can detach their listeners. unbind clears the activity's
 * fields and listeners and can run only once.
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

public class TeenagerOpenActivity_ViewBinding implements Unbinder {
  private TeenagerOpenActivity target;

  private View view7f0900d8;

  private View view7f0900d9;

  public TeenagerOpenActivity_ViewBinding(TeenagerOpenActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeenagerOpenActivity_ViewBinding(final TeenagerOpenActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.teenagerTitle = Utils.findRequiredViewAsType(source, R.id.teenagerTitle, "field 'teenagerTitle'", TextView.class);
    // btn_close is both a field and a click target, so it is found once as a plain View, cast for
    // the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeenagerOpenActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.etPwd = null;
    target.teenagerTitle = null;
    target.btnClose = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
