/*
 * Shows a centred popup of style tags in a wrapping flow layout, leaving out the style at index
 * pos. Each tag takes one of nine colour schemes in turn. Tapping a tag passes its StyleListBean
 * to the listener and closes the popup. The popup spans the full screen width and half the screen
 * height, measured from the display of the Activity passed as the context.
 */
package com.telneno.citymall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.StyleListBean;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoMorePop extends CenterPopupView {
	private onClickListener listener;
	private int x;
	private List<StyleListBean> styleList;
	private int pos;
	private Context context;

	public VideoMorePop(Context context, List<StyleListBean> styleList,int pos,onClickListener listener) {
		super(context);
		// Copied so that the removal in onCreate trims only the popup's list.
		this.styleList = new ArrayList<>(styleList);
		this.context = context;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		TagFlowLayout mIdFlowlayout = findViewById(R.id.id_flowlayout );
		final LayoutInflater mInflater = LayoutInflater.from(getContext());
		// The context is cast to Activity here and in the sizing methods, so any other Context
		// throws ClassCastException.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// This removes from the popup's own copy of the list, so `pos` must be a valid index. The
		// caller's list keeps every style.
		styleList.remove(pos);
		mIdFlowlayout.setAdapter(new TagAdapter<StyleListBean>(styleList)
		{
			@Override
			public View getView(FlowLayout parent, int position, StyleListBean o)
			{
				// Inflated with attachToRoot false because TagFlowLayout adds the returned view
				// itself.
				TextView tv = (TextView)mInflater.inflate(R.layout.tv2, mIdFlowlayout, false);

				tv.setText(o.style_name);

				// Colours repeat every nine tags. For example, position 10 gives 10 % 9 = 1, so
				// the tag uses colorTag2 and selector_tag_bg_2. Non-negative positions never reach
				// default.
				switch (position%9)
				{
					case 0:
						tv.setTextColor(getResources().getColor(R.color.colorTag1));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_1);
						break;
					case 1:
						tv.setTextColor(getResources().getColor(R.color.colorTag2));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_2);
						break;
					case 2:
						tv.setTextColor(getResources().getColor(R.color.colorTag3));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_3);
						break;
					case 3:
						tv.setTextColor(getResources().getColor(R.color.colorTag4));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_4);
						break;
					case 4:
						tv.setTextColor(getResources().getColor(R.color.colorTag5));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_5);
						break;
					case 5:
						tv.setTextColor(getResources().getColor(R.color.colorTag6));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_6);
						break;
					case 6:
						tv.setTextColor(getResources().getColor(R.color.colorTag7));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_7);
						break;
					case 7:
						tv.setTextColor(getResources().getColor(R.color.colorTag8));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_8);
						break;
					case 8:
						tv.setTextColor(getResources().getColor(R.color.colorTag9));
						tv.setBackgroundResource(R.drawable.selector_tag_bg_9);

						break;
					default:
						break;
				}

				return tv;
			}
		});
		mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
		{
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent)
			{
				// getItem indexes the trimmed list, so positions at or after pos are shifted by
				// one from the caller's list. For example, with caller list [A, B, C] and pos 1,
				// tag position 1 is C.
				TagAdapter tagAdapter = mIdFlowlayout.getAdapter();
				if (listener != null) {
					listener.onClick((StyleListBean)tagAdapter.getItem(position));
				}
				// The popup closes after a tap even when no listener is set.
				VideoMorePop.this.dismiss();
				// Returning true marks the tap as handled.
				return true;
			}
		});

		findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				VideoMorePop.this.dismiss();
			}
		});
	}


	@Override
	protected int getMaxWidth(){
		// Full display width in pixels, used as the upper bound for the popup's width.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	@Override
	protected int getMaxHeight(){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the display height. For example, a 1920-pixel-high display gives 960.
		return dm.heightPixels/2;
	}

	@Override
	protected PopupAnimator getPopupAnimator() {
		return super.getPopupAnimator();
	}
	@Override
	protected int getPopupWidth(){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	@Override
	protected int getPopupHeight(){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels/2;
	}
	@Override
	protected int getImplLayoutId() {
		return R.layout.pop_video_more;
	}

	/**
	 * Receives the StyleListBean of the tapped tag, taken from the popup's trimmed list.
	 */
	public interface onClickListener{
		void onClick(StyleListBean name);
	}
}
