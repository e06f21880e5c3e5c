/*
 * Builds, in code, a bottom-anchored dialog with a button bar and five number wheels (year, month,
 * day, hour, minute), shows only the wheels the show type needs, and reports the picked time to a
 * DateListener. The setters must be called before the dialog is first shown, because onCreate
 * reads them to build the wheels and choose where they start. Changes to the year or month rebuild
 * the day wheel so it holds that month's day count. A shared counter of scrolling wheels keeps
 * confirm disabled until every wheel has settled.
 */
package com.calronia.ui.datedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with wheels for the fields of the chosen TimeConfig type. "确定" hands the date,
 * formatted for that type (YEAR_MONTH_DAY: yyyy-MM-dd), to the DateListener; "清空", when shown,
 * hands back an empty text.
 */
public class TimeSelectorDialog extends Dialog {
    /**
     * Indexed directly by the show type, both to parse the start date and to format the result, so
     * the type must lie between 0 and 4.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd", "HH:mm", "yyyy-MM"};

    private String mTitle = "选择日期";
    private int mShowType = TimeConfig.YEAR_MONTH_DAY_HOUR_MINUTE;
    private String mCurrentDate;
    private boolean mEmptyIsShow;
    private int mTextSize = 16;
    /**
     * Year shown by the first item of the year wheel; year wheel index i means mStartYear + i.
     */
    private int mStartYear;
    private DateListener mDateListener;
    private WheelView mYear;
    private WheelView mMonth;
    private WheelView mDay;
    private WheelView mHour;
    private WheelView mMinute;
    private TextView mConfirm;
    /**
     * Number of wheels currently scrolling; confirm is enabled only when it returns to zero.
     */
    private int mScrollingWheels;

    public TimeSelectorDialog(Context context) {
        super(context);
        Calendar calendar = Calendar.getInstance();
        // The default start year is the calendar year TimeConfig.tenYears milliseconds before now.
        calendar.setTimeInMillis(System.currentTimeMillis() - TimeConfig.tenYears);
        mStartYear = calendar.get(Calendar.YEAR);
    }

    /**
     * @param title null hides the title
     */
    public void setTimeTitle(String title) {
        mTitle = title;
    }

    /**
     * @param showType one of the TimeConfig types
     */
    public void setIsShowtype(int showType) {
        mShowType = showType;
    }

    /**
     * @param date in the format of the show type; otherwise the wheels start at now
     */
    public void setCurrentDate(String date) {
        mCurrentDate = date;
    }

    public void setEmptyIsShow(boolean emptyIsShow) {
        mEmptyIsShow = emptyIsShow;
    }

