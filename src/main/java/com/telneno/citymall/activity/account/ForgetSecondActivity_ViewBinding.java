/*
 * Wires the password-recovery activity to its layout. It assigns the inputs and buttons by id, and
 * sends clicks on get-code, submit and back to onViewClicked. The three clicked views are kept so
 * unbind can detach their listeners as well as null the activity's fields. Unbinding twice throws.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ForgetSecondActivity_ViewBinding implements Unbinder {
  private ForgetSecondActivity target;

  /**
   * These hold the views that received listeners, so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View resetGetCodeView;

  private View tvRegisterView;

  private View ivBackView;

  public ForgetSecondActivity_ViewBinding(ForgetSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetSecondActivity_ViewBinding(final ForgetSecondActivity target, View source) {
    this.target = target;

    View view;
    // etPhone is cast to EditText here, matching the editable phone field this activity declares.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCodeCode = Utils.findRequiredViewAsType(source, R.id.et_code_code, "field 'etCodeCode'", EditText.class);
    // The view is looked up once as a plain View, then cast for the field. The same reference is
    // reused for the click listener, since this id feeds both a field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.resetGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.resetGetCode, "field 'btnGetCode'", TextView.class);
    resetGetCodeView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, in addition
    // to the activity's own checkDoubleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click, so there is no activity field to assign or clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetSecondActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCodeCode = null;
    target.btnGetCode = null;
    target.etPass = null;
    target.etPassConfirm = null;
    target.tvRegister = null;

    // Listeners are removed from the kept views because the activity's own field references were
    // already nulled above.
    resetGetCodeView.setOnClickListener(null);
    resetGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
