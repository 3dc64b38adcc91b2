/*
 * Binds the views of CarkCreateActivity2's layout into the activity's fields and sends clicks on
 * six views to its onViewClicked(View) handler. The constructor looks up every view once, and
 * unbind() later drops the activity's view references and detaches the click listeners. The two
 * calls are paired: unbind() may run only once per binding, and a second call throws.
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

public class CarkCreateActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind(); null here means the bindings were already cleared.
   */
  private CarkCreateActivity2 target;

  /**
   * The clickable views are also held here so that unbind() can detach their listeners. The save
   * button gets no field on the activity, so addressEditSaveView is the only reference to it.
   */
  private View usermingziClearView;

  private View phoneClearView;

  private View bankEditClearView;

  private View usershenfenzClearView;

  private View getCodeView;

  private View addressEditSaveView;

  @UiThread
  public CarkCreateActivity2_ViewBinding(CarkCreateActivity2 target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarkCreateActivity2_ViewBinding(final CarkCreateActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // text names the field in that error message.
    target.usermingzi = Utils.findRequiredViewAsType(source, R.id.usermingzi, "field 'usermingzi'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.bankEdit = Utils.findRequiredViewAsType(source, R.id.bankEdit, "field 'bankEdit'", EditText.class);
    target.usershenfenz = Utils.findRequiredViewAsType(source, R.id.usershenfenz, "field 'usershenfenz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.usermingzi_clear, "field 'usermingzi_clear' and method 'onViewClicked'");
    target.usermingzi_clear = view;
    usermingziClearView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this single handler, so the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phone_clear' and method 'onViewClicked'");
    target.phone_clear = view;
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankEdit_clear, "field 'bankEdit_clear' and method 'onViewClicked'");
    target.bankEdit_clear = view;
    bankEditClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usershenfenz_clear, "field 'usershenfenz_clear' and method 'onViewClicked'");
    target.usershenfenz_clear = view;
    usershenfenzClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    // The view was already found above; castView only checks that it is a TextView. The same view
    // then serves both as the btnGetCode field and as a click source.
    target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The save button is bound only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.addressEditSave, "method 'onViewClicked'");
    addressEditSaveView = view;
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
    CarkCreateActivity2 target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so it no longer refers to views from this layout.
    target.usermingzi = null;
    target.phone = null;
    target.bankEdit = null;
    target.usershenfenz = null;
    target.usermingzi_clear = null;
    target.phone_clear = null;
    target.bankEdit_clear = null;
    target.usershenfenz_clear = null;
    target.btnGetCode = null;
    target.etCode = null;

    // The listeners capture the activity, so removing them stops these views from pointing back to
    // it.
    usermingziClearView.setOnClickListener(null);
    usermingziClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    bankEditClearView.setOnClickListener(null);
    bankEditClearView = null;
    usershenfenzClearView.setOnClickListener(null);
    usershenfenzClearView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    addressEditSaveView.setOnClickListener(null);
    addressEditSaveView = null;
  }
}
