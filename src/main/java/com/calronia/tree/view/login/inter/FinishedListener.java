/*
 * Callback set the login model uses to report no network, a successful response, or a failure
 * message.
 */
package com.calronia.tree.view.login.inter;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;

public interface FinishedListener {
    void onNetworkUtils();
    void onSuccess(LoginEvent loginEvent);
    void onSuccess(TeacherInfo teacherInfo);
    void onFail(String msg);
}
