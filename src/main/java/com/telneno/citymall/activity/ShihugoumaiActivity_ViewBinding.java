/*
 * A ButterKnife-style binder that assigns the activity's annotated view fields by id and sends
 * clicks on chakanjilu and tv_queren to onViewClicked. unbind reverses this, nulling the fields
 * and removing both listeners.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShihugoumaiActivity_ViewBinding implements Unbinder {
  private ShihugoumaiActivity target;

  private View chakanjiluView;
  private View tvQuerenView;

  public ShihugoumaiActivity_ViewBinding(ShihugoumaiActivity target) {
    // With no view given, the binder searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShihugoumaiActivity_ViewBinding(final ShihugoumaiActivity target, View source) {
    this.target = target;

    target.et_shuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'et_shuliang'", EditText.class);
    target.xsshu = Utils.findRequiredViewAsType(source, R.id.xsshu, "field 'xsshu'", TextView.class);
    target.et_bfb = Utils.findRequiredViewAsType(source, R.id.et_bfb, "field 'et_bfb'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.daozhang = Utils.findRequiredViewAsType(source, R.id.daozhang, "field 'daozhang'", TextView.class);
    target.testWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'testWebview'", WebView.class);
    target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.chakanjilu, "field 'chakanjilu' and method 'onViewClicked'");
    target.chakanjilu = view;
    chakanjiluView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, on top of the
    // activity's own ListenerUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_queren has no field, so this view is kept only in order to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShihugoumaiActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_shuliang = null;
    target.xsshu = null;
    target.et_bfb = null;
    target.keyong = null;
    target.daozhang = null;
    target.testWebview = null;
    target.weblayout = null;
    target.chakanjilu = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    chakanjiluView.setOnClickListener(null);
    chakanjiluView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
