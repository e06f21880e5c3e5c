/*
 * Mediates between a student screen and StudentModelImpl. A request first shows the loading view.
 * The model's callback then hides it, and either passes the list on to navigateToHome or shows a
 * message.
 */
package com.calronia.tree.view.classHour.student.presenter;

import android.content.Context;

import com.calronia.tree.model.student.StudentList;
import com.calronia.tree.view.classHour.student.inter.IStudentView;
import com.calronia.tree.view.classHour.student.inter.StudentListener;
import com.calronia.tree.view.classHour.student.model.StudentModel;
import com.calronia.tree.view.classHour.student.model.StudentModelImpl;

import org.json.JSONObject;

public class StudentPresenter implements IStudentPresenter, StudentListener {

    private IStudentView mIView;
    private StudentModel model;

    public StudentPresenter(IStudentView mIView) {
        this.mIView = mIView;
        this.model = new StudentModelImpl();
    }

    @Override
    public void selectStudentList(JSONObject jsonObject, String mToken, Context context) {
        mIView.showLoadingView();
        // Passes itself as the listener, so the outcome comes back through the three callbacks
        // below.
        model.selectStudentList(jsonObject, mToken, this, context);
    }

    @Override
    public void onSuccess(StudentList data) {
        mIView.hideLoadingView();
        mIView.navigateToHome(data);
    }

    @Override
    public void onNetworkUtils() {
        // The no-network case shows fixed text instead of a server message.
        mIView.hideLoadingView();
        mIView.showSchoolView("网络连接失败");
    }

    @Override
    public void onFail(String message) {
        mIView.hideLoadingView();
        mIView.showSchoolView(message);
    }

}
