/*
 * Ties BankCardAddActivity's fields to its layout views and sends clicks on the send and add
 * buttons to onViewClicked. Both listeners are DebouncingOnClickListener instances. The clicked
 * views are kept in fields so that unbind can detach their listeners. Unbind clears the target
 * first, so calling it twice throws.
 */
package com.telneno.citymall.activity.earnings;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
    private BankCardAddActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewBankCardSend;

    private View viewBankCardAdd;

    public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
        this.target = target;

        View view;
        target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bankCardName, "field 'bankCardName'", EditText.class);
        target.bankCardNumber = Utils.findRequiredViewAsType(source, R.id.bankCardNumber, "field 'bankCardNumber'", EditText.class);
        target.bankCardAddress = Utils.findRequiredViewAsType(source, R.id.bankCardAddress, "field 'bankCardAddress'", EditText.class);
        target.bankCardPhone = Utils.findRequiredViewAsType(source, R.id.bankCardPhone, "field 'bankCardPhone'", EditText.class);
        target.bankCardCode = Utils.findRequiredViewAsType(source, R.id.bankCardCode, "field 'bankCardCode'", EditText.class);
        // The send button is both a field and a click target, so it is looked up once as a plain
        // view, cast to TextView for the field, and given a listener.
        view = Utils.findRequiredView(source, R.id.bankCardSend, "field 'bankCardSend' and method 'onViewClicked'");
        target.bankCardSend = Utils.castView(view, R.id.bankCardSend, "field 'bankCardSend'", TextView.class);
        viewBankCardSend = view;
        // The debouncing listener forwards each accepted click to onViewClicked, which applies its
        // own double-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.testWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'testWebview'", WebView.class);
        // weblayout is declared as a plain View, so no class check is made on this lookup.
        target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
        // The add button has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.bankCardAdd, "method 'onViewClicked'");
        viewBankCardAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankCardName = null;
        target.bankCardNumber = null;
        target.bankCardAddress = null;
        target.bankCardPhone = null;
        target.bankCardCode = null;
        target.bankCardSend = null;
        target.testWebview = null;
        target.weblayout = null;

        // Listeners are removed before the view references are dropped, so a later click cannot
        // call into the released activity.
        viewBankCardSend.setOnClickListener(null);
        viewBankCardSend = null;
        viewBankCardAdd.setOnClickListener(null);
        viewBankCardAdd = null;
    }
}
