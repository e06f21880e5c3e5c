/*
 * Callback set through which ClassCircleModelImpl reports a request's result: a parsed
 * ClassCircleList, a LoginEvent, a missing network connection, or a failure message.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.inter;

import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.login.LoginEvent;

public interface ClassCircleListener {
    void onSuccess(ClassCircleList classCircleList);

    void onSuccess(LoginEvent user);

    void onNetworkUtils();

    void onFail(String msg);
}
