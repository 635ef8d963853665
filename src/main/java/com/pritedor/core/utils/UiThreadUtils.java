/*
 * Runs and schedules tasks on the main thread through one lazily created Handler bound to the main
 * looper. Every public method creates the handler first if needed.
 */
package com.pritedor.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class UiThreadUtils {

  private static Handler mainHandler;

  /**
   * Synchronized so that concurrent first calls create a single handler.
   */
  private static synchronized void ensureHandler() {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
  }

  public static void cancelCallbacks(Object token) {
    ensureHandler();
    mainHandler.removeCallbacksAndMessages(token);
  }

  public static void runOnUiThread(Runnable task) {
    ensureHandler();
    // Run directly when already on the main thread, otherwise post to it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      mainHandler.post(task);
    }
  }

  public static void postDelayed(Runnable task, long delay) {
    ensureHandler();
    // Uses uptime, so time the device spends in deep sleep does not count toward the delay.
    mainHandler.postAtTime(task, SystemClock.uptimeMillis() + delay);
  }

  public static void postDelayedWithToken(Runnable task, Object token, long delay) {
    ensureHandler();
    Message msg = Message.obtain(mainHandler, task);
    msg.obj = token;
    // Posting with the token lets cancelCallbacks(token) remove this task before it runs.
    mainHandler.postAtTime(task, token, SystemClock.uptimeMillis() + delay);
  }
}
