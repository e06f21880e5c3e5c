package com.calronia.tree.view.fragment.release.presenter;

import android.content.Context;

import org.json.JSONObject;

/**
 * Requests one page of observation notes. The result is reported to the view later, not
 * returned.
 */
public interface IReleasePresenter {
    void selectObservationNoteList(JSONObject json,String token,Context context);
}
