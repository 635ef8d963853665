/*
 * Receives each bitmap a capturer reports, which may be null.
 */
package com.pritedor.appbase.view.capture.engine;

import android.graphics.Bitmap;

public interface CaptureCallback {

    void onCaptured(Bitmap bitmap);
}
