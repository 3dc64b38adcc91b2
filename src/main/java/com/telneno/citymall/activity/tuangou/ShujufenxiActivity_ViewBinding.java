/*
 * Fills the statistics activity's eight view fields (four figure texts, two more text views, the
 * recycler list and the line chart) from views found under a root view, which defaults to the
 * window's decor view. unbind sets every one of those fields back to null.
 */
package com.telneno.citymall.activity.tuangou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.telneno.citymall.R;

public class ShujufenxiActivity_ViewBinding implements Unbinder {
  private ShujufenxiActivity target;

  public ShujufenxiActivity_ViewBinding(ShujufenxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShujufenxiActivity_ViewBinding(ShujufenxiActivity target, View source) {
    this.target = target;

    // Each lookup is "required": a missing id or a view of the wrong type raises an exception
    // instead of leaving the field null.
    target.myBbToday = Utils.findRequiredViewAsType(source, R.id.myBbToday, "field 'myBbToday'", TextView.class);
    target.myBbToday1 = Utils.findRequiredViewAsType(source, R.id.myBbToday1, "field 'myBbToday1'", TextView.class);
    target.myBbToday2 = Utils.findRequiredViewAsType(source, R.id.myBbToday2, "field 'myBbToday2'", TextView.class);
    target.myBbToday3 = Utils.findRequiredViewAsType(source, R.id.myBbToday3, "field 'myBbToday3'", TextView.class);
    target.shengyuzhongbei = Utils.findRequiredViewAsType(source, R.id.shengyuzhongbei, "field 'shengyuzhongbei'", TextView.class);
    target.bianha = Utils.findRequiredViewAsType(source, R.id.bianha, "field 'bianha'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.chartTall = Utils.findRequiredViewAsType(source, R.id.chartTall, "field 'chartTall'", LineChart.class);
  }

  @Override
  public void unbind() {
    ShujufenxiActivity target = this.target;
    // Only the first call to unbind succeeds; a later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.myBbToday = null;
    target.myBbToday1 = null;
    target.myBbToday2 = null;
    target.myBbToday3 = null;
    target.shengyuzhongbei = null;
    target.bianha = null;
    target.rv_list = null;
    target.chartTall = null;
  }
}
