/*
 * ButterKnife binding for the search screen: the constructor finds each view by id in the source
 * view and stores it in the activity's fields. For clickable ids it attaches debouncing listeners
 * that all forward to onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners. Each lookup is a required one, so a layout missing any of these ids fails here
 * instead of leaving a null field.
 */
package com.telneno.citymall.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductVipSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProductVipSearchActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View zongheView;
  private View xiaoliangView;
  private View jiageView;
  private View shaixuanView;
  private View searchProBackView;
  private View searchProGoView;
  private View queDingView;

  public ProductVipSearchActivity_ViewBinding(ProductVipSearchActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductVipSearchActivity_ViewBinding(final ProductVipSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchProEdit = Utils.findRequiredViewAsType(source, R.id.searchProEdit, "field 'searchProEdit'", EditText.class);
    target.searchProRecycler = Utils.findRequiredViewAsType(source, R.id.searchProRecycler, "field 'searchProRecycler'", RecyclerView.class);
    target.searchProRefresh = Utils.findRequiredViewAsType(source, R.id.searchProRefresh, "field 'searchProRefresh'", SmartRefreshLayout.class);
    // The view is looked up once and serves both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", LinearLayout.class);
    zongheView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, before onViewClicked
    // applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", LinearLayout.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zonghetv = Utils.findRequiredViewAsType(source, R.id.zonghetv, "field 'zonghetv'", TextView.class);
    target.xiaoliangtv = Utils.findRequiredViewAsType(source, R.id.xiaoliangtv, "field 'xiaoliangtv'", TextView.class);
    target.jiagetv = Utils.findRequiredViewAsType(source, R.id.jiagetv, "field 'jiagetv'", TextView.class);
    target.shopMainTab = Utils.findRequiredViewAsType(source, R.id.shopMainTab, "field 'shopMainTab'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", LinearLayout.class);
    // Back, Go and confirm have click handling only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.searchProBack, "method 'onViewClicked'");
    searchProBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchProGo, "method 'onViewClicked'");
    searchProGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "method 'onViewClicked'");
    queDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductVipSearchActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchProEdit = null;
    target.searchProRecycler = null;
    target.searchProRefresh = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.jiage = null;
    target.shaixuan = null;
    target.zonghetv = null;
    target.xiaoliangtv = null;
    target.jiagetv = null;
    target.shopMainTab = null;
    target.drawerLayout = null;
    target.main_right_drawer_layout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    searchProBackView.setOnClickListener(null);
    searchProBackView = null;
    searchProGoView.setOnClickListener(null);
    searchProGoView = null;
    queDingView.setOnClickListener(null);
    queDingView = null;
  }
}
