/*
 * Binds the title TextView and the HtmlTextView of ProblemDetailActivity by id and nulls both
 * fields in unbind. When only the activity is given, the search starts from the decor view. Each
 * lookup throws if the id is absent or the view has a different type, so the layout must contain
 * both.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target, View source) {
    this.target = target;

    target.problemDetailTitle = Utils.findRequiredViewAsType(source, R.id.problemDetailTitle, "field 'problemDetailTitle'", TextView.class);
    target.problemDetailContent = Utils.findRequiredViewAsType(source, R.id.problemDetailContent, "field 'problemDetailContent'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDetailActivity target = this.target;
    // Throws on a repeated unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemDetailTitle = null;
    target.problemDetailContent = null;
  }
}
