/*
 * Contract for requesting the observation note list with a JSON body and a token, reporting the
 * outcome to a ReleaseListener.
 */
package com.calronia.tree.view.fragment.release.model;

import android.content.Context;

import com.calronia.tree.view.fragment.release.inter.ReleaseListener;

import org.json.JSONObject;

public interface ReleaseModel {
    void selectObservationNoteList(JSONObject jsonObject, String token, ReleaseListener listener, Context context);

}
