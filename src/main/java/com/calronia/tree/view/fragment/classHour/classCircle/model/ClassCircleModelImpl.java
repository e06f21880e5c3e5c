/*
 * Sends class-circle requests through RequestCenter and turns each raw response into a
 * ClassCircleListener callback. Each method first checks connectivity with the application
 * context; when there is no network it calls onNetworkUtils and sends nothing. A response whose
 * code equals "0" goes to onSuccess, any other code sends the server's message to onFail, and a
 * transport failure sends the reason's text to onFail. The list request reads its response as
 * ClassCircleList, while insert and update share loginEventListener and read theirs as LoginEvent.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.fragment.classHour.classCircle.inter.ClassCircleListener;

import org.json.JSONObject;

public class ClassCircleModelImpl implements ClassCircleModel {

    @Override
    public void messageTeacherList(JSONObject jsonObject, String token, final ClassCircleListener listener, Context context) {
        // With no connection the method returns right after onNetworkUtils, so the listener gets
        // only that callback and RequestCenter is never called.
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            return;
        }
        RequestCenter.messageTeacherList(jsonObject, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The cast relies on RequestCenter having parsed this response as a
                // ClassCircleList. A code of "0" reaches onSuccess; any other value, e.g. "1",
                // sends result.getMsg() to onFail.
                ClassCircleList result = (ClassCircleList) responseObj;
                if (result.getCode().equals("0")) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail(result.getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The listener gets reasonObj as text through toString, whatever type the network
                // layer passed in.
                listener.onFail(reasonObj.toString());
            }
        });
    }

    @Override
    public void insertClassHourMessage(JSONObject jsonObject, String token, ClassCircleListener listener, Context context) {
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            return;
        }
        RequestCenter.insertClassHourMessage(jsonObject, token, loginEventListener(listener));
    }

    @Override
    public void messageTeacherUpdate(JSONObject jsonObject, String token, ClassCircleListener listener, Context context) {
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            return;
        }
        RequestCenter.messageTeacherUpdate(jsonObject, token, loginEventListener(listener));
    }

    /**
     * Shared by insertClassHourMessage and messageTeacherUpdate. Both responses are cast to
     * LoginEvent, follow the same code "0" rule, and reach the onSuccess(LoginEvent) overload.
     */
    private DisposeDataListener loginEventListener(final ClassCircleListener listener) {
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoginEvent result = (LoginEvent) responseObj;
                if (result.getCode().equals("0")) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail(result.getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.onFail(reasonObj.toString());
            }
        };
    }
}
