/*
 * Connects LogisticsDetailActivity's four view fields (header image, two text views and the trace
 * list) to the views in its layout, and sets them back to null on unbind.
 */
package com.telneno.citymall.activity.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Binds the header views and the trace list for LogisticsDetailActivity.
 */
public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as already cleared.
   */
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.logisticsDetailImg = Utils.findRequiredViewAsType(source, R.id.logisticsDetailImg, "field 'logisticsDetailImg'", ImageView.class);
    target.logisticsDetailCompany = Utils.findRequiredViewAsType(source, R.id.logisticsDetailCompany, "field 'logisticsDetailCompany'", TextView.class);
    target.logisticsDetailCode = Utils.findRequiredViewAsType(source, R.id.logisticsDetailCode, "field 'logisticsDetailCode'", TextView.class);
    target.logisticsDetailRecycler = Utils.findRequiredViewAsType(source, R.id.logisticsDetailRecycler, "field 'logisticsDetailRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsDetailImg = null;
    target.logisticsDetailCompany = null;
    target.logisticsDetailCode = null;
    target.logisticsDetailRecycler = null;
  }
}
