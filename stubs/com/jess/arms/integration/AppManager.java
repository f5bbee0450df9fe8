/*
 * This stub only tracks activities and reports the current one. The framework's manager also
 * offers the top activity, closing one or all activities, and exiting the app, none of which exist
 * here.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the MVP framework's activity manager: follows the app's activities through the
 * application's lifecycle callbacks, so that presenters and helpers can reach the one in front.
 */
@Singleton
public class AppManager {
    private static AppManager sAppManager;

    private final Application mApplication;
    /* Live activities, oldest first */
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Current already while it is created, so presenters built in onCreate see it.
                mActivities.add(activity);
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
                }
            }
        });
    }

    /**
     * The last manager built, for static helpers such as UiUtils.
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * The activity last created or resumed and not yet destroyed; null when there is none.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public Application getApplication() {
        return mApplication;
    }
}
