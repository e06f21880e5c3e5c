/*
 * Each of the three today-screen requests takes an auth token, a ToDayListener that receives the
 * outcome, and a Context; getDetailInfo adds an id and getDailyAndTask a JSON body.
 */
package com.calronia.tree.view.fragment.toDay.model;

import android.content.Context;

import com.calronia.tree.view.fragment.toDay.inter.ToDayListener;

import org.json.JSONObject;

/**
 * 数据请求接口，面向接口编程
 */
public interface TodayModel {

    void schoolCalendar(String token, ToDayListener listener, Context context);

    void getDetailInfo(String id,String token, ToDayListener listener, Context context);

    void getDailyAndTask(JSONObject jsonObject, String token, ToDayListener listener, Context context);
}
