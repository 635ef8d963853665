/*
 * Captures a HorizontalScrollView by delegating to a new HorizontalScrollCapturer, then hands the
 * stitched bitmap to the listener and also returns it, both synchronously.
 */
package com.pritedor.appbase.view.capture.view;

import android.graphics.Bitmap;
import android.widget.HorizontalScrollView;

import com.pritedor.appbase.view.capture.ViewCapture;
import com.pritedor.appbase.view.capture.engine.HorizontalScrollCapturer;

public class HorizontalScrollViewCapture extends ViewCapture<HorizontalScrollView> {

    @Override
    public Bitmap capture(HorizontalScrollView view) {
        HorizontalScrollCapturer<HorizontalScrollView> capturer =
                new HorizontalScrollCapturer<HorizontalScrollView>();
        Bitmap bitmap = capturer.capture(view);
        notifyCaptured(bitmap);
        return bitmap;
    }
}
