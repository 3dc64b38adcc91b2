/*
 * Connects ProductHistoryActivity to its layout: it stores the search field and history list into
 * the activity's fields, and sends clicks on the go, clean and back views to the activity's one
 * onViewClicked handler. The constructor must run before those fields are read, and unbind may run
 * only once, after which the fields are null.
 */
package com.telneno.citymall.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ProductHistoryActivity_ViewBinding implements Unbinder {
  private ProductHistoryActivity target;

  private View searchGoView;

  private View searchHistoryCleanView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id below is looked up across the whole
   * activity window.
   */
  public ProductHistoryActivity_ViewBinding(ProductHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductHistoryActivity_ViewBinding(final ProductHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.searchHistoryList = Utils.findRequiredViewAsType(source, R.id.searchHistoryList, "field 'searchHistoryList'", RecyclerView.class);
    // Each click view is kept in a field only so unbind can detach its listener later. A missing
    // id makes findRequiredView throw rather than return null.
    view = Utils.findRequiredView(source, R.id.searchGo, "method 'onViewClicked'");
    searchGoView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the shared handler,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchHistoryClean, "method 'onViewClicked'");
    searchHistoryCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductHistoryActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchHistoryList = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    searchGoView.setOnClickListener(null);
    searchGoView = null;
    searchHistoryCleanView.setOnClickListener(null);
    searchHistoryCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
