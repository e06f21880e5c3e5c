/*
 * Connects the view to the model. Each request method calls showView and forwards the call to the
 * model with the presenter itself as listener. Each listener callback calls hideView before
 * routing the result to the matching view method. The no-network and failure callbacks both end in
 * showErrorView. The presenter keeps no per-request state, so overlapping requests share the same
 * show and hide calls on the view.
 */
package com.calronia.tree.view.courseManagement.presenter;

import android.content.Context;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.view.courseManagement.inter.CourseManagementListener;
import com.calronia.tree.view.courseManagement.inter.ICourseManagementView;
import com.calronia.tree.view.courseManagement.model.CourseManagementModel;
import com.calronia.tree.view.courseManagement.model.CourseManagementModelImpl;

import org.json.JSONObject;

public class CourseManagementPresenter implements ICourseManagementPresenter, CourseManagementListener {
    /**
     * Created in the constructor as the concrete implementation, so it cannot be supplied from
     * outside.
     */
    private CourseManagementModel model;
    /**
     * View supplied by the caller; every callback writes to it, so it must be non-null and stay
     * usable until each pending request has answered.
     */
    private ICourseManagementView mIView;

    public CourseManagementPresenter(ICourseManagementView iView) {
        mIView = iView;
        model = new CourseManagementModelImpl();
    }

    @Override
    public void selectScheduleNoteList(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        // Passing this as the listener routes the model's outcome back into the onSuccess,
        // onNetworkUtils and onFail methods below.
        model.selectScheduleNoteList(jsonObject, token, this, context);
    }

    @Override
    public void selectScheduleCourseList(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        model.selectScheduleCourseList(jsonObject, token, this, context);
    }

    @Override
    public void getObservationPoint(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        model.getObservationPoint(jsonObject, token, this, context);
    }


    @Override
    public void teacherInsert(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        // The reply comes back through the two-argument onSuccess with flag 1.
        model.teacherInsert(jsonObject,token,this,context);
    }

    @Override
    public void noteInsert(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        model.noteInsert(jsonObject,token,this,context);
    }

    @Override
    public void noteUpdate(JSONObject jsonObject, String token, Context context) {
        mIView.showView();
        model.noteUpdate(jsonObject,token,this,context);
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
    public void onSuccess(ObservationNotes observationNotes) {
        mIView.hideView();
        mIView.navigateToHome(observationNotes);
    }

    @Override
    public void onSuccess(LoginEvent loginEvent) {
        mIView.hideView();
        mIView.navigateToHome(loginEvent);
    }

    @Override
    public void onSuccess(LoginEvent loginEvent,int flag) {
        mIView.hideView();
        mIView.navigateToHome(loginEvent,flag);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideView();
        mIView.showErrorView("网络连接失败");
    }

    @Override
    public void onFail(String error) {
        mIView.hideView();
        mIView.showErrorView(error);
    }
}
