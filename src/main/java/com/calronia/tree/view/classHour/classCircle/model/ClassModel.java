/*
 * Fetches the teacher's class list from request data and a token, and reports through a
 * ClassListener.
 */
package com.calronia.tree.view.classHour.classCircle.model;

import android.content.Context;

import com.calronia.tree.view.classHour.classCircle.inter.ClassListener;

import org.json.JSONObject;

public interface ClassModel {
    void selectClassTeacherList(JSONObject jsonObject, String token, ClassListener listener, Context context);
}
