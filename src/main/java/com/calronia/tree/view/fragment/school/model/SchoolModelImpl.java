/*
 * Sends the school and schedule requests through RequestCenter after a connectivity check and maps
 * each reply onto a SchoolListener call. When the network is unavailable only onNetworkUtils fires
 * and no request is made. Otherwise the response object is cast to the expected model type and its
 * code decides between onSuccess and onFail.
 */
package com.calronia.tree.view.fragment.school.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.fragment.school.inter.SchoolListener;

import org.json.JSONObject;

public class SchoolModelImpl implements SchoolModel {

    @Override
    public void schoolString(JSONObject object, String token, SchoolListener listener , Context context) {
        // The offline flag makes each call end in one listener path: the offline signal or the
        // request result, never both.
        boolean offline = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            offline = true;
            listener.onNetworkUtils();
        }
        if (!offline) {
            RequestCenter.schoolString(object, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    SchoolList schoolList = (SchoolList) responseObj;
                    // Only code "0" counts as success; any other code forwards the server's msg to
                    // onFail.
                    if (schoolList.getCode().equals("0")) {
                        listener.onSuccess(schoolList);
                    } else {
                        listener.onFail(schoolList.getMsg());
                    }
                }
                @Override
                public void onFailure(Object reasonObj) {
                    // The failure reason reaches the listener as its toString(), whatever object
                    // type the network layer supplies.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void selectScheduleCourseList(JSONObject object, String token, SchoolListener listener , Context context) {
        boolean offline = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            offline = true;
            listener.onNetworkUtils();
        }
        if (!offline) {
            RequestCenter.selectScheduleCourseList(object, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    ScheduleCourseList scheduleCourseList = (ScheduleCourseList) responseObj;
                    // Unlike schoolString, code 99949 is also passed on as success here, leaving
                    // the view to decide how to show it.
                    if (scheduleCourseList.getCode().equals("0") || scheduleCourseList.getCode().equals("99949")) {
                        listener.onSuccess(scheduleCourseList);
                    } else {
                        listener.onFail(scheduleCourseList.getMsg());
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
