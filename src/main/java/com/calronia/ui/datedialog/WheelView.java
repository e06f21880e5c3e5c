/*
 * Custom view that draws the adapter's items in rows around a center band and turns drags and
 * flings into item changes. Movement is kept as a pixel offset from the current item; doScroll
 * converts whole item heights of that offset into index steps and fires change listeners at each
 * step. A Scroller drives flings and a final snap (justify), advanced from computeScroll. A snap
 * follows the end of a fling or the release of a drag, and scroll listeners hear when movement
 * begins and when it settles.
 */
package com.calronia.ui.datedialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing the items of a WheelAdapter; the item in the middle band is the current
 * one. It is dragged and flung, and always settles on an item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF333333;
    private static final int ITEM_COLOR = 0xFF999999;
    private static final int JUSTIFY_MILLIS = 200;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private WheelAdapter mAdapter;
    /**
     * Index of the item in the center band, clamped to the adapter's range by setCurrentItem and
     * doScroll.
     */
    private int mCurrentItem;
    /**
     * Pixel offset of the current item from the center; positive means the content was dragged
     * down. doScroll keeps its size under one item height.
     */
    private int mScrollOffset;
    private int mLastScrollY;
    private boolean mScrolling;
    /**
     * True while the Scroller runs a snap rather than a fling, so computeScroll knows whether the
     * Scroller's end means done or a snap is still needed.
     */
    private boolean mJustifying;

    public WheelView(Context context) {
        super(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(16);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                mJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is positive when the finger moves up; negating it gives a negative
                // offset, which moves toward later items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mLastScrollY = 0;
                // Bounds of half the int range leave headroom for the offset sums; doScroll stops
                // the fling at the first or last item.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Resetting the offset and reapplying the index clamps it to the new count and fires
        // change listeners if the index moved.
        mScrollOffset = 0;
        setCurrentItem(mCurrentItem);
        requestLayout();
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(int size) {
        mTextPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        mScrollOffset = 0;
        changeCurrentItem(Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        return (int) (mTextPaint.getTextSize() * 2.4f);
    }

    private void changeCurrentItem(int index) {
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mScrollOffset += delta;
        // Division truncates toward zero: with 48px rows, an offset of 100 moves two items back
        // and keeps 4px, and -100 moves two items forward and keeps -4px.
        int items = mScrollOffset / itemHeight;
        int position = mCurrentItem - items;
        // Past either end the move stops at the first or last item; the offset that is left over
        // is dropped below.
        if (position < 0) {
            items = mCurrentItem;
            position = 0;
        } else if (position >= count) {
            items = mCurrentItem - count + 1;
            position = count - 1;
        }
        mScrollOffset -= items * itemHeight;
        changeCurrentItem(position);
        // The wheel cannot be pulled beyond an end: the offset is zeroed and any running fling is
        // stopped.
        if ((position == 0 && mScrollOffset > 0) || (position == count - 1 && mScrollOffset < 0)) {
            mScrollOffset = 0;
            mScroller.forceFinished(true);
        }
        invalidate();
    }

    private void justify() {
        int itemHeight = getItemHeight();
        if (mScrollOffset == 0) {
            finishScrolling();
            return;
        }
        // Snaps to the nearest item: within half a row it scrolls back by the offset, otherwise it
        // completes the row. With 48px rows, offset 30 gives target 18, so doScroll reaches 48 and
        // advances one item to offset 0.
        int target = -mScrollOffset;
        if (Math.abs(mScrollOffset) > itemHeight / 2) {
            target = mScrollOffset > 0 ? itemHeight - mScrollOffset : -itemHeight - mScrollOffset;
        }
        mLastScrollY = 0;
        mJustifying = true;
        mScroller.startScroll(0, 0, 0, target, JUSTIFY_MILLIS);
        postInvalidateOnAnimation();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        mJustifying = false;
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The Scroller reports an absolute position, so the step applied is its change since the
        // previous frame.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // When the Scroller ends, a finished snap ends the scroll and a finished fling is
            // followed by a snap, so the wheel lands on an item.
            if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
            } else if (mJustifying) {
                finishScrolling();
            } else {
                justify();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return true;
        }
        // An up or cancel the detector leaves unhandled means a drag ended without a fling, so the
        // wheel snaps; after a fling the Scroller is still running and computeScroll snaps at its
        // end.
        if (!mGestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = mAdapter == null ? 0 : mAdapter.getMaximumLength();
        int width = (int) (mTextPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Draws three items on each side of center, one more than fit, so rows entering at the
        // edge appear while the offset moves.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= itemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            mTextPaint.setColor(distance < 0.5f ? CENTER_COLOR : ITEM_COLOR);
            // Alpha fades with distance in rows: one row away gives 1 - 1/3, about 170 of 255,
            // with a floor of 20 percent.
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / half)));
            canvas.drawText(mAdapter.getItem(index), getWidth() / 2f, y + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
    }
}
