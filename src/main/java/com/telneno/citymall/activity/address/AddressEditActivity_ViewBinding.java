/*
 * Links AddressEditActivity to the views of its layout. Construction finds each annotated view
 * under a root view and assigns it to the matching activity field. Each clickable view gets a
 * debouncing listener that calls onViewClicked. Those clickable views are remembered here so that
 * unbind can remove the listeners; unbind also clears the activity's fields, and calling it twice
 * throws.
 */
package com.telneno.citymall.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a repeated unbind be caught.
   */
  private AddressEditActivity target;

  /**
   * This and the following four views are stored only so that unbind can later detach their
   * listeners.
   */
  private View addressEditCityView;

  private View addressEditLocationView;

  private View addressEditSaveView;

  private View qingchuNameView;

  private View qingchuAddressView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the decor view as the search root, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw, with the quoted field
    // name in the message.
    target.addressEditName = Utils.findRequiredViewAsType(source, R.id.addressEditName, "field 'addressEditName'", EditText.class);
    target.addressEditPhone = Utils.findRequiredViewAsType(source, R.id.addressEditPhone, "field 'addressEditPhone'", EditText.class);
    // The region view serves as a field and a click target, so one lookup is cast into the field
    // and also receives a listener.
    view = Utils.findRequiredView(source, R.id.addressEditCity, "field 'addressEditCity' and method 'onViewClicked'");
    target.addressEditCity = Utils.castView(view, R.id.addressEditCity, "field 'addressEditCity'", TextView.class);
    addressEditCityView = view;
    // All listeners call the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEditDetail = Utils.findRequiredViewAsType(source, R.id.addressEditDetail, "field 'addressEditDetail'", EditText.class);
    target.addressEditSwitch = Utils.findRequiredViewAsType(source, R.id.addressEditSwitch, "field 'addressEditSwitch'", Switch.class);
    // The locate, save and both clear views only receive listeners; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.addressEditLocation, "method 'onViewClicked'");
    addressEditLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressEditSave, "method 'onViewClicked'");
    addressEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingchuname, "method 'onViewClicked'");
    qingchuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingchuaddress, "method 'onViewClicked'");
    qingchuAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Fails on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are released first, and then each click view has its listener removed
    // and its reference dropped.
    target.addressEditName = null;
    target.addressEditPhone = null;
    target.addressEditCity = null;
    target.addressEditDetail = null;
    target.addressEditSwitch = null;

    addressEditCityView.setOnClickListener(null);
    addressEditCityView = null;
    addressEditLocationView.setOnClickListener(null);
    addressEditLocationView = null;
    addressEditSaveView.setOnClickListener(null);
    addressEditSaveView = null;
    qingchuNameView.setOnClickListener(null);
    qingchuNameView = null;
    qingchuAddressView.setOnClickListener(null);
    qingchuAddressView = null;
  }
}
