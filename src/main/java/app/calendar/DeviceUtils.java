/*
 * Reads device facts from Build, from the app's manifest meta-data, and from a device id. The id
 * is resolved once per process and then kept in memory. Its first resolution on a device is also
 * written through AppPrefs, so later launches reuse it instead of recomputing it.
 */
package app.calendar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 关于设备特性的方法
 *
 */
public class DeviceUtils {

    /**
     * 获取设备品牌、例如google
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号、例如nexus 4
     */
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String uniqueId = "";

    public static String getUniqueId(Context context) {
        // Lookup order: the in-memory value, then the id saved in AppPrefs, then a new id derived
        // from ANDROID_ID.
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }

        String deviceId = AppPrefs.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            uniqueId = deviceId;
        } else {
            String androidId = "";
            try {
                // The ANDROID_ID key is read through Settings.System, and any exception leaves the
                // id empty.
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty id, or one equal to this listed value, is replaced by a random UUID, which
            // is kept only through the saved preference.
            if (TextUtils.isEmpty(androidId) || TextUtils.equals("9774d56d682e549c", androidId)) {
                androidId = UUID.randomUUID().toString();
            } else {
                // Otherwise a UUID is built from the id's String hashCode, sign-extended into the
                // high half and shifted into the top 32 bits of the low half. The same ANDROID_ID
                // therefore always gives the same result.
                UUID uuid = new UUID(androidId.hashCode(), ((long) androidId.hashCode() << 32));
                androidId = uuid.toString();
            }

            // Removing the dashes leaves 32 hex characters.
            androidId = androidId.replace("-", "");
            uniqueId = androidId;

            AppPrefs.setDeviceId(uniqueId);
        }

        return uniqueId;
    }

    /**
     * 读取程序中Manifest中配置的数据
     */
    public static String readMetaData (Context context, String key) {
        String value = null;

        // Returns null for a null context, an empty key, a missing package, absent meta-data, or
        // no string stored under the key.
        if (context == null || TextUtils.isEmpty(key)) {
            return value;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        value = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }
}
