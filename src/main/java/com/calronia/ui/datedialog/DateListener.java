package com.calronia.ui.datedialog;

/**
 * Two overloads: the formatted string alone, or the string plus separate date and time fields.
 */
public interface DateListener {

    /**
     * info
     * years
     * months
     * days
     * hour
     * minute
     * second
     *
     * @param timeInfo
     */
    void onReturnDate(String timeInfo);

    /**
     * info
     * years
     * months
     * days
     * hour
     * minute
     * second
     *
     * @param timeInfo
     */
    void onReturnDate(String timeInfo, int year, int month, int day, int hour, int minute, int second);
}
