/*
 * Binds CreateCarkActivity's views and clicks. The constructor finds each view in the source view
 * and assigns it to the matching field. For expirationyue, expirationnian, registerGetCode and
 * addressEditSave it installs a debouncing listener that forwards to onViewClicked, and keeps
 * those four views in fields. unbind uses those fields to detach the listeners, then clears every
 * reference; it can run once, and a second call throws IllegalStateException.
 */
package com.telneno.citymall.activity.kuaijiepay;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class CreateCarkActivity_ViewBinding implements Unbinder {
    private CreateCarkActivity target;
    private View view7f090224;
    private View view7f090223;
    private View view7f090b6c;
    private View view7f09006c;

    public CreateCarkActivity_ViewBinding(CreateCarkActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCarkActivity_ViewBinding(final CreateCarkActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type fails here, naming the quoted
        // field in the error.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.carkid = Utils.findRequiredViewAsType(source, R.id.carkid, "field 'carkid'", EditText.class);
        target.vip_code = Utils.findRequiredViewAsType(source, R.id.vip_code, "field 'vip_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.expirationyue, "field 'expirationyue' and method 'onViewClicked'");
        target.expirationyue = Utils.castView(view, R.id.expirationyue, "field 'expirationyue'", TextView.class);
        view7f090224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.expirationnian, "field 'expirationnian' and method 'onViewClicked'");
        target.expirationnian = Utils.castView(view, R.id.expirationnian, "field 'expirationnian'", TextView.class);
        view7f090223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jieji = Utils.findRequiredViewAsType(source, R.id.jieji, "field 'jieji'", RadioButton.class);
        target.xinyong = Utils.findRequiredViewAsType(source, R.id.xinyong, "field 'xinyong'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.registerGetCode, "field 'btnGetCode'", TextView.class);
        view7f090b6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // addressEditSave has no field in the activity; the view is held only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.addressEditSave, "method 'onViewClicked'");
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCarkActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.carkid = null;
        target.vip_code = null;
        target.expirationyue = null;
        target.expirationnian = null;
        target.jieji = null;
        target.xinyong = null;
        target.btnGetCode = null;
        target.etCode = null;

        // Listeners are detached from the views and not only dropped here, so the views no longer
        // reach the activity through them.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f090b6c.setOnClickListener(null);
        view7f090b6c = null;
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
    }
}
