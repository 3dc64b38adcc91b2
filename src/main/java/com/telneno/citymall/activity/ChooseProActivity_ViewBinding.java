/*
 * Binds ChooseProActivity's list and confirm button from its layout and sends debounced confirm
 * taps to onViewClicked. unbind clears those references, and it may run only once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ChooseProActivity_ViewBinding implements Unbinder {
    private ChooseProActivity target;

    private View chooseGoodConfirmView;

    public ChooseProActivity_ViewBinding(ChooseProActivity target) {
        // Uses the window's decor view as the root, so it looks up views across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseProActivity_ViewBinding(final ChooseProActivity target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        View view;
        // The message names the field and the method, so a missing view is reported with what
        // depended on it.
        view = Utils.findRequiredView(source, R.id.chooseGoodConfirm, "field 'chooseGoodConfirm' and method 'onViewClicked'");
        target.chooseGoodConfirm = Utils.castView(view, R.id.chooseGoodConfirm, "field 'chooseGoodConfirm'", Button.class);
        // Holds the button as a plain View as well, so unbind can remove its listener after the
        // target field is cleared.
        chooseGoodConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseProActivity target = this.target;
        // A second call fails instead of acting on a binding that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.chooseGoodConfirm = null;

        // Removing the listener releases the captured activity reference along with the fields.
        chooseGoodConfirmView.setOnClickListener(null);
        chooseGoodConfirmView = null;
    }
}
