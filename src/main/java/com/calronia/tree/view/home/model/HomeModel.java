/*
 * Data-access contract for the two home requests; each takes a JSON body, a token, a context for
 * the network check and a listener that receives the outcome.
 */
package com.calronia.tree.view.home.model;

import android.content.Context;

import com.calronia.tree.view.home.inter.HomeListener;

import org.json.JSONObject;

public interface HomeModel {

    void selectScheduleNoteList(JSONObject jsonObject, String token, HomeListener listener, Context context);

    void selectScheduleCourseList(JSONObject jsonObject, String token, HomeListener listener, Context context);

}
