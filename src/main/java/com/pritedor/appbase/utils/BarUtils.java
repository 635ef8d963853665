package com.pritedor.appbase.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar helpers.
 */
public class BarUtils {

    /**
     * Height of the system status bar in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
