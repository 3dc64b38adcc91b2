/*
 * Looks up each view of KjCardPaylistActivity2 by id, stores it in the matching activity field,
 * and sends clicks on the add button to onViewClicked. unbind reverses this, clearing the fields
 * and the listener.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KjCardPaylistActivity2_ViewBinding implements Unbinder {
  private KjCardPaylistActivity2 target;

  private View myAddressAddView;

  public KjCardPaylistActivity2_ViewBinding(KjCardPaylistActivity2 target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public KjCardPaylistActivity2_ViewBinding(final KjCardPaylistActivity2 target, View source) {
    this.target = target;

    target.tvBarMore = Utils.findRequiredViewAsType(source, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    target.myFootprintRefresh = Utils.findRequiredViewAsType(source, R.id.myFootprintRefresh, "field 'myFootprintRefresh'", SmartRefreshLayout.class);
    target.myFootprintRecycler = Utils.findRequiredViewAsType(source, R.id.myFootprintRecycler, "field 'myFootprintRecycler'", RecyclerView.class);
    target.myFootprintDelLayout = Utils.findRequiredViewAsType(source, R.id.myFootprintDelLayout, "field 'myFootprintDelLayout'", LinearLayout.class);
    target.myFootprintCheckAll = Utils.findRequiredViewAsType(source, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll'", ImageView.class);
    target.tv_bar_more2 = Utils.findRequiredViewAsType(source, R.id.tv_bar_more2, "field 'tv_bar_more2'", TextView.class);
    // A required lookup fails at bind time if the id is absent, instead of leaving a null field.
    View view = Utils.findRequiredView(source, R.id.myAddressAdd, "field 'myAddressAdd' and method 'onViewClicked'");
    target.myAddressAdd = Utils.castView(view, R.id.myAddressAdd, "field 'myAddressAdd'", Button.class);
    myAddressAddView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the add-card screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    KjCardPaylistActivity2 target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarMore = null;
    target.myFootprintRefresh = null;
    target.myFootprintRecycler = null;
    target.myFootprintDelLayout = null;
    target.myFootprintCheckAll = null;
    target.tv_bar_more2 = null;
    target.myAddressAdd = null;

    // Removing the listener keeps the view from holding the activity through the callback.
    myAddressAddView.setOnClickListener(null);
    myAddressAddView = null;
  }
}
