/*
 * Wires MyAddressActivity's recycler field and its add-button click to views found under a root
 * view, and unbind undoes both.
 */
package com.telneno.citymall.activity.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Binds the recycler and the add-button click for MyAddressActivity.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View myAddressAddView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    target.myAddressRecycler = Utils.findRequiredViewAsType(source, R.id.myAddressRecycler, "field 'myAddressRecycler'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.myAddressAdd, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener.
    myAddressAddView = view;
    // The debouncing listener drops a click that comes too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAddressRecycler = null;

    myAddressAddView.setOnClickListener(null);
    myAddressAddView = null;
  }
}
