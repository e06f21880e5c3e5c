/*
 * View contract for the class-circle screen: loading indicators, two navigateToHome overloads that
 * match the listener's two success payloads, and a failure display that takes a message.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.inter;

import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.login.LoginEvent;

public interface IClassCircleView {

    void showLoadingView();

    void hideLoadingView();

    void navigateToHome(ClassCircleList classCircleList);

    void navigateToHome(LoginEvent user);

    void showLoginFailedView(String msg);
}
