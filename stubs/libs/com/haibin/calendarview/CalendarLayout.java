/* Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: a vertical
 * layout whose CalendarView child shows the whole month when expanded and only the selected week when shrunk. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void shrink() {
        setExpand(false);
    }

    public void expand() {
        setExpand(true);
    }

    private void setExpand(boolean expand) {
        mExpand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setWeekOnly(!expand);
            }
        }
    }
}
