/*
 * Data-access contract for the three teaching-plan queries; each takes a JSON request body, a
 * token, a listener for the outcome and a Context.
 */
package com.calronia.tree.view.teachingPlan.model;

import android.content.Context;

import com.calronia.tree.view.teachingPlan.inter.TeachingPlanListener;

import org.json.JSONObject;

public interface TeachingPlanModel {
    void selectCoursePlanList(JSONObject json, String token, TeachingPlanListener listener, Context context);
    void selectCoursePlanDetailList(JSONObject json, String token, TeachingPlanListener listener, Context context);
    void selectDomainList(JSONObject json, String token, TeachingPlanListener listener, Context context);
}
