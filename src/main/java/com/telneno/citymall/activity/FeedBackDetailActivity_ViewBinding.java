/*
 * Binds FeedBackDetailActivity's seven display views by id into its fields, and unbind clears them
 * again. There are no click bindings, so unbind only nulls fields and can run once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private FeedBackDetailActivity target;

  @UiThread
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // Binds against the decor view, so every view id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or has another type, so a mismatched layout fails
    // here rather than later with a null field.
    target.feedDetailTitle = Utils.findRequiredViewAsType(source, R.id.feedDetailTitle, "field 'feedDetailTitle'", TextView.class);
    target.feedDetailTime = Utils.findRequiredViewAsType(source, R.id.feedDetailTime, "field 'feedDetailTime'", TextView.class);
    target.feedDetailContent = Utils.findRequiredViewAsType(source, R.id.feedDetailContent, "field 'feedDetailContent'", TextView.class);
    target.feedDetailImgLayout = Utils.findRequiredViewAsType(source, R.id.feedDetailImgLayout, "field 'feedDetailImgLayout'", LinearLayout.class);
    target.feedDetailKfTime = Utils.findRequiredViewAsType(source, R.id.feedDetailKfTime, "field 'feedDetailKfTime'", TextView.class);
    target.feedDetailKfContent = Utils.findRequiredViewAsType(source, R.id.feedDetailKfContent, "field 'feedDetailKfContent'", TextView.class);
    target.feedDetailKfLayout = Utils.findRequiredViewAsType(source, R.id.feedDetailKfLayout, "field 'feedDetailKfLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the activity is gone.
    target.feedDetailTitle = null;
    target.feedDetailTime = null;
    target.feedDetailContent = null;
    target.feedDetailImgLayout = null;
    target.feedDetailKfTime = null;
    target.feedDetailKfContent = null;
    target.feedDetailKfLayout = null;
  }
}
