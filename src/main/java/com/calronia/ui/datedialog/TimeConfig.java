package com.calronia.ui.datedialog;

public class TimeConfig {
    /**
     * 年月日 时分
     */
    public static final int YEAR_MONTH_DAY_HOUR_MINUTE = 0x00;
    /**
     * 年 月 日 时
     */
    public static final int YEAR_MONTH_DAY_HOUR = 0x01;
    /**
     * 年 月 日
     */
    public static final int YEAR_MONTH_DAY = 0x02;
    /**
     * 时 分
     */
    public static final int HOUR_MINUTE = 0x03;
    /**
     * 年月
     */
    public static final int YEAR_MONTH = 0x04;
    /**
     * Ten years of 365 days, in milliseconds.
     */
    public static long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
}
