/*
 * Runs the three teaching-plan queries through RequestCenter, and each follows the same pattern:
 * check connectivity, send the request, then turn the response into a success or failure callback
 * on the given listener. A response counts as a success only when its code equals "0"; any other
 * code forwards the server's msg to onFail, and a transport failure forwards the reason's string
 * form. No state is kept between calls.
 */
package com.calronia.tree.view.teachingPlan.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanListener;

import org.json.JSONObject;

public class TeachingPlanModelImpl implements TeachingPlanModel{

    @Override
    public void selectCoursePlanList(JSONObject json, String token, final TeachingPlanListener listener, Context context) {
        // When offline, the listener gets onNetworkUtils and no request is sent, so neither
        // onSuccess nor onFail follows for that call.
        boolean offline=false;
        if(!(NetworkUtils.isNetAvailable(context.getApplicationContext()))) {
            listener.onNetworkUtils();
            offline=true;
        }
        if(!offline){
            RequestCenter.selectCoursePlanList(json, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast relies on RequestCenter delivering a CoursePlanList for this
                    // endpoint; any other type would throw ClassCastException here.
                    CoursePlanList coursePlanList = (CoursePlanList) responseObj;
                    if (coursePlanList.getCode().equals("0")) {
                        listener.onSuccess(coursePlanList);
                    } else {
                        listener.onFail(coursePlanList.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // The string form of reasonObj becomes the error text the listener receives.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }

    @Override
    public void selectCoursePlanDetailList(JSONObject json, String token, final TeachingPlanListener listener, Context context) {
        boolean offline=false;
        if(!(NetworkUtils.isNetAvailable(context.getApplicationContext()))) {
            listener.onNetworkUtils();
            offline=true;
        }
        if(!offline){
            RequestCenter.selectCoursePlanDetailList(json, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    BasicCourseList basicCourseList = (BasicCourseList) responseObj;
                    if (basicCourseList.getCode().equals("0")) {
                        listener.onSuccess(basicCourseList);
                    } else {
                        listener.onFail(basicCourseList.getMsg());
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
    public void selectDomainList(JSONObject json, String token, final TeachingPlanListener listener, Context context) {
        boolean offline=false;
        if(!(NetworkUtils.isNetAvailable(context.getApplicationContext()))) {
            listener.onNetworkUtils();
            offline=true;
        }
        if(!offline){
            RequestCenter.selectDomainList(json, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    DomainList domainList = (DomainList) responseObj;
                    if (domainList.getCode().equals("0")) {
                        listener.onSuccess(domainList);
                    } else {
                        listener.onFail(domainList.getMsg());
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
