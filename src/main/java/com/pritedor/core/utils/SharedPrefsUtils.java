/*
 * Reads and writes typed values in named SharedPreferences files of the tracked application, each
 * opened with the mode from getPrefsMode. Reads return the caller's default when the lookup throws
 * a caught exception. Writes use apply, so they are committed in the background and report no
 * failure.
 */
package com.pritedor.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.activity.ActivityTracker;

public class SharedPrefsUtils {

  private static int prefsMode = Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE;

  /**
   * Rewrites the shared field on each call. FROYO and older keep the world-readable and
   * world-writeable flags; later versions get MODE_MULTI_PROCESS, after which the field holds that
   * value.
   */
  public static int getPrefsMode() {
    prefsMode = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO ? prefsMode : Context.MODE_MULTI_PROCESS);
    return prefsMode;
  }

  /**
   * Only a NullPointerException is swallowed here. Other exceptions, such as a ClassCastException
   * for a key stored with another type, reach the caller.
   */
  public static int getIntPref(String prefsName, String key, int defValue) {
    int result = defValue;
    try {
      result = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode()).getInt(key, defValue);
    } catch (NullPointerException e) {
      // Do nothing
    }
    return result;
  }

  /**
   * Returns defValue if the lookup throws.
   */
  public static String getStringPref(String prefsName, String key, String defValue) {
    String result = defValue;
    try {
      result = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode()).getString(key, defValue);
    } catch (Exception e) {
      // Do nothing
    }
    return result;
  }

  /**
   * Returns false when the key is missing or when the lookup throws a NullPointerException.
   */
  public static boolean getBooleanPref(String prefsName, String key) {
    boolean result = false;
    try {
      result = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode()).getBoolean(key, false);
    } catch (NullPointerException e) {
      // Do nothing
    }
    return result;
  }

  /**
   * Unlike getBooleanPref, any exception yields the given default.
   */
  public static boolean getBooleanPrefOr(String prefsName, String key, boolean not) {
    boolean result = not;
    try {
      result = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode()).getBoolean(key, not);
    } catch (Exception e) {
      // Do nothing
    }
    return result;
  }

  /**
   * No exception is caught on the write path, so failures opening the file or its editor reach the
   * caller.
   */
  public static void putIntPref(String prefsName, String key, int value) {
    SharedPreferences.Editor editor = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode())
        .edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public static void putStringPref(String prefsName, String key, String value) {
    SharedPreferences.Editor editor = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode())
        .edit();
    editor.putString(key, value);
    editor.apply();
  }

  public static void putBooleanPref(String prefsName, String key, boolean value) {
    SharedPreferences.Editor editor = ActivityTracker.getApplication().getSharedPreferences(prefsName, getPrefsMode())
        .edit();
    editor.putBoolean(key, value);
    editor.apply();
  }
}
