/*
 * Binds UserLogout1Activity's views by id and routes clicks on the send-code and next buttons to
 * onViewClicked, passing the tapped view so the handler can switch on its id. The one-argument
 * constructor binds against the window's decor view. unbind clears the fields and click listeners,
 * and a second call throws.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class UserLogout1Activity_ViewBinding implements Unbinder {
  private UserLogout1Activity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View logoutSenTextCodeView;

  private View logoutNextView;

  public UserLogout1Activity_ViewBinding(UserLogout1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLogout1Activity_ViewBinding(final UserLogout1Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the layout lacks the id or holds
    // another view type.
    target.logoutPhone = Utils.findRequiredViewAsType(source, R.id.logoutPhone, "field 'logoutPhone'", TextView.class);
    target.logoutTextCode = Utils.findRequiredViewAsType(source, R.id.logoutTextCode, "field 'logoutTextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logoutSenTextCode, "field 'logoutSenTextCode' and method 'onViewClicked'");
    target.logoutSenTextCode = Utils.castView(view, R.id.logoutSenTextCode, "field 'logoutSenTextCode'", TextView.class);
    logoutSenTextCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView and its overlay are bound here too; initwebview later looks them up again by the
    // same ids.
    target.testWebview=Utils.findRequiredViewAsType(source,R.id.webview,"field 'testWebview'",WebView.class);
    target.weblayout=Utils.findRequiredView(source,R.id.weblayout,"field 'weblayout'");
    view = Utils.findRequiredView(source, R.id.logoutNext, "method 'onViewClicked'");
    logoutNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLogout1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutPhone = null;
    target.logoutTextCode = null;
    target.logoutSenTextCode = null;
    target.testWebview=null;
    target.weblayout=null;

    // Listeners are removed so these views no longer call back into the released activity.
    logoutSenTextCodeView.setOnClickListener(null);
    logoutSenTextCodeView = null;
    logoutNextView.setOnClickListener(null);
    logoutNextView = null;
  }
}
