/*
 * Binds the views of an OfficialServiceActivity layout to that activity's fields and sends three
 * views' clicks to its onViewClicked method, using ButterKnife's Utils lookups. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it on the
 * target. For the three clickable views it also keeps the view here, so that unbind can detach
 * their listeners. unbind works only once per binding: it clears the target's fields and these
 * view references.
 */
package com.telneno.citymall.activity.kefu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class OfficialServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and then used to detect a binding that has already been cleared.
   */
  private OfficialServiceActivity target;

  private View view7f090a09;

  private View view7f090a0d;

  private View view7f090a08;

  public OfficialServiceActivity_ViewBinding(OfficialServiceActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's window can be found;
    // the content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialServiceActivity_ViewBinding(final OfficialServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.offServicePhone, "field 'offServicePhone' and method 'onViewClicked'");
    target.offServicePhone = Utils.castView(view, R.id.offServicePhone, "field 'offServicePhone'", LinearLayout.class);
    view7f090a09 = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offServiceWeiXin, "field 'offServiceWeiXin' and method 'onViewClicked'");
    target.offServiceWeiXin = Utils.castView(view, R.id.offServiceWeiXin, "field 'offServiceWeiXin'", LinearLayout.class);
    view7f090a0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.offServicePhonetv = Utils.findRequiredViewAsType(source, R.id.offServicePhonetv, "field 'offServicePhonetv'", TextView.class);
    target.offServiceWeiXintv = Utils.findRequiredViewAsType(source, R.id.offServiceWeiXintv, "field 'offServiceWeiXintv'", TextView.class);
    target.offServiceTitle = Utils.findRequiredViewAsType(source, R.id.offServiceTitle, "field 'offServiceTitle'", EditText.class);
    target.offServiceTitleNum = Utils.findRequiredViewAsType(source, R.id.offServiceTitleNum, "field 'offServiceTitleNum'", TextView.class);
    target.offServiceContent = Utils.findRequiredViewAsType(source, R.id.offServiceContent, "field 'offServiceContent'", EditText.class);
    target.offServiceContentNum = Utils.findRequiredViewAsType(source, R.id.offServiceContentNum, "field 'offServiceContentNum'", TextView.class);
    target.offServiceImg = Utils.findRequiredViewAsType(source, R.id.offServiceImg, "field 'offServiceImg'", RecyclerView.class);
    target.offServiceEtPhone = Utils.findRequiredViewAsType(source, R.id.offServiceEtPhone, "field 'offServiceEtPhone'", EditText.class);
    // offServiceOk has no field on the target, so this reference is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.offServiceOk, "method 'onViewClicked'");
    view7f090a08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialServiceActivity target = this.target;
    // A second unbind throws here instead of clearing again or failing later on the null
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offServicePhone = null;
    target.offServiceWeiXin = null;
    target.offServicePhonetv = null;
    target.offServiceWeiXintv = null;
    target.offServiceTitle = null;
    target.offServiceTitleNum = null;
    target.offServiceContent = null;
    target.offServiceContentNum = null;
    target.offServiceImg = null;
    target.offServiceEtPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to the target activity.
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f090a0d.setOnClickListener(null);
    view7f090a0d = null;
    view7f090a08.setOnClickListener(null);
    view7f090a08 = null;
  }
}
