/*
 * The constructor looks up seven profile views in source and stores each in the matching
 * UserInfoActivity field. For the follow TextView alone it also keeps the View here and attaches a
 * debounced listener. unbind reverses this exactly once: it clears target, nulls the seven fields
 * and removes that one listener.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

/**
 * Binds the profile views of UserInfoActivity and routes the follow button to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the follow button's listener, which captures target.
   */
  private View userInfoAttentionView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view, so the layout must be set before binding or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userInfoBg = Utils.findRequiredViewAsType(source, R.id.userInfoBg, "field 'userInfoBg'", ImageView.class);
    target.userInfoHead = Utils.findRequiredViewAsType(source, R.id.userInfoHead, "field 'userInfoHead'", ImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.userInfoName, "field 'userInfoName'", TextView.class);
    target.userInfoSign = Utils.findRequiredViewAsType(source, R.id.userInfoSign, "field 'userInfoSign'", TextView.class);
    target.userInfoFocus = Utils.findRequiredViewAsType(source, R.id.userInfoFocus, "field 'userInfoFocus'", TextView.class);
    target.userInfoFans = Utils.findRequiredViewAsType(source, R.id.userInfoFans, "field 'userInfoFans'", TextView.class);
    // A missing id, or a view that is not a TextView, throws here with the description string in
    // the message.
    view = Utils.findRequiredView(source, R.id.userInfoAttention, "field 'userInfoAttention' and method 'onViewClicked'");
    target.userInfoAttention = Utils.castView(view, R.id.userInfoAttention, "field 'userInfoAttention'", TextView.class);
    userInfoAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoBg = null;
    target.userInfoHead = null;
    target.userInfoName = null;
    target.userInfoSign = null;
    target.userInfoFocus = null;
    target.userInfoFans = null;
    target.userInfoAttention = null;

    userInfoAttentionView.setOnClickListener(null);
    userInfoAttentionView = null;
  }
}
