/*
 * Connects the views of a shop entry form to fields of ShopZhuTiInfoActivity using ButterKnife,
 * and sends clicks from eight views to the activity's single onViewClicked method. The constructor
 * finds each view by id in the source tree, casts it to the field's widget type and stores it on
 * the target. Clickable views are also kept in this object's own fields so their listeners can be
 * removed later. unbind may run only once after construction; it clears the target's fields,
 * detaches every listener and drops the target.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopZhuTiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private ShopZhuTiInfoActivity target;

  /**
   * Each view7f090c fields holds a clickable view only so unbind can detach its listener.
   */
  private View view7f090c5a;

  private View view7f090c58;

  private View view7f090c4d;

  private View view7f090c4f;

  private View view7f090c51;

  private View view7f090c52;

  private View view7f090c54;

  private View view7f090c57;

  public ShopZhuTiInfoActivity_ViewBinding(ShopZhuTiInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopZhuTiInfoActivity_ViewBinding(final ShopZhuTiInfoActivity target, View source) {
    this.target = target;

    View view;
    target.shopRgtTopImg1 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopImg1, "field 'shopRgtTopImg1'", ImageView.class);
    target.shopRgtTopText1 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopText1, "field 'shopRgtTopText1'", TextView.class);
    // The description names both the field and the handler, so a missing view produces an error
    // message that points at either use; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.shopZtZhizhao, "field 'shopZtZhizhao' and method 'onViewClicked'");
    target.shopZtZhizhao = Utils.castView(view, R.id.shopZtZhizhao, "field 'shopZtZhizhao'", ImageView.class);
    view7f090c5a = view;
    // Every listener calls the same onViewClicked, so the activity must tell the clicks apart by
    // the id of v; DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are read or edited but not clicked are only looked up and cast, with no listener
    // and no field here.
    target.shopZtName = Utils.findRequiredViewAsType(source, R.id.shopZtName, "field 'shopZtName'", EditText.class);
    target.shopZtId = Utils.findRequiredViewAsType(source, R.id.shopZtId, "field 'shopZtId'", EditText.class);
    target.shopZtTimeBox = Utils.findRequiredViewAsType(source, R.id.shopZtTimeBox, "field 'shopZtTimeBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.shopZtTime, "field 'shopZtTime' and method 'onViewClicked'");
    target.shopZtTime = Utils.castView(view, R.id.shopZtTime, "field 'shopZtTime'", TextView.class);
    view7f090c58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopZtAddress, "field 'shopZtAddress' and method 'onViewClicked'");
    target.shopZtAddress = Utils.castView(view, R.id.shopZtAddress, "field 'shopZtAddress'", TextView.class);
    view7f090c4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopZtGsd, "field 'shopZtGsd' and method 'onViewClicked'");
    target.shopZtGsd = Utils.castView(view, R.id.shopZtGsd, "field 'shopZtGsd'", TextView.class);
    view7f090c4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopZtImg0, "field 'shopZtImg0' and method 'onViewClicked'");
    target.shopZtImg0 = Utils.castView(view, R.id.shopZtImg0, "field 'shopZtImg0'", ImageView.class);
    view7f090c51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopZtImg1, "field 'shopZtImg1' and method 'onViewClicked'");
    target.shopZtImg1 = Utils.castView(view, R.id.shopZtImg1, "field 'shopZtImg1'", ImageView.class);
    view7f090c52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopZtManName = Utils.findRequiredViewAsType(source, R.id.shopZtManName, "field 'shopZtManName'", EditText.class);
    target.shopZtManId = Utils.findRequiredViewAsType(source, R.id.shopZtManId, "field 'shopZtManId'", EditText.class);
    target.shopZtCardBox = Utils.findRequiredViewAsType(source, R.id.shopZtCardBox, "field 'shopZtCardBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.shopZtManIdTime, "field 'shopZtManIdTime' and method 'onViewClicked'");
    target.shopZtManIdTime = Utils.castView(view, R.id.shopZtManIdTime, "field 'shopZtManIdTime'", TextView.class);
    view7f090c54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // shopZtNext is bound only to the handler and has no field on the target, so view7f090c57 is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.shopZtNext, "method 'onViewClicked'");
    view7f090c57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopZhuTiInfoActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields keeps the activity from holding views after unbinding, and
    // leaves each field null for any later access.
    target.shopRgtTopImg1 = null;
    target.shopRgtTopText1 = null;
    target.shopZtZhizhao = null;
    target.shopZtName = null;
    target.shopZtId = null;
    target.shopZtTimeBox = null;
    target.shopZtTime = null;
    target.shopZtAddress = null;
    target.shopZtGsd = null;
    target.shopZtImg0 = null;
    target.shopZtImg1 = null;
    target.shopZtManName = null;
    target.shopZtManId = null;
    target.shopZtCardBox = null;
    target.shopZtManIdTime = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity; the fields are then cleared so this object no longer holds the
    // views.
    view7f090c5a.setOnClickListener(null);
    view7f090c5a = null;
    view7f090c58.setOnClickListener(null);
    view7f090c58 = null;
    view7f090c4d.setOnClickListener(null);
    view7f090c4d = null;
    view7f090c4f.setOnClickListener(null);
    view7f090c4f = null;
    view7f090c51.setOnClickListener(null);
    view7f090c51 = null;
    view7f090c52.setOnClickListener(null);
    view7f090c52 = null;
    view7f090c54.setOnClickListener(null);
    view7f090c54 = null;
    view7f090c57.setOnClickListener(null);
    view7f090c57 = null;
  }
}
