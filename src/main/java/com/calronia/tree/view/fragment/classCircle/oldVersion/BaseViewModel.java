/*
 * Base data-binding view model with empty lifecycle hooks, except onDestroy, which cancels the Rx
 * work tracked in mRxAsyncTaskList. Its permission helpers do anything only on Android M or later
 * and only when given an Activity. Rx helpers run work on the io scheduler and deliver results on
 * the main thread. subFlowable tracks the subscriptions it makes, while sub leaves tracking to the
 * caller. It also offers a finish-on-click handler and a bindable title.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.calronia.tree.view.fragment.classCircle.ViewLifeCycleListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * databinding viewMode
 */
public class BaseViewModel extends BaseObservable implements ViewLifeCycleListener {

    /**
     * Filled by add and subFlowable, and emptied by unSubscribeAllRxTasks on destroy.
     */
    private CompositeDisposable mRxAsyncTaskList = new CompositeDisposable();

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Disposes every tracked task so no callback reaches the view after it is gone.
        unSubscribeAllRxTasks();
    }

    /**
     * 请求权限
     *
     * @param context
     * @param permission
     */
    protected void reqPermissions(Context context, String[] permission, int reqCode) {

        // Below M, permissions are granted at install, so nothing is requested. A non-Activity
        // context is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context instanceof Activity) {
                ((Activity) context).requestPermissions(permission, reqCode);
            }
        }
    }

    protected void reqPermission(Context context, final String permission, final int reqCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                // Asks only when the permission is not yet granted. The rationale dialog always
                // shows the same camera text, whatever permission is asked, and has no cancel
                // button.
                if (!checkSelfPermission(activity, permission)) {
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage("申请相机权限")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        reqPermissions(activity, new String[]{permission}, reqCode);
                                    }
                                }).show();

                    } else {
                        reqPermissions(activity, new String[]{permission}, reqCode);
                    }

                }
            }
        }
    }

    protected boolean checkSelfPermission(Context context, String permission) {

        // Returns true below M. On M or later, it returns false for any context that is not an
        // Activity, even if the permission is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context instanceof Activity) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {

    }

    protected void unSubscribeAllRxTasks() {
        // clear disposes every task but leaves the container usable, so later add calls still
        // work.
        mRxAsyncTaskList.clear();
    }


    public void add(Disposable task) {
        mRxAsyncTaskList.add(task);
    }

    public void remove(Disposable task) {
        // CompositeDisposable.remove also disposes the task when it was in the container.
        mRxAsyncTaskList.remove(task);
    }


    /**
     * 默认异步
     *
     * @param observable
     * @param s
     * @param <T>
     */
    public <T> void sub(Observable<T> observable, ViewModelObserver<T> s) {

        // Work runs on the io pool and each event reaches the observer on the main thread. The
        // subscription is not added to mRxAsyncTaskList.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }

    public <T> Disposable subFlowable(Flowable<T> flowable) {
        Disposable disposable = flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> { }, Throwable::printStackTrace);
        // Tracked so onDestroy cancels it. The caller may also dispose it earlier through the
        // returned handle.
        mRxAsyncTaskList.add(disposable);
        return disposable;
    }


    public void onFinishClick(View v) {
        // Finishes only when the view's own context is an Activity. A view inflated with a wrapped
        // context does nothing.
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }

    private String titleBarText;

    @Bindable
    public String getTitleBarText() {
        return titleBarText;
    }

    public void setTitleBarText(String titleBarText) {
        // No property change is raised here, so bound views show the new text only when the
        // binding reads the value again.
        this.titleBarText = titleBarText;
    }
}
