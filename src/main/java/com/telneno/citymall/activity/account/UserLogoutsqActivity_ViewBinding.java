/*
 * Binds UserLogoutsqActivity's reason list by id and forwards clicks on the next button to the
 * no-argument onViewClicked through ButterKnife's debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the list field and the
 * button's listener, and throws if called a second time.
 */
package com.telneno.citymall.activity.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class UserLogoutsqActivity_ViewBinding implements Unbinder {
  private UserLogoutsqActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View logout2NextView;

  public UserLogoutsqActivity_ViewBinding(UserLogoutsqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoutsqActivity_ViewBinding(final UserLogoutsqActivity target, View source) {
    this.target = target;

    View view;
    target.logout2List = Utils.findRequiredViewAsType(source, R.id.logout2List, "field 'logout2List'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.logout2Next, "method 'onViewClicked'");
    logout2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserLogoutsqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout2List = null;

    logout2NextView.setOnClickListener(null);
    logout2NextView = null;
  }
}
