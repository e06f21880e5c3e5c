/*
 * Fetches a page of observation notes through ReleaseModelImpl and reports the outcome to the
 * view. The presenter passes itself as the model's listener. The view's loading state is shown
 * before the request, and each of the three callbacks hides it first. Then onSuccess passes the
 * list to the view, onFail shows the given error text, and onNetworkUtils shows a fixed message.
 */
package com.calronia.tree.view.fragment.release.presenter;

import android.content.Context;

import com.calronia.tree.model.release.ObservationNoteList;
import com.calronia.tree.view.fragment.release.inter.IReleaseView;
import com.calronia.tree.view.fragment.release.inter.ReleaseListener;
import com.calronia.tree.view.fragment.release.model.ReleaseModel;
import com.calronia.tree.view.fragment.release.model.ReleaseModelImpl;

import org.json.JSONObject;

public class ReleasePresenter implements IReleasePresenter , ReleaseListener {
    private IReleaseView mIView = null;
    private ReleaseModel model;

    public ReleasePresenter(IReleaseView iView) {
        this.mIView = iView;
        // The model is created here, so each presenter uses its own ReleaseModelImpl.
        model = new ReleaseModelImpl();
    }


    @Override
    public void selectObservationNoteList(JSONObject json, String token, Context context) {
        mIView.showLoadingView();
        // The result does not come back from this call; it arrives later through onSuccess, onFail
        // or onNetworkUtils on this object.
        model.selectObservationNoteList(json,token,this,context);
    }
    @Override
    public void onSuccess(ObservationNoteList observationNoteList) {
        mIView.hideLoadingView();
        mIView.navigateToHome(observationNoteList);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        mIView.showSchoolView("网络连接失败");
    }

    @Override
    public void onFail(String error) {
        mIView.hideLoadingView();
        mIView.showSchoolView(error);
    }
}
