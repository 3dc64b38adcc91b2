/*
 * Attaches the activity's view fields from a root view and routes clicks on the end date, start
 * date and three photo views to onViewClicked. unbind reverses both steps. tv_queren is not
 * touched here; the activity looks it up itself.
 */
package com.telneno.citymall.activity.qyf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class QyfRenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private QyfRenzhengActivity target;
  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f0901d7;
  private View view7f0901dc;
  private View view7f090e98;
  private View view7f090227;
  private View view7f090c63;

  public QyfRenzhengActivity_ViewBinding(QyfRenzhengActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public QyfRenzhengActivity_ViewBinding(final QyfRenzhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change fails here rather than later with a null.
    target.et_xingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'et_xingming'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_fenshengzheng = Utils.findRequiredViewAsType(source, R.id.et_fenshengzheng, "field 'et_fenshengzheng'", TextView.class);
    target.nochangqi = Utils.findRequiredViewAsType(source, R.id.nochangqi, "field 'nochangqi'", RadioButton.class);
    target.changqi = Utils.findRequiredViewAsType(source, R.id.changqi, "field 'changqi'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_endtime, "field 'et_endtime' and method 'onViewClicked'");
    target.et_endtime = Utils.castView(view, R.id.et_endtime, "field 'et_endtime'", TextView.class);
    view7f0901d7 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before onViewClicked,
    // which then applies its own checkDoubleClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kaishitime, "field 'et_kaishitime' and method 'onViewClicked'");
    target.et_kaishitime = Utils.castView(view, R.id.et_kaishitime, "field 'et_kaishitime'", TextView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zheng_img, "field 'zheng_img' and method 'onViewClicked'");
    target.zheng_img = Utils.castView(view, R.id.zheng_img, "field 'zheng_img'", ImageView.class);
    view7f090e98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_img, "field 'fan_img' and method 'onViewClicked'");
    target.fan_img = Utils.castView(view, R.id.fan_img, "field 'fan_img'", ImageView.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouchi_img, "field 'shouchi_img' and method 'onViewClicked'");
    target.shouchi_img = Utils.castView(view, R.id.shouchi_img, "field 'shouchi_img'", ImageView.class);
    view7f090c63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QyfRenzhengActivity target = this.target;
    // A second call throws IllegalStateException, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_xingming = null;
    target.et_phone = null;
    target.et_fenshengzheng = null;
    target.nochangqi = null;
    target.changqi = null;
    target.et_endtime = null;
    target.et_kaishitime = null;
    target.zheng_img = null;
    target.fan_img = null;
    target.shouchi_img = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click handlers.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090e98.setOnClickListener(null);
    view7f090e98 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090c63.setOnClickListener(null);
    view7f090c63 = null;
  }
}
