/*
 * Connects a HomeView to HomeModelImpl. Each request first shows the view's loading state, then
 * passes this presenter as the listener, so the model's callbacks come back here. Every callback
 * hides the loading state before acting. Success hands the data to navigateToHome, and failure
 * hands text to showErrorView, so any request that reports back leaves the loading state hidden.
 */
package com.calronia.tree.view.home.presenter;

import android.content.Context;

import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.view.home.inter.HomeListener;
import com.calronia.tree.view.home.inter.HomeView;
import com.calronia.tree.view.home.model.HomeModel;
import com.calronia.tree.view.home.model.HomeModelImpl;

import org.json.JSONObject;

public class HomePresenter implements IHomePresenter, HomeListener {

    private HomeView mIView;
    private HomeModel model;

    public HomePresenter(HomeView mIView) {
        this.mIView = mIView;
        model = new HomeModelImpl();
    }

    @Override
    public void selectScheduleNoteList(JSONObject jsonObject, String token, Context context) {
        // showView must come before the model call because the no-network path calls back
        // synchronously, and its hideView has to follow this.
        mIView.showView();
        model.selectScheduleNoteList(jsonObject, token, this, context);
    }

    @Override
    public void selectScheduleCourseList(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        model.selectScheduleCourseList(jsonObject, token, this, context);
    }

    @Override
    public void onSuccess(CourseManagement courseManagement) {
        mIView.hideView();
        mIView.navigateToHome(courseManagement);
    }

    @Override
    public void onSuccess(ScheduleCourseList scheduleCourseList) {
        mIView.hideView();
        mIView.navigateToHome(scheduleCourseList);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideView();
        // The no-network case shows a fixed connection-failure text instead of a server message.
        mIView.showErrorView("网络连接失败");
    }

    @Override
    public void onFail(String msg) {
        mIView.hideView();
        mIView.showErrorView(msg);
    }
}
