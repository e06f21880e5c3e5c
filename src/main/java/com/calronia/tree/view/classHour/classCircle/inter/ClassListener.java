/*
 * Receives a class-list request's result: data, no network, or an error message.
 */
package com.calronia.tree.view.classHour.classCircle.inter;

import com.calronia.tree.model.classCircle.ClassList;

public interface ClassListener {
    void onSuccess(ClassList classList);

    void onNetworkUtils();

    void onFail(String res);
}
