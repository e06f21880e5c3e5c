/*
 * Application subclass that stores itself in a static field for global access. It tracks the
 * activities that BaseActivity registers; exit() finishes all of them and empties the list.
 */
package com.calronia.tree.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set in onCreate; getContext and getInstance return null before that runs.
     */
    private static BaseApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterates over a copy so the list may change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
