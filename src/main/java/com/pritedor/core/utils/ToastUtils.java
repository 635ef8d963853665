/*
 * Shows long or short toasts by wrapping each in UiThreadUtils.runOnUiThread, with the context
 * taken from ActivityTracker. showShortToast and showError only forward to showShort and show.
 */
package com.pritedor.core.utils;

import android.widget.Toast;

import app.activity.ActivityTracker;

/**
 * Toasts on the application context, shown on the main thread.
 */
public class ToastUtils {

    public static void show(final String msg) {
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityTracker.getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void show(int resId) {
        // The string is resolved on the calling thread, before the toast is handed to
        // runOnUiThread.
        show(ActivityTracker.getContext().getString(resId));
    }

    public static void showShort(final String msg) {
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityTracker.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showShortToast(String msg) {
        showShort(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }
}
