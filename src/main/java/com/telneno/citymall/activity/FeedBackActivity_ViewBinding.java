/*
 * Binds FeedBackActivity's views by id into its fields and routes taps on btn_ok to onViewClicked.
 * unbind reverses this: it clears each field and removes the button listener. It can run only once
 * per binding.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is also how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Holds the btn_ok view so unbind can remove its click listener later.
   */
  private View view7f0900e0;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given type,
    // so layout changes surface here at bind time.
    target.feedBackPhone = Utils.findRequiredViewAsType(source, R.id.feedBackPhone, "field 'feedBackPhone'", EditText.class);
    target.feedBackTitle = Utils.findRequiredViewAsType(source, R.id.feedBackTitle, "field 'feedBackTitle'", EditText.class);
    target.mEtYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'mEtYijian'", EditText.class);
    target.feedBackNum = Utils.findRequiredViewAsType(source, R.id.feedBackNum, "field 'feedBackNum'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0900e0 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after another click
    // it handled. onViewClicked applies its own repeat check on top of this.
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
    FeedBackActivity target = this.target;
    // Calling unbind twice fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackPhone = null;
    target.feedBackTitle = null;
    target.mEtYijian = null;
    target.feedBackNum = null;
    target.mRecycleView = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
