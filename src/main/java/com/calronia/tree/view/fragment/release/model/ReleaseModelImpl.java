/*
 * Sends the observation note list request after a connectivity check and turns the outcome into
 * ReleaseListener calls. With no network it reports onNetworkUtils and sends nothing. Otherwise
 * RequestCenter performs the request, and its callback reports onSuccess only for code "0" and
 * onFail for any other code or a transport failure.
 */
package com.calronia.tree.view.fragment.release.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.release.ObservationNoteList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.fragment.release.inter.ReleaseListener;

import org.json.JSONObject;

public class ReleaseModelImpl implements ReleaseModel {
    @Override
    public void selectObservationNoteList(JSONObject jsonObject, String token, final ReleaseListener listener, final Context context) {
        boolean offline = false;
        // Connectivity is checked on the application context before any request is built.
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            offline = true;
            listener.onNetworkUtils();
        }

        if(!offline){

            RequestCenter.selectObservationNoteList(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    final ObservationNoteList noteList = (ObservationNoteList) responseObj;
                    // Only a code of "0" counts as success; any other code passes the response's
                    // msg to onFail.
                    if (noteList.getCode().equals("0")) {
                        listener.onSuccess(noteList);
                    } else {
                        listener.onFail(noteList.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Transport failures pass the reason's string form to onFail.
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }
}
