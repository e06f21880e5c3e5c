/*
 * Two request operations that take a JSON body, a token and a context, and report their outcome
 * asynchronously to a SchoolListener.
 */
package com.calronia.tree.view.fragment.school.model;

import android.content.Context;

import com.calronia.tree.view.fragment.school.inter.SchoolListener;

import org.json.JSONObject;

public interface SchoolModel {

    void schoolString(JSONObject object, String token, SchoolListener listener , Context context);

    void selectScheduleCourseList(JSONObject object, String token, SchoolListener listener , Context context);
}
