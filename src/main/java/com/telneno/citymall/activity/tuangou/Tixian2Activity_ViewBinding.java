/*
 * Connects five views of Tixian2Activity to its onViewClicked handler and later disconnects them.
 * The constructor finds each view by id and gives it a click listener that forwards the clicked
 * view to the activity. unbind drops the target, removes every listener and releases each view
 * reference. It can run only once per binding.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Tixian2Activity_ViewBinding implements Unbinder {
  private Tixian2Activity target;

  private View view2131299769;

  private View view2131299180;

  private View view2131296710;

  private View view2131296419;

  private View view2131296742;

  /**
   * Uses the activity's decor view as the root to search for views.
   */
  public Tixian2Activity_ViewBinding(Tixian2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Tixian2Activity_ViewBinding(final Tixian2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text describes the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
    view2131299769 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerGetCode, "method 'onViewClicked'");
    view2131299180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankinfolayout, "method 'onViewClicked'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addbank, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131299769.setOnClickListener(null);
    view2131299769 = null;
    view2131299180.setOnClickListener(null);
    view2131299180 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
