/*
 * Connects MissionActivity to its layout. It looks up the pager and the three top images in a root
 * view, stores them in the activity's fields, and sends clicks on each image to onViewClicked.
 * Every lookup is required: a missing id or a view of the wrong type fails with the quoted field
 * description. unbind undoes all of this and may run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class MissionActivity_ViewBinding implements Unbinder {
  private MissionActivity target;

  private View imgtop1View;
  private View imgtop2View;
  private View imgtop3View;

  @UiThread
  public MissionActivity_ViewBinding(MissionActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionActivity_ViewBinding(final MissionActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup per image serves both the field and the click listener, so both always refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.imgtop1, "field 'imgtop1' and method 'onViewClicked'");
    target.imgtop1 = Utils.castView(view, R.id.imgtop1, "field 'imgtop1'", ImageView.class);
    // The view is kept here so unbind can remove its listener after the activity field has been
    // nulled.
    imgtop1View = view;
    // DebouncingOnClickListener drops a click that follows another one too closely. This happens
    // before onViewClicked applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgtop2, "field 'imgtop2' and method 'onViewClicked'");
    target.imgtop2 = Utils.castView(view, R.id.imgtop2, "field 'imgtop2'", ImageView.class);
    imgtop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgtop3, "field 'imgtop3' and method 'onViewClicked'");
    target.imgtop3 = Utils.castView(view, R.id.imgtop3, "field 'imgtop3'", ImageView.class);
    imgtop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionActivity target = this.target;
    // The target is nulled on the first call, so a second call to unbind throws instead of
    // clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imgtop1 = null;
    target.imgtop2 = null;
    target.imgtop3 = null;

    // Removing the listeners stops the anonymous listener classes from keeping the activity
    // reachable through its views.
    imgtop1View.setOnClickListener(null);
    imgtop1View = null;
    imgtop2View.setOnClickListener(null);
    imgtop2View = null;
    imgtop3View.setOnClickListener(null);
    imgtop3View = null;
  }
}
