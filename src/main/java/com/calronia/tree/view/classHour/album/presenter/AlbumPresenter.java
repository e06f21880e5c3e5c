/*
 * Connects an IAlbumView to AlbumModelImpl and acts as the model's listener itself. Each request
 * first shows the loading view, and each of the four callbacks hides it before passing on a result
 * or a message, so the indicator clears however the request ends.
 */
package com.calronia.tree.view.classHour.album.presenter;

import android.content.Context;

import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.view.classHour.album.inter.AlbumListener;
import com.calronia.tree.view.classHour.album.inter.IAlbumView;
import com.calronia.tree.view.classHour.album.model.AlbumModel;
import com.calronia.tree.view.classHour.album.model.AlbumModelImpl;

import org.json.JSONObject;

public class AlbumPresenter implements IAlbumPresenter,AlbumListener {
    private IAlbumView mIView;
    private AlbumModel model;

    public AlbumPresenter(IAlbumView iView) {
        this.mIView = iView;
        model = new AlbumModelImpl();

    }

    @Override
    public void onSuccess(AlbumList albumList) {
        mIView.hideLoadingView();
        mIView.navigateToHome(albumList);
    }

    @Override
    public void onSuccess(LoginEvent user) {
        mIView.hideLoadingView();
        mIView.navigateToHome(user);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        // Offline case: the view gets a fixed "network connection failed" text in place of a
        // server message.
        mIView.showSchoolView("网络连接失败");
    }

    @Override
    public void onFail(String msg) {
        mIView.hideLoadingView();
        mIView.showSchoolView(msg);
    }




    @Override
    public void selectAlbumList(JSONObject params, String url, Context context) {
        mIView.showLoadingView();
        // Passing this as the listener routes the model's reply back into the callbacks above.
        model.selectAlbumList(params,  url,this,context);
    }

    @Override
    public void insertClassHourAlbum(JSONObject params, String url, Context context) {
        mIView.showLoadingView();
        model.insertClassHourAlbum(params,  url,this,context);
    }
}
