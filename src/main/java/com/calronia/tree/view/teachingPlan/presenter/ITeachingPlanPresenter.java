package com.calronia.tree.view.teachingPlan.presenter;

import android.content.Context;

import org.json.JSONObject;

/**
 * Each request takes a JSON body, the login token and a Context.
 */
public interface ITeachingPlanPresenter {
    void selectCoursePlanList(JSONObject jsonObject, String token,Context context);
    void selectCoursePlanDetailList(JSONObject jsonObject, String token,Context context);
    void selectDomainList(JSONObject jsonObject, String token,Context context);
}
