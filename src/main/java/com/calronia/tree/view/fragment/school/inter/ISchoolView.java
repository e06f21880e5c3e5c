/*
 * Callbacks a screen implements so SchoolPresenter can toggle loading state, deliver a school list
 * or schedule, and show messages.
 */
package com.calronia.tree.view.fragment.school.inter;

import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;

public interface ISchoolView {

    void showLoadingView();

    void hideLoadingView();

    void navigateToHome(SchoolList schoolList);

    void navigateToHome(ScheduleCourseList scheduleCourseList);

    void showSchoolView(String msg);
}
