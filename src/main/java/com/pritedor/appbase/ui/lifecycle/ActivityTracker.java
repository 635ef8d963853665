/*
 * Mirrors activity lifecycle events into the static store app.activity.ActivityTracker. A created
 * activity is added to its list, the resumed one becomes current, a stopped current one is
 * cleared, and a destroyed one is removed. An intent extra lets an activity stay out of the list.
 */
package com.pritedor.appbase.ui.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.LogUtil;

/**
 *
 * Activity栈管理
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            boolean isAddActivity = true;
            // An activity with no intent, or without the extra, is added; only the extra set to
            // true keeps it out.
            if (activity.getIntent() != null){
                isAddActivity = !activity.getIntent().getBooleanExtra("is_not_add_activity_list", false);
            }
            if (isAddActivity) {
                LogUtil.d("ActivityLifecycle", "onActivityCreated activitName =" + activity.getClass().getName());
                app.activity.ActivityTracker.addActivity(activity);
            }
        } catch (Exception e){
            // The exception is printed and swallowed, so a failure in the store does not propagate
            // into the activity's creation.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d("ActivityLifecycle", "onActivityResumed activitName =" + activity.getClass().getName());
        app.activity.ActivityTracker.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens another, the new one resumes before the old one stops, so
        // clearing without this check would wipe the newly current activity.
        if (activity == app.activity.ActivityTracker.getCurrentActivity()) {
            LogUtil.d("ActivityLifecycle", "onActivityStopped activitName =" + activity.getClass().getName());
            app.activity.ActivityTracker.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.d("ActivityLifecycle", "onActivityDestroyed activitName =" + activity.getClass().getName());
        try {
            // Removal is attempted for every destroyed activity, including one that the extra kept
            // out of the list.
            app.activity.ActivityTracker.removeActivity(activity);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
