/*
 * Connects GoodShopActivity's annotated fields and click method to views found under a root view,
 * and undoes the connection in unbind. The constructor looks up each id, assigns the view to the
 * activity field, and gives the five clickable views a debouncing listener that forwards to
 * onViewClicked. The clickable views are also kept in this object's own fields, so that unbind can
 * detach their listeners after the activity's fields are nulled.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private GoodShopActivity target;

  /**
   * These click-view references exist only so that unbind can remove the listeners.
   */
  private View defaultTabClickView;
  private View hotTabClickView;
  private View newTabClickView;
  private View priceTabClickView;
  private View guanzhubtClickView;

  public GoodShopActivity_ViewBinding(GoodShopActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodShopActivity_ViewBinding(final GoodShopActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_headPic, "field 'mIvHeadPic'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The view is first fetched untyped because it is needed both as the cast field and as the
    // listener target.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'mTvDefault' and method 'onViewClicked'");
    target.mTvDefault = Utils.castView(view, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    defaultTabClickView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onViewClicked'");
    target.mTvHot = Utils.castView(view, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    hotTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onViewClicked'");
    target.mTvNew = Utils.castView(view, R.id.tv_new, "field 'mTvNew'", TextView.class);
    newTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    priceTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicRecycler = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'publicRecycler'", RecyclerView.class);
    target.publicRefresh = Utils.findRequiredViewAsType(source, R.id.publicRefresh, "field 'publicRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.guanzhubt, "field 'guanzhubt' and method 'onViewClicked'");
    target.guanzhubt = Utils.castView(view, R.id.guanzhubt, "field 'guanzhubt'", Button.class);
    guanzhubtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopinfoshul = Utils.findRequiredViewAsType(source, R.id.shopinfoshul, "field 'shopinfoshul'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPic = null;
    target.mTvNickname = null;
    target.mTvNum = null;
    target.mTvDefault = null;
    target.mTvHot = null;
    target.mTvNew = null;
    target.mTvPrice = null;
    target.publicRecycler = null;
    target.publicRefresh = null;
    target.guanzhubt = null;
    target.shopinfoshul = null;

    // Each listener holds the activity through the captured target, so it is detached here along
    // with the field references.
    defaultTabClickView.setOnClickListener(null);
    defaultTabClickView = null;
    hotTabClickView.setOnClickListener(null);
    hotTabClickView = null;
    newTabClickView.setOnClickListener(null);
    newTabClickView = null;
    priceTabClickView.setOnClickListener(null);
    priceTabClickView = null;
    guanzhubtClickView.setOnClickListener(null);
    guanzhubtClickView = null;
  }
}
