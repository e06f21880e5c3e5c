/*
 * Callback contract the today model uses to report back: a typed onSuccess per result,
 * onNetworkUtils when no network is available, and onFail with a message.
 */
package com.calronia.tree.view.fragment.toDay.inter;

import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;

public interface ToDayListener {
    /**
     * 请求成功
     */
    void onSuccess(SchoolCalendar schoolCalendar);

    void onSuccess(DailyAndTask dailyAndTask);

    void onSuccess(ActivityDetails activityDetails);

    void onNetworkUtils();

    void onFail(String msg);
}
