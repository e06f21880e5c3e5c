/*
 * Screen operations the album presenter calls: show or hide a loading indicator, take a result, or
 * take error text.
 */
package com.calronia.tree.view.classHour.album.inter;

import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.login.LoginEvent;

public interface IAlbumView {

    void showLoadingView();

    void hideLoadingView();

    void navigateToHome(AlbumList albumList);

    void navigateToHome(LoginEvent user);


    void showSchoolView(String msg);
}
