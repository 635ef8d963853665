/*
 * Thin wrapper over SharedPrefsUtils that keeps the persisted device id and an int theme setting
 * in the "app_settings" preference store. DeviceUtils reads and writes the device id here, so the
 * id survives restarts.
 */
package app.calendar;

import com.pritedor.core.utils.SharedPrefsUtils;

public class AppPrefs {

    /**
     * 设备ID的存储键
     */
    private static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";

    /**
     * 存储app settings设置
     */
    public static final String APP_SETTING_NAME = "app_settings";



    public static String getDeviceId() {
        return SharedPrefsUtils.getStringPref(APP_SETTING_NAME, DEVICE_ID_KEY, "");
    }

    public static void setTheme(int theme) {
        SharedPrefsUtils.putIntPref(APP_SETTING_NAME, "app_theme", theme);
    }

    public static void setDeviceId(String deviceImei) {
        SharedPrefsUtils.putStringPref(APP_SETTING_NAME, DEVICE_ID_KEY, deviceImei);
    }

    /**
     * Returns 0 when no theme has been saved.
     */
    public static int getTheme() {
        return SharedPrefsUtils.getIntPref(APP_SETTING_NAME, "app_theme"
                , 0);
    }
}
