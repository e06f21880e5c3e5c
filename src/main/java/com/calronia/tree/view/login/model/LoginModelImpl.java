/*
 * Sends login, verification-code and teacher-info requests through RequestCenter and turns the raw
 * callbacks into FinishedListener events. Each method first checks connectivity with the
 * application context; if the network is down it calls onNetworkUtils and sends nothing. Otherwise
 * the response object is cast to the expected model type and its code decides the outcome: "0"
 * goes to onSuccess, anything else passes the server message to onFail. Transport failures reach
 * onFail as the reason object's string form.
 */
package com.calronia.tree.view.login.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.login.inter.FinishedListener;

import org.json.JSONObject;

public class LoginModelImpl implements LoginModel {

    @Override
    public void login(String username, String password, final FinishedListener listener, Context context) {
        // The flag keeps the connectivity report and the request mutually exclusive: when
        // onNetworkUtils fires, no request is started and no request callback can follow.
        boolean error = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            error = true;
        }
        if (!error) {
            RequestCenter.login(username, password, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast assumes RequestCenter.login delivers a LoginEvent; another response
                    // type would throw ClassCastException here.
                    LoginEvent user = (LoginEvent) responseObj;
                    // Only the exact string "0" counts as success; for example a code of "1" sends
                    // that response's msg to onFail.
                    if (user.getCode().equals("0")) {
                        listener.onSuccess(user);
                    } else {
                        listener.onFail(user.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Any failure object is passed on as its toString text, so its concrete type
                    // does not matter here.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void verificationCode(String number, final FinishedListener listener, Context context) {
        boolean error = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            error = true;
        }
        if (!error) {
            RequestCenter.verificationCode(number, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The code request reuses the LoginEvent shape, so its success reaches the
                    // same LoginEvent overload of onSuccess that a login success uses.
                    LoginEvent user = (LoginEvent) responseObj;
                    if (user.getCode().equals("0")) {
                        listener.onSuccess(user);
                    } else {
                        listener.onFail(user.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void selectClassTeacherInfo(JSONObject jsonObject, String token, final FinishedListener listener, Context context) {
        boolean error = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            error = true;
        }
        if (!error) {
            RequestCenter.selectClassTeacherInfo(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Teacher info uses its own model type and is routed to the TeacherInfo
                    // overload of onSuccess instead.
                    TeacherInfo teacherInfo = (TeacherInfo) responseObj;
                    if (teacherInfo.getCode().equals("0")) {
                        listener.onSuccess(teacherInfo);
                    } else {
                        listener.onFail(teacherInfo.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }
}
