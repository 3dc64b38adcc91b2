/*
 * Looks up the activity's eight input and display views by id, stores them in its fields, and
 * routes the save button to onViewClicked through a debouncing listener. unbind reverses all of
 * this. The one-argument constructor binds against the window's decor view, so it must run after
 * the content view is set. findRequiredViewAsType throws if an id is missing or has the wrong
 * type.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class CreateUSerpayActivity_ViewBinding implements Unbinder {
    private CreateUSerpayActivity target;

    /**
     * Kept so that unbind can detach the click listener from the save button.
     */
    private View addressEditSaveView;

    public CreateUSerpayActivity_ViewBinding(CreateUSerpayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateUSerpayActivity_ViewBinding(final CreateUSerpayActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.carkid = Utils.findRequiredViewAsType(source, R.id.carkid, "field 'carkid'", EditText.class);
        target.certid = Utils.findRequiredViewAsType(source, R.id.certid, "field 'certid'", EditText.class);
        target.carkname = Utils.findRequiredViewAsType(source, R.id.carkname, "field 'carkname'", EditText.class);
        target.carkname_tv = Utils.findRequiredViewAsType(source, R.id.carkname_tv, "field 'carkname_tv'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.certid_tv = Utils.findRequiredViewAsType(source, R.id.certid_tv, "field 'certid_tv'", TextView.class);
        target.zhuanransxf = Utils.findRequiredViewAsType(source, R.id.zhuanransxf, "field 'zhuanransxf'", TextView.class);
        // The "method 'onViewClicked'" text only names the binding in the error raised when the
        // button is missing.
        view = Utils.findRequiredView(source, R.id.addressEditSave, "method 'onViewClicked'");
        addressEditSaveView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before onViewClicked runs
        // its own checkDoubleClick gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CreateUSerpayActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views with the activity; any later access to them throws
        // NullPointerException.
        target.phone = null;
        target.carkid = null;
        target.certid = null;
        target.carkname = null;
        target.carkname_tv = null;
        target.phone_tv = null;
        target.certid_tv = null;
        target.zhuanransxf = null;

        addressEditSaveView.setOnClickListener(null);
        addressEditSaveView = null;
    }
}
