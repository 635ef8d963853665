package com.pritedor.appbase.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pritedor.appbase.utils.SunFrameFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws a view into a bitmap, saves it as a JPEG in the cache folder "share" and reports a
 * content Uri of the file (through SunFrameFileProvider) to the listener on the main thread.
 */
public class ShareTask {

    private final View view;
    private ShareListener listener;

    ShareTask(View view) {
        this.view = view;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called on the main thread; the view is drawn here and the file is written on a
     * background thread.
     */
    public void execute() {
        final Context context = view.getContext().getApplicationContext();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            deliver(false, "view has no size", null);
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(true, null, saveBitmap(context, bitmap));
                } catch (Exception e) {
                    deliver(false, e.getMessage(), null);
                }
            }
        }).start();
    }

    private void deliver(final boolean success, final String err, final Uri uri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(success, err, uri);
                }
            }
        });
    }

    /**
     * Writes the bitmap to cache/share/share_<time>.jpg and returns its content Uri; the
     * authority is the package name plus ".sunFrameFileProvider".
     */
    static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return SunFrameFileProvider.getUriForFile(context, context.getPackageName() + ".sunFrameFileProvider", file);
    }

    public interface ShareListener {
        void onResult(boolean isSuccess, String err, Uri uri);
    }
}
