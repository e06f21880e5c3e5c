/*
 * Implements the six course-management requests with one shared pattern: check connectivity, send
 * through RequestCenter with the token, then turn the reply into a listener call. A reply whose
 * code is "0" goes to the typed onSuccess overload. Any other code passes the server's message to
 * onFail, and a request-layer failure passes the reason's text. Without a network the request is
 * never sent, and only onNetworkUtils fires. The class holds no state, so one instance can serve
 * any number of calls.
 */
package com.calronia.tree.view.courseManagement.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.courseManagement.inter.CourseManagementListener;

import org.json.JSONObject;

public class CourseManagementModelImpl implements CourseManagementModel {
    @Override
    public void selectScheduleNoteList(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        // The flag stops the request from going out after onNetworkUtils has already reported no
        // network, so the listener gets one outcome instead of two.
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
            // The outcome arrives only through the callback below; this method itself returns
            // nothing.
            RequestCenter.selectScheduleNoteList(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast assumes RequestCenter parsed this endpoint's reply into a
                    // CourseManagement; any other type would throw ClassCastException here.
                    CourseManagement courseManagement = (CourseManagement) responseObj;
                    // Code "0" is the success value. For example, a reply with code "1" and a
                    // message goes to onFail with that message, and the presenter shows it as an
                    // error.
                    if (courseManagement.getCode().equals("0")) {
                        listener.onSuccess(courseManagement);
                    } else {
                        listener.onFail(courseManagement.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Failures from the request layer are passed on as the reason object's
                    // toString text, which the presenter displays as the error.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    /**
     * Same flow as selectScheduleNoteList, with the reply parsed as a ScheduleCourseList.
     */
    @Override
    public void selectScheduleCourseList(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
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

    /**
     * Same flow, with the reply parsed as ObservationNotes and delivered to the matching onSuccess
     * overload.
     */
    @Override
    public void getObservationPoint(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
            RequestCenter.getObservationPoint(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    ObservationNotes observationNotes = (ObservationNotes) responseObj;
                    if (observationNotes.getCode().equals("0")) {
                        listener.onSuccess(observationNotes);
                    } else {
                        listener.onFail(observationNotes.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    /**
     * Write request: the reply is read as a LoginEvent, used here only for its code and message,
     * and delivered through the single-argument LoginEvent overload.
     */
    @Override
    public void noteInsert(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
            RequestCenter.noteInsert(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    LoginEvent loginEvent = (LoginEvent) responseObj;
                    if (loginEvent.getCode().equals("0")) {
                        listener.onSuccess(loginEvent);
                    } else {
                        listener.onFail(loginEvent.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    /**
     * Same as noteInsert, including the single-argument onSuccess, so the callback alone does not
     * tell the view whether an update or an insert answered.
     */
    @Override
    public void noteUpdate(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
            RequestCenter.noteUpdate(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    LoginEvent loginEvent = (LoginEvent) responseObj;
                    if (loginEvent.getCode().equals("0")) {
                        listener.onSuccess(loginEvent);
                    } else {
                        listener.onFail(loginEvent.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void teacherInsert(JSONObject jsonObject, String token, CourseManagementListener listener, Context context) {
        boolean isFail = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isFail = true;
        }
        if (!isFail){
            RequestCenter.teacherInsert(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    LoginEvent loginEvent = (LoginEvent) responseObj;
                    if (loginEvent.getCode().equals("0")) {
                        // Only this request uses the two-argument overload. Passing flag 1 lets
                        // the view tell a teacher insert apart from a note insert or update.
                        listener.onSuccess(loginEvent,1);
                    } else {
                        listener.onFail(loginEvent.getMsg());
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
