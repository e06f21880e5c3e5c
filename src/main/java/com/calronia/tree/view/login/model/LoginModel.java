/*
 * Asynchronous login operations: each method takes the inputs for one request plus a
 * FinishedListener and an Android Context, and reports its outcome only through that listener.
 */
package com.calronia.tree.view.login.model;

import android.content.Context;

import com.calronia.tree.view.login.inter.FinishedListener;

import org.json.JSONObject;

public interface LoginModel {
    void login(String username, String password, FinishedListener finishedListener, Context context);
    void verificationCode(String number, FinishedListener finishedListener, Context context);
    void selectClassTeacherInfo(JSONObject jsonObject, String token, FinishedListener finishedListener, Context context);
}
