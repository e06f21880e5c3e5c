/*
 * Checks connectivity first, then sends the student-list request through RequestCenter and turns
 * the raw response into StudentListener calls. A response whose code is "0" counts as success. Any
 * other code becomes onFail with the server's message, and a transport failure becomes onFail with
 * the reason's text.
 */
package com.calronia.tree.view.classHour.student.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.student.StudentList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.classHour.student.inter.StudentListener;

import org.json.JSONObject;

public class StudentModelImpl implements StudentModel {
    @Override
    public void selectStudentList(JSONObject jsonObject, String mToken, StudentListener listener, Context context) {

        // The flag stops the request from being sent once the no-network callback has fired, so
        // the listener hears exactly one outcome for that case.
        boolean isError = false;
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            isError = true;

        }

        if (!isError) {
            RequestCenter.selectStudentList(jsonObject, mToken, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast assumes RequestCenter delivers a StudentList for this request.
                    StudentList result = (StudentList) responseObj;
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
            });

        }


    }
}
