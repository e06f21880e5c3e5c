/*
 * Declares the three request operations of a class-circle presenter, each taking the JSON request
 * body, the user token and an Android Context.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IClassCirclePresenter {
    void messageTeacherList(JSONObject mJson, String mUserToken, Context mContext);
    void insertClassHourMessage(JSONObject mJson, String mUserToken, Context mContext);
    void messageTeacherUpdate(JSONObject mJson, String mUserToken, Context mContext);
}
