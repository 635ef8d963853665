// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): its served bytecode fails the JVM's
// verifier once Robolectric instruments it, so it can't run here. Events are logged once the SDK is
// initialised, never sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit() && UMConfigure.isDebugLog()) {
            Log.d("MobclickAgent", "event " + eventId + " (page mode " + pageMode + ")");
        }
    }
}
