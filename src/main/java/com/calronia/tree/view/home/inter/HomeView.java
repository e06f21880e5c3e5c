/*
 * Display contract the home presenter drives: show or hide a loading state, hand over loaded
 * course data, or show an error text.
 */
package com.calronia.tree.view.home.inter;

import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.school.ScheduleCourseList;

public interface HomeView {

    void showView();

    void hideView();

    void navigateToHome(CourseManagement courseManagement);

    void navigateToHome(ScheduleCourseList scheduleCourseList);

    void showErrorView(String error);

}
