/*
 * Entry points the login screen calls to log in, request a verification code for a mobile number,
 * or fetch teacher information.
 */
package com.calronia.tree.view.login.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IUserLoginPresenter {
    void login(String username, String password, Context context);

    void verificationCode(String mobile, Context context);

    void selectClassTeacherInfo(JSONObject jsonObject, String token, Context context);
}
