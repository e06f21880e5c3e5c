/*
 * Screen callbacks the presenter drives: toggle loading, show a message, or deliver the loaded
 * student list.
 */
package com.calronia.tree.view.classHour.student.inter;

import com.calronia.tree.model.student.StudentList;

public interface IStudentView {

    //进入主页
    void navigateToHome(StudentList data);

    //显示提示
    void showSchoolView(String message);

    //显示加载提示.
    void showLoadingView();

    //取消显示加载提示.
    void hideLoadingView();
}
