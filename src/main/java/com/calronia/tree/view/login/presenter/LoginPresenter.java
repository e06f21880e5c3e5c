/*
 * Connects the login view to LoginModelImpl and acts as the model's FinishedListener itself. Each
 * request method shows the loading view before delegating; each callback hides it and then either
 * navigates home with the result or shows an error text. The view reference is kept for the
 * presenter's whole lifetime.
 */
package com.calronia.tree.view.login.presenter;

import android.content.Context;

import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.view.login.inter.FinishedListener;
import com.calronia.tree.view.login.inter.IUserLoginView;
import com.calronia.tree.view.login.model.LoginModel;
import com.calronia.tree.view.login.model.LoginModelImpl;

import org.json.JSONObject;

public class LoginPresenter implements IUserLoginPresenter,FinishedListener {
    private IUserLoginView mIView;
    private LoginModel model;

    public LoginPresenter(IUserLoginView iView) {
        this.mIView = iView;
        // The model is created here rather than passed in, so every presenter works against
        // LoginModelImpl.
        this.model = new LoginModelImpl();
    }

    @Override
    public void login(String username, String password, Context context) {
        mIView.showLoadingView();
        // Passing this as the listener is what routes the model's results back to the callbacks
        // below.
        model.login(username, password, this, context);
    }

    @Override
    public void verificationCode(String mobile, Context context) {
        mIView.showLoadingView();
        model.verificationCode(mobile, this, context);
    }

    @Override
    public void selectClassTeacherInfo(JSONObject jsonObject, String token, Context context) {
        mIView.showLoadingView();
        model.selectClassTeacherInfo(jsonObject, token, this, context);
    }

    @Override
    public void onSuccess(LoginEvent loginEvent) {
        mIView.hideLoadingView();
        mIView.navigateToHome(loginEvent);
    }

    @Override
    public void onSuccess(TeacherInfo teacherInfo) {
        mIView.hideLoadingView();
        mIView.navigateToHome(teacherInfo);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        // A fixed network-failure text is shown when the connectivity check fails before any
        // request is sent.
        mIView.showLoginFailedView("网络连接失败");
    }

    @Override
    public void onFail(String msg) {
        mIView.hideLoadingView();
        // Server messages and transport failure texts both end up in the same failed-login view.
        mIView.showLoginFailedView(msg);
    }
}
