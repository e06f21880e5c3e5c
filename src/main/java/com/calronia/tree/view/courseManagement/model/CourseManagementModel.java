/*
 * Contract for the six course-management backend calls. Each call takes a JSON request body and a
 * token, and reports its outcome through the given listener instead of returning a value. The
 * implementation uses the Context only to check network availability.
 */
package com.calronia.tree.view.courseManagement.model;

import android.content.Context;

import com.calronia.tree.view.courseManagement.inter.CourseManagementListener;

import org.json.JSONObject;

public interface CourseManagementModel {
    void selectScheduleNoteList(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);

    void selectScheduleCourseList(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);

    void getObservationPoint(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);

    void noteInsert(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);

    void noteUpdate(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);

    void teacherInsert(JSONObject jsonObject, String token, CourseManagementListener listener, Context context);
}
