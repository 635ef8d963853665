/*
 * Static accessors for the module's settings, each reading or writing one key in the
 * itally_settings preference group through SharedPrefsUtils. RecordTypeEditProvider reads and sets
 * the two hint flags here.
 */
package com.pritedor.module.itally.settings;

import com.pritedor.core.utils.SharedPrefsUtils;

public class ItallySettings {

    public static void setSplitBudget(boolean value) {
        SharedPrefsUtils.putBooleanPref("itally_settings", "split_budget", value);
    }

    public static boolean isSplitBudget() {
        return SharedPrefsUtils.getBooleanPref("itally_settings", "split_budget");
    }

    public static void setTotalBudget(int value) {
        // Stored values are read back by these exact key strings, so changing a key drops the
        // saved value.
        SharedPrefsUtils.putIntPref("itally_settings", "tatal_budget", value);
    }

    public static int getTotalBudget() {
        // Returns 0 when no budget has been stored.
        return SharedPrefsUtils.getIntPref("itally_settings", "tatal_budget", 0);
    }

    public static void setSwipeGuideShown(boolean value) {
        SharedPrefsUtils.putBooleanPref("itally_settings", "has_show_swipe_guide", value);
    }
    public static void setSortGuideShown(boolean value) {
        SharedPrefsUtils.putBooleanPref("itally_settings", "has_show_sort_guide", value);
    }

    public static boolean isSwipeGuideShown() {
        return SharedPrefsUtils.getBooleanPref("itally_settings", "has_show_swipe_guide");
    }
    public static boolean isSortGuideShown() {
        return SharedPrefsUtils.getBooleanPref("itally_settings", "has_show_sort_guide");
    }
}
