/*
 * Runs the two album requests behind a connectivity check and turns each reply into one listener
 * callback. Both methods follow the same path: when offline the listener gets onNetworkUtils and
 * nothing is sent; otherwise RequestCenter sends the request and its DisposeDataListener reply is
 * sorted by the reply's code. A code of "0" reaches the onSuccess overload for that reply type,
 * and any other code or a transport failure reaches onFail with a message.
 */
package com.calronia.tree.view.classHour.album.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.classHour.album.inter.AlbumListener;

import org.json.JSONObject;

public class AlbumModelImpl implements AlbumModel {


    @Override
    public void selectAlbumList(JSONObject jsonObject, String pathUrl, final AlbumListener listener , final Context context) {
       // Set when the check fails so the request below is skipped; by then the listener has
       // already had its one callback.
       boolean isOffline = false;
        // 先判断一下网络，再执行网络请求
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {

            listener.onNetworkUtils();
            isOffline = true;
        }
        if (!isOffline) {
            RequestCenter.selectAlbumList(jsonObject, pathUrl,  new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Album-list replies are read as AlbumList, which picks the
                    // onSuccess(AlbumList) overload.
                    AlbumList result = (AlbumList) responseObj;
                    // The exact string is compared: "0" succeeds, while "00" or "1" both go to
                    // onFail with the reply's msg.
                    if (result.getCode().equals("0")) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFail(result.getMsg());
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
    public void insertClassHourAlbum(JSONObject jsonObject, String pathUrl, final AlbumListener listener , final Context context) {
        boolean isOffline = false;
        // 先判断一下网络，再执行网络请求
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {

            listener.onNetworkUtils();
            isOffline = true;
        }
        if (!isOffline) {
            RequestCenter.insertClassHourAlbum(jsonObject, pathUrl,  new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Insert replies are read as LoginEvent, which picks the onSuccess(LoginEvent)
                    // overload instead.
                    LoginEvent result = (LoginEvent) responseObj;
                    if (result.getCode().equals("0")) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFail(result.getMsg());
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
