/*
 * Connects an ISchoolView to SchoolModelImpl: each request first shows the loading view, then
 * hands the model this presenter as its listener. Every listener callback hides the loading view
 * before forwarding data or a message to the view, so loading is hidden before any result appears.
 */
package com.calronia.tree.view.fragment.school.presenter;

import android.content.Context;

import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.view.fragment.school.inter.ISchoolView;
import com.calronia.tree.view.fragment.school.inter.SchoolListener;
import com.calronia.tree.view.fragment.school.model.SchoolModel;
import com.calronia.tree.view.fragment.school.model.SchoolModelImpl;

import org.json.JSONObject;

public class SchoolPresenter  implements ISchoolPresenter, SchoolListener {

    private ISchoolView mIView;
    private SchoolModel model;

    /**
     * The model is created here and never replaced, so each presenter owns one SchoolModelImpl.
     */
    public SchoolPresenter(ISchoolView iView) {
        mIView = iView;
        model = new SchoolModelImpl();
    }
    @Override
    public void schoolString(JSONObject object,String token,Context context) {
        mIView.showLoadingView();
        model.schoolString(object,token, this,context);
    }

    @Override
    public void selectScheduleCourseList(JSONObject object,String token,Context context){
        mIView.showLoadingView();
        model.selectScheduleCourseList(object,token,this,context);
    }

    @Override
    public void onSuccess(SchoolList schoolList) {
        // mIView is only assigned in the constructor, so these checks matter only for a presenter
        // built with a null view.
        if (mIView != null) {
            mIView.hideLoadingView();
            mIView.navigateToHome(schoolList);
        }
    }

    @Override
    public void onSuccess(ScheduleCourseList scheduleCourseList) {
        if (mIView != null) {
            mIView.hideLoadingView();
            mIView.navigateToHome(scheduleCourseList);
        }
    }

    @Override
    public void onNetworkUtils() {
        if (mIView != null) {
            mIView.hideLoadingView();
            // A fixed message is shown when the model reports no connectivity.
            mIView.showSchoolView("网络连接失败");
        }
    }

    @Override
    public void onFail(String msg) {
        if (mIView != null) {
            mIView.hideLoadingView();
            mIView.showSchoolView(msg);
        }
    }

}
