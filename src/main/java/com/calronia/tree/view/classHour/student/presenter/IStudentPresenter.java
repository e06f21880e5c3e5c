/*
 * Entry point the screen calls to start loading a student list.
 */
package com.calronia.tree.view.classHour.student.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IStudentPresenter {
    void selectStudentList(JSONObject jsonObject, String mToken, Context context);

}
