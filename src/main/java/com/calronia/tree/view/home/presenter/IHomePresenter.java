/*
 * Requests the home screen can start; the presenter supplies its own listener, so callers pass
 * only the body, token and context.
 */
package com.calronia.tree.view.home.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IHomePresenter {

    void selectScheduleNoteList(JSONObject jsonObject,String token,Context context);

    void selectScheduleCourseList(JSONObject jsonObject,String token,Context context);
}
