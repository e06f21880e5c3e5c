/*
 * Model contract for two album requests; each takes JSON parameters, a path, a context and a
 * listener that receives the outcome.
 */
package com.calronia.tree.view.classHour.album.model;

import android.content.Context;

import com.calronia.tree.view.classHour.album.inter.AlbumListener;

import org.json.JSONObject;

public interface AlbumModel {
    void selectAlbumList(JSONObject params, String url, AlbumListener listener, Context context);

    void insertClassHourAlbum(JSONObject params, String url, AlbumListener listener, Context context);

}
