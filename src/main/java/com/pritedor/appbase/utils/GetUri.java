package com.pritedor.appbase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the app-market intent for a package and tells whether any market can open it.
 */
public class GetUri {

    /**
     * An ACTION_VIEW intent on market://details?id=packageName.
     */
    public static Intent getIntent(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns true when no installed activity can handle the intent, that is when there is no
     * market app.
     */
    public static boolean judge(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
