/*
 * Captures a ScrollView by delegating to a new VerticalScrollCapturer; the stitched bitmap goes to
 * the listener and is also returned, both synchronously.
 */
package com.pritedor.appbase.view.capture.view;

import android.graphics.Bitmap;
import android.widget.ScrollView;

import com.pritedor.appbase.view.capture.ViewCapture;
import com.pritedor.appbase.view.capture.engine.VerticalScrollCapturer;

public class ScrollViewCapture extends ViewCapture<ScrollView> {

    @Override
    public Bitmap capture(ScrollView view) {
        VerticalScrollCapturer<ScrollView> capturer =
                new VerticalScrollCapturer<ScrollView>();
        Bitmap bitmap = capturer.capture(view);
        notifyCaptured(bitmap);
        return bitmap;
    }
}
