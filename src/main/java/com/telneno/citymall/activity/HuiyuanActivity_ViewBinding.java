/*
 * Assigns HuiyuanActivity's five annotated views from the given root and routes clicks on
 * imgkaitong to onViewClicked(View), which compares the clicked view's id. The clickable view is
 * kept in view7f09031e so unbind can remove its listener. unbind nulls every field and throws if
 * it is called a second time.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.CircleImageView;

public class HuiyuanActivity_ViewBinding implements Unbinder {
    private HuiyuanActivity target;

    private View view7f09031e;

    public HuiyuanActivity_ViewBinding(HuiyuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HuiyuanActivity_ViewBinding(final HuiyuanActivity target, View source) {
        this.target = target;

        View view;
        target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
        target.youxoaoshij = Utils.findRequiredViewAsType(source, R.id.youxoaoshij, "field 'youxoaoshij'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // One lookup serves both the field and the click binding, so its description names both
        // uses and appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.imgkaitong, "field 'imgkaitong' and method 'onViewClicked'");
        // castView checks that the already-found view is an ImageView before it is stored in the
        // field.
        target.imgkaitong = Utils.castView(view, R.id.imgkaitong, "field 'imgkaitong'", ImageView.class);
        view7f09031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked dispatch on its id.
                target.onViewClicked(p0);
            }
        });
        target.iv_headPic = Utils.findRequiredViewAsType(source, R.id.iv_headPic, "field 'iv_headPic'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        HuiyuanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youxiaoqi = null;
        target.youxoaoshij = null;
        target.tv_nickname = null;
        target.imgkaitong = null;
        target.iv_headPic = null;

        // Detaching the listener removes the view's reference back to the activity through the
        // anonymous class.
        view7f09031e.setOnClickListener(null);
        view7f09031e = null;
    }
}
