package com.pritedor.appbase.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.view.capture.view.RecyclerViewCapture;

/**
 * Renders every item of a RecyclerView into one long bitmap (RecyclerViewCapture), saves it as a
 * JPEG and reports its content Uri to the callback on the main thread.
 */
public class ShareImageTask {

    private final RecyclerView recyclerView;
    private ShareCallback callback;

    ShareImageTask(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Must be called on the main thread; the list is rendered here and the file is written on a
     * background thread.
     */
    public void execute() {
        final Context context = recyclerView.getContext().getApplicationContext();
        final Bitmap bitmap = new RecyclerViewCapture().capture(recyclerView);
        if (bitmap == null) {
            deliver(false, "nothing to capture", null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(true, null, ShareTask.saveBitmap(context, bitmap));
                } catch (Exception e) {
                    deliver(false, e.getMessage(), null);
                }
            }
        }).start();
    }

    private void deliver(final boolean result, final String msg, final Uri uri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(result, msg, uri);
                }
            }
        });
    }

    public interface ShareCallback {
        void onResult(boolean result, String msg, Uri uri);
    }
}
