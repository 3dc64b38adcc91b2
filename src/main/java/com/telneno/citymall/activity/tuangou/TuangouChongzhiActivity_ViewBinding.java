/*
 * Fills the jegridview, chongzhijine and commit fields of TuangouChongzhiActivity from the given
 * root view, with commit typed as a TextView, and nulls them on unbind. Every lookup is required,
 * so a missing id or a wrong view type throws during binding instead of leaving a null field.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TuangouChongzhiActivity_ViewBinding implements Unbinder {
  private TuangouChongzhiActivity target;

  public TuangouChongzhiActivity_ViewBinding(TuangouChongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuangouChongzhiActivity_ViewBinding(TuangouChongzhiActivity target, View source) {
    this.target = target;

    target.jegridview = Utils.findRequiredViewAsType(source, R.id.jegridview, "field 'jegridview'", GridView.class);
    target.chongzhijine = Utils.findRequiredViewAsType(source, R.id.chongzhijine, "field 'chongzhijine'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  public void unbind() {
    TuangouChongzhiActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jegridview = null;
    target.chongzhijine = null;
    target.commit = null;
  }
}
