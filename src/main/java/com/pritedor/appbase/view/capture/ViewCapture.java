/*
 * Base for capturers that turn a view of type T into a bitmap; subclasses call notifyCaptured to
 * pass each result to the single optional listener.
 */
package com.pritedor.appbase.view.capture;

import android.graphics.Bitmap;

import com.pritedor.appbase.view.capture.engine.CaptureCallback;

public abstract class ViewCapture<T> {

    private CaptureCallback listener;

    public abstract Bitmap capture(T view);

    protected void notifyCaptured(Bitmap bitmap){
        if (listener != null) {
            listener.onCaptured(bitmap);
        }
    }

    public void setListener(CaptureCallback listener) {
        this.listener = listener;
    }

}
