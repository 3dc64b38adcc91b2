/*
 * Links RegSecondActivity's annotated fields and onViewClicked to the views in its layout and
 * detaches them on unbind. The constructor finds each id in the root view, casts it to the field
 * type and assigns nine fields, including the WebView. Five views, among them iv_back and
 * tv_agreement3, which have no field, receive debouncing click listeners that all call
 * onViewClicked, which dispatches by id. unbind works only once: it clears the target, nulls the
 * fields and removes each listener.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class RegSecondActivity_ViewBinding implements Unbinder {
  private RegSecondActivity target;

  private View registerGetCodeView;

  private View tvRegisterView;

  private View tvAgreement2View;

  private View ivBackView;

  private View tvAgreement3View;

  public RegSecondActivity_ViewBinding(RegSecondActivity target) {
    // The decor view is the search root, so these ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RegSecondActivity_ViewBinding(final RegSecondActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both field and listener; the label string is used only in the exception
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
    registerGetCodeView = view;
    // Clicks reach onViewClicked only through these listeners, so a view left out here would
    // ignore taps even when the activity's switch has a case for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'llCaptcha'", LinearLayout.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
    target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'testWebview'", WebView.class);
    // iv_back and tv_agreement3 are not fields on the activity; the local references kept here are
    // what unbind uses to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
  }

  @Override
  public void unbind() {
    RegSecondActivity target = this.target;
    // Clearing target first means a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.llCaptcha = null;
    target.etInvite = null;
    target.tvRegister = null;
    target.cb = null;
    target.tvAgreement2 = null;
    target.testWebview = null;

    // The listeners hold the activity, so they are removed to drop that reference from the views.
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgreement3View.setOnClickListener(null);
    tvAgreement3View = null;
  }
}
