/*
 * Ties CaptureActivity's text field and confirm button to the activity, so a confirm click reaches
 * onViewClicked, which reads the field. unbind nulls the field and removes the listener, and
 * throws if called again.
 */
package com.telneno.citymall.activity.saomao.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Binds the text field and the confirm click for CaptureActivity.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View captureConfirmView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // The decor view is the root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    target.captureText = Utils.findRequiredViewAsType(source, R.id.captureText, "field 'captureText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.captureConfirm, "method 'onViewClicked'");
    captureConfirmView = view;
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
    CaptureActivity target = this.target;
    // The target is nulled just below, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureText = null;

    // The listener is removed first, so the button stops calling into the activity once the
    // reference is dropped.
    captureConfirmView.setOnClickListener(null);
    captureConfirmView = null;
  }
}
