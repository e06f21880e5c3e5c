/* Stand-in for the XTabLayout library (com.androidkun.xtablayout), which no registry serves: a horizontal bar
 * with one tab per page title of a ViewPager's adapter. Tapping a tab turns the pager, turning the pager
 * selects and underlines the tab. */
package com.androidkun.xtablayout;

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

public class XTabLayout extends HorizontalScrollView {

    /**
     * In this stub, tab text and indicator colours are fixed and the constructor's attrs reach
     * only the superclass, unlike XTabLayout, whose colours can be set through layout attributes.
     */
    private static final int SELECTED_COLOR = 0xFF00C3B9;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private int mSelected;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(mPageListener);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView tab = (TextView) mStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = mStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mStrip.getChildAt(mSelected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
