/*
 * Touch handling is split in two. onInterceptTouchEvent records the down point, starts closing any
 * other open row and picks the row that may slide. onTouchEvent drags that row and settles it on
 * release. startSlide decides when a move counts as a slide. smoothScrollRow animates through the
 * one shared Scroller, which computeScroll applies frame by frame to mScrollingView. closeNow
 * snaps rows shut with no animation; it runs on any adapter change and when an open or animating
 * row is detached.
 */
package com.telneno.citymall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose rows slide left to uncover a menu. A row's menu is its last child, laid out
 * past the row's right edge; a horizontal drag scrolls the row, and on release it settles open or
 * closed. Touching another row, a change of the data or the row leaving the screen closes it.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * How far in pixels a finger must travel horizontally before the drag counts as a slide
     * instead of a tap or a vertical scroll.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * The row under the last down touch, kept only if it has a menu. Null means the current
     * gesture cannot slide any row.
     */
    private View mSlideView;
    /**
     * The row left open, or animating open, by the last settle. It is null once a close starts or
     * finishes.
     */
    private View mOpenView;
    /**
     * The only row the shared Scroller moves; computeScroll applies the animation to this row
     * alone.
     */
    private View mScrollingView;
    /**
     * Set by the move that passes the slop test and cleared on up or cancel. While it is set,
     * onTouchEvent owns the gesture.
     */
    private boolean mSliding;
    private int mDownX;
    private int mDownY;
    private int mLastX;

    /**
     * Any adapter change snaps the open row shut at once, because the open row may now be bound to
     * other data.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            closeNow();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            closeNow();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            closeNow();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeNow();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            closeNow();
        }
    };

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moving the observer from the old adapter to the new one stops changes in a replaced
        // adapter from closing rows.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                View touched = findChildViewUnder(x, y);
                // A touch anywhere but on the open row starts closing that row. A touch on the
                // open row itself leaves the row to the drag or settle that follows.
                if (mOpenView != null && mOpenView != touched) {
                    smoothScrollRow(mOpenView, 0);
                }
                // Only rows with at least two children and a laid-out menu of nonzero width may
                // slide. A touch in a gap between rows gives null.
                mSlideView = touched != null && menuWidth(touched) > 0 ? touched : null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture away from the row's clickable
                // children once the move turns horizontal.
                if (startSlide(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A row without clickable children leaves the whole gesture to this view, so the
        // intercept above never sees its moves.
        if (!mSliding && !(e.getActionMasked() == MotionEvent.ACTION_MOVE && startSlide(e))) {
            // Until a slide starts, vertical scrolling and flings stay with RecyclerView.
            return super.onTouchEvent(e);
        }
        int x = (int) e.getX();
        int menuWidth = menuWidth(mSlideView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The row moves by the finger's travel since the last event, clamped to
                // 0..menuWidth. For example, scrollX 40, mLastX 300 and x 280 give 60.
                int scrollX = mSlideView.getScrollX() + mLastX - x;
                mSlideView.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                // The row settles by the halfway rule. With a 200-pixel menu, a release at scrollX
                // 101 animates open to 200, and a release at 100 animates closed to 0.
                smoothScrollRow(mSlideView, mSlideView.getScrollX() > menuWidth / 2 ? menuWidth : 0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the
        // invalidate loop.
        if (mScrollingView != null && mScroller.computeScrollOffset()) {
            mScrollingView.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    private boolean startSlide(MotionEvent e) {
        int dx = Math.abs((int) e.getX() - mDownX);
        // A slide needs a slidable row and horizontal travel that passes the slop and exceeds the
        // vertical travel. Once mSliding is set it stays true until release, so later calls return
        // true without testing again.
        if (mSlideView != null && dx > mTouchSlop && dx > Math.abs((int) e.getY() - mDownY)) {
            mSliding = true;
            // If the row was still animating, the animation is ended first, so the drag and the
            // animation do not both move the row.
            finishScroll();
        }
        return mSliding;
    }

    private void finishScroll() {
        if (mScrollingView != null && !mScroller.isFinished()) {
            // abortAnimation moves the Scroller to its final position, so the row jumps to where
            // the animation was heading.
            mScroller.abortAnimation();
            mScrollingView.scrollTo(mScroller.getCurrX(), 0);
        }
    }

    private void smoothScrollRow(View row, int targetX) {
        finishScroll();
        mScrollingView = row;
        // A target of 0 means closing, so no row is recorded as open. Any positive target marks
        // this row open even before its animation ends.
        mOpenView = targetX > 0 ? row : null;
        // The scroll is given as a distance from the row's current offset and runs for 200 ms.
        mScroller.startScroll(row.getScrollX(), 0, targetX - row.getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A row that leaves the screen may be reused for another position, so its offset is reset.
        // Both references are dropped even if only one of them was this child.
        if (child == mOpenView || child == mScrollingView) {
            closeNow();
        }
    }

    private void closeNow() {
        // forceFinished stops the Scroller where it is, without moving anything; the rows are then
        // snapped to 0 directly.
        mScroller.forceFinished(true);
        if (mScrollingView != null) {
            mScrollingView.scrollTo(0, 0);
            mScrollingView = null;
        }
        if (mOpenView != null) {
            mOpenView.scrollTo(0, 0);
            mOpenView = null;
        }
    }

    private int menuWidth(View row) {
        // A menu needs a second child. The last child's laid-out width is the slide distance, so a
        // row that has not been laid out yet reports 0.
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }
}
