/*
 * Binds ReturnInputIdActivity's two EditTexts and its company TextView. Clicks on the company
 * field and the commit button are routed to onViewClicked. The commit view is wired only as a
 * click target with no field, while danHaoGongSi is both a field and a click target. unbind clears
 * the three fields, detaches both listeners through the saved views and throws on a second call.
 */
package com.telneno.citymall.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ReturnInputIdActivity_ViewBinding implements Unbinder {
    private ReturnInputIdActivity target;

    private View view7f09016e;
    private View view7f090153;

    public ReturnInputIdActivity_ViewBinding(ReturnInputIdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnInputIdActivity_ViewBinding(final ReturnInputIdActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup with a cast: a missing or wrongly typed view throws with the quoted
        // description.
        target.danHao = Utils.findRequiredViewAsType(source, R.id.danHao, "field 'danHao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.danHaoGongSi, "field 'danHaoGongSi' and method 'onViewClicked'");
        target.danHaoGongSi = Utils.castView(view, R.id.danHaoGongSi, "field 'danHaoGongSi'", TextView.class);
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.danHaoShuoMing = Utils.findRequiredViewAsType(source, R.id.danHaoShuoMing, "field 'danHaoShuoMing'", EditText.class);
        // Only a listener is attached here. The view is kept in view7f090153 so unbind can detach
        // it, because the target has no field for it.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnInputIdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.danHao = null;
        target.danHaoGongSi = null;
        target.danHaoShuoMing = null;

        // Detached through the stored references, since the target fields were nulled above and
        // commit never had one.
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
