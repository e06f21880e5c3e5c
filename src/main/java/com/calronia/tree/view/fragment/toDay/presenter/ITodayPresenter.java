/*
 * Entry points the today view calls to start a request; each takes the auth token and a Context,
 * plus an id or JSON body where needed.
 */
package com.calronia.tree.view.fragment.toDay.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface ITodayPresenter {
    /**
     * 获取校历
     *
     * @param token
     * @param context
     */
    void schoolCalendar(String token, Context context);

    void getDetailInfo(String id, String token, Context context);

    void getDailyAndTask(JSONObject jsonObject, String token, Context context);
}
