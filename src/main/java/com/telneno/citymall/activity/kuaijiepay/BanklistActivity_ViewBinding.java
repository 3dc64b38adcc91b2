/*
 * Wires BanklistActivity's annotated fields and click handler to the views of its layout, and
 * undoes that wiring on unbind. Construction finds each required view or throws, and hooks two
 * buttons to onViewClicked through debouncing listeners. unbind nulls the fields, detaches the
 * listeners and may be called only once.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps references to the two clickable views so unbind can detach their listeners.
 */
public class BanklistActivity_ViewBinding implements Unbinder {
  private BanklistActivity target;

  private View myAddressAddView;
  private View kuaijieaddcarView;

  /**
   * Binds against the activity's whole window by using the decor view as the lookup root.
   */
  public BanklistActivity_ViewBinding(BanklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanklistActivity_ViewBinding(final BanklistActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException, naming the field, if the layout lacks the id or
    // the view is of another type.
    target.tvBarMore = Utils.findRequiredViewAsType(source, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    target.myFootprintRefresh = Utils.findRequiredViewAsType(source, R.id.myFootprintRefresh, "field 'myFootprintRefresh'", SmartRefreshLayout.class);
    target.myFootprintRecycler = Utils.findRequiredViewAsType(source, R.id.myFootprintRecycler, "field 'myFootprintRecycler'", RecyclerView.class);
    target.myFootprintDelLayout = Utils.findRequiredViewAsType(source, R.id.myFootprintDelLayout, "field 'myFootprintDelLayout'", LinearLayout.class);
    target.myFootprintCheckAll = Utils.findRequiredViewAsType(source, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll'", ImageView.class);
    target.tv_bar_more2 = Utils.findRequiredViewAsType(source, R.id.tv_bar_more2, "field 'tv_bar_more2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myAddressAdd, "method 'onViewClicked'");
    myAddressAddView = view;
    // The debouncing listener ignores further clicks that arrive before the current click event
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaijieaddcar, "method 'onViewClicked'");
    kuaijieaddcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanklistActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarMore = null;
    target.myFootprintRefresh = null;
    target.myFootprintRecycler = null;
    target.myFootprintDelLayout = null;
    target.myFootprintCheckAll = null;
    target.tv_bar_more2 = null;

    // Detaching the listeners drops their references to the activity once it is unbound.
    myAddressAddView.setOnClickListener(null);
    myAddressAddView = null;
    kuaijieaddcarView.setOnClickListener(null);
    kuaijieaddcarView = null;
  }
}
