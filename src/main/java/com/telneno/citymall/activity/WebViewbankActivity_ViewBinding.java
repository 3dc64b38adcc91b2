package com.telneno.citymall.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class WebViewbankActivity_ViewBinding implements Unbinder {
  private WebViewbankActivity target;

  @UiThread
  public WebViewbankActivity_ViewBinding(WebViewbankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewbankActivity_ViewBinding(WebViewbankActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewbankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
