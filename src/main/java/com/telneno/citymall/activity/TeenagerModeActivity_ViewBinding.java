/*
 * Binds TeenagerModeActivity's two password fields and wires the OK button to onViewClicked. That
 * method takes no argument, so the listener drops the clicked view. unbind nulls the fields,
 * detaches the listener and fails if it is called twice.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TeenagerModeActivity_ViewBinding implements Unbinder {
  private TeenagerModeActivity target;

  private View btnOkView;

  public TeenagerModeActivity_ViewBinding(TeenagerModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeenagerModeActivity_ViewBinding(final TeenagerModeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtPwdNew'", EditText.class);
    // The button is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    // Debouncing filters out rapid repeat taps. onViewClicked adds no double-click check of its
    // own, so this is what stops a quick second submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeenagerModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtPwdNew = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
