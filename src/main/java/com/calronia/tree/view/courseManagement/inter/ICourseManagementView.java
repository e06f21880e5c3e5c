/*
 * View contract the presenter drives: showView and hideView bracket every request, and then
 * showErrorView or the navigateToHome overload matching the response type reports the outcome.
 */
package com.calronia.tree.view.courseManagement.inter;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.school.ScheduleCourseList;

public interface ICourseManagementView {
    void showView();

    void hideView();

    void showErrorView(String error);

    void navigateToHome(CourseManagement courseManagement);

    void navigateToHome(ScheduleCourseList scheduleCourseList);

    void navigateToHome(ObservationNotes observationNotes);

    void navigateToHome(LoginEvent loginEvent);

    void navigateToHome(LoginEvent loginEvent,int flag);
}
