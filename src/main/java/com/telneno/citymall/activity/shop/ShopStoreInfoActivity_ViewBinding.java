/*
 * Binds the views of the store-info screen to fields on ShopStoreInfoActivity and routes six
 * clickable views to its single onViewClicked(View) handler. The constructor looks up every view
 * by id under a root view, casts it to the field's declared type and sets a click listener where
 * one is needed. The View fields held here exist only so that unbind() can detach those listeners
 * later. The constructor must run before any field is used, and unbind() may run only once.
 */
package com.telneno.citymall.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ShopStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set to null by unbind(), which is how a second unbind is
   * detected.
   */
  private ShopStoreInfoActivity target;

  /**
   * Each of these six View fields keeps one view that has a click listener, so unbind() can remove
   * that listener without another lookup.
   */
  private View viewShopStoreLogo;

  private View viewShopStoreType;

  private View viewShopStoreSbTime;

  private View viewShopStoreSbZz;

  private View viewShopStoreXyText;

  private View viewShopStoreNext;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * whole view hierarchy.
   */
  public ShopStoreInfoActivity_ViewBinding(ShopStoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding is all-or-nothing: each required lookup fails with an exception whose message uses the
   * quoted description, so a missing id or a wrong view type stops construction partway.
   */
  public ShopStoreInfoActivity_ViewBinding(final ShopStoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.shopRgtTopImg2 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopImg2, "field 'shopRgtTopImg2'", ImageView.class);
    target.shopRgtTopText2 = Utils.findRequiredViewAsType(source, R.id.shopRgtTopText2, "field 'shopRgtTopText2'", TextView.class);
    // The view is looked up once and reused three times: cast into the typed field, stored for
    // unbind(), and given the click listener.
    view = Utils.findRequiredView(source, R.id.shopStoreLogo, "field 'shopStoreLogo' and method 'onViewClicked'");
    target.shopStoreLogo = Utils.castView(view, R.id.shopStoreLogo, "field 'shopStoreLogo'", ImageView.class);
    viewShopStoreLogo = view;
    // The anonymous listener holds a reference to the activity through the final target parameter,
    // which is why unbind() must clear each listener as well as the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopStoreName = Utils.findRequiredViewAsType(source, R.id.shopStoreName, "field 'shopStoreName'", EditText.class);
    // Fields without a click handler are only looked up and cast, so they get no View field of
    // their own here.
    target.shopStoreNaeNum = Utils.findRequiredViewAsType(source, R.id.shopStoreNaeNum, "field 'shopStoreNaeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopStoreType, "field 'shopStoreType' and method 'onViewClicked'");
    target.shopStoreType = Utils.castView(view, R.id.shopStoreType, "field 'shopStoreType'", TextView.class);
    viewShopStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopStoreHyzz = Utils.findRequiredViewAsType(source, R.id.shopStoreHyzz, "field 'shopStoreHyzz'", RecyclerView.class);
    target.shopStoreSbId = Utils.findRequiredViewAsType(source, R.id.shopStoreSbId, "field 'shopStoreSbId'", EditText.class);
    target.shopStoreSbZh = Utils.findRequiredViewAsType(source, R.id.shopStoreSbZh, "field 'shopStoreSbZh'", EditText.class);
    target.shopStoreSbEg = Utils.findRequiredViewAsType(source, R.id.shopStoreSbEg, "field 'shopStoreSbEg'", EditText.class);
    target.shopStoreSbBox = Utils.findRequiredViewAsType(source, R.id.shopStoreSbBox, "field 'shopStoreSbBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.shopStoreSbTime, "field 'shopStoreSbTime' and method 'onViewClicked'");
    target.shopStoreSbTime = Utils.castView(view, R.id.shopStoreSbTime, "field 'shopStoreSbTime'", TextView.class);
    viewShopStoreSbTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopStoreSbZz, "field 'shopStoreSbZz' and method 'onViewClicked'");
    target.shopStoreSbZz = Utils.castView(view, R.id.shopStoreSbZz, "field 'shopStoreSbZz'", TextView.class);
    viewShopStoreSbZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopStoreSbImg = Utils.findRequiredViewAsType(source, R.id.shopStoreSbImg, "field 'shopStoreSbImg'", RecyclerView.class);
    target.shopStoreManName = Utils.findRequiredViewAsType(source, R.id.shopStoreManName, "field 'shopStoreManName'", EditText.class);
    target.shopStoreManPhone = Utils.findRequiredViewAsType(source, R.id.shopStoreManPhone, "field 'shopStoreManPhone'", EditText.class);
    target.shopStoreShName = Utils.findRequiredViewAsType(source, R.id.shopStoreShName, "field 'shopStoreShName'", EditText.class);
    target.shopStoreShPhone = Utils.findRequiredViewAsType(source, R.id.shopStoreShPhone, "field 'shopStoreShPhone'", EditText.class);
    target.shopStoreShAddress = Utils.findRequiredViewAsType(source, R.id.shopStoreShAddress, "field 'shopStoreShAddress'", EditText.class);
    target.shopStoreXyBox = Utils.findRequiredViewAsType(source, R.id.shopStoreXyBox, "field 'shopStoreXyBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.shopStoreXyText, "field 'shopStoreXyText' and method 'onViewClicked'");
    target.shopStoreXyText = Utils.castView(view, R.id.shopStoreXyText, "field 'shopStoreXyText'", TextView.class);
    viewShopStoreXyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click handler but no activity field, so it appears only in the listener
    // list and not among the fields nulled in unbind().
    view = Utils.findRequiredView(source, R.id.shopStoreNext, "method 'onViewClicked'");
    viewShopStoreNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings: the activity's view fields are nulled and every stored view loses its
   * listener, so views that outlive the activity no longer reach it through these objects.
   */
  @Override
  public void unbind() {
    ShopStoreInfoActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared View
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the guard above trips on any later call, even if
    // something below fails.
    this.target = null;

    target.shopRgtTopImg2 = null;
    target.shopRgtTopText2 = null;
    target.shopStoreLogo = null;
    target.shopStoreName = null;
    target.shopStoreNaeNum = null;
    target.shopStoreType = null;
    target.shopStoreHyzz = null;
    target.shopStoreSbId = null;
    target.shopStoreSbZh = null;
    target.shopStoreSbEg = null;
    target.shopStoreSbBox = null;
    target.shopStoreSbTime = null;
    target.shopStoreSbZz = null;
    target.shopStoreSbImg = null;
    target.shopStoreManName = null;
    target.shopStoreManPhone = null;
    target.shopStoreShName = null;
    target.shopStoreShPhone = null;
    target.shopStoreShAddress = null;
    target.shopStoreXyBox = null;
    target.shopStoreXyText = null;

    // Setting a null listener drops the anonymous listener and, with it, its reference to the
    // activity; the View field is then dropped too.
    viewShopStoreLogo.setOnClickListener(null);
    viewShopStoreLogo = null;
    viewShopStoreType.setOnClickListener(null);
    viewShopStoreType = null;
    viewShopStoreSbTime.setOnClickListener(null);
    viewShopStoreSbTime = null;
    viewShopStoreSbZz.setOnClickListener(null);
    viewShopStoreSbZz = null;
    viewShopStoreXyText.setOnClickListener(null);
    viewShopStoreXyText = null;
    viewShopStoreNext.setOnClickListener(null);
    viewShopStoreNext = null;
  }
}
