/*
 * Binds CarkCreateActivity's input and label views into its fields and routes clicks on four views
 * to its onViewClicked(View) method. The constructor does every lookup and listener setup in one
 * pass, and unbind() undoes both. unbind() must follow the binding exactly once.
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

public class CarkCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null marks a binding that has already been released.
   */
  private CarkCreateActivity target;

  /**
   * The click sources are kept so their listeners can be removed later. The save, clear-name and
   * verify views exist only here, because they have no field on the activity.
   */
  private View getCodeView;

  private View addressEditSaveView;

  private View qingchuNameView;

  private View yanzhengView;

  @UiThread
  public CarkCreateActivity_ViewBinding(CarkCreateActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarkCreateActivity_ViewBinding(final CarkCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has the wrong
    // type. The text argument names the field in that error.
    target.addressEditName = Utils.findRequiredViewAsType(source, R.id.addressEditName, "field 'addressEditName'", EditText.class);
    target.addressEditPhone = Utils.findRequiredViewAsType(source, R.id.addressEditPhone, "field 'addressEditPhone'", EditText.class);
    target.bankEdit = Utils.findRequiredViewAsType(source, R.id.bankEdit, "field 'bankEdit'", EditText.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.eduguizhe = Utils.findRequiredViewAsType(source, R.id.eduguizhe, "field 'eduguizhe'", TextView.class);
    // One view backs both the btnGetCode field and a click listener. castView only checks the
    // found view's type.
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores a repeat click that lands before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addressEditSave, "method 'onViewClicked'");
    addressEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qingchuname and yanzheng are bound for clicks only, so the activity cannot reach these views
    // through a field.
    view = Utils.findRequiredView(source, R.id.qingchuname, "method 'onViewClicked'");
    qingchuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanzheng, "method 'onViewClicked'");
    yanzhengView = view;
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
    CarkCreateActivity target = this.target;
    // Throws when unbind() is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.addressEditName = null;
    target.addressEditPhone = null;
    target.bankEdit = null;
    target.bankname = null;
    target.eduguizhe = null;
    target.btnGetCode = null;
    target.etCode = null;

    // Detaches the listeners, which capture the activity, before the view references are nulled.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    addressEditSaveView.setOnClickListener(null);
    addressEditSaveView = null;
    qingchuNameView.setOnClickListener(null);
    qingchuNameView = null;
    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
  }
}
