package com.calronia.tree.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.google.gson.Gson;

/**
 * The app's SharedPreferences: the login reply and the teacher record, each kept as Gson JSON.
 * A missing or cleared value reads back as an empty object whose getData() is null.
 */
public class LattePreference {

    private static final String KEY_LOGIN_EVENT = "login_event";
    private static final String KEY_TEACHER_INFO = "teacher_info";
    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences("latte", Context.MODE_PRIVATE);
    }

    public static void setLoginEvent(LoginEvent loginEvent) {
        preferences().edit().putString(KEY_LOGIN_EVENT, GSON.toJson(loginEvent)).apply();
    }

    public static LoginEvent getLoginEvent() {
        LoginEvent loginEvent = GSON.fromJson(preferences().getString(KEY_LOGIN_EVENT, null), LoginEvent.class);
        return loginEvent == null ? new LoginEvent() : loginEvent;
    }

    public static void setTeacherInfo(TeacherInfo teacherInfo) {
        preferences().edit().putString(KEY_TEACHER_INFO, GSON.toJson(teacherInfo)).apply();
    }

    public static TeacherInfo getTeacherInfo() {
        TeacherInfo teacherInfo = GSON.fromJson(preferences().getString(KEY_TEACHER_INFO, null), TeacherInfo.class);
        return teacherInfo == null ? new TeacherInfo() : teacherInfo;
    }
}
