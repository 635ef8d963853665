/*
 * Static lookups about the running app: whether a service is running, the package name, version
 * name and label, one manifest meta-data value, and whether the caller is on the main thread.
 * Lookup failures are caught and turned into false, an empty string or null.
 */
package com.pritedor.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.List;

/**
 * Service and package information.
 */
public class ServiceUtils {

    /**
     * Whether a service of this class name runs in this app.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system reports; the match is on the
        // full class name, so a short name alone never matches.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for no extra package details, as only versionName is read; a
            // NameNotFoundException yields an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * The "AMOUNT" meta-data entry of the manifest, or null.
     */
    public static String getAmount(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; an AMOUNT value
            // that is not a string, such as a plain number, also reads back as null through
            // getString.
            return info.metaData != null ? info.metaData.getString("AMOUNT") : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isMainThread() {
        // Compares looper identity: true only on the main thread, false on any other thread,
        // including one with no looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
