/*
 * Opens this app's details page in system Settings, where permissions can be granted. If that
 * launch throws, it falls back to the general Settings screen, and a failure there is only
 * printed.
 */
package com.pritedor.core.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Description：setting界面工具
 */
public class PermissionsSettingUtil {

    private Context context;

    public PermissionsSettingUtil(Context c) {
        context = c;
    }

    /**
     * 应用的设置
     */
    private void openAppDetailSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from this app's package name selects the app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the first launch, such as no activity handling the action,
            // triggers the fallback.
            openGeneralSettings();
        }
    }

    /**
     * 打开总的设置 一些机型上不兼容上面一条直接设置的路径
     */
    private void openGeneralSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 界面跳转
     */
    public void jumpToSettings() {
        openAppDetailSettings();
    }
}
