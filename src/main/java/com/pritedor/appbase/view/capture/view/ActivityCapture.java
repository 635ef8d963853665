/*
 * Captures the whole screen for an activity through a tagged ScreenCaptureFragment. capture
 * returns null at once. The bitmap, or null when consent is refused, reaches the listener later
 * through notifyCaptured.
 */
package com.pritedor.appbase.view.capture.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.pritedor.appbase.view.capture.ViewCapture;
import com.pritedor.appbase.view.capture.engine.ScreenCaptureFragment;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ActivityCapture extends ViewCapture<Activity> {

    private ScreenCaptureFragment screenFragment;

    private ScreenCaptureFragment findScreenFragment(Activity activity) {
        return (ScreenCaptureFragment) activity.getFragmentManager()
                .findFragmentByTag("Window-Capture");
    }

    /**
     * Reuses a fragment already added under the tag; otherwise it adds one and runs pending
     * transactions so that its onCreate has set up the projection service before requestCapture is
     * called.
     */
    private ScreenCaptureFragment attachScreenFragment(Activity activity) {
        ScreenCaptureFragment fragment = findScreenFragment(activity);
        if (fragment == null) {
            fragment = new ScreenCaptureFragment();
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction()
                    .add(fragment, "Window-Capture")
                    .commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    @Override
    public Bitmap capture(Activity activity) {
        screenFragment = attachScreenFragment(activity);
        screenFragment.requestCapture(new ResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // Runs on the consent result, so the screen is captured only after the user
                    // approves.
                    notifyCaptured(screenFragment.capture());
                } else {
                    notifyCaptured(null);
                }
            }
        });
        return null;
    }

    /**
     * Reports whether screen-capture consent was granted.
     */
    public interface ResultListener {
        void onResult(boolean success);
    }
}
