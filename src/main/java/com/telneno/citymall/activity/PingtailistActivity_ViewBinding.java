/*
 * Binds the RecyclerView with id myAddressRecycler to PingtailistActivity's field and releases it
 * in unbind. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.telneno.citymall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class PingtailistActivity_ViewBinding implements Unbinder {
  private PingtailistActivity target;

  @UiThread
  public PingtailistActivity_ViewBinding(PingtailistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingtailistActivity_ViewBinding(PingtailistActivity target, View source) {
    this.target = target;

    target.myAddressRecycler = Utils.findRequiredViewAsType(source, R.id.myAddressRecycler, "field 'myAddressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingtailistActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAddressRecycler = null;
  }
}
