/*
 * Result callbacks SchoolModelImpl reports to: one success per response type, an offline signal,
 * and a failure message.
 */
package com.calronia.tree.view.fragment.school.inter;

import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;

public interface SchoolListener {
    void onSuccess(SchoolList schoolList);

    void onSuccess(ScheduleCourseList scheduleCourseList);

    void onNetworkUtils();

    void onFail(String msg);
}
