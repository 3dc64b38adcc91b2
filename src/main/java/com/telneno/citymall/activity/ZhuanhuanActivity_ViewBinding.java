/*
 * Binds ZhuanhuanActivity's views for Butter Knife. The constructor looks up each id in the source
 * view, stores the views in the activity's fields and routes clicks on chakanjilu and tv_queren to
 * onViewClicked, and unbind reverses all of this once.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneno.citymall.R;

public class ZhuanhuanActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the binding as spent.
	 */
	private ZhuanhuanActivity target;

	/**
	 * Kept only so unbind can remove the click listeners.
	 */
	private View view7f090127;
	private View view7f090db9;

	public ZhuanhuanActivity_ViewBinding(ZhuanhuanActivity target) {
		// With no explicit source, views are looked up under the window's decor view, so the
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ZhuanhuanActivity_ViewBinding(final ZhuanhuanActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view has the wrong type, so a
		// layout that drops one of these views fails at bind time.
		target.et_pass_phone = Utils.findRequiredViewAsType(source, R.id.et_pass_phone, "field 'et_pass_phone'", EditText.class);
		target.et_shuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'et_shuliang'", EditText.class);
		target.xsshu = Utils.findRequiredViewAsType(source, R.id.xsshu, "field 'xsshu'", TextView.class);
		target.et_bfb = Utils.findRequiredViewAsType(source, R.id.et_bfb, "field 'et_bfb'", TextView.class);
		target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
		target.daozhang = Utils.findRequiredViewAsType(source, R.id.daozhang, "field 'daozhang'", TextView.class);
		target.testWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'testWebview'", WebView.class);
		target.weblayout = Utils.findRequiredView(source, R.id.weblayout, "field 'weblayout'");
		target.phonelayout = Utils.findRequiredView(source, R.id.phonelayout, "field 'phonelayout'");
		view = Utils.findRequiredView(source, R.id.chakanjilu, "field 'chakanjilu' and method 'onViewClicked'");
		target.chakanjilu = view;
		view7f090127 = view;
		// DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs its own
		// double-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// tv_queren has no field in the activity; only its click is bound.
		view = Utils.findRequiredView(source, R.id.tv_queren, "method 'onViewClicked'");
		view7f090db9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ZhuanhuanActivity target = this.target;
		// Calling unbind a second time throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_pass_phone = null;
		target.et_shuliang = null;
		target.xsshu = null;
		target.et_bfb = null;
		target.keyong = null;
		target.daozhang = null;
		target.testWebview = null;
		target.weblayout = null;
		target.phonelayout = null;
		target.chakanjilu = null;

		// Removing the listeners stops these views from calling into the activity after unbind.
		view7f090127.setOnClickListener(null);
		view7f090127 = null;
		view7f090db9.setOnClickListener(null);
		view7f090db9 = null;
	}
}
