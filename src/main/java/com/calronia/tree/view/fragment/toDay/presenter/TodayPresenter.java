/*
 * Sits between ITodayView and TodayModel. Each request first shows the loading layer, then calls
 * the model with this presenter as the ToDayListener. Every callback hides the loading layer
 * before it either navigates with the typed result or shows an error, so show and hide stay
 * paired.
 */
package com.calronia.tree.view.fragment.toDay.presenter;

import android.content.Context;

import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;
import com.calronia.tree.view.fragment.toDay.inter.ITodayView;
import com.calronia.tree.view.fragment.toDay.inter.ToDayListener;
import com.calronia.tree.view.fragment.toDay.model.TodayModel;
import com.calronia.tree.view.fragment.toDay.model.TodayModelImpl;

import org.json.JSONObject;

public class TodayPresenter implements ITodayPresenter, ToDayListener {
    private ITodayView mIView;
    private TodayModel model;

    public TodayPresenter(ITodayView iView) {
        this.mIView = iView;
        // The model is created here rather than passed in, so the presenter always uses
        // TodayModelImpl.
        model = new TodayModelImpl();
    }

    @Override
    public void schoolCalendar(String token, Context context) {
        // Loading is shown before the model call because the offline check inside it may call
        // onNetworkUtils synchronously, which hides the layer again at once.
        mIView.showLoadingView();
        model.schoolCalendar(token, this, context);
    }

    @Override
    public void getDetailInfo(String id, String token, Context context) {
        mIView.showLoadingView();
        model.getDetailInfo(id, token, this, context);
    }

    @Override
    public void getDailyAndTask(JSONObject jsonObject, String token, Context context) {
        mIView.showLoadingView();
        model.getDailyAndTask(jsonObject, token, this, context);
    }

    @Override
    public void onSuccess(SchoolCalendar schoolCalendar) {
        mIView.hideLoadingView();
        mIView.navigateToHome(schoolCalendar);
    }

    @Override
    public void onSuccess(DailyAndTask dailyAndTask) {
        mIView.hideLoadingView();
        mIView.navigateToHome(dailyAndTask);
    }

    @Override
    public void onSuccess(ActivityDetails activityDetails) {
        mIView.hideLoadingView();
        mIView.navigateToHome(activityDetails);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        // No network reuses the failure view, with a fixed message in place of a server one.
        mIView.showLoginFailedView("网络连接失败");
    }

    @Override
    public void onFail(String error) {
        mIView.hideLoadingView();
        mIView.showLoginFailedView(error);
    }
}
