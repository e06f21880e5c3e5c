/*
 * Shows one text tab per ViewPager page in a horizontally scrolling strip with a sliding
 * underline. Nothing appears until setViewPager builds the tabs and attaches a listener: scroll
 * callbacks store the position and fraction used by onDraw and keep the strip centred, selection
 * recolors the tabs, and a tab click calls setCurrentItem. Tabs are created only in that call.
 */
package com.calronia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one clickable tab per page title, the selected tab highlighted and
 * underlined; the underline follows the page scroll and clicking a tab shows its page.
 */
public class PagerSlidingTabStripLive extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF00C3B9;
    private static final int NORMAL_COLOR = 0xFF333333;
    /**
     * Child i is the tab for page i; the coloring, scrolling and underline code index it by page
     * position.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    /**
     * Page left of the current scroll and the 0-to-1 fraction toward the next one; onDraw
     * interpolates the underline from them.
     */
    private int mScrollPosition;
    private float mScrollOffset;
    private int mSelectedPosition;

    public PagerSlidingTabStripLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (16 * density);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        setFillViewport(true);
        // Ensures onDraw, which paints the underline, is called for this container.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mScrollPosition = position;
                mScrollOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabColors();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // No adapter means no tabs; onDraw then finds no child and draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Weight 1 over wrap_content splits any spare width among the tabs; wider titles make
            // the container overflow and the strip scroll.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Syncs with the pager's current page so the first draw colors and underlines it before
        // any scroll callback.
        mSelectedPosition = pager.getCurrentItem();
        mScrollPosition = mSelectedPosition;
        mScrollOffset = 0;
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mSelectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Tab left 200, width 100 and offset 0.5 give center 300; scrolling to 300 minus half
            // the strip width centres that point, and HorizontalScrollView clamps at the ends.
            int center = tab.getLeft() + (int) (offset * tab.getWidth()) + tab.getWidth() / 2;
            scrollTo(center - getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between pages the underline slides linearly: at offset 0.25 from a tab at 0..100 to one
        // at 100..250 it spans 25..137.5.
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        if (mScrollOffset > 0 && next != null) {
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        // Drawn in scrolled content coordinates, so it moves with the tabs, as a 2dp bar along the
        // bottom edge.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
