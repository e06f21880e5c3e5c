/*
 * Callback contract from the model to its caller: one success overload per result type, a failure
 * carrying a message, and a notice that the network is unavailable.
 */
package com.calronia.tree.view.teachingPlan.inter;

import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.DomainList;

public interface TeachingPlanListener {
    void onSuccess(CoursePlanList coursePlanList);
    void onSuccess(BasicCourseList basicCourseList);
    void onSuccess(DomainList domainList);
    void onFail(String error);
    void onNetworkUtils();
}
