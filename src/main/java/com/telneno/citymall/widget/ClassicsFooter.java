/*
 * Load-more footer for SmartRefreshLayout, built in code as a horizontal row of a spinner and a
 * label centred in the component. The refresh layout drives it. onStateChanged swaps the label and
 * spinner as the pull state changes. onFinish shows the result and returns how long to keep it.
 * setNoMoreData switches to a fixed end message. While the no-more-data flag is set, state changes
 * and finish results leave that message in place.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer: a small spinner beside a line of text that follows the pull-up state.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    private final TextView mTitleText;
    private final ProgressBar mProgress;
    /**
     * Once true, the footer ignores state changes and finish results until setNoMoreData(false) is
     * called.
     */
    private boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The Translate style moves the footer with the content as it is pulled, instead of
        // keeping it fixed.
        mSpinnerStyle = SpinnerStyle.Translate;
        setMinimumHeight(SizeUtils.dp2px(60));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.HORIZONTAL);
        center.setGravity(Gravity.CENTER_VERTICAL);

        mProgress = new ProgressBar(context);
        // The spinner stays hidden until a load is released or running.
        mProgress.setVisibility(View.GONE);
        center.addView(mProgress, new LinearLayout.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20)));

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setText("上拉加载更多");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = SizeUtils.dp2px(10);
        center.addView(mTitleText, textParams);

        // SimpleComponent is a RelativeLayout, so these LayoutParams accept the CENTER_IN_PARENT
        // rule.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(center, params);
    }

    /**
     * 设置加载图标的大小（dp）
     */
    public ClassicsFooter setDrawableSize(float dp) {
        // Relies on the spinner still holding the LinearLayout params set in the constructor; the
        // new size takes effect on the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mProgress.getLayoutParams();
        params.width = SizeUtils.dp2px(dp);
        params.height = SizeUtils.dp2px(dp);
        mProgress.setLayoutParams(params);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // With no more data, the end message set by setNoMoreData stays whatever the pull state
        // is.
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mProgress.setVisibility(View.GONE);
                mTitleText.setText("上拉加载更多");
                break;
            // Releasing only changes the label; the spinner keeps its current visibility.
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                break;
            case LoadReleased:
            case Loading:
                mProgress.setVisibility(View.VISIBLE);
                mTitleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgress.setVisibility(View.GONE);
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? "加载完成" : "加载失败");
        // The return value is the delay in milliseconds that the layout shows the finish message
        // before closing. When there is no more data, 0 closes the footer at once.
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change rewrites the views, so repeated calls with the same value keep the
        // current text.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgress.setVisibility(View.GONE);
            mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        // Returning true tells the layout that this footer handles the no-more-data state itself.
        return true;
    }
}
