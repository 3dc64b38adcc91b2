/*
 * Attaches one click listener to each of five views under a root view, and each listener forwards
 * the clicked view to the activity's onViewClicked method. The root defaults to the window's decor
 * view. Each view is kept in its own field so that unbind can remove its listener later. unbind
 * may run only once.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Tixian1Activity_ViewBinding implements Unbinder {
  private Tixian1Activity target;

  /**
   * Kept only so unbind can detach this view's listener; the other view fields serve the same
   * purpose for their views.
   */
  private View qurnzhengView;

  private View zhangeduView;

  private View bankinfolayoutView;

  private View etAddbankView;

  private View yinlianzhanghView;

  public Tixian1Activity_ViewBinding(Tixian1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Tixian1Activity_ViewBinding(final Tixian1Activity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.qurnzheng, "method 'onViewClicked'");
    qurnzhengView = view;
    // A debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five views call the same method, so the clicked view is passed along to tell them
        // apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangedu, "method 'onViewClicked'");
    zhangeduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankinfolayout, "method 'onViewClicked'");
    bankinfolayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addbank, "method 'onViewClicked'");
    etAddbankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinlianzhangh, "method 'onViewClicked'");
    yinlianzhanghView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds a reference to the activity, so it is removed before the field is
    // cleared.
    qurnzhengView.setOnClickListener(null);
    qurnzhengView = null;
    zhangeduView.setOnClickListener(null);
    zhangeduView = null;
    bankinfolayoutView.setOnClickListener(null);
    bankinfolayoutView = null;
    etAddbankView.setOnClickListener(null);
    etAddbankView = null;
    yinlianzhanghView.setOnClickListener(null);
    yinlianzhanghView = null;
  }
}
