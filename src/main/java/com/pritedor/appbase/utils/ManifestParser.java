/*
 * Reads the app's manifest meta-data and builds one AppModule for each entry whose value is the
 * string "ConfigModule", treating that entry's key as a fully qualified class name. parse fetches
 * the meta-data through the PackageManager and hands each matching key to parseModule, which loads
 * the class by reflection, calls its no-argument constructor and checks that the result is an
 * AppModule. Modules come back in the order the meta-data key set yields them. A key naming a
 * missing, non-instantiable or wrongly typed class throws an unchecked exception that leaves parse
 * uncaught.
 */
package com.pritedor.appbase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.log.LogUtil;
import com.pritedor.appbase.ui.startup.AppModule;
import com.pritedor.appbase.ui.startup.InitState;

import java.util.ArrayList;
import java.util.List;

public class ManifestParser {
  private static final String TAG = "ManifestParser";
  private final Context mContext;

  public ManifestParser(Context mContext){
    this.mContext = mContext;
  }
  private static final String CONFIG_MODULE_VALUE = "ConfigModule";

  /**
   * Reflection steps run in a fixed order: class lookup failures become IllegalArgumentException,
   * while constructor failures and type mismatches become RuntimeException.
   */
  private static AppModule parseModule(String className){
    Class<?> clazz;
    Object module;
    try {
      clazz = Class.forName(className);

    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find ConfigModule implementation", e);
    }
    try {
      module = clazz.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
    }

    if (!(module instanceof AppModule)) {
      throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
    }
    return (AppModule) module;
  }
  public List<AppModule> parse(){
    LogUtil.log(String.valueOf(InitState.initPending));
    LogUtil.logWithTag(TAG, "Loading ConfigModule....");
    List<AppModule> modules = new ArrayList<>();


    try {
      ApplicationInfo appInfo =
            mContext
                .getPackageManager()
                .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
      // With no meta-data block in the manifest, the result is an empty list rather than null.
      if (appInfo.metaData == null) {
        LogUtil.logWithTag(TAG, "Got null app info metadata");
        return modules;
      }
      LogUtil.logWithTag(TAG, "Got app info metadata: " + appInfo.metaData);
      for (String key : appInfo.metaData.keySet()) {
        // The value is compared, not the key, so keys with any other value or a non-string value
        // are skipped.
        if (CONFIG_MODULE_VALUE.equals(appInfo.metaData.get(key))) {
          modules.add(parseModule(key));
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            LogUtil.logWithTag(TAG, "Loaded Glide module: " + key);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Should not happen, we got our package name from apk info.
      e.printStackTrace();
    }
    return modules;
  }
}
