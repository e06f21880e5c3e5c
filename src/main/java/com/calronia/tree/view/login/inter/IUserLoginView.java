/*
 * Screen operations the login presenter drives: a loading indicator, an error text, navigation
 * home with either result type, and the typed credentials.
 */
package com.calronia.tree.view.login.inter;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;

public interface IUserLoginView {
    void showLoadingView();
    void hideLoadingView();
    void showLoginFailedView(String error);
    void navigateToHome(LoginEvent loginEvent);
    void navigateToHome(TeacherInfo teacherInfo);
    String getUserName();
    String getPassword();
}
