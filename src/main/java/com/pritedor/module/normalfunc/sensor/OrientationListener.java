/*
 * Turns raw rotation angles into a requested screen orientation for one activity. Under 45 or
 * above 315 degrees requests portrait, 46–134 requests reverse landscape, 136–224 requests reverse
 * portrait and 226–314 requests landscape. Callbacks only arrive after enable() has been called on
 * the listener.
 */
package com.pritedor.module.normalfunc.sensor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {


    private Activity activity;

    public OrientationListener(Activity context) {
        super(context);

        this.activity = context;

    }


    @Override
    public void onOrientationChanged(int orientation) {
        // Guards callbacks that arrive when no activity was given.
        if (activity == null) {
            return;
        }
        //当前界面方向, portrait 当前为纵向, landscape 当前为横向;
        int currentStatus = activity.getRequestedOrientation();
        // The check compares against the requested orientation, not the actual one, so further
        // callbacks in the same range don't request it again. The value -1, reported when the
        // device lies flat, matches no range and changes nothing.
        if (orientation >= 0 && orientation < 45 || orientation > 315) {
            if (currentStatus != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                //竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (orientation > 225 && orientation < 315) {
            if (currentStatus != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (orientation > 45 && orientation < 135) {
            if (currentStatus != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                //反向横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else if (orientation > 135 && orientation < 225) {
            if (currentStatus != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                //反向纵屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }
        }

    }
}
