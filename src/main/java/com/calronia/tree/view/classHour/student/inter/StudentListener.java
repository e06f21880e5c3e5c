/*
 * Outcome callbacks of a student-list request: the data, no network, or a failure message.
 */
package com.calronia.tree.view.classHour.student.inter;

import com.calronia.tree.model.student.StudentList;

public interface StudentListener {
    void onSuccess(StudentList data);

    void onNetworkUtils();

    void onFail(String message);
}
