/*
 * Callback contract through which the model hands back each request's outcome: one success
 * overload per response type, a separate no-network signal, and a failure that carries a message.
 */
package com.calronia.tree.view.courseManagement.inter;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.school.ScheduleCourseList;

public interface CourseManagementListener {
    void onSuccess(CourseManagement courseManagement);

    void onSuccess(ScheduleCourseList scheduleCourseList);

    void onSuccess(ObservationNotes observationNotes);

    void onSuccess(LoginEvent loginEvent);

    void onSuccess(LoginEvent loginEvent,int flag);

    void onNetworkUtils();

    void  onFail(String error);
}
