/*
 * Stores a few app settings in the private shared-preferences file "sunframe": backup dates, an
 * open count, a widget-guide flag, a skip-backup-tip flag and a memo view type. Every getter and
 * setter reopens that file through getPreferences, and each setter writes it with a synchronous
 * commit.
 */
package com.pritedor.appbase.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description sp缓存工具类
 */

public class PreferenceManager {

    /**
     * Read by getPreferences on every call, so it must stay non-null for the object's whole life.
     */
    private Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Returns an empty string when no cloud backup date has been stored yet.
     */
    public String getCloudBackDate() {
        return getPreferences().getString("cloud_back_date", "");
    }

    public void setOpenTimes(int openTimes) {
        SharedPreferences.Editor edit = getEditor();
        edit.putInt("open_times", openTimes);
        // commit writes on the calling thread, so the value is saved before this setter returns.
        edit.commit();
    }

    public void setCloudBackDate(String cloudBackDate) {
        SharedPreferences.Editor edit = getEditor();
        edit.putString("cloud_back_date", cloudBackDate);
        edit.commit();
    }

    public void setAppWidgetGuide(boolean appWidgetGuide) {
        SharedPreferences.Editor edit = getEditor();
        edit.putBoolean("app_widget_guide", appWidgetGuide);
        edit.commit();
    }

    public String getLocalBackDate() {
        return getPreferences().getString("local_back_date", "");
    }

    public void setLocalBackDate(String localBackDate) {
        SharedPreferences.Editor edit = getEditor();
        edit.putString("local_back_date", localBackDate);
        edit.commit();
    }

    /**
     * 跳过备份总是弹窗提示
     * @return true 跳过备份总是弹出提示; false  备份总是弹窗提示
     */
    public boolean isSkipBackupTip() {
        return getPreferences().getBoolean("skip_backup_tip", false);
    }

    public void setSkipBackupTip(boolean skipBackupTip) {
        SharedPreferences.Editor edit = getEditor();
        edit.putBoolean("skip_backup_tip", skipBackupTip);
        edit.commit();
    }

    public int getMemoViewType() {
        return getPreferences().getInt("memo_view_type", 0);

    }

    public boolean isAppWidgetGuide() {
        // Unlike the other flags, this one reads as true until false has been stored.
        return getPreferences().getBoolean("app_widget_guide", true);
    }

    public int getOpenTimes() {
        return getPreferences().getInt("open_times", 0);
    }

    public SharedPreferences getPreferences() {
        // Each call looks the file up again in private mode, so all keys here live in one file
        // that only this app can read.
        return context.getSharedPreferences("sunframe", Context.MODE_PRIVATE);
    }
}
