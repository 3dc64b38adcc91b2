/*
 * Connects a MyFootprintActivity to the views in its layout. The constructor looks up each
 * required view by id and stores the ones the activity keeps as fields. It gives four views a
 * debounced click listener that passes the clicked view to target.onViewClicked. unbind undoes all
 * of this. The four clickable views are also kept in private fields, because unbind needs them to
 * remove the listeners. The binding can be cleared once; a second unbind throws.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFootprintActivity_ViewBinding implements Unbinder {
  private MyFootprintActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the other three View
   * fields.
   */
  private View tvBarMoreView;

  private View myFootprintCheckAllView;

  private View tvBarMore2View;

  private View myFootprintDelView;

  /**
   * Binds against the window's decor view, so it has to run after the activity has set its content
   * view; otherwise the lookups below find nothing and throw.
   */
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFootprintActivity_ViewBinding(final MyFootprintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_bar_more, "field 'tvBarMore' and method 'onViewClicked'");
    target.tvBarMore = Utils.castView(view, R.id.tv_bar_more, "field 'tvBarMore'", TextView.class);
    tvBarMoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, so a layout that uses a different
    // widget type for this id fails here instead of at first use.
    target.myFootprintRefresh = Utils.findRequiredViewAsType(source, R.id.myFootprintRefresh, "field 'myFootprintRefresh'", SmartRefreshLayout.class);
    target.myFootprintRecycler = Utils.findRequiredViewAsType(source, R.id.myFootprintRecycler, "field 'myFootprintRecycler'", RecyclerView.class);
    target.myFootprintDelLayout = Utils.findRequiredViewAsType(source, R.id.myFootprintDelLayout, "field 'myFootprintDelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll' and method 'onViewClicked'");
    target.myFootprintCheckAll = Utils.castView(view, R.id.myFootprintCheckAll, "field 'myFootprintCheckAll'", ImageView.class);
    myFootprintCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_more2, "field 'tv_bar_more2' and method 'onViewClicked'");
    target.tv_bar_more2 = Utils.castView(view, R.id.tv_bar_more2, "field 'tv_bar_more2'", TextView.class);
    tvBarMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button gets a listener but no activity field, so this binding holds its only
    // reference and must keep it for unbind.
    view = Utils.findRequiredView(source, R.id.myFootprintDel, "method 'onViewClicked'");
    myFootprintDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFootprintActivity target = this.target;
    // A null target marks an already-cleared binding, so a second unbind fails loudly instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarMore = null;
    target.myFootprintRefresh = null;
    target.myFootprintRecycler = null;
    target.myFootprintDelLayout = null;
    target.myFootprintCheckAll = null;
    target.tv_bar_more2 = null;

    // Removing the listeners matters because each anonymous listener captures target, and a view
    // that outlives the activity would otherwise keep it reachable.
    tvBarMoreView.setOnClickListener(null);
    tvBarMoreView = null;
    myFootprintCheckAllView.setOnClickListener(null);
    myFootprintCheckAllView = null;
    tvBarMore2View.setOnClickListener(null);
    tvBarMore2View = null;
    myFootprintDelView.setOnClickListener(null);
    myFootprintDelView = null;
  }
}
