/*
 * Connects the class-list screen to ClassModelImpl. Starting a request shows the loading view, and
 * each of the three listener outcomes hides it before it shows the list or an error.
 */
package com.calronia.tree.view.classHour.classCircle.presenter;

import android.content.Context;

import com.calronia.tree.model.classCircle.ClassList;
import com.calronia.tree.view.classHour.classCircle.inter.ClassListener;
import com.calronia.tree.view.classHour.classCircle.inter.IClassView;
import com.calronia.tree.view.classHour.classCircle.model.ClassModel;
import com.calronia.tree.view.classHour.classCircle.model.ClassModelImpl;

import org.json.JSONObject;

public class ClassPresenter implements IClassPresenter, ClassListener {
    private ClassModel model;
    private IClassView mIView;

    public ClassPresenter(IClassView iView) {
        this.mIView = iView;
        model = new ClassModelImpl();
    }

    @Override
    public void selectClassTeacherList(JSONObject jsonObject, String token, Context context) {
        // Shown before the model call because the offline path calls onNetworkUtils during that
        // call; in the reverse order the hide would come first and the indicator would stay on.
        mIView.showLoadingView();
        model.selectClassTeacherList(jsonObject, token, this, context);
    }


    @Override
    public void onSuccess(ClassList result) {
        mIView.hideLoadingView();
        mIView.navigateToHome(result);
    }

    @Override
    public void onNetworkUtils() {
        mIView.hideLoadingView();
        // The offline case uses a fixed message rather than one from the server.
        mIView.showLoginFailedView("网络连接失败");
    }

    @Override
    public void onFail(String res) {
        mIView.hideLoadingView();
        mIView.showLoginFailedView(res);
    }
}
