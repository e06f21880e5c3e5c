/*
 * Connects a teaching-plan view to its data model. Each of the three requests first calls the
 * view's showView, then hands the JSON body, token and Context to the model, with this presenter
 * as the listener. The model reports back through the listener methods. Every outcome first calls
 * hideView, then either passes the result to navigateToHome or shows an error text.
 */
package com.calronia.tree.view.teachingPlan.presenter;

import android.content.Context;

import com.calronia.tree.model.coursePlan.BasicCourseList;
import com.calronia.tree.model.coursePlan.CoursePlanList;
import com.calronia.tree.model.teacher.DomainList;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanListener;
import com.calronia.tree.view.teachingPlan.inter.TeachingPlanView;
import com.calronia.tree.view.teachingPlan.model.TeachingPlanModel;
import com.calronia.tree.view.teachingPlan.model.TeachingPlanModelImpl;

import org.json.JSONObject;

public class TeachingPlanPresenter implements ITeachingPlanPresenter, TeachingPlanListener {

    private TeachingPlanView mIView;
    private TeachingPlanModel model;

    /**
     * The model is created here, so each presenter gets its own TeachingPlanModelImpl.
     */
    public TeachingPlanPresenter(TeachingPlanView mIView) {
        this.mIView = mIView;
        this.model = new TeachingPlanModelImpl();
    }

    @Override
    public void selectCoursePlanList(JSONObject jsonObject, String token,Context context) {
        mIView.showView();
        model.selectCoursePlanList(jsonObject,  token, this,context);
    }
    @Override
    public void selectCoursePlanDetailList(JSONObject jsonObject, String token,Context context) {
        mIView.showView();
        model.selectCoursePlanDetailList(jsonObject,  token, this,context);
    }
    @Override
    public void selectDomainList(JSONObject jsonObject, String token,Context context) {
        mIView.showView();
        model.selectDomainList(jsonObject,  token, this,context);
    }
    @Override
    public void onSuccess(CoursePlanList coursePlanList) {
        mIView.hideView();
        mIView.navigateToHome(coursePlanList);
    }
    @Override
    public void onSuccess(BasicCourseList basicCourseList) {
        mIView.hideView();
        mIView.navigateToHome(basicCourseList);
    }
    @Override
    public void onSuccess(DomainList domainList) {
        mIView.hideView();
        mIView.navigateToHome(domainList);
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
