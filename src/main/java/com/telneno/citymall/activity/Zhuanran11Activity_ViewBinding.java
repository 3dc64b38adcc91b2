/*
 * Butter Knife binding for Zhuanran11Activity. It finds the tab strip and pager by id and throws
 * if either is missing or of the wrong type. unbind sets both fields to null and throws on a
 * second call.
 */
package com.telneno.citymall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneno.citymall.R;
import com.telneno.citymall.widget.NoScrollViewPager;
import com.telneno.citymall.widget.tab.SlidingTabLayout;

public class Zhuanran11Activity_ViewBinding implements Unbinder {
	private Zhuanran11Activity target;

	public Zhuanran11Activity_ViewBinding(Zhuanran11Activity target) {
		// Lookups default to the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public Zhuanran11Activity_ViewBinding(Zhuanran11Activity target, View source) {
		this.target = target;

		target.myBbTabLayout = Utils.findRequiredViewAsType(source, R.id.myBbTabLayout, "field 'myBbTabLayout'", SlidingTabLayout.class);
		target.myBbPager = Utils.findRequiredViewAsType(source, R.id.myBbPager, "field 'myBbPager'", NoScrollViewPager.class);
	}

	@Override
	public void unbind() {
		Zhuanran11Activity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myBbTabLayout = null;
		target.myBbPager = null;
	}
}
