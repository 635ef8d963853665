/*
 * Registers receivers and starts activities on the main thread through UiThreadUtils, reporting
 * with a boolean whether the call could be made or scheduled.
 */
package com.pritedor.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ContextActions {

    /***
     * Registers the receiver on the main thread.
     *
     * @return false if scheduling the registration failed
     */
    public static boolean registerReceiverSafely(final Context context, final BroadcastReceiver receiver, final IntentFilter filter) {
        // On the main thread the registration runs inline, so its exceptions are caught here and
        // give false. From another thread it is only posted: true means it was queued, and a later
        // failure is not reported back.
        try {
            UiThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    context.registerReceiver(receiver, filter);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same scheduling and return rules as registerReceiverSafely, applied to
     * startActivity.
     */
    public static boolean startActivitySafely(final Context context, final Intent intent) {
        try {
            UiThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivityByClass(Context context, Class<?> requiredActivity) {
        // A null context or class returns false without building an intent.
        if (context != null && requiredActivity != null) {
            try {
                Intent intent = new Intent(context, requiredActivity);
                return startActivitySafely(context, intent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
