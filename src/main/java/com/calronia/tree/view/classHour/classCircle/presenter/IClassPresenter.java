/*
 * Entry point a screen calls to request the class list with a token.
 */
package com.calronia.tree.view.classHour.classCircle.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IClassPresenter {
    void selectClassTeacherList(JSONObject jsonObject, String token, Context context);
}
