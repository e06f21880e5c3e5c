/*
 * Callbacks through which the album model reports a loaded list, a saved entry, no network, or a
 * failure.
 */
package com.calronia.tree.view.classHour.album.inter;

import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.login.LoginEvent;

public interface AlbumListener {
    void onSuccess(AlbumList albumList);

    void onSuccess(LoginEvent user);

    void onNetworkUtils();

    void onFail(String msg);
}
