/*
 * Connects thirteen views of a Zichaninfotivity screen to that activity's fields by resource id
 * through ButterKnife: twelve as TextView and one, the head picture, as ImageView. The
 * one-argument constructor searches from the window's decor view and hands over to the
 * two-argument one, which does every lookup in a single pass. unbind clears the same fields and
 * may run only once per binding.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Zichaninfotivity_ViewBinding implements Unbinder {
  private Zichaninfotivity target;

  public Zichaninfotivity_ViewBinding(Zichaninfotivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set for the lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public Zichaninfotivity_ViewBinding(Zichaninfotivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.yue_num = Utils.findRequiredViewAsType(source, R.id.yue_num, "field 'yue_num'", TextView.class);
    target.gwq_num = Utils.findRequiredViewAsType(source, R.id.gwq_num, "field 'gwq_num'", TextView.class);
    target.tv_ggbt = Utils.findRequiredViewAsType(source, R.id.tv_ggbt, "field 'tv_ggbt'", TextView.class);
    target.tv_djq = Utils.findRequiredViewAsType(source, R.id.tv_djq, "field 'tv_djq'", TextView.class);
    target.tv_hlq = Utils.findRequiredViewAsType(source, R.id.tv_hlq, "field 'tv_hlq'", TextView.class);
    target.tv_kyfd = Utils.findRequiredViewAsType(source, R.id.tv_kyfd, "field 'tv_kyfd'", TextView.class);
    target.tv_djfd = Utils.findRequiredViewAsType(source, R.id.tv_djfd, "field 'tv_djfd'", TextView.class);
    target.tv_xffd = Utils.findRequiredViewAsType(source, R.id.tv_xffd, "field 'tv_xffd'", TextView.class);
    target.tv_cfz = Utils.findRequiredViewAsType(source, R.id.tv_cfz, "field 'tv_cfz'", TextView.class);
    target.tv_ryz = Utils.findRequiredViewAsType(source, R.id.tv_ryz, "field 'tv_ryz'", TextView.class);
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_headPic, "field 'mIvHeadPic'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
  }

  @Override
  public void unbind() {
    Zichaninfotivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.yue_num = null;
    target.gwq_num = null;
    target.tv_ggbt = null;
    target.tv_djq = null;
    target.tv_hlq = null;
    target.tv_kyfd = null;
    target.tv_djfd = null;
    target.tv_xffd = null;
    target.tv_cfz = null;
    target.tv_ryz = null;
    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.tv_dengji = null;
  }
}
