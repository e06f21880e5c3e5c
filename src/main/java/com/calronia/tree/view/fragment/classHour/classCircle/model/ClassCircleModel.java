/*
 * Three class-circle requests, each taking a JSON body, a token, a listener for the result and a
 * Context. ClassCircleModelImpl uses the Context only for its connectivity check before it sends
 * anything.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.model;

import android.content.Context;

import com.calronia.tree.view.fragment.classHour.classCircle.inter.ClassCircleListener;

import org.json.JSONObject;

public interface ClassCircleModel {
    void messageTeacherList(JSONObject jsonObject, String token, ClassCircleListener listener, Context context);

    void insertClassHourMessage(JSONObject jsonObject, String token, ClassCircleListener listener, Context context);

    void messageTeacherUpdate(JSONObject jsonObject, String token, ClassCircleListener listener, Context context);
}
