/*
 * Connects Set2PasswordActivity's bound fields to views in its layout and routes taps on the
 * get-code and submit buttons to its onViewClicked. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time with the quoted field description. unbind reverses all of
 * this and may run only once.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class Set2PasswordActivity_ViewBinding implements Unbinder {
    private Set2PasswordActivity target;

    /**
     * Holds the two click views so unbind can detach their listeners after the target's fields are
     * cleared.
     */
    private View view2131299309;
    private View view2131299311;

    public Set2PasswordActivity_ViewBinding(Set2PasswordActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public Set2PasswordActivity_ViewBinding(final Set2PasswordActivity target, View source) {
        this.target = target;

        View view;
        target.set2PsdPhone = Utils.findRequiredViewAsType(source, R.id.set2PsdPhone, "field 'set2PsdPhone'", TextView.class);
        target.set2PsdCode = Utils.findRequiredViewAsType(source, R.id.set2PsdCode, "field 'set2PsdCode'", EditText.class);
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.set2PsdGetCode, "field 'set2PsdGetCode' and method 'onViewClicked'");
        target.set2PsdGetCode = Utils.castView(view, R.id.set2PsdGetCode, "field 'set2PsdGetCode'", TextView.class);
        view2131299311 = view;
        // The debouncing listener suppresses clicks that come in quick succession. It passes the
        // clicked view, which onViewClicked switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lineCaptcha = Utils.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
        target.set2PsdPass = Utils.findRequiredViewAsType(source, R.id.set2PsdPass, "field 'set2PsdPass'", EditText.class);
        target.set2PsdPass2 = Utils.findRequiredViewAsType(source, R.id.set2PsdPass2, "field 'set2PsdPass2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.set2PsdBt, "field 'set2PsdBt' and method 'onViewClicked'");
        target.set2PsdBt = Utils.castView(view, R.id.set2PsdBt, "field 'set2PsdBt'", Button.class);
        view2131299309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.set2PsdPassTag = Utils.findRequiredViewAsType(source, R.id.set2PsdPassTag, "field 'set2PsdPassTag'", TextView.class);
        // Binds the WebView overlay pieces that initwebview configures and getSlideData hides.
        target.testWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'testWebview'", WebView.class);
        target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
    }

    @Override
    public void unbind() {
        Set2PasswordActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.set2PsdPhone = null;
        target.set2PsdCode = null;
        target.set2PsdGetCode = null;
        target.lineCaptcha = null;
        target.set2PsdPass = null;
        target.set2PsdPass2 = null;
        target.set2PsdBt = null;
        target.tvBarTitle = null;
        target.set2PsdPassTag = null;
        target.testWebview = null;
        target.weblayout = null;

        // Removing the listeners stops the views from holding the activity through their click
        // handlers.
        view2131299311.setOnClickListener(null);
        view2131299311 = null;
        view2131299309.setOnClickListener(null);
        view2131299309 = null;
    }
}
