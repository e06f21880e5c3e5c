/*
 * Entry points the view calls to start a request: each takes the JSON body, the token and a
 * Context, and results come back through ICourseManagementView rather than a return value.
 */
package com.calronia.tree.view.courseManagement.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface ICourseManagementPresenter {
    void selectScheduleNoteList(JSONObject jsonObject, String token, Context context);
    void selectScheduleCourseList(JSONObject jsonObject, String token, Context context);
    void getObservationPoint(JSONObject jsonObject, String token, Context context);
    void teacherInsert(JSONObject jsonObject, String token, Context context);
    void noteInsert(JSONObject jsonObject,String token,Context context);
    void noteUpdate(JSONObject jsonObject,String token,Context context);
}
