/*
 * setViewPager builds one TextView per adapter page. From then on the strip keeps in step with the
 * pager as its page-change listener. onPageScrolled stores the current tab and offset, scrolls
 * that tab toward the centre and redraws; onPageSelected recolours the texts. onDraw slides the
 * underline from the current tab toward the next by the stored offset. Tabs are built only in
 * setViewPager, so it must run before setCurrentTab and again whenever the adapter's pages change.
 */
package com.telneno.citymall.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneno.citymall.R;

/**
 * Tab strip bound to a ViewPager: one tab per page, titled by the adapter's page titles, with an
 * underline that follows the pager. Tapping a tab shows its page. Reads the tl_* attributes.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * The leftmost visible page as ViewPager reports it. Together with mCurrentPositionOffset
     * (0..1 toward the next page), it places the underline and the scroll.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    private final float mIndicatorHeight;
    /**
     * A fixed underline width in pixels. Zero or less, including the default -1, means the
     * measured title width is used.
     */
    private final float mIndicatorWidth;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    /**
     * When true, tabs share the width equally through weight 1. Otherwise each tab wraps its text
     * plus padding, and the strip scrolls.
     */
    private final boolean mTabSpaceEqual;
    private final float mTabPadding;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the view's width, so equal-weight tabs fill the
        // view.
        setFillViewport(true);
        // Makes sure onDraw runs, because the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mIndicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#F23030")));
        mIndicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, 2 * density);
        mIndicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        mTextSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        mTextUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        mTextSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mTabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // Tabs that wrap their text default to 20 dp of padding on each side. Equal-weight tabs
        // default to none, since the weights already spread them out.
        mTabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, (mTabSpaceEqual ? 0 : 20) * density);
        a.recycle();
        // This paint only measures titles for the underline width, so it has to use the same text
        // size as the tabs.
        mTextPaint.setTextSize(mTextSize);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing the listener first keeps it from being added twice when setViewPager is called
        // again with the same pager.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;

        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager without an adapter gets no tabs; the loop below touches adapter only when count
        // is above 0.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            // Each lambda captures its own final copy of the index, so each tab opens its own
            // page.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            LinearLayout.LayoutParams params = mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
        }
        // Colours the pager's current page as selected right away, because onPageSelected fires
        // only on later page changes.
        updateTabSelection(mCurrentTab);
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // The underline follows through onPageScrolled, and the colours follow through
        // onPageSelected, which fires only if the page actually changes.
        mViewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page. Dragging from page 2 back to page 1 reports 1,
        // with the offset falling from 1 to 0.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Text colours change only when a page is selected, not during the drag.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? mTextSelectColor : mTextUnselectColor);
        }
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        // Centres the tab, shifted by the swipe progress. With tab left 300, tab width 200, offset
        // 0.5 and view width 1080: 300 + 100 - 440 = -40, which HorizontalScrollView clamps to 0.
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is no tab before setViewPager or with an empty adapter, and then no underline is
        // drawn.
        TextView tab = (TextView) mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float left = indicatorLeft(tab);
        float right = left + indicatorWidth(tab);
        TextView next = (TextView) mTabsContainer.getChildAt(mCurrentTab + 1);
        // Both edges move toward the next tab's underline. For example, a current underline at
        // 100..160, the next at 300..380 and an offset of 0.25 give 150..215.
        if (next != null && mCurrentPositionOffset > 0) {
            float nextLeft = indicatorLeft(next);
            float nextRight = nextLeft + indicatorWidth(next);
            left += (nextLeft - left) * mCurrentPositionOffset;
            right += (nextRight - right) * mCurrentPositionOffset;
        }
        int height = getHeight();
        // The underline sits on the bottom edge and is mIndicatorHeight tall.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private float indicatorWidth(TextView tab) {
        // The measured width comes from mTextPaint, so it tracks the configured text size.
        return mIndicatorWidth > 0 ? mIndicatorWidth : mTextPaint.measureText(tab.getText().toString());
    }

    private float indicatorLeft(TextView tab) {
        // Centres the underline under the tab. A title wider than its tab gives a negative inset.
        return tab.getLeft() + (tab.getWidth() - indicatorWidth(tab)) / 2;
    }
}
