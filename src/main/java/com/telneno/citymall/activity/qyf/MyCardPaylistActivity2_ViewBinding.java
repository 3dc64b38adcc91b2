/*
 * Wires a MyCardPaylistActivity2 to its layout. The constructor finds each required view by id
 * under a root view, casts it and stores it in the matching target field. It also attaches a
 * debounced click handler to the add button that calls target.onViewClicked(). unbind() later
 * reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.telneno.citymall.activity.qyf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCardPaylistActivity2_ViewBinding implements Unbinder {
  private MyCardPaylistActivity2 target;

  private View myAddressAddView;

  @UiThread
  public MyCardPaylistActivity2_ViewBinding(MyCardPaylistActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardPaylistActivity2_ViewBinding(final MyCardPaylistActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw here rather than leave a
    // null field.
    target.tvBarMore = Utils.findRequiredViewAsType(source, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    target.myFootprintRefresh = Utils.findRequiredViewAsType(source, R.id.myFootprintRefresh, "field 'myFootprintRefresh'", SmartRefreshLayout.class);
    target.myFootprintRecycler = Utils.findRequiredViewAsType(source, R.id.myFootprintRecycler, "field 'myFootprintRecycler'", RecyclerView.class);
    target.myFootprintDelLayout = Utils.findRequiredViewAsType(source, R.id.myFootprintDelLayout, "field 'myFootprintDelLayout'", LinearLayout.class);
    target.myFootprintCheckAll = Utils.findRequiredViewAsType(source, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll'", ImageView.class);
    target.tv_bar_more2 = Utils.findRequiredViewAsType(source, R.id.tv_bar_more2, "field 'tv_bar_more2'", TextView.class);
    // The add button is both stored as a field and given a click handler, so the raw view is also
    // kept in myAddressAddView for unbind() to detach.
    View view = Utils.findRequiredView(source, R.id.myAddressAdd, "field 'myAddressAdd' and method 'onViewClicked'");
    target.myAddressAdd = Utils.castView(view, R.id.myAddressAdd, "field 'myAddressAdd'", Button.class);
    myAddressAddView = view;
    // The debouncing listener drops a second click that arrives before the current one has been
    // handled.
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
    MyCardPaylistActivity2 target = this.target;
    // A second unbind() call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarMore = null;
    target.myFootprintRefresh = null;
    target.myFootprintRecycler = null;
    target.myFootprintDelLayout = null;
    target.myFootprintCheckAll = null;
    target.tv_bar_more2 = null;
    target.myAddressAdd = null;

    myAddressAddView.setOnClickListener(null);
    myAddressAddView = null;
  }
}
