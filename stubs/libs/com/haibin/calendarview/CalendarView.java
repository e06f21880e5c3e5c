/* Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: one month as a
 * grid of day cells built in code, weeks starting on Sunday. Scheme days get a ring in their colour and the
 * selected day a filled circle; tapping a day selects it, a horizontal fling shows the next or previous
 * month and selects its first day (today in the current month). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, because it has no minimum or maximum date range. The library
         * calls it when a day outside the set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF00C3B9;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private final GestureDetector mGestureDetector;
    private int mShownYear;
    private int mShownMonth;
    private int mSelectedDay;
    private boolean mWeekOnly;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShownYear = mCurYear;
        mShownMonth = mCurMonth;
        mSelectedDay = mCurDay;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int month = mShownMonth + (velocityX < 0 ? 1 : -1);
                int year = mShownYear + (month > 12 ? 1 : month < 1 ? -1 : 0);
                month = (month + 11) % 12 + 1;
                boolean current = year == mCurYear && month == mCurMonth;
                show(year, month, current ? mCurDay : 1, false);
                return true;
            }
        });
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        show(year, month, day, false);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        build();
    }

    void setWeekOnly(boolean weekOnly) {
        mWeekOnly = weekOnly;
        build();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void show(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != mShownYear;
        mShownYear = year;
        mShownMonth = month;
        mSelectedDay = day;
        build();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day(year, month, day), isClick);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int cellHeight = Math.round(40 * density);
        LinearLayout row = new LinearLayout(getContext());
        for (String name : WEEK_DAYS) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(name);
            row.addView(cell, new LayoutParams(0, cellHeight, 1));
        }
        addView(row);

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = (offset + mSelectedDay - 1) / 7;
        // Draws only the rows this month needs, which is four to six. Cells before day 1 and after
        // the last day stay blank, whereas the library's default month view also shows the days of
        // the adjacent months.
        for (int r = 0; r * 7 < offset + days; r++) {
            row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                final int day = r * 7 + c - offset + 1;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                if (day >= 1 && day <= days) {
                    cell.setText(String.valueOf(day));
                    GradientDrawable mark = new GradientDrawable();
                    mark.setShape(GradientDrawable.OVAL);
                    Calendar scheme = mSchemes.get(day(mShownYear, mShownMonth, day).toString());
                    if (day == mSelectedDay) {
                        mark.setColor(SELECTED_COLOR);
                        cell.setBackground(mark);
                        cell.setTextColor(Color.WHITE);
                    } else {
                        if (scheme != null) {
                            mark.setStroke(Math.round(2 * density), scheme.schemeColor);
                            cell.setBackground(mark);
                        }
                        boolean today = mShownYear == mCurYear && mShownMonth == mCurMonth && day == mCurDay;
                        cell.setTextColor(today ? SELECTED_COLOR : Color.DKGRAY);
                    }
                    cell.setOnClickListener(v -> show(mShownYear, mShownMonth, day, true));
                }
                row.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            row.setVisibility(mWeekOnly && r != selectedRow ? GONE : VISIBLE);
            addView(row);
        }
    }
}
