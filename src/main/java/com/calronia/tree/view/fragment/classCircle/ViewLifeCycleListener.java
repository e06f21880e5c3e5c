/*
 * Lifecycle and result callbacks that a view model takes from its host screen. The permission and
 * activity-result calls also receive the host Activity.
 */
package com.calronia.tree.view.fragment.classCircle;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * ViewModel生命周期监听
 */
public interface ViewLifeCycleListener {
    void onStart();

    void onResume();

    void onPause();

    void onDestroy();

    void onRequestPermissionsResult(Activity context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);
}
