/*
 * Passes three class-circle requests from the view to a ClassCircleModelImpl and turns the model's
 * callbacks back into view updates. Each request method shows the loading view first and then
 * passes this presenter to the model as the listener. Each of the four callbacks hides the loading
 * view and then either hands the result to a navigateToHome overload or shows a failure message.
 */
package com.calronia.tree.view.fragment.classHour.classCircle.presenter;

import android.content.Context;

import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.view.fragment.classHour.classCircle.inter.ClassCircleListener;
import com.calronia.tree.view.fragment.classHour.classCircle.inter.IClassCircleView;
import com.calronia.tree.view.fragment.classHour.classCircle.model.ClassCircleModel;
import com.calronia.tree.view.fragment.classHour.classCircle.model.ClassCircleModelImpl;

import org.json.JSONObject;

public class ClassCirclePresenter implements IClassCirclePresenter, ClassCircleListener {
    private IClassCircleView mIView;
    /**
     * Created once in the constructor, so every request made by this presenter goes through the
     * same model instance.
     */
    private ClassCircleModel model;
    public ClassCirclePresenter(IClassCircleView iView) {
        this.mIView = iView;
        model = new ClassCircleModelImpl();
    }

    @Override
    public void messageTeacherList(JSONObject mJson, String mUserToken, Context mContext) {
        mIView.showLoadingView();
        model.messageTeacherList(mJson,mUserToken,this, mContext);
    }

    @Override
    public void insertClassHourMessage(JSONObject mJson, String mUserToken, Context mContext) {
        mIView.showLoadingView();
        model.insertClassHourMessage(mJson, mUserToken, this, mContext);
    }

    @Override
    public void messageTeacherUpdate(JSONObject mJson, String mUserToken, Context mContext) {
        mIView.showLoadingView();
        model.messageTeacherUpdate(mJson, mUserToken, this, mContext);
    }

    /**
     * The two onSuccess overloads are picked by result type, and each is passed to the matching
     * navigateToHome overload on the view.
     */
    @Override
    public void onSuccess(ClassCircleList classCircleList) {
        mIView.hideLoadingView();
        mIView.navigateToHome(classCircleList);
    }

    @Override
    public void onSuccess(LoginEvent user) {
        mIView.hideLoadingView();
        mIView.navigateToHome(user);
    }

    /**
     * Shows a fixed network-failure text instead of a message from the model, through the same
     * failure view that onFail uses.
     */
    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        mIView.showLoginFailedView("网络连接失败");
    }

    @Override
    public void onFail(String msg) {
        mIView.hideLoadingView();
        mIView.showLoginFailedView(msg);
    }
}
