/*
 * Reads and writes two values in the decday_settings shared preferences store: a widget refresh
 * date string and a flag that records whether the sort guide has been shown.
 */
package com.pritedor.module.decday.ui;

import com.pritedor.core.utils.SharedPrefsUtils;

public class DecDayPrefs {

    // region 窗口小部件刷新日期

    //获取窗口小部件刷新日期
    public static String getRefreshDate() {
        // Returns a fixed default date string when none has been saved.
        return SharedPrefsUtils.getStringPref("decday_settings", "app_widget_refresh_date", "2021-09-09");
    }

    //保存窗口小部件刷新日期
    public static void setRefreshDate(String date) {
        SharedPrefsUtils.putStringPref("decday_settings", "app_widget_refresh_date", date);
    }

    // endregion

    // region 是否显示过排序提示

    //获得显示排序教程标志位
    public static boolean hasShowSortGuide() {
        return SharedPrefsUtils.getBooleanPref("decday_settings", "has_show_sort_guide");
    }

    //设置
    public static void setShowSortGuide(boolean flag) {
        SharedPrefsUtils.putBooleanPref("decday_settings", "has_show_sort_guide", flag);
    }

    // endregion

}
