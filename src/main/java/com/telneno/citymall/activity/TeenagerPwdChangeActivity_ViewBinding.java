/*
 * Binds TeenagerPwdChangeActivity's phone, code and password fields and sends clicks on
 * youngGetCode, tv_register and iv_back to its onViewClicked. Each lookup under the root view goes
 * through ButterKnife's Utils, which fails if the view is missing or has the wrong type. The three
 * click targets are kept in fields so that unbind can remove their listeners. unbind works once
 * and throws on a second call.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TeenagerPwdChangeActivity_ViewBinding implements Unbinder {
  private TeenagerPwdChangeActivity target;

  private View view7f09043f;

  private View view7f090e83;

  private View view7f090dbb;

  public TeenagerPwdChangeActivity_ViewBinding(TeenagerPwdChangeActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeenagerPwdChangeActivity_ViewBinding(final TeenagerPwdChangeActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    // youngGetCode is both a field and a click target: it is found once, cast to TextView for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.youngGetCode, "field 'youngGetCode' and method 'onViewClicked'");
    target.youngGetCode = Utils.castView(view, R.id.youngGetCode, "field 'youngGetCode'", TextView.class);
    view7f090e83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code_code = Utils.findRequiredViewAsType(source, R.id.et_code_code, "field 'et_code_code'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_pass_confirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'et_pass_confirm'", EditText.class);
    // tv_register and iv_back only take clicks, so the activity has no field for them; the only
    // reference to each is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f090dbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeenagerPwdChangeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.youngGetCode = null;
    target.et_code_code = null;
    target.et_pass = null;
    target.et_pass_confirm = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f090e83.setOnClickListener(null);
    view7f090e83 = null;
    view7f090dbb.setOnClickListener(null);
    view7f090dbb = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
  }
}
