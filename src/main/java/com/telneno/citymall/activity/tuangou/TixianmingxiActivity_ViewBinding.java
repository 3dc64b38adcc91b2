/*
 * Binds the myBbPager field of TixianmingxiActivity to the R.id.myBbPager view and clears it again
 * on unbind. The lookup throws when the layout lacks that id.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class TixianmingxiActivity_ViewBinding implements Unbinder {
  private TixianmingxiActivity target;

  public TixianmingxiActivity_ViewBinding(TixianmingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TixianmingxiActivity_ViewBinding(TixianmingxiActivity target, View source) {
    this.target = target;

    target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so that the view field can still be nulled after this.target is
    // reset.
    TixianmingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBbPager = null;
  }
}
