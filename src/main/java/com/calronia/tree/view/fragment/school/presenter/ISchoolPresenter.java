/*
 * Entry points the view calls to start the school-list and schedule requests with a body, token
 * and context.
 */
package com.calronia.tree.view.fragment.school.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface ISchoolPresenter {
    void schoolString(JSONObject object, String token ,Context context);

    void selectScheduleCourseList(JSONObject object, String token ,Context context);
}
