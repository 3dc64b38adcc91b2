/*
 * Connects StarAddressAddActivity to its layout. The two EditText fields are looked up by id, and
 * the look and add buttons both get listeners that forward to onViewClicked, which tells them
 * apart by view id. The two button views are kept so unbind can detach their listeners. unbind
 * clears every reference and throws if called twice.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class StarAddressAddActivity_ViewBinding implements Unbinder {
  private StarAddressAddActivity target;

  /**
   * Kept only so unbind can remove the listener, which captures the activity.
   */
  private View starAddressLookView;

  private View starAddressAddView;

  @UiThread
  public StarAddressAddActivity_ViewBinding(StarAddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarAddressAddActivity_ViewBinding(final StarAddressAddActivity target, View source) {
    this.target = target;

    // One local is reused for both buttons; each is stored in its own field before the next lookup
    // overwrites it.
    View view;
    target.starAddressName = Utils.findRequiredViewAsType(source, R.id.starAddressName, "field 'starAddressName'", EditText.class);
    target.starAddressRemark = Utils.findRequiredViewAsType(source, R.id.starAddressRemark, "field 'starAddressRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.starAddressLook, "method 'onViewClicked'");
    starAddressLookView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one,
    // before onViewClicked even sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.starAddressAdd, "method 'onViewClicked'");
    starAddressAddView = view;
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
    StarAddressAddActivity target = this.target;
    // A null target means unbind already ran, so this second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starAddressName = null;
    target.starAddressRemark = null;

    // Removing the listeners breaks the link from the views to the anonymous classes that hold
    // target, so the views no longer keep the activity alive.
    starAddressLookView.setOnClickListener(null);
    starAddressLookView = null;
    starAddressAddView.setOnClickListener(null);
    starAddressAddView = null;
  }
}
