/*
 * Declares the screen callbacks the today presenter drives: one navigateToHome overload per result
 * type (school calendar, daily-and-task, activity details), an error display that takes a message
 * string, and a show/hide pair for a loading layer around each request.
 */
package com.calronia.tree.view.fragment.toDay.inter;

import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;

public interface ITodayView {
    /**
     * 请求成功，页面跳转
     *
     * @param schoolCalendar
     */
    void navigateToHome(SchoolCalendar schoolCalendar);

    /**
     * 请求成功，页面跳转
     *
     * @param dailyAndTask
     */
    void navigateToHome(DailyAndTask dailyAndTask);

    /**
     * 请求成功，页面跳转
     *
     * @param activityDetails
     */
    void navigateToHome(ActivityDetails activityDetails);

    /**
     * 请求失败
     * @param error
     */
    void showLoginFailedView(String error);

    /**
     * 显示加载层
     */
    void showLoadingView();

    /**
     * 隐藏加载层
     */
    void hideLoadingView();
}
