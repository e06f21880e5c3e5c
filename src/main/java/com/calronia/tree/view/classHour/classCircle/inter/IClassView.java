/*
 * Screen contract for the class-list flow: a loading indicator, the received list, or an error
 * text.
 */
package com.calronia.tree.view.classHour.classCircle.inter;

import com.calronia.tree.model.classCircle.ClassList;

public interface IClassView {
    void showLoadingView();

    void hideLoadingView();

    void navigateToHome(ClassList classList);

    void showLoginFailedView(String errorMsg);
}
