/*
 * The two album requests a screen asks of the presenter: load the list, or insert a class-hour
 * album.
 */
package com.calronia.tree.view.classHour.album.presenter;

import android.content.Context;

import org.json.JSONObject;

public interface IAlbumPresenter{

    void selectAlbumList(JSONObject params, String url, Context context);

    void insertClassHourAlbum(JSONObject params, String url, Context context);

}
