/*
 * Connects UserLogout0Activity's five bound fields to its layout views and routes taps on the Next
 * button to the activity's no-argument onViewClicked. Every lookup is required, so a missing or
 * mistyped view fails at bind time. unbind clears the fields and the listener and refuses a second
 * call.
 */
package com.telneno.citymall.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class UserLogout0Activity_ViewBinding implements Unbinder {
    private UserLogout0Activity target;

    /**
     * Holds the Next button so unbind can detach its listener.
     */
    private View view2131298591;

    public UserLogout0Activity_ViewBinding(UserLogout0Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserLogout0Activity_ViewBinding(final UserLogout0Activity target, View source) {
        this.target = target;

        View view;
        target.logout2Title = Utils.findRequiredViewAsType(source, R.id.logout2Title, "field 'logout2Title'", TextView.class);
        target.logout2Price = Utils.findRequiredViewAsType(source, R.id.logout2Price, "field 'logout2Price'", TextView.class);
        // One lookup serves both the field and the click handler, with the cast checked against
        // Button.
        view = Utils.findRequiredView(source, R.id.logout2Next, "field 'logout2Next' and method 'onViewClicked'");
        target.logout2Next = Utils.castView(view, R.id.logout2Next, "field 'logout2Next'", Button.class);
        view2131298591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not forwarded because the handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.logout2PriceLay = Utils.findRequiredViewAsType(source, R.id.logout2PriceLay, "field 'logout2PriceLay'", LinearLayout.class);
        target.logout2List = Utils.findRequiredViewAsType(source, R.id.logout2List, "field 'logout2List'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserLogout0Activity target = this.target;
        // Clearing the target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logout2Title = null;
        target.logout2Price = null;
        target.logout2Next = null;
        target.logout2PriceLay = null;
        target.logout2List = null;

        view2131298591.setOnClickListener(null);
        view2131298591 = null;
    }
}
