/*
 * Binds and clears the eight text-view fields of the report activity. The one-argument constructor
 * uses the window's decor view as the root. Each field is then looked up by id and cast to
 * TextView, and the quoted field name is used in the error message. unbind nulls the fields and
 * may succeed only once per binding.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class MyBaoBiaoYejiActivity_ViewBinding implements Unbinder {
  private MyBaoBiaoYejiActivity target;

  public MyBaoBiaoYejiActivity_ViewBinding(MyBaoBiaoYejiActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaoBiaoYejiActivity_ViewBinding(MyBaoBiaoYejiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not a TextView.
    target.tv_helloName = Utils.findRequiredViewAsType(source, R.id.tv_helloName, "field 'tv_helloName'", TextView.class);
    target.tv_dingdanzs = Utils.findRequiredViewAsType(source, R.id.tv_dingdanzs, "field 'tv_dingdanzs'", TextView.class);
    target.tv_baozhang = Utils.findRequiredViewAsType(source, R.id.tv_baozhang, "field 'tv_baozhang'", TextView.class);
    target.tv_jiangjin = Utils.findRequiredViewAsType(source, R.id.tv_jiangjin, "field 'tv_jiangjin'", TextView.class);
    target.tv_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tv_hongbao'", TextView.class);
    target.tv_jinru = Utils.findRequiredViewAsType(source, R.id.tv_jinru, "field 'tv_jinru'", TextView.class);
    target.tv_15ri = Utils.findRequiredViewAsType(source, R.id.tv_15ri, "field 'tv_15ri'", TextView.class);
    target.tv_jinruwan = Utils.findRequiredViewAsType(source, R.id.tv_jinruwan, "field 'tv_jinruwan'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBaoBiaoYejiActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call reaches the guard above.
    this.target = null;

    target.tv_helloName = null;
    target.tv_dingdanzs = null;
    target.tv_baozhang = null;
    target.tv_jiangjin = null;
    target.tv_hongbao = null;
    target.tv_jinru = null;
    target.tv_15ri = null;
    target.tv_jinruwan = null;
  }
}
