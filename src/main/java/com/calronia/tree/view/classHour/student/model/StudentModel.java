/*
 * Contract for fetching a student list from a JSON request and token, reporting the outcome
 * through a StudentListener.
 */
package com.calronia.tree.view.classHour.student.model;

import android.content.Context;

import com.calronia.tree.view.classHour.student.inter.StudentListener;

import org.json.JSONObject;

public interface StudentModel {
    void selectStudentList(JSONObject jsonObject, String mToken, StudentListener studentListener, Context context);

}
