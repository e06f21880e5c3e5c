/*
 * Checks connectivity, then sends the class-list request and turns its raw callback into
 * ClassListener calls.
 */
package com.calronia.tree.view.classHour.classCircle.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.classCircle.ClassList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.classHour.classCircle.inter.ClassListener;

import org.json.JSONObject;

public class ClassModelImpl implements ClassModel {
    @Override
    public void selectClassTeacherList(JSONObject jsonObject, String token, final ClassListener listener, Context context) {
        // When offline, onNetworkUtils is called synchronously within this call and no request is
        // sent.
        boolean isNetAvailable = NetworkUtils.isNetAvailable(context.getApplicationContext());
        if (!isNetAvailable) {
            listener.onNetworkUtils();
        }


        if (isNetAvailable) {
            RequestCenter.selectClassTeacherList(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    ClassList result = (ClassList) responseObj;
                    // A response code of "0" counts as success; any other code passes the
                    // response's message to onFail.
                    if (result.getCode().equals("0")) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFail(result.getMsg());
                    }

                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Transport failures reach the listener as the reason object's string form, so
                    // the view gets a text just as it does for a non-zero code.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }
}
