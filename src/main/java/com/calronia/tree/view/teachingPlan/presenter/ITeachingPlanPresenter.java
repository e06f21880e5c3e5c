package com.calronia.tree.view.teachingPlan.presenter;

import android.content.Context;

import org.json.JSONObject;

/**
 * Each request takes a JSON body, a request path and a Context.
 */
public interface ITeachingPlanPresenter {
    void selectCoursePlanList(JSONObject jsonObject, String uri,Context context);
    void selectCoursePlanDetailList(JSONObject jsonObject, String uri,Context context);
    void selectDomainList(JSONObject jsonObject, String uri,Context context);
}
