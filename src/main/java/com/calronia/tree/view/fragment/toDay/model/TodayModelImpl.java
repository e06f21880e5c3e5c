/*
 * Runs the three today-screen requests and turns each outcome into a listener callback. Every
 * method first checks connectivity through the application context. When offline, it calls
 * onNetworkUtils and sends nothing. Otherwise it hands the token (plus id or JSON body) to
 * RequestCenter with an anonymous DisposeDataListener. A successful reply is cast to the expected
 * model, and its code string decides between onSuccess and onFail with the server's msg. A
 * transport failure reports reasonObj.toString().
 */
package com.calronia.tree.view.fragment.toDay.model;

import android.content.Context;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.view.fragment.toDay.inter.ToDayListener;

import org.json.JSONObject;

public class TodayModelImpl implements TodayModel {

    @Override
    public void schoolCalendar(String token, final ToDayListener listener, Context context) {
        // offline is set only by the check below; when true, the listener has already been told
        // through onNetworkUtils and the request block is skipped.
        boolean offline = false;
        //1、网络判断
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            offline = true;
        }

        if (!offline) {
            //2、网络请求框架OKHTTP，发起请求
            RequestCenter.schoolCalendar(token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    //3、请求成功,按返回码处理
                    SchoolCalendar schoolCalendar = (SchoolCalendar) responseObj;
                    // Six code strings count as success here, compared with equals, so "0" and
                    // "0000" are separate entries; e.g. code "2222" reaches onSuccess, while "1"
                    // goes to onFail with getMsg().
                    if (schoolCalendar.getCode().equals("0") || schoolCalendar.getCode().equals("0000")
                            || schoolCalendar.getCode().equals("1111") || schoolCalendar.getCode().equals("99934")
                            || schoolCalendar.getCode().equals("2222") || schoolCalendar.getCode().equals("999342")) {
                        listener.onSuccess(schoolCalendar);
                    } else {
                        listener.onFail(schoolCalendar.getMsg());
                    }
                }

                // Transport-level failures carry no model, so reasonObj's toString() becomes the
                // message passed on for display.
                @Override
                public void onFailure(Object reasonObj) {
                    //4、请求失败
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }


    @Override
    public void getDetailInfo(String id, String token, final ToDayListener listener, Context context) {
        boolean offline = false;
        //1、网络判断
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            offline = true;
        }

        if (!offline) {
            //2、网络请求框架OKHTTP，发起请求
            RequestCenter.getDetailInfo(id, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    //3、请求成功,按返回码处理
                    ActivityDetails activityDetails = (ActivityDetails) responseObj;
                    // Only code "0" succeeds for detail info, so a "1111" reply, which
                    // getDailyAndTask would accept, is reported here through onFail with the
                    // server message.
                    if (activityDetails.getCode().equals("0")) {
                        listener.onSuccess(activityDetails);
                    } else {
                        listener.onFail(activityDetails.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    //4、请求失败
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }


    @Override
    public void getDailyAndTask(JSONObject jsonObject, String token, final ToDayListener listener, Context context) {
        boolean offline = false;
        //1、网络判断
        if (!NetworkUtils.isNetAvailable(context.getApplicationContext())) {
            listener.onNetworkUtils();
            offline = true;
        }

        if (!offline) {
            //2、网络请求框架OKHTTP，发起请求
            RequestCenter.getDailyAndTask(jsonObject, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    //3、请求成功,按返回码处理
                    DailyAndTask dailyAndTask = (DailyAndTask) responseObj;
                    // "0" and "1111" both count as success; any other code, e.g. "0000", which
                    // schoolCalendar accepts, is passed to onFail with getMsg().
                    if (dailyAndTask.getCode().equals("0") || dailyAndTask.getCode().equals("1111") ) {
                        listener.onSuccess(dailyAndTask);
                    } else {
                        listener.onFail(dailyAndTask.getMsg());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    //4、请求失败
                    listener.onFail(reasonObj.toString());
                }
            });
        }
    }
}
