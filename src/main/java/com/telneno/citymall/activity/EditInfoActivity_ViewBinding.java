/*
 * Binds the eight profile views into EditInfoActivity's fields and routes clicks on the head
 * picture, gender, birth and clear views to onViewClicked. Each clickable view is also kept in a
 * field here so unbind can remove its listener. unbind clears every bound field and listener, and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View headPicView;

  private View genderView;

  private View birthView;

  private View clearView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from the layout. The description string is
    // what names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_headPic, "field 'mIvHeadPic' and method 'onViewClicked'");
    target.mIvHeadPic = Utils.castView(view, R.id.iv_headPic, "field 'mIvHeadPic'", CircleImageView.class);
    headPicView = view;
    // ButterKnife's debouncing listener ignores a further click until the first has been handled
    // on the main thread. onViewClicked adds its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mTvNickname'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", EditText.class);
    target.mTvIntroNum = Utils.findRequiredViewAsType(source, R.id.tv_intro_num, "field 'mTvIntroNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth' and method 'onViewClicked'");
    target.mTvBirth = Utils.castView(view, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_clear has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    clearView = view;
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
    // The target is read into a local and the field is nulled first, so a second unbind fails fast
    // instead of clearing twice.
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mTvIntro = null;
    target.mTvIntroNum = null;
    target.mTvGender = null;
    target.mTvBirth = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    headPicView.setOnClickListener(null);
    headPicView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
