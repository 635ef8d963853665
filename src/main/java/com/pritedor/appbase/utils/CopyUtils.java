/*
 * Puts text on the system clipboard through a single lazily created instance; the holder class is
 * initialized on the first getInstants call, and the JVM does that only once.
 */
package com.pritedor.appbase.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    private CopyUtils() {

    }

    private static class LazyHolder {
        private static CopyUtils INSTANTS = new CopyUtils();
    }

    public static CopyUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    public void copy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData Data = ClipData.newPlainText("Label", text);
        // Without a clipboard service, the call silently does nothing.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(Data);
        }
    }
}
