/*
 * Looks up the seven views KefuDetailActivity fills (five TextViews and two LinearLayout
 * containers) under the given root and assigns them to the activity's fields. Binding throws if
 * any view is missing or of the wrong type. No listeners are attached, so unbind only nulls the
 * fields, and it throws if called a second time.
 */
package com.telneno.citymall.activity.kefu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class KefuDetailActivity_ViewBinding implements Unbinder {
  private KefuDetailActivity target;

  public KefuDetailActivity_ViewBinding(KefuDetailActivity target) {
    // The decor view is the root, so this must run after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public KefuDetailActivity_ViewBinding(KefuDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the given class, so the layout and field types must stay in step.
    target.feedDetailTitle = Utils.findRequiredViewAsType(source, R.id.feedDetailTitle, "field 'feedDetailTitle'", TextView.class);
    target.feedDetailTime = Utils.findRequiredViewAsType(source, R.id.feedDetailTime, "field 'feedDetailTime'", TextView.class);
    target.feedDetailContent = Utils.findRequiredViewAsType(source, R.id.feedDetailContent, "field 'feedDetailContent'", TextView.class);
    target.feedDetailImgLayout = Utils.findRequiredViewAsType(source, R.id.feedDetailImgLayout, "field 'feedDetailImgLayout'", LinearLayout.class);
    target.feedDetailKfTime = Utils.findRequiredViewAsType(source, R.id.feedDetailKfTime, "field 'feedDetailKfTime'", TextView.class);
    target.feedDetailKfContent = Utils.findRequiredViewAsType(source, R.id.feedDetailKfContent, "field 'feedDetailKfContent'", TextView.class);
    target.feedDetailKfLayout = Utils.findRequiredViewAsType(source, R.id.feedDetailKfLayout, "field 'feedDetailKfLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KefuDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a repeated unbind
    // reaches the check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedDetailTitle = null;
    target.feedDetailTime = null;
    target.feedDetailContent = null;
    target.feedDetailImgLayout = null;
    target.feedDetailKfTime = null;
    target.feedDetailKfContent = null;
    target.feedDetailKfLayout = null;
  }
}
