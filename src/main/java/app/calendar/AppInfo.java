/*
 * Supplies app-wide identity values (distribution channel, device id, a brand|model|OS string, a
 * platform code and an amount), each read lazily through the application from ActivityTracker and
 * cached in a static field. Channel, device id and amount fall back to fixed defaults when their
 * source returns an empty string. Because that fallback is stored in the cache, the source is not
 * asked again for the rest of the process.
 */
package app.calendar;

import android.text.TextUtils;

import com.pritedor.core.utils.ServiceUtils;

import app.activity.ActivityTracker;

/**
 * 获取应用的基本信息
 */
public class AppInfo {
    /**
     * The caches start empty, and each getter fills its own cache on its first call.
     */
    private static String channel;
    private static String deviceId;
    private static String systemInfo;
    private static String amount;

    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceUtils.readMetaData(ActivityTracker.getApplication(), "UMENG_CHANNEL");
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "default";
        }

        return channel;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getUniqueId(ActivityTracker.getApplication());
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "0";
        }

        return deviceId;
    }

    public static String getSystemInfo() {
        if (TextUtils.isEmpty(systemInfo)) {
            // Char '|' joins the three parts, so the cached value reads brand|model|release.
            systemInfo = DeviceUtils.getBrand() + '|' + DeviceUtils.getModel() + '|' + DeviceUtils.getOsVersion();
        }
        return systemInfo;
    }

    public static String getPlatform() {
        return "1";
    }

    public static String getAmount() {
        if (TextUtils.isEmpty(amount)) {
            amount = ServiceUtils.getAmount(ActivityTracker.getApplication());
        }

        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }

        return amount;
    }
}
