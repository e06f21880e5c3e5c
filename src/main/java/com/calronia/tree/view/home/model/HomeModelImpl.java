/*
 * Checks connectivity, then sends one of two home requests through RequestCenter and turns the
 * reply into a HomeListener callback. Both methods follow the same path. With no network,
 * onNetworkUtils is called and nothing is sent. Otherwise the reply object is cast to the expected
 * model; a code of "0" counts as success, and any other code passes the server's message to
 * onFail. Transport failures reach onFail with the reason's string form.
 */
package com.calronia.tree.view.home.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.home.inter.HomeListener;

import org.json.JSONObject;

public class HomeModelImpl implements HomeModel {
    @Override
    public void selectScheduleNoteList(JSONObject jsonObject, String token, HomeListener listener, Context context) {
        boolean error = false;
        // Uses the application context for the availability check, so the caller's context must be
        // non-null before any request is attempted.
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            error = true;
        }
        // The flag keeps the request from being sent after the no-network callback has already
        // reported the outcome.
        if (!error) {
            RequestCenter.selectScheduleNoteList(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast assumes RequestCenter parsed this request's reply into a
                    // CourseManagement; any other type throws ClassCastException here.
                    CourseManagement courseManagement = (CourseManagement) responseObj;
                    // Only the exact string "0" is success; a code such as "1" or "00" goes to
                    // onFail with the reply's own message.
                    if (courseManagement.getCode().equals("0")) {
                        listener.onSuccess(courseManagement);
                    } else {
                        listener.onFail(courseManagement.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // reasonObj can be any object; its toString() text becomes the failure message
                    // the presenter hands to the view.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void selectScheduleCourseList(JSONObject jsonObject, String token, HomeListener listener, Context context) {
        boolean error = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            error = true;
        }
        if (!error) {
            // Same flow as selectScheduleNoteList, except the reply is read as a
            // ScheduleCourseList and passed to the matching onSuccess overload.
            RequestCenter.selectScheduleCourseList(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    ScheduleCourseList scheduleCourseList = (ScheduleCourseList) responseObj;
                    if (scheduleCourseList.getCode().equals("0")) {
                        listener.onSuccess(scheduleCourseList);
                    } else {
                        listener.onFail(scheduleCourseList.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }
}
