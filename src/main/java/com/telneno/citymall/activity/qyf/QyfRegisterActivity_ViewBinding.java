/*
 * Fills QyfRegisterActivity's four input fields and its code button from a root view, and hooks
 * the code and confirm buttons to onViewClicked. The code button is both a field and a click
 * target, so it is found once and reused for both. unbind nulls each field, detaches both
 * listeners and throws if it runs a second time.
 */
package com.telneno.citymall.activity.qyf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Butter Knife binder for QyfRegisterActivity. It looks up the form views and routes both clicks
 * to onViewClicked, and unbind() reverses both.
 */
public class QyfRegisterActivity_ViewBinding implements Unbinder {
  private QyfRegisterActivity target;

  private View getCodeView;

  private View querenView;

  @UiThread
  public QyfRegisterActivity_ViewBinding(QyfRegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QyfRegisterActivity_ViewBinding(final QyfRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_xingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'et_xingming'", EditText.class);
    target.et_fenshengzheng = Utils.findRequiredViewAsType(source, R.id.et_fenshengzheng, "field 'et_fenshengzheng'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, naming the field in the error if
    // it is not.
    target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
    querenView = view;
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
    QyfRegisterActivity target = this.target;
    // The target, once nulled, marks the bindings cleared, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_xingming = null;
    target.et_fenshengzheng = null;
    target.et_phone = null;
    target.etCode = null;
    target.btnGetCode = null;

    // Each listener is detached before its view reference is dropped, so the buttons stop calling
    // into the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
