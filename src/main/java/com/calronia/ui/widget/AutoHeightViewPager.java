/*
 * Gives a ViewPager the natural height of the page it shows whenever the height spec isn't exact.
 * onLayout records where page 0 starts while the pager is idle, currentPage uses that origin to
 * find the child at the current item's slot, and onMeasure sizes the pager to that child alone. A
 * page selection, or a layout whose shown page differs from the measured one, requests another
 * layout.
 */
package com.calronia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height, unless fixed exactly, is the natural height of its current page.
 */
public class AutoHeightViewPager extends ViewPager {
    /**
     * Page used by the last onMeasure; onLayout compares it with currentPage() to decide whether
     * to lay out again.
     */
    private View mMeasuredPage;
    /**
     * Mid-scroll, getScrollX doesn't match the current item, so the page-0 origin is recorded only
     * while this is idle.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mHasFirstPageLeft;
    private int mFirstPageLeft;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass sets the measured width and lets ViewPager create its pages before their
        // heights are read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mMeasuredPage = currentPage();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before the first layout mMeasuredPage is null, so every visible non-decor page is
            // measured and the tallest wins.
            if (child.getVisibility() == GONE || (mMeasuredPage != null && child != mMeasuredPage)
                    || ((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(childWidthSpec, unspecified);
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Second pass fixes the height: a 300px page with 8px top and bottom padding under AT_MOST
        // 250 gives 250.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollState == SCROLL_STATE_IDLE) {
            // With padding 0, span 1080, current item 2 and scrollX 2160, page 0 starts at 0.
            mFirstPageLeft = getScrollX() + getPaddingLeft() - getCurrentItem() * pageSpan();
            mHasFirstPageLeft = true;
        }
        if (currentPage() != mMeasuredPage) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private int pageSpan() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
    }

    /**
     * The page laid out at the current item's slot, or null before the first layout (then the
     * tallest page is used). Pages sit side by side, one span apart; the left of page 0 is taken
     * while the pager rests on its current page, so it also holds for the target of a settle.
     */
    private View currentPage() {
        if (!mHasFirstPageLeft) {
            return null;
        }
        int left = mFirstPageLeft + getCurrentItem() * pageSpan();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0 && Math.abs(child.getLeft() - left) <= 1
                    && !((LayoutParams) child.getLayoutParams()).isDecor) {
                return child;
            }
        }
        return null;
    }
}
