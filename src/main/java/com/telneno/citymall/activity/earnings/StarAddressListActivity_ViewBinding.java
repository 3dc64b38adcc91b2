/*
 * Connects StarAddressListActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up the recycler and refresh layout by id into the activity's fields, and hooks
 * the confirm button so that a click calls onViewClicked. unbind undoes this once, clearing those
 * fields and the button's listener; a second call throws IllegalStateException.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StarAddressListActivity_ViewBinding implements Unbinder {
  private StarAddressListActivity target;

  private View starAddressBtView;

  @UiThread
  public StarAddressListActivity_ViewBinding(StarAddressListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarAddressListActivity_ViewBinding(final StarAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.starAddressRecycler = Utils.findRequiredViewAsType(source, R.id.starAddressRecycler, "field 'starAddressRecycler'", RecyclerView.class);
    target.starAddressRefresh = Utils.findRequiredViewAsType(source, R.id.starAddressRefresh, "field 'starAddressRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.starAddressBt, "method 'onViewClicked'");
    starAddressBtView = view;
    // DebouncingOnClickListener filters rapid repeated taps before onViewClicked runs.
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
    StarAddressListActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starAddressRecycler = null;
    target.starAddressRefresh = null;

    starAddressBtView.setOnClickListener(null);
    starAddressBtView = null;
  }
}