    /**
     * @param textSize wheel text size in sp
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    public void setDateListener(DateListener dateListener) {
        mDateListener = dateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", 0xFF999999, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        TextView title = barText(mTitle, 0xFF333333, padding);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(mTitle == null ? View.INVISIBLE : View.VISIBLE);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (mEmptyIsShow) {
            TextView empty = barText("清空", 0xFF999999, padding);
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mDateListener != null) {
                        mDateListener.onReturnDate("");
                    }
                }
            });
            bar.addView(empty);
        }
        mConfirm = barText("确定", 0xFF00C3B9, padding);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnDate();
            }
        });
        bar.addView(mConfirm);

        Calendar date = Calendar.getInstance();
        // A date that does not parse with the show type's pattern leaves the wheels at the current
        // time, the same as a null date.
        if (mCurrentDate != null) {
            try {
                date.setTime(new SimpleDateFormat(PATTERNS[mShowType], Locale.getDefault()).parse(mCurrentDate));
            } catch (ParseException e) {
                date = Calendar.getInstance();
            }
        }
        Calendar end = Calendar.getInstance();
        // The year wheel ends at the year TimeConfig.tenYears after now.
        end.setTimeInMillis(System.currentTimeMillis() + TimeConfig.tenYears);

        boolean hasDate = mShowType != TimeConfig.HOUR_MINUTE;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(padding, 0, padding, padding);
        // Indexes come from the date: year minus start year (an earlier year clamps to the first
        // item), Calendar's zero-based month as is, day of month minus one, and hour and minute as
        // is, since those wheels start at 0.
        mYear = addWheel(wheels, new NumberAdapter(mStartYear, end.get(Calendar.YEAR), "年"),
                date.get(Calendar.YEAR) - mStartYear, hasDate);
        mMonth = addWheel(wheels, new NumberAdapter(1, 12, "月"), date.get(Calendar.MONTH), hasDate);
        mDay = addWheel(wheels, new NumberAdapter(1, 31, "日"), date.get(Calendar.DAY_OF_MONTH) - 1,
                hasDate && mShowType != TimeConfig.YEAR_MONTH);
        // Shown for types numbered no higher than YEAR_MONTH_DAY_HOUR and for HOUR_MINUTE, so this
        // relies on the constants' numeric order.
        mHour = addWheel(wheels, new NumberAdapter(0, 23, "时"), date.get(Calendar.HOUR_OF_DAY),
                mShowType <= TimeConfig.YEAR_MONTH_DAY_HOUR || mShowType == TimeConfig.HOUR_MINUTE);
        mMinute = addWheel(wheels, new NumberAdapter(0, 59, "分"), date.get(Calendar.MINUTE),
                mShowType == TimeConfig.YEAR_MONTH_DAY_HOUR_MINUTE || mShowType == TimeConfig.HOUR_MINUTE);
        // Runs once before the listeners are added, so the day wheel starts with the right length,
        // for example 28 or 29 items for February.
        updateDays();
        OnWheelChangedListener daysFollow = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // Listeners fire on every item change while a wheel is dragged, so the day count follows
        // the year and month as they move.
        mYear.addChangingListener(daysFollow);
        mMonth.addChangingListener(daysFollow);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Bottom gravity and full width make the dialog sit as a sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView barText(String text, int color, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private WheelView addWheel(LinearLayout parent, WheelAdapter adapter, int current, boolean visible) {
        WheelView wheel = new WheelView(getContext());
        wheel.setTextSize(mTextSize);
        wheel.setAdapter(adapter);
        wheel.setCurrentItem(current);
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // All wheels share one counter; while any wheel is scrolling, confirm stays disabled, so
        // no date is read from a wheel that is still moving.
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                mScrollingWheels++;
                mConfirm.setEnabled(false);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mScrollingWheels--;
                mConfirm.setEnabled(mScrollingWheels == 0);
            }
        });
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Gives the day wheel the day count of the selected year and month, keeping the day if it exists.
     */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Sets day 1 of the chosen month; getActualMaximum then gives that month's length, leap
        // years included.
        month.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        // Replacing the adapter re-clamps the current day: the 31st (index 30) becomes the 30th in
        // a 30-day month.
        mDay.setAdapter(new NumberAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    private void returnDate() {
        // All five wheels are read, hidden ones too, so hidden fields still appear in the int
        // arguments even when the pattern leaves them out of the text.
        int year = mStartYear + mYear.getCurrentItem();
        int month = mMonth.getCurrentItem() + 1;
        int day = mDay.getCurrentItem() + 1;
        int hour = mHour.getCurrentItem();
        int minute = mMinute.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so only the wheel fields make up the time.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        String text = new SimpleDateFormat(PATTERNS[mShowType], Locale.getDefault()).format(calendar.getTime());
        dismiss();
        if (mDateListener != null) {
            mDateListener.onReturnDate(text, year, month, day, hour, minute, 0);
        }
    }

    private static class NumberAdapter implements WheelAdapter {
        private final int mMin;
        private final int mMax;
        private final String mLabel;

        NumberAdapter(int min, int max, String label) {
            mMin = min;
            mMax = max;
            mLabel = label;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range: 1 to 12 gives 12 items.
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            // Zero-padded to two digits with the unit appended: index 0 of the month adapter is
            // "01月".
            return String.format(Locale.getDefault(), "%02d%s", mMin + index, mLabel);
        }

        @Override
        public int getMaximumLength() {
            // The last item is taken as the longest, which holds because values only grow;
            // WheelView sizes its width from this.
            return getItem(getItemsCount() - 1).length();
        }
    }
}
