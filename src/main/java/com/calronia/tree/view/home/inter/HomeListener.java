/*
 * Callback contract the home model uses to report a parsed result, a missing network connection,
 * or a failure message to its caller.
 */
package com.calronia.tree.view.home.inter;

import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.school.ScheduleCourseList;

public interface HomeListener {

    void onSuccess(CourseManagement courseManagement);

    void onSuccess(ScheduleCourseList scheduleCourseList);

    void onNetworkUtils();

    void onFail(String msg);

}
