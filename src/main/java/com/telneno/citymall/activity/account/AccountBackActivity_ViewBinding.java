/*
 * Butter Knife binding for the recovery screen. It finds the phone, code and email fields and the
 * send button. Clicks on the send button and the submit button go through a debouncing listener to
 * onViewClicked. The two clickable views are kept so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class AccountBackActivity_ViewBinding implements Unbinder {
  private AccountBackActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View codeSendView;

  private View btView;

  @UiThread
  public AccountBackActivity_ViewBinding(AccountBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBackActivity_ViewBinding(AccountBackActivity target, View source) {
    this.target = target;

    View view;
    target.accountBackPhone = Utils.findRequiredViewAsType(source, R.id.accountBackPhone, "field 'accountBackPhone'", EditText.class);
    target.accountBackCodeEt = Utils.findRequiredViewAsType(source, R.id.accountBackCodeEt, "field 'accountBackCodeEt'", EditText.class);
    // The send button is looked up untyped first because it serves as both a typed field and a
    // click source. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.accountBackCodeSend, "field 'accountBackCodeSend' and method 'onViewClicked'");
    target.accountBackCodeSend = Utils.castView(view, R.id.accountBackCodeSend, "field 'accountBackCodeSend'", TextView.class);
    codeSendView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another.
    // onViewClicked adds its own double-click filter on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountBackEmail = Utils.findRequiredViewAsType(source, R.id.accountBackEmail, "field 'accountBackEmail'", EditText.class);
    // The submit button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.accountBackBt, "method 'onViewClicked'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBackActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBackPhone = null;
    target.accountBackCodeEt = null;
    target.accountBackCodeSend = null;
    target.accountBackEmail = null;

    // Listeners are removed so the views stop calling into an activity whose fields are cleared.
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    btView.setOnClickListener(null);
    btView = null;
  }
}
