/*
 * Connects LoginActivity's fields and click handling to the views of its layout, and undoes that
 * link on unbind. The constructor looks up each id in the given root, casts the view to the
 * field's type and stores it on the activity; ten fields are filled this way. Nine views get a
 * debouncing click listener that forwards to the activity's single onViewClicked, which must then
 * tell them apart by id. Those nine views are also kept here so unbind can remove their listeners,
 * and unbind may run only once.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View tvYanzhengmaView;

  private View registerGetCodeView;

  private View tvLoginForgotView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvAgreement2View;

  private View tvAgreement3View;

  private View imgClearView;

  private View loginWxView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the window; a missing id makes the required lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPassPhone = Utils.findRequiredViewAsType(source, R.id.et_pass_phone, "field 'etPassPhone'", EditText.class);
    target.etPassPass = Utils.findRequiredViewAsType(source, R.id.et_pass_pass, "field 'etPassPass'", EditText.class);
    // Kept as a plain View, so no cast check applies to this id.
    target.et_pass_passlayout = Utils.findRequiredView(source, R.id.et_pass_passlayout, "field 'et_pass_passlayout'");
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.ll_captcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'll_captcha'", LinearLayout.class);
    // Looked up once and reused for both the field and the listener; the description string only
    // appears in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tv_yanzhengma' and method 'onViewClicked'");
    target.tv_yanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tv_yanzhengma'", TextView.class);
    tvYanzhengmaView = view;
    // Debouncing ignores a further click that arrives before the current one has been handled,
    // across all such listeners, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
    registerGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgot, "field 'tv_login_forgot' and method 'onViewClicked'");
    target.tv_login_forgot = Utils.castView(view, R.id.tv_login_forgot, "field 'tv_login_forgot'", TextView.class);
    tvLoginForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", RelativeLayout.class);
    // From here on the views only carry a click handler and get no field on the activity; the
    // local reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onViewClicked'");
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement3, "method 'onViewClicked'");
    tvAgreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWx, "method 'onViewClicked'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a repeated call fails fast with
    // IllegalStateException rather than nulling fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind; reading
    // these fields afterwards yields null.
    target.etPassPhone = null;
    target.etPassPass = null;
    target.et_pass_passlayout = null;
    target.cb = null;
    target.ll_captcha = null;
    target.tv_yanzhengma = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tv_login_forgot = null;
    target.layout_view = null;

    // Each listener captures the activity, so it is removed before the stored view is released;
    // this breaks the reference from view to activity.
    tvYanzhengmaView.setOnClickListener(null);
    tvYanzhengmaView = null;
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    tvLoginForgotView.setOnClickListener(null);
    tvLoginForgotView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    tvAgreement3View.setOnClickListener(null);
    tvAgreement3View = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
  }
}
