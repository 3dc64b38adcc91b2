/*
 * Connects ProductSearchActivity to its layout. It fills the activity's field references and sends
 * clicks from seven views, including the sort, filter, back, go and confirm controls, to the
 * activity's onViewClicked. Four of those views are also stored as fields. unbind clears every
 * reference and listener and throws if called a second time.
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

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  private View zongheClickView;

  private View xiaoliangClickView;

  private View jiageClickView;

  private View shaixuanClickView;

  private View searchProBackView;

  private View searchProGoView;

  private View quedingView;

  /**
   * Looks ids up from the window's decor view, so the whole activity window is searched.
   */
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent, so the activity never receives a null bound
   * field from here.
   */
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchProEdit = Utils.findRequiredViewAsType(source, R.id.searchProEdit, "field 'searchProEdit'", EditText.class);
    target.searchProRecycler = Utils.findRequiredViewAsType(source, R.id.searchProRecycler, "field 'searchProRecycler'", RecyclerView.class);
    target.searchProRefresh = Utils.findRequiredViewAsType(source, R.id.searchProRefresh, "field 'searchProRefresh'", SmartRefreshLayout.class);
    // This view is both a field and a click target. It is found once, then castView checks it is a
    // LinearLayout before storing it. The same untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", LinearLayout.class);
    zongheClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", LinearLayout.class);
    shaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zonghetv = Utils.findRequiredViewAsType(source, R.id.zonghetv, "field 'zonghetv'", TextView.class);
    target.xiaoliangtv = Utils.findRequiredViewAsType(source, R.id.xiaoliangtv, "field 'xiaoliangtv'", TextView.class);
    target.jiagetv = Utils.findRequiredViewAsType(source, R.id.jiagetv, "field 'jiagetv'", TextView.class);
    // The drawer and its right-hand panel are needed by the activity's initEvent and by the filter
    // toggle.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", LinearLayout.class);
    // Back, go and confirm are click-only. They get no activity field, just a local reference used
    // for unbinding.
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
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // The target is cleared before anything else, so any later call fails here rather than
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, which is why the activity's
    // response callback checks searchProRefresh before use.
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
    target.drawerLayout = null;
    target.main_right_drawer_layout = null;

    // Listeners are detached because each anonymous listener holds the activity, which would
    // otherwise stay reachable through the views.
    zongheClickView.setOnClickListener(null);
    zongheClickView = null;
    xiaoliangClickView.setOnClickListener(null);
    xiaoliangClickView = null;
    jiageClickView.setOnClickListener(null);
    jiageClickView = null;
    shaixuanClickView.setOnClickListener(null);
    shaixuanClickView = null;
    searchProBackView.setOnClickListener(null);
    searchProBackView = null;
    searchProGoView.setOnClickListener(null);
    searchProGoView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
