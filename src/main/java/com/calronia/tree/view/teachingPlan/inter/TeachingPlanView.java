/*
 * Callbacks a teaching-plan screen implements to receive course plan, basic course and domain
 * lists, error messages, and the showView and hideView hooks.
 */
package com.calronia.tree.view.teachingPlan.inter;

import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.DomainList;

public interface TeachingPlanView {
    void navigateToHome(CoursePlanList coursePlanList);
    void navigateToHome(BasicCourseList basicCourseList);
    void navigateToHome(DomainList domainList);
    void showErrorView(String error);
    void showView();
    void hideView();
}
